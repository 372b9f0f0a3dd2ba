/*
 * Serializable personal profile made of scalar fields plus nested certificate, city, clothes,
 * level and province objects.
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
public class MatchPersonalInfo  implements Serializable {
    Integer userID;
    String address;
    Long birthday;
    String email;
    Integer id;
    /**
     * Height and weight are stored as strings, so any numeric use needs parsing first.
     */
    String height;
    String identityCard;
    Integer isDel;
    String name;
    String nationality;
    String otherPhoto;
    String photo;
    String qq;
    Integer roleType;
    Integer sex;
    String sosName;
    String sosTel;
    String tel;
    String weChat;
    String weight;
    /**
     * Serializing an instance throws NotSerializableException if any non-null nested object's
     * class is not Serializable.
     */
    CertificateInfo idCardType;
    CityInfo city;
    ClothesInfo clothesSize;
    MajorLevelInfo level;
    ProvinceInfo province;
}
