/*
 * Small static checks for null, emptiness and phone numbers. The private constructor throws, so
 * the class is used only through its static methods.
 */
package com.syratix.commonlib.utils;

import java.util.Collection;

/**
 * Description: 简单的校验项
 */
public class CheckUtil {

    private CheckUtil() {
        throw new UnsupportedOperationException("yout shuld not instantiate CheckUtil");
    }


    /**
     * Returns its argument unchanged so it can be checked and assigned in one expression; null
     * throws with the given message.
     */
    public static <T> T checkNotNull(T object, String message) {
        if (isNull(object)) {
            throw new NullPointerException(message);
        }
        return object;
    }

    public static boolean isCollectionEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    public static boolean isPhoneNum(String phone) {
        // A null argument throws. The test is only length 11 and a leading "1"; the digits are not
        // checked.
        return phone.length() == 11 && phone.startsWith("1");
    }

    public static boolean isTextEmpty(CharSequence string) {
        return string == null || string.length() == 0;
    }

}
