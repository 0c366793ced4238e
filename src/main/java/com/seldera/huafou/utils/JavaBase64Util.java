package com.seldera.huafou.utils;

import android.util.Base64;

public class JavaBase64Util {

    /** Standard Base64 with padding and no line breaks, as java.util.Base64 gives it. */
    public static String encode(byte[] bytes) {
        // NO_WRAP leaves out the line breaks that android.util.Base64 adds every 76 characters
        // under its DEFAULT flag.
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }
}
