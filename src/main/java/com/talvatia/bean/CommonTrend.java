/*
 * Bundles a record type, a token and a date string as the parameters of a trend query.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 趋势查询 parameters.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CommonTrend implements Serializable {
    private int type;
    private String token;
    private String date;
}
