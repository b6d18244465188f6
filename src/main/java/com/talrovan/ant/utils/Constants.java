/*
 * Holds shared string names: a cache directory name, plus keys for where a screen was opened from
 * and which query or management type to use. The fields are public and not final, so any code can
 * reassign them.
 */
package com.talrovan.ant.utils;

public class Constants {
    /**
     * 缓存文件路径
     */
    public static String APP_CACHE_FILE_DIR = "app_cache_dir";

    /**
     * 手势密码页面来源:如果为首次启动,则为注册界面
     * 用于区别与首次启动,登录时候。
     */
    public static String GESTURE_PASSWORD_FROM_TYPE="gesture_password_from_type";

    /**
     * 交付管理组件类型:非园林(0)/大中台(1)
     */
    public static String TAB_MANGEMENT_TYPE = "tab_management_type";

    /**
     * 自助查询 查询方式
     */
    public static String SELF_HELP_QUERY_TYPE = "self_help_query_type";
    /**
     * 维修工单详情页面来源
     */
    public static String WE_DETAIL_FROM_TYPE = "we_detail_from_type";
}
