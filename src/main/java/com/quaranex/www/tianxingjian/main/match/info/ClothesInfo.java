/*
 * Holds one clothing size as a numeric code paired with its display name; Lombok generates
 * accessors and constructors.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 服装尺码
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ClothesInfo implements Serializable {
    Integer code;
    String name;
}
