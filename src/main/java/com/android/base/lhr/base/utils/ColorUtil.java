/*
 * Holds colour constants parsed from hex strings when the class loads. Each constant is named
 * after its hex value, so callers use the resulting int directly. Only _474848 is final, and the
 * others can be reassigned at runtime.
 */
package com.android.base.lhr.base.utils;

import android.graphics.Color;

public class ColorUtil {
    public final static int
            _474848 = Color.parseColor("#474848");
    public static int
            _939393 = Color.parseColor("#939393"),
            _e08024 = Color.parseColor("#e08024"),
            _da3924 = Color.parseColor("#da3924"),
            _4c4948 = Color.parseColor("#4c4948"),
            _b4b3b2 = Color.parseColor("#b4b3b2"),
            _1d9df4 = Color.parseColor("#1d9df4"),
            _f95e00 = Color.parseColor("#f95e00"),
            _ffffff = Color.parseColor("#ffffff"),
            _00000000 = Color.parseColor("#00000000"),
            _e7e7e7 = Color.parseColor("#e7e7e7"),
            _9e9e9e = Color.parseColor("#9e9e9e"),
            _f4f4f4 = Color.parseColor("#f4f4f4");
}
