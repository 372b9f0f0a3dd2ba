/*
 * Extends ColorUtil with colour ints parsed once from hex text when the class loads; _acadad,
 * _f4f4f4 and _c4c3c2 are not final, so any code can reassign them.
 */
package com.quaranex.www.tianxingjian.base.utils;

import android.graphics.Color;

import com.android.base.lhr.base.utils.ColorUtil;

public class LColorUtil extends ColorUtil {
    public final static int _939393 = Color.parseColor("#939393");
    public final static int _1d9df4 = Color.parseColor("#1d9df4");
    public final static int _00000000 = Color.parseColor("#00000000");

    public static int _acadad = Color.parseColor("#acadad");
    public static int _f4f4f4 = Color.parseColor("#f4f4f4");
    public static int _c4c3c2 = Color.parseColor("#c4c3c2");
}
