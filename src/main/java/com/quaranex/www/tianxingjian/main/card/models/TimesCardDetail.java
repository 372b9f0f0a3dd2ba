/*
 * Holds a times card's detail with its venue, uses left and sports, with Lombok accessors and both
 * constructors.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 次卡详情. cardType is held as a string and parsed by the screen.
 */
@Setter
@Getter
@AllArgsConstructor
@NoArgsConstructor
public class TimesCardDetail {
    private String barCode;
    private int cardID;
    private String cardName;
    private String cardType;
    /**
     * A primitive, so an unset count reads as 0 rather than null.
     */
    private int cardTimes;
    private String description;
    private String expireTime;
    private String img;
    private int userCardNo;
    private int venueID;
    private String venueName;
    private String venueTel;
    private List<String> applySportType;
}
