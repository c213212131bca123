/*
 * Pins the phone-number and emptiness checks of CheckUtil.
 */
package com.syratix.commonlib.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone rule that the price-request, register and phone-change forms rest on. */
public class CheckUtilTest {

    @Test
    public void phoneNumberIsElevenDigitsStartingWithOne() {
        assertTrue(CheckUtil.isPhoneNum("13800138000"));
        // Ten digits fail, so the length must be exactly eleven.
        assertFalse(CheckUtil.isPhoneNum("1380013800"));
        assertFalse(CheckUtil.isPhoneNum("23800138000"));
    }

    @Test
    public void emptyTextAndCollections() {
        assertTrue(CheckUtil.isTextEmpty(""));
        assertTrue(CheckUtil.isTextEmpty(null));
        // A single space is not empty, so isTextEmpty does not trim, while null and "" both count
        // as empty.
        assertFalse(CheckUtil.isTextEmpty(" "));
        assertTrue(CheckUtil.isCollectionEmpty(java.util.Collections.emptyList()));
    }
}
