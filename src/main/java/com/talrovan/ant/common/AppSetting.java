/*
 * Shared, non-final static settings read across the app: server address, request key, company
 * code, debug flag and a label text.
 */
package com.talrovan.ant.common;

public class AppSetting {
    public static String BASE_URL = "http://203.0.113.10:1072/";
    public static String APP_REQUEST_KEY = "YOUR_APP_REQUEST_KEY";
    public static String APP_REQUEST_COMPANYCODE = "20160405";


    public static boolean DEBUG = true;

    public static String ONLY_SHOW_WHOLE_CAR = "整车发运";

}
