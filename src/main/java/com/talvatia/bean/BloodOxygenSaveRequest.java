/*
 * Carries one blood-oxygen entry. Its fields match the form fields of HttpService.saveBloodOxygen,
 * and Lombok supplies the accessors and constructors.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 血氧录入 request.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class BloodOxygenSaveRequest implements Serializable {
    private long userId;
    private int type;
    private String recordTime;
    private double bloodOxygen;
}
