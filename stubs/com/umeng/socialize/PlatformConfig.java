/** Stand-in for Umeng share's platform keys (not served; social services are not rebuilt): keeps the app ids. */
package com.umeng.socialize;

public class PlatformConfig {
    public static String weixinId;
    public static String qqId;

    public static void setWeixin(String appId, String appSecret) {
        weixinId = appId;
    }

    public static void setQQZone(String appId, String appKey) {
        qqId = appId;
    }
}
