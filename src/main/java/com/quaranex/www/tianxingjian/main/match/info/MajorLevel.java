/*
 * Holds one professional level number with its display name; unlike MajorLevelInfo it is not
 * Serializable.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 专业等级 (MatchUtils.majorLevels)
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MajorLevel {
    Integer level;
    String name;
}
