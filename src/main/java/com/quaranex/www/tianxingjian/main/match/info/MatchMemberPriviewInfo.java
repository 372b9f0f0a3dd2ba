/*
 * Carries one match member's profile, contact and emergency details with nested province, city,
 * clothes, level and certificate objects; Lombok supplies accessors and constructors, but no
 * equals or toString.
 */
package com.quaranex.www.tianxingjian.main.match.info;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MatchMemberPriviewInfo implements Serializable {
    String address;
    Long birthday;
    String clotheNum;
    String email;
    Long gameID;
    String height;
    String identityCard;
    Integer isDel;
    Long leaderID;
    Long matchID;
    Long memberID;
    String memberPhoto;
    String name;
    String nationality;
    String otherPhoto;
    String qq;
    Integer roleType;
    Integer sex;
    String sosName;
    String sosTel;
    String tel;
    String weChat;
    String weight;
    /**
     * Java serialization of a member fails unless each nested object set here is itself
     * Serializable.
     */
    CertificateInfo certificateVo;
    CityInfo cityVo;
    ClothesInfo clothesVo;
    MajorLevelInfo majorLevelVo;
    ProvinceInfo provinceVo;
}
