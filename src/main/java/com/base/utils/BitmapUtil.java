/*
 * Loads, rotates, scales and saves pictures. Both loaders read the bounds first, choose a
 * power-of-two sample size from them, and decode again at that size. compressImage then turns its
 * copy upright using the EXIF orientation and writes it as a JPEG in the cache folder through
 * saveBitmap. That folder comes from AppConfigLib, so AppConfigLib.init must have run first.
 */
package com.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.base.AppConfigLib;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtil {
    private static final int MAX_SIDE = 1280;

    /** Decodes the picture at uri, scaled down so that its longer side is at most 1280 pixels. */
    public static Bitmap getBitmapFormUri(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The uri is opened twice because the bounds pass reads the first stream through.
        InputStream input = context.getContentResolver().openInputStream(uri);
        BitmapFactory.decodeStream(input, null, options);
        close(input);
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        input = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
        close(input);
        if (bitmap == null) {
            throw new IOException("not a picture: " + uri);
        }
        return bitmap;
    }

    private static int sampleSize(BitmapFactory.Options options) {
        int size = 1;
        // Worked example for 4000x3000: 4000, then 2000, then 1000, which is at most 1280, so the
        // size is 4 and the picture decodes at 1000x750. A side of 2600 gives 1300 at size 2, so
        // it also ends at size 4. Bounds of 0 keep the size at 1.
        while (Math.max(options.outWidth, options.outHeight) / size > MAX_SIDE) {
            size *= 2;
        }
        return size;
    }

    private static void close(InputStream input) throws IOException {
        if (input != null) {
            input.close();
        }
    }

    /** The rotation that the picture's EXIF data asks for: 0, 90, 180 or 270. */
    public static int getBitmapDegree(String path) {
        try {
            // A missing tag counts as normal. Flipped or transposed orientations also give 0.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            // A file whose EXIF data cannot be read is treated as upright.
            return 0;
        }
    }

    public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
        // Degree 0 returns the input bitmap itself, not a copy.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // filter true smooths the rotated pixels. At 90 or 270 degrees, width and height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Writes the bitmap as a JPEG to dir/fileName; an empty dir means the app's cache folder. */
    public static File saveBitmap(Bitmap bitmap, String dir, String fileName) throws IOException {
        // Creates the folder if it is missing, then writes dir/fileName, replacing any file
        // already there.
        File folder = TextUtils.isEmpty(dir) ? AppConfigLib.getContext().getCacheDir() : new File(dir);
        folder.mkdirs();
        File file = new File(folder, fileName);
        FileOutputStream out = new FileOutputStream(file);
        try {
            // Writes at quality 90 of 100. The stream is closed even when compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } finally {
            out.close();
        }
        return file;
    }

    /**
     * A smaller JPEG copy of the picture at path, in the cache folder, and its path; the path
     * itself when it is no picture that can be read here (a URL, say).
     */
    public static String compressImage(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // outWidth stays at or below zero when the file cannot be decoded, for example a URL or a
        // missing file, and then the path comes back unchanged.
        if (options.outWidth <= 0) {
            return path;
        }
        options.inSampleSize = sampleSize(options);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        try {
            // The copy is named "compressed_" plus the source's name, so two sources with the same
            // name write to the same copy.
            return saveBitmap(rotateBitmapByDegree(bitmap, getBitmapDegree(path)), "",
                    "compressed_" + new File(path).getName()).getPath();
        } catch (IOException e) {
            return path;
        }
    }
}
