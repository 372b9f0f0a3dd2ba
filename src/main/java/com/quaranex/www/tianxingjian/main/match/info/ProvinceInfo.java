/*
 * Holds one province as an integer id paired with its display name; Lombok generates accessors and
 * constructors.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 省份
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class ProvinceInfo implements Serializable {
    Integer id;
    String name;
}
