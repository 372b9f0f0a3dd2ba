/*
 * Maps each card type (0, 1 or 2) and ownership flag (0 or 1) to the text colour, background image
 * and background colour used to draw a membership card. Callers get a constant through
 * getCardStatusByType, which scans values() in declaration order and falls back to cardStorage
 * when no pair matches.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import android.graphics.Color;

import com.android.base.lhr.base.utils.ColorUtil;
import com.quaranex.www.tianxingjian.R;

public enum CardStatus {

    cardStorage(0, 0, ColorUtil._474848, R.mipmap.venues_bg_membership_card_orange_get, Color.parseColor("#DEB887")),
    cardDegree(1, 0, ColorUtil._474848, R.mipmap.venues_bg_membership_card_blue_get, Color.parseColor("#DEB887")),
    cardYears(2, 0, ColorUtil._474848, R.mipmap.venues_bg_membership_card_green_get, Color.parseColor("#DEB887")),

    /**
     * These are the same three card types with getStatus 1, using the empty background images
     * instead of the get ones.
     */
    cardStorage1(0, 1, ColorUtil._474848, R.mipmap.venues_bg_membership_card_orange_empty, Color.parseColor("#DEB887")),
    cardDegree1(1, 1, ColorUtil._474848, R.mipmap.venues_bg_membership_card_blue_empty, Color.parseColor("#DEB887")),
    cardYears1(2, 1, ColorUtil._474848, R.mipmap.venues_bg_membership_card_green_empty, Color.parseColor("#DEB887")),
    ;

    /**
     * 卡类型
     */
    public Integer cardType;
    /**
     * 是否拥有该卡
     */
    public Integer getStatus;
    /**
     * 文字颜色
     */
    public Integer textColor;
    /**
     * 背景图
     */
    public Integer bgRes;
    /**
     * 卡的背景颜色
     */
    public Integer bgColor;

    CardStatus(Integer cardType, Integer getStatus, Integer textColor, Integer bgRes, Integer bgColor) {
        this.cardType = cardType;
        this.getStatus = getStatus;
        this.textColor = textColor;
        this.bgRes = bgRes;
        this.bgColor = bgColor;
    }


    /**
     * Assumes getStatus 0, so getCardStatusByType(1) returns cardDegree.
     */
    public static CardStatus getCardStatusByType(Integer cardType) {
        return getCardStatusByType(cardType, 0);
    }

    public static CardStatus getCardStatusByType(Integer cardType, Integer getStatus) {
        for (CardStatus status : values()) {
            // Uses intValue() because the fields are boxed Integers, and == on the objects would
            // compare identity; a null argument throws NullPointerException here.
            if (cardType.intValue() == status.cardType.intValue() && getStatus.intValue() == status.getStatus.intValue()) {
                return status;
            }
        }
        // An unmatched pair such as (5, 0) gets cardStorage, never null.
        return cardStorage;
    }
}
