/*
 * Formats the current local date as year.month.day and the time as hour:minute for the camera
 * overlay; no field is zero-padded, so 9:07 becomes "9:7".
 */
package com.cyvalor.traffichelp.camera;

import java.util.Calendar;
import java.util.Date;

public class DateTimeUtils {

    /**
     * @描述：返回当前的日期
     **/
    public static String getCurDateStr() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        // Calendar.MONTH counts from zero, so the code adds one to it; January gives 0 + 1 = 1.
        return cal.get(Calendar.YEAR) + "."
                + (cal.get(Calendar.MONTH) + 1) + "."
                + cal.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * @描述：返回当前的小时和分钟
     **/
    public static String getCurTimeStr() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        return cal.get(Calendar.HOUR_OF_DAY) + ":" + cal.get(Calendar.MINUTE);
    }

}
