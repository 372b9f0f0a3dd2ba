/*
 * Formatting helpers: getTime turns a count of seconds into minutes and zero-padded seconds, and
 * keep2Double renders a Double with two decimals.
 */
package com.quaranex.www.tianxingjian.main.order.utils;

import java.math.BigDecimal;

public class WayUtils {
    /**
     * time is in seconds: 125 gives 2分05秒 and 75 gives 1分15秒; exactly 60 takes the seconds-only
     * branch and gives 60秒, while 7 gives 07秒.
     */
    public static String getTime(long time) {
        int seconds = 0;
        String strTime = "";
        if (time > 60) {
            seconds = (int) (time % 60);
            int minutes = (int) ((time - seconds) / 60);
            if (seconds > 9) {
                strTime = minutes + "分" + seconds + "秒";
            } else {
                strTime = minutes + "分" + 0 + seconds + "秒";
            }
        } else {
            if (time > 9) {
                seconds = (int) time;
                strTime = seconds + "秒";
            } else if (time == 0) {
                strTime = "00秒";
            } else {
                strTime = "0" + time + "秒";
            }
        }
        return strTime;
    }

    /**
     * Rounds half-up to two places, e.g. 2.5 gives 2.50 and 3.14159 gives 3.14; null gives an
     * empty string.
     */
    public static String keep2Double(Double value) {
        if (value != null) {
            BigDecimal b = new BigDecimal(value);
            return b.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
        } else {
            return "";
        }
    }

}
