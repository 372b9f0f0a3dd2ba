package com.android.base.lhr.map;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * A route or search for the map apps: start and end names, each point in Baidu (BD-09) and Gaode
 * (GCJ-02) coordinates, and the name of the calling app.
 */
@Getter
@Setter
@NoArgsConstructor
public class MapInfo implements Serializable {
    private String fromName;
    private String toName;
    private String appName;
    private Location fromBaiduLocation;
    private Location fromGaodeLocation;
    private Location toBaiduLocation;
    private Location toGaodeLocation;
}
