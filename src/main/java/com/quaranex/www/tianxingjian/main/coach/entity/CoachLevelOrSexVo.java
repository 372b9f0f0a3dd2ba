/*
 * Holds a bare id and name pair, with Lombok-generated accessors, constructors and builder.
 */
package com.quaranex.www.tianxingjian.main.coach.entity;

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
public class CoachLevelOrSexVo {
    Integer id;
    String  name;
}
