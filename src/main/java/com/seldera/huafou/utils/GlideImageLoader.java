package com.seldera.huafou.utils;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Adapts the banner library's image loader to the shared com.cynetix.core loader, so banners load
 * images the same way as the rest of the app.
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        com.cynetix.core.utils.ImageLoader.loadImage(context, path, imageView);
    }
}
