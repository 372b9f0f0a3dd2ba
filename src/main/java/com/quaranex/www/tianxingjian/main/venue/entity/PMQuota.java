/*
 * Lombok generates accessors, a builder, and no-arg and all-args constructors; the all-args
 * constructor takes value, levelName and level in that order.
 */
package com.quaranex.www.tianxingjian.main.venue.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
@Builder
public class PMQuota {
    String value;
    String levelName;
    Integer level;
}
