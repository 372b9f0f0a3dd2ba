/*
 * Checks the mobile-number check of StrUtil, and its conversions in both directions between
 * formatted dates and timestamps counted in seconds.
 */
package com.quaranex.www.tianxingjian.main.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The phone check of registration and the server-time rules (timestamps in seconds) the order and
 * birthday screens rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class StrUtilTest {
    @Test
    public void onlyElevenDigitMobileNumbersPass() {
        assertTrue(StrUtil.isMobileNO("13800000001"));
        // Surrounding spaces are accepted. The refusals below cover a wrong second digit, ten
        // digits, twelve digits, a letter and null.
        assertTrue(StrUtil.isMobileNO(" 19912345678 "));
        assertFalse(StrUtil.isMobileNO("12800000001"));
        assertFalse(StrUtil.isMobileNO("1380000000"));
        assertFalse(StrUtil.isMobileNO("138000000012"));
        assertFalse(StrUtil.isMobileNO("1380000000a"));
        assertFalse(StrUtil.isMobileNO(null));
    }

    @Test
    public void serverTimesAreSecondsBothWays() {
        long day1 = StrUtil.getTimestamp("2020-03-05 09:30", "yyyy-MM-dd HH:mm");
        long day2 = StrUtil.getTimestamp("2020-03-06 09:30", "yyyy-MM-dd HH:mm");
        // Two times one day apart differ by 86400, which shows the timestamps are in seconds, not
        // milliseconds.
        assertEquals(24 * 60 * 60, day2 - day1);
        assertEquals("2020-03-05 09:30", StrUtil.getTimeStrByTimestamp(day1, "yyyy-MM-dd HH:mm"));
        // Text that the pattern cannot parse gives 0 rather than an exception.
        assertEquals(0, StrUtil.getTimestamp("not a date", "yyyy-MM-dd"));
        // The current time is compared in seconds with a one-second margin, because the two reads
        // can fall on either side of a second boundary.
        long now = System.currentTimeMillis() / 1000;
        assertTrue(Math.abs(StrUtil.getCurrentTime() - now) <= 1);
    }
}
