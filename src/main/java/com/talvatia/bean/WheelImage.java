/*
 * One carousel entry from HttpService.getList, holding only the image path.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 轮播图.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class WheelImage implements Serializable {
    private String path;
}
