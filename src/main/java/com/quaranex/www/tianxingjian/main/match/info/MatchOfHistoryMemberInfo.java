/*
 * Serializable member record with identity, contact and selection fields, and Lombok accessors
 * plus both constructors.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@AllArgsConstructor
@NoArgsConstructor
@Getter
@Setter
public class MatchOfHistoryMemberInfo  implements Serializable {
    /**
     * Lombok strips the "is" prefix for this boolean, so the accessors are isSelected() and
     * setSelected(); the no-arg constructor leaves it false and every object field null.
     */
    boolean isSelected=false;
    Long  birthday;
    /**证件类型*/
    Integer idCardType;
    /**证件名称*/
    String idCardTypeName;
    /**证件号*/
    String identityCard;
    /**主键*/
    Long memberID;
    String name;

    Integer sex;
    /**手机号*/
    String  tel;
}
