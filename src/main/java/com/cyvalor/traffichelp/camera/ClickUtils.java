/*
 * Throttles clicks app-wide through one static timestamp: a click counts only if at least one
 * second has passed since the last counted one, and refused clicks do not reset the timer.
 */
package com.cyvalor.traffichelp.camera;

import android.os.SystemClock;

public class ClickUtils {
    private static final long MIN_DELAY = 1000;
    private static long lastClickTime = -MIN_DELAY;

    // true：距上次有效点击已超过 1 秒，可以继续；false：点击过快
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_DELAY) return false;
        lastClickTime = now;
        return true;
    }
}
