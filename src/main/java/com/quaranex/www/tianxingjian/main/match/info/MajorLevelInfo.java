/*
 * Holds one professional level number with its display name; the Serializable counterpart of
 * MajorLevel, with the same fields.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 专业等级
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MajorLevelInfo implements Serializable {
    Integer level;
    String name;
}
