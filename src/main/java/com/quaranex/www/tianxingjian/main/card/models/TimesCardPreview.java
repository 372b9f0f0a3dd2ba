/*
 * Holds a times-card preview as plain fields with Lombok getters, setters and both constructors;
 * nothing here computes or checks a value.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 次卡预览. userExpiryMonths is -1 for a card that never expires.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class TimesCardPreview {
    private String cardType;
    private String cardName;
    private String description;
    private String img;
    /**
     * Whole months as a plain int; test for the negative never-expires value before adding months
     * to any date.
     */
    private int userExpiryMonths;
    private String venueName;
    private List<String> applySportType;
}
