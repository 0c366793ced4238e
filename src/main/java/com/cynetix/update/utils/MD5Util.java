/*
 * Hashes the text's UTF-8 bytes with the JDK's MessageDigest.
 */
package com.cynetix.update.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

class MD5Util {
    /** The MD5 of the text, as 32 lower-case hex digits. */
    static String MD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x writes each byte as two unsigned digits: byte -1 gives ff, 5 gives 05.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this just wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }
}
