package com.talvatia.bean;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Envelope of every health-module reply, read by Gson: result, message, data and the paging flag.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class BaseResponse<T> {
    /** 1 when the call succeeded. */
    private int result;
    private String message;
    private T data;
    /** Whether a further page follows (paged lists). */
    private boolean hasNext;
}
