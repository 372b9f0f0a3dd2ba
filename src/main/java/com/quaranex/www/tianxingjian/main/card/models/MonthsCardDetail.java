/*
 * Holds one card's detail: card and venue fields, barcode, expiry values, user card number and
 * status, and applicable sport types; Lombok generates accessors and constructors.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class MonthsCardDetail {
    private String barCode;
    private int cardID;
    private String cardName;
    private int cardType;
    private String description;
    /**
     * Both expiry values here are strings, unlike the Long timestamps in MonthsCardUseInfo.
     */
    private String expireTime;
    private String img;
    private String userCardExpireDate;
    private int userCardNo;
    private int userCardStatus;
    private int venueID;
    private String venueName;
    private String venueTel;
    private List<String> applySportType;
}
