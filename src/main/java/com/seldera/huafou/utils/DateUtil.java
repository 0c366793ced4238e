package com.seldera.huafou.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times as the API gives them (milliseconds since 1970, as text) turned into what the lists show.
 */
public class DateUtil {
    private static final String SHOW_FORMAT = "yyyy-MM-dd HH:mm";
    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /** The API time as "yyyy-MM-dd HH:mm"; text that is no API time comes back as it is. */
    public static String switchCreateTime(String createdAt) {
        return switchCreateTimeWithFormat(createdAt, SHOW_FORMAT);
    }

    /** The API time in the given pattern; text that is no API time comes back as it is. */
    public static String switchCreateTimeWithFormat(String createdAt, String pattern) {
        try {
            // Must be whole milliseconds in digits; a value in seconds would show a time near
            // 1970.
            return TimeUtil.timeToDate(Long.parseLong(createdAt), pattern);
        } catch (NumberFormatException e) {
            // A null createdAt also ends here, since parseLong throws for it, and becomes "".
            return createdAt == null ? "" : createdAt;
        }
    }

    /** The day of an API time, "yyyy.MM.dd". */
    public static String switchCreateTime2(String validEnded) {
        return switchCreateTimeWithFormat(validEnded, "yyyy.MM.dd");
    }

    /**
     * How long ago a "yyyy-MM-dd HH:mm" time was: 刚刚, N分钟前, N小时前 or N天前 within a week;
     * "" for older or unreadable times, which the callers then show in full.
     */
    public static String showTime(String time) {
        Date date = parse(time, SHOW_FORMAT);
        if (date == null) {
            return "";
        }
        // The time has minute precision, so "ago" can be up to 59 s too large.
        long ago = System.currentTimeMillis() - date.getTime();
        // Future times and times a week or more old give "".
        if (ago < 0 || ago >= 7 * DAY) {
            return "";
        } else if (ago < MINUTE) {
            return "刚刚";
        } else if (ago < HOUR) {
            // Integer division rounds down: 119 minutes gives 1小时前, 59 s gives 刚刚.
            return ago / MINUTE + "分钟前";
        } else if (ago < DAY) {
            return ago / HOUR + "小时前";
        }
        return ago / DAY + "天前";
    }

    private static Date parse(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // A new format each call, since SimpleDateFormat is not thread-safe.
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
