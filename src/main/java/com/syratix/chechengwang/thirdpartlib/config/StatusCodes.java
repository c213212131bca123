/*
 * Holds two string status codes as shared static values.
 */
package com.syratix.chechengwang.thirdpartlib.config;

public class StatusCodes {

    public static String codeOne = "1";
    public static String codeTwo = "2";

}
