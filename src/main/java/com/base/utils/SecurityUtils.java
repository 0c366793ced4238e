/*
 * Computes an HMAC-SHA256 signature over a JSON string with a key, returned as hex text.
 */
package com.base.utils;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SecurityUtils {

    /** The request signature: HMAC-SHA256 of json under key, as lower-case hex. */
    public static String sign(String json, String key) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            // Both the key and the body are taken as UTF-8 bytes, so non-ASCII text gives the same
            // signature everywhere.
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            for (byte b : mac.doFinal(json.getBytes(StandardCharsets.UTF_8))) {
                // %02x keeps leading zeros, so byte 0x0a gives "0a", and the 32-byte result always
                // comes out as 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            // HmacSHA256 is a standard algorithm, so this path is not expected. It wraps the
            // checked exception in an unchecked one.
            throw new IllegalStateException(e);
        }
    }
}
