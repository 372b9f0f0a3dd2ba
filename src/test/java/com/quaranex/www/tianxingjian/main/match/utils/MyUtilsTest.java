package com.quaranex.www.tianxingjian.main.match.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * A unit's automatic team names are its name plus changeNum(team number) plus 队.
 */
public class MyUtilsTest {
    @Test
    public void teamNumbersAreWrittenInChineseNumerals() {
        assertEquals("十二", MyUtils.changeNum(12));
        assertEquals("二十", MyUtils.changeNum(20));
        assertEquals("一百", MyUtils.changeNum(100));
        assertEquals("一百零五", MyUtils.changeNum(105));
    }
}
