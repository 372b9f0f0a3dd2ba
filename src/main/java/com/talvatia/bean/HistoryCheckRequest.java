/*
 * Holds the paging query of HttpService.getHistroyInfo and getHistroyRecordInfo: whose records,
 * which type, which page and how many per page.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 历史记录查询 request.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HistoryCheckRequest implements Serializable {
    private long userId;
    private int type;
    private int pageNo;
    private int pageSize;
}
