package com.base.network.net.cache;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * One response kept in a file of the app's cache, named after its URL, for validity ms.
 */
class FileCache {
    private final File dir;
    private File file;
    private long validity;

    FileCache(Context context) {
        dir = new File(context.getCacheDir(), "http");
        dir.mkdirs();
    }

    void setKey(String url) {
        // setKey must run before the other methods, since file is null until then. The name is the
        // URL's hash in hex plus "_" and its length. Two URLs with the same hash and the same
        // length share one file.
        file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + url.length());
    }

    void setValidity(long validity) {
        this.validity = validity;
    }

    boolean hasCache() {
        return file.exists();
    }

    boolean isExpired() {
        // A missing file counts as expired. For example, with validity 60000, a file written 61 s
        // ago is expired.
        return !hasCache() || System.currentTimeMillis() - file.lastModified() > validity;
    }

    /** The cached body, or null when there is none. */
    InputStream get() {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            // The caller owns and closes the returned stream.
            return null;
        }
    }

    /** Keeps the body; a cache that can't be written just stays as it was. */
    void save(InputStream in) {
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            // A partly written file is removed, so it is never read back as a cached body.
            file.delete();
        }
    }

    /** Counts the validity from now. */
    void touch() {
        // Starts the validity again without rewriting the body.
        file.setLastModified(System.currentTimeMillis());
    }
}
