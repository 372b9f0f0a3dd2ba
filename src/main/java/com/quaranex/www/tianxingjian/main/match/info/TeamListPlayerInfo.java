/*
 * Carries one registered person's identity, contact and profile fields as a Lombok data object;
 * all fields are nullable wrappers, and nothing here validates them.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Age is stored separately from birthday; nothing here derives either one from the other or checks
 * that they agree.
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class TeamListPlayerInfo
{
    /**
     * 出生年月
     */
    Long birthday;
    /**
     * 年龄
     */
    Integer age;
    /**
     * 证件方式（名称）
     */
    String certificateName;
    /**
     * 证件类型
     */
    Integer idCardType;
    /**
     * 证件号
     */
    String identityCard;
    /**
     * 水平等级
     */
    Integer level;
    /**
     * 报名人员（运动员）
     */
    Integer memberID;
    /**
     * 成员头像
     */
    String memberPhoto;
    /**
     * 成员名（姓名）
     */
    String name;
    /**
     * 性别
     */
    Integer sex;
    /**
     * 联系电话
     */
    String tel;
    /**
     * 角色类型
     */
    Integer roleType;
}
