/*
 * One entry of HttpService.getHospitalLocations: name, address and image path, its coordinates as
 * houseLat and houseLong, a distance value and its houseType.
 */
package com.talvatia.bean;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * 附近医院.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class HospitalLocationResponse implements Serializable {
    private String name;
    private String address;
    private String houseImg;
    private double houseLat;
    private double houseLong;
    private double distance;
    private int houseType;
}
