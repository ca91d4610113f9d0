/*
 * Holds storage keys for login data and ids for third-party SDKs. The final key strings are
 * compile-time constants, while the WX, QQ and UMENG fields are not final and can be reassigned at
 * runtime.
 */
package com.cyvalor.traffichelp.common;

/**
 * @Description:应用相关常量
 */
public class AppConstants {


    //用于 登录
    public static final String USER_JSON = "user_json";
    public static final String USER_DATA = "user_data";
    public static final String KEY_IS_INSTALL_APK = "is_install_apk";
    /**
     * LoginUser reads and writes the token under this key in its "user_json" store.
     */
    public static final String KEY_TOKEN = "token";

 //微信 APPID
    public static String WX_APP_ID = "YOUR_WX_APP_ID";
    public static String WX_APP_APPSECRET = "YOUR_WX_APP_SECRET";

    public static String QQ_APP_ID = "";
    public static String QQ_APP_KEY = "";

    public static String UMENG_APP_KEY="YOUR_UMENG_APP_KEY";

    //用于app版本更新
    public static final String APP_UPDATE = "app_update";

    public static final String JPUSH_REGISTER_ID = "jpush_register_id";





    /**
     * 是否开启调试
     */
    public static final boolean isDebug = false;



}
