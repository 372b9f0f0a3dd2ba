package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 血糖 value sent to the web chart as JSON.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Sugartype implements Serializable {
    private String type;
    private String value;
}
