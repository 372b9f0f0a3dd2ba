/*
 * Holds one record as HttpService.getHealthRecode returns it. Every value, the readings included,
 * is kept as text, so parse them before doing arithmetic.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One health record of a type.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CommonHealthData implements Serializable {
    private String systolicPressure;
    private String diastolicPressure;
    private String bloodSugar;
    private String bloodSugarType;
    private String bo;
    private String ecg;
    private String healthSuggest;
}
