/*
 * Reply of HttpService.getRecordEvalute: the id of the record it evaluates, then two lists of
 * text, one of abnormal findings and one of suggestions.
 */
package com.talvatia.bean;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 健康评估: abnormal items and suggestions of one record.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HealthAssess implements Serializable {
    private long recordId;
    private List<String> unusuals;
    private List<String> suggests;
}
