package com.quaranex.www.tianxingjian.main.login.entity;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The user as the login and register replies give it ("infobean"); copied into
 * home.entity.UserInfo by LoginAct and LocalUserInfoCacheUtils.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class UserInfo implements Serializable {
    public String sessionToken;
    public Integer userID;
    public String tel;
    public String userName;
    public String img;
    public String signature;
    public Integer gender;
    public Integer sex;
    public Integer cityID;
    public Long birthday;
    public List<Integer> sportTypes;
    public String imUserID;
    public String imPwd;
}
