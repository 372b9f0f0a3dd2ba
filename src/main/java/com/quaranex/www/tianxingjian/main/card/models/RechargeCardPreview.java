package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 储值卡预览. userExpiryDate is a month count, -1 for a card that never expires.
 */
@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class RechargeCardPreview {
    private int cardType;
    private String cardName;
    private String description;
    private String img;
    private int userExpiryDate;
    private String venueName;
    private List<String> balanceApplyRange;
}
