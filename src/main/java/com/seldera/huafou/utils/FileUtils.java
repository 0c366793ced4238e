/*
 * Copies an OkHttp response body into a file in 8 KB chunks, creating the parent folders first.
 */
package com.seldera.huafou.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtils {

    /** Writes the body to path; false when that fails. */
    public static boolean writeResponseBodyToDisk(ResponseBody body, String path) {
        File file = new File(path);
        // mkdirs returns false when the folders already exist, so its result is ignored; a real
        // failure shows up as an IOException when the file is opened.
        file.getParentFile().mkdirs();
        InputStream in = body.byteStream();
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // The finally block closes both streams whether or not the copy worked; an
                // IOException from closing also makes the method return false.
                out.close();
                in.close();
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
