/*
 * Small helpers for EditText input and for checking phone numbers.
 */
package com.base.utils;

import android.text.InputFilter;
import android.widget.EditText;

public class CFCommonUtils {

    public static void setInputSize(EditText editText, int maxLength) {
        // Replaces every filter the field already had with a single length limit.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean isPhoneNumber(String phone) {
        // matches must cover the whole string, so "13812345678" passes while the grouped "138 1234
        // 5678" fails.
        return phone != null && phone.matches("1\\d{10}");
    }
}
