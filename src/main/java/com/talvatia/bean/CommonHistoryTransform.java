package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One history row as text columns: tv1 the time, then the values in the order given.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CommonHistoryTransform implements Serializable {
    private String tv1;
    private String tv2;
    private String tv3;
    private String tv4;
    private String tv5;
    private String tv6;
    private String tv7;
    private String tv8;

    public CommonHistoryTransform(String tv1, String tv2) {
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    public CommonHistoryTransform(String tv1, String tv2, String tv3) {
        this(tv1, tv2);
        this.tv3 = tv3;
    }
}
