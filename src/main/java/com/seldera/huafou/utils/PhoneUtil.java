/*
 * Validates 11-digit mobile numbers and formats them for display with a +86 prefix.
 */
package com.seldera.huafou.utils;

import android.text.TextUtils;

public class PhoneUtil {


    public static boolean isValidPhone(String phoneNum) {
        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }

        // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9.
        String regExp = "^1(3|4|5|6|7|8|9)\\d{9}$";
        return phoneNum.matches(regExp);
    }

    /**
     * Groups the digits 4-4-3, so 13812345678 becomes +86 1381 2345 678; any other length is
     * returned unchanged.
     */
    public static String format(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("+86 ").append(phone.substring(0, 4)).append(" ").append(phone.substring(4, 8)).append(" ").append(phone.substring(8, 11));
        return builder.toString();
    }

    /**
     * Masks the middle four digits, so 13812345678 becomes +86 1381 **** 678.
     */
    public static String hide(String phone) {
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            return phone;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("+86 ").append(phone.substring(0, 4)).append(" **** ").append(phone.substring(8, 11));
        return builder.toString();
    }
}
