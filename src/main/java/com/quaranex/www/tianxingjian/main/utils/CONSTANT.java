package com.quaranex.www.tianxingjian.main.utils;

import android.os.Environment;

/**
 * 常量
 */
public class CONSTANT {
    /**
     * Directory the camera writes taken photos to, ending in "/".
     */
    public static final String PHOTO_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/tianxingjian/photo/";
}
