/** Stand-in for the JPush SDK (not served; push is not rebuilt): keeps what it is given. */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    public static boolean debugMode;
    public static boolean initialized;
    public static String channel;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        initialized = true;
    }

    public static void setChannel(Context context, String channel) {
        JPushInterface.channel = channel;
    }
}
