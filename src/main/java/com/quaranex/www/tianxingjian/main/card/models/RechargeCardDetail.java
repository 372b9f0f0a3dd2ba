/*
 * Holds one stored-value card's detail: its card, venue and balance fields plus the names it
 * applies to, with Lombok accessors and both constructors.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 储值卡详情. The balances are boxed and stay null when absent.
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class RechargeCardDetail {
    private String barCode;
    private int cardID;
    private String cardName;
    private int cardType;
    private String description;
    private String expireTime;
    private String img;
    private int userCardNo;
    private int venueID;
    private String venueName;
    private String venueTel;
    private Double cardBalance;
    private Double givenBalance;
    private List<String> balanceApplyRange;
}
