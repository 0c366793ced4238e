/*
 * Shrinks an image file for upload by decoding it at a reduced sample size from getRatioSize, then
 * re-encoding it as JPEG at falling quality until the bytes fit about 100 KB.
 */
package com.seldera.huafou.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;

public class ImageUploadHelper {


    /**
     * Integer division against a 900x1200 limit: 2000x1000 gives 2000/900 = 2, and 1700x1000 gives
     * 1. Square images take neither branch and stay at 1.
     */
    public static int getRatioSize(int bitWidth, int bitHeight) {
        // 图片最大分辨率
        int imageWidth = 900;
        int imageHeight = 1200;
        // 缩放比
        int ratio = 1;
        // 缩放比,由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        if (bitWidth > bitHeight && bitWidth > imageWidth) {
            // 如果图片宽大于高，以宽度为基准
            ratio = bitWidth / imageWidth;
        } else if (bitWidth < bitHeight && bitHeight > imageHeight) {
            // 如果图片高大于宽，以高度为基准
            ratio = bitHeight / imageHeight;
        }
        // 最小比率为1
        if (ratio <= 0) ratio = 1;
        return ratio;
    }

    public static ByteArrayOutputStream compressBitmap(String mSelectPath) {
        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // 开始读入图片，此时把options.inJustDecodeBounds 设回true了
        newOpts.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(mSelectPath, newOpts);// 此时返回bm为空

        newOpts.inSampleSize = getRatioSize(newOpts.outWidth, newOpts.outHeight);
        // 开始读入图片，此时把options.inJustDecodeBounds 设回false了
        newOpts.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(mSelectPath, newOpts);

        //质量压缩
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 质量压缩方法，把压缩后的数据存放到baos中 (100表示不压缩， 0表示压缩到最小)
        int options = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);

        // 如果图片大于 100 ，则循环进行压缩
        while (baos.toByteArray().length / 1024 > 100 && options > 0) { // 循环判断如果压缩后图片是否大于 (kb)
            baos.reset(); // 重置baos即清空baos
            options -= 10;// 每次都减少 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩
        }

        // The pixels are no longer needed once the JPEG bytes sit in baos.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return baos;
    }
}
