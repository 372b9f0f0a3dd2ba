/*
 * Serializable bank-card record holding owner details, the card number, a logo path, the last
 * digits and a selection flag that BankCardListAdapter reads to draw its check icon. Lombok
 * generates a builder, all-args and no-args constructors and setters, while the getters are
 * written by hand.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class BankCard implements Serializable {
    private Integer userBankCardID;

    private Integer userID;

    private String tel;

    private String name;

    private String bank;

    private String bankCardNo;

    private Integer bankCardNature;

    private Integer viewOrder;

    private Long createTime;

    private Integer isDel;

    private String bankLogo;

    /**
     * Unlike the other fields, this one is package-private. As a primitive it defaults to false,
     * so a newly built card shows as unchecked.
     */
    boolean isSelected;

    private String endNumber;

    public Integer getUserBankCardID() {
        return userBankCardID;
    }

    public Integer getUserID() {
        return userID;
    }

    public String getTel() {
        return tel;
    }

    public String getName() {
        return name;
    }

    public String getBank() {
        return bank;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public Integer getBankCardNature() {
        return bankCardNature;
    }

    public Integer getViewOrder() {
        return viewOrder;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Integer getIsDel() {
        return isDel;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    /**
     * Lombok strips the "is" prefix for a boolean field, so the generated setter is setSelected,
     * which pairs with this getter.
     */
    public boolean isSelected() {
        return isSelected;
    }

    public String getEndNumber() {
        return endNumber;
    }
}
