/*
 * Holds a name, bonus and grades; because the fields are capitalised, Lombok produces getName(),
 * getBonus(), getGrades() and builder methods Name(), Bonus(), Grades().
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
public class MatchResultInfo {
    String  Name;
    Integer  Bonus;
    String  Grades;
}
