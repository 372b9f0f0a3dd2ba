package com.quaranex.www.tianxingjian.main.match.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 居民身份证号码校验: 18 位号码 (17 位数字 + 校验位 0-9/X) 或旧的 15 位号码 (全数字, 出生年份省略 "19").
 * The birth date must be a real date not in the future; the 18th character must be the ISO 7064
 * MOD 11-2 check digit of the first 17. Sex is 1 for male (odd sequence digit), 0 for female, as
 * the match forms store it; the birthday is the local midnight of the birth date in seconds.
 */
public class IdcardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * 验证 15 位或 18 位身份证号码
     */
    public boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        idcard = idcard.trim();
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && parseBirth("19" + idcard.substring(6, 12)) != null;
        }
        return isValidate18Idcard(idcard);
    }

    /**
     * 验证 18 位身份证号码: 数字, 出生日期, 校验位
     */
    public boolean isValidate18Idcard(String idcard) {
        if (idcard == null || !idcard.matches("\\d{17}[0-9xX]")) {
            return false;
        }
        if (parseBirth(idcard.substring(6, 14)) == null) {
            return false;
        }
        return Character.toUpperCase(idcard.charAt(17)) == checkCode(idcard.substring(0, 17));
    }

    /**
     * 性别: 1 男, 0 女 (18 位取第 17 位, 15 位取末位, 奇数为男)
     */
    public int getSexByIdCard(String idcard) {
        idcard = idcard.trim();
        char c = idcard.length() == 15 ? idcard.charAt(14) : idcard.charAt(16);
        return (c - '0') % 2 == 1 ? 1 : 0;
    }

    /**
     * 出生日期 (当地零点) 的秒数
     */
    public long getBirthdayByIdCard(String idcard) {
        idcard = idcard.trim();
        String birth = idcard.length() == 15 ? "19" + idcard.substring(6, 12) : idcard.substring(6, 14);
        Date date = parseBirth(birth);
        return date == null ? 0 : date.getTime() / 1000;
    }

    private static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11];
    }

    /** yyyyMMdd as a real, not future date, else null. */
    private static Date parseBirth(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            return date.after(new Date()) || yyyyMMdd.compareTo("18000101") < 0 ? null : date;
        } catch (ParseException e) {
            return null;
        }
    }
}
