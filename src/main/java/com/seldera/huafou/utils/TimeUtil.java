/*
 * Formats millisecond timestamps as date strings, with pattern constants meant for the second
 * overload.
 */
package com.seldera.huafou.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {

    public static final String DATE_H_M_S = "yyyy年MM月dd日  HH:mm:ss";

    public static final String DATE_H_M = "yyyy年MM月dd日  HH:mm";

    public static final String DATE = "yyyy年MM月dd日";

    /**
     * Compact pattern with no separators, down to milliseconds.
     */
    public static final String DATE_H_M_S_ = "yyyyMMddHHmmssSSS";

    public static String timeToDate(String time)  {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // A null or non-numeric time is swallowed and leaves 0, so it formats as the epoch in the
        // device's default time zone.
        long lt = 0;
        try {
            lt = Long.parseLong(time);
        } catch (Exception exception) {

        }
        Date date = new Date(lt);
        return formatter.format(date);
    }

    /**
     * @param desFormat 格式
     */
    public static String timeToDate(final Long time, String desFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(desFormat);
        return simpleDateFormat.format(new Date(time));
    }
}
