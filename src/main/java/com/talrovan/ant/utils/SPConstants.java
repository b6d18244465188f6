package com.talrovan.ant.utils;

/**
 * Preference 参数
 */
public class SPConstants {
    // ===================================================参数====================================================================
    /**
     * 当前用户账号信息
     */
    public static String KEY_LOGIN_USER_ACCOUNT_INFO = "login_user_account_info";
    /**
     * 当前用户登录返回数据
     */
    public static String KEY_LOGIN_USER_INFO_DATA = "login_user_info_data";
    /**
     * 默认用户手势密码
     */
    public static String KEY_USER_GESTURE_PASSWORD = "user_gesture_password";
}
