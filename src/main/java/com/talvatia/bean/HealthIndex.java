/*
 * One information category from HttpService.getHealthIndex, an int id with its display name.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 资讯分类.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HealthIndex implements Serializable {
    private int id;
    private String name;
}
