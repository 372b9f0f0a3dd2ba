/*
 * A lighter card record than MonthsCardDetail, with no barcode or venue phone, and with expiry
 * held as int values; Lombok supplies accessors and constructors.
 */
package com.quaranex.www.tianxingjian.main.card.models;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@AllArgsConstructor
@NoArgsConstructor
public class MonthsCardPreview {
    private int cardExpiryDate;
    private int cardID;
    private String cardName;
    private int cardType;
    private String description;
    private String img;
    private int userExpiryMonths;
    private String venueName;
    private List<String> applySportType;
}
