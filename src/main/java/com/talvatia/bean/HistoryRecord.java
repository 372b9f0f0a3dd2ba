/*
 * One entry of HttpService.getHistoryRecord. HistoryRecordAdapter uses recordId as the item id and
 * shows createTime unchanged.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 体检历史记录.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HistoryRecord implements Serializable {
    private long recordId;
    private String createTime;
}
