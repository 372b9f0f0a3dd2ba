/*
 * Holds the type that HttpService.getList takes as its only query parameter.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 轮播图 request.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WheelImageRequest implements Serializable {
    private int type;
}
