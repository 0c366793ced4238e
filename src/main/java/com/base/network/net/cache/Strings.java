/*
 * Reads an InputStream to its end through a 4 KB buffer and decodes all the bytes at once as
 * UTF-8, so a character split across two reads still comes out whole. The stream is left open.
 */
package com.base.network.net.cache;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

class Strings {
    /** The stream's bytes as UTF-8 text. */
    static String toString(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toString("UTF-8");
    }
}
