package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 资讯列表 request; the values go out as query text.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HealthInfoRequest implements Serializable {
    private String pageNo;
    private String classify;
    private String pageSize;
}
