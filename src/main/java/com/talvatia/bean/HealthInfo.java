package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 健康资讯; also posted on the EventBus when one has been read.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HealthInfo implements Serializable {
    private long id;
    private String title;
    private String pageViews;
}
