package com.quaranex.www.tianxingjian.main.mime.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 教练认证资料: the coach's qualification data, the identity data being edited, and the identity
 * and aptitude records already on file. identityType 1 is an ID card, 2 a passport.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class CoachExamineInfo implements Serializable {
    Long teachTime;
    String coachSportType;
    String coachAddress;
    String experience;
    String honours;
    String imgs;
    Integer city;
    String userName;
    String identityNo;
    Integer identityType;
    String identityImg;
    TcoachUserIdentityVo tcoachUserIdentityVo;
    TcoachUserAptitudeVo tcoachUserAptitudeVo;

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TcoachUserIdentityVo implements Serializable {
        String userName;
        String identityNo;
        Integer identityType;
        String img;
    }

    @Getter
    @Setter
    @NoArgsConstructor
    @AllArgsConstructor
    public static class TcoachUserAptitudeVo implements Serializable {
        String imgs;
    }
}
