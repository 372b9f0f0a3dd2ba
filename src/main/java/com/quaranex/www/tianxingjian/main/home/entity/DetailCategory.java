/*
 * Lombok generates accessors, equals, hashCode, toString, a builder and both constructors for
 * these three fields.
 */
package com.quaranex.www.tianxingjian.main.home.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DetailCategory {
    String id;
    String name;
    boolean state;


}
