package com.quaranex.www.tianxingjian.main.mime.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练信息. coachSportType holds the sport ids the coach teaches, joined with commas.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CoachUserInfo implements Serializable {
    Integer city;
    Integer certification;
    Integer identityAuthentication;
    String coachAddress;
    String coachSportType;
}
