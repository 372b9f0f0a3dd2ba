package com.android.base.lhr.map;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * One map app: its name, package and whether it is installed on this device.
 */
@Getter
@Setter
@NoArgsConstructor
@AllArgsConstructor
public class MapAppInfo {
    private String appName;
    private String packageName;
    private boolean installStatus;
}
