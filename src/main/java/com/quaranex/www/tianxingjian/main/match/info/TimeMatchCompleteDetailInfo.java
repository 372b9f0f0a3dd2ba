/*
 * Holds a two-sided record: left and right member-name lists, each paired with a score stored as
 * text rather than a number.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TimeMatchCompleteDetailInfo
{
    ArrayList<String> leftMemberName;
    String leftScore;
    ArrayList<String> rightMemberName;
    String rightScore;
}
