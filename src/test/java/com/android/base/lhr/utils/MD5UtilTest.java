package com.android.base.lhr.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords go out as their MD5 hex digest. */
public class MD5UtilTest {
    @Test
    public void passwordIsItsLowerCaseMd5Hex() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5Util.getMD5("123456"));
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", MD5Util.getMD5(""));
    }
}
