/*
 * Carries one blood-sugar entry. The fields match HttpService.saveBloodSugar, where sugarType is
 * sent as its own form field beside the value.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 血糖录入 request.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class BloodSugarSaveRequest implements Serializable {
    private long userId;
    private int type;
    private String recordTime;
    private double bloodSugar;
    private int sugarType;
}
