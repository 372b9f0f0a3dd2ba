package com.quaranex.www.tianxingjian.main.card.models;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One card in the card lists. cardType 0 is a recharge (stored-value) card, 1 a times card and 2
 * a months card; receiveStatus 1 means the user holds the card, 0 that it is only offered.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class Card {
    private int cardID;
    private String cardName;
    private int cardType;
    private String expireTime;
    private String img;
    private int receiveStatus;
    private int userCardNo;
    private int venueID;
    private String venueName;
}
