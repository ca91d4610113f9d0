/** Stand-in for Umeng analytics (not served; analytics is not rebuilt): keeps the settings and the page in front. */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode { LEGACY_AUTO }

    public static boolean catchUncaughtExceptions = true;
    public static PageMode pageMode;
    /** The context last resumed, null after it pauses. */
    public static Context resumed;

    public static void onResume(Context context) {
        resumed = context;
    }

    public static void onPause(Context context) {
        if (resumed == context) {
            resumed = null;
        }
    }

    public static void setCatchUncaughtExceptions(boolean enabled) {
        catchUncaughtExceptions = enabled;
    }

    public static void setPageCollectionMode(PageMode mode) {
        pageMode = mode;
    }
}
