package com.quaranex.www.tianxingjian.base.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * The device location: coordinates (GCJ-02), address and city code.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class LocInfo implements Serializable {
    public double lon;
    public double lat;
    private String address;
    private String cityCode;
}
