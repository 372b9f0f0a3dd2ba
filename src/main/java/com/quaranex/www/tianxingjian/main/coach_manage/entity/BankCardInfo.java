/*
 * Minimal bank-card record whose end number and bank name CardListAdapter displays and reports.
 * Lombok supplies the builder, the constructors and the setters.
 */
package com.quaranex.www.tianxingjian.main.coach_manage.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Builder
@AllArgsConstructor
@NoArgsConstructor
@Setter
public class BankCardInfo {
  String bank;
  String bankLogo;
  String endNumber;
  Integer userBankCardID;

  public String getBank() {
    return bank;
  }

  public String getBankLogo() {
    return bankLogo;
  }

  public String getEndNumber() {
    return endNumber;
  }

  public Integer getUserBankCardID() {
    return userBankCardID;
  }
}
