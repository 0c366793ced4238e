package com.seldera.huafou.utils;

public class CommonUtil {

    /** An ID card number's form: 15 digits, or 17 digits and a digit or X. */
    public static boolean isValidCertNo(String certNo) {
        // Checks form only, against the whole string: no region, date or check character test.
        return certNo != null && certNo.matches("\\d{15}|\\d{17}[\\dXx]");
    }
}
