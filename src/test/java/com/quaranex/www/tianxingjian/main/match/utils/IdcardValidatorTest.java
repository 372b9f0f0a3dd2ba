package com.quaranex.www.tianxingjian.main.match.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.text.SimpleDateFormat;

/**
 * The match member forms accept an identity card (type 1) only when isValidatedAllIdcard passes,
 * then take sex (1 male, 0 female) and the birthday (seconds) from the number.
 */
public class IdcardValidatorTest {
    private final IdcardValidator validator = new IdcardValidator();

    @Test
    public void validNumberGivesSexAndBirthday() throws Exception {
        String id = "11010519491231002X";
        assertTrue(validator.isValidatedAllIdcard(id));
        assertTrue(validator.isValidatedAllIdcard("11010519491231002x"));
        assertEquals(0, validator.getSexByIdCard(id));
        assertEquals(new SimpleDateFormat("yyyyMMdd").parse("19491231").getTime() / 1000,
                validator.getBirthdayByIdCard(id));
        // Old 15-digit number: year without "19", odd last digit is male.
        assertTrue(validator.isValidatedAllIdcard("110105491231001"));
        assertEquals(1, validator.getSexByIdCard("110105491231001"));
    }

    @Test
    public void badNumbersAreRefused() {
        assertFalse("check digit", validator.isValidatedAllIdcard("110105194912310021"));
        assertFalse("no 31 February", validator.isValidatedAllIdcard("110105194902310026"));
        assertFalse("future birth", validator.isValidatedAllIdcard("110105209912310029"));
        assertFalse("length", validator.isValidatedAllIdcard("11010519491231002"));
        assertFalse("letters", validator.isValidatedAllIdcard("1101051949123100AX"));
        assertFalse(validator.isValidatedAllIdcard(null));
    }
}
