/*
 * Row of number, name, win count, loss count and score. The fields are boxed, so unboxing an unset
 * one throws NullPointerException.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class MatchScoreItemInfo {
    Integer no;
    String name;
    Integer winNum;
    Integer lostNum;
    Integer score;
}
