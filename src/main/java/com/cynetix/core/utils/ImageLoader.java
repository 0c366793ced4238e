/*
 * Each method starts a Glide request tied to the given context and puts the result in the view.
 * The rounded variant decodes to a Bitmap and draws it through a RoundedBitmapDrawable instead.
 */
package com.cynetix.core.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

/**
 * Loads a picture (a URL, a file path or a drawable id) into an ImageView through Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, Object path, ImageView imageView) {
        if (path == null) {
            // The cast picks the String overload for a null path, so Glide still runs the request
            // and the view's old picture is replaced.
            Glide.with(context).load((String) null).into(imageView);
        } else {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /** placeholder shows while loading and when the picture can't be had. */
    public static void loadImage(Context context, Object path, ImageView imageView, int placeholder) {
        if (path == null) {
            Glide.with(context).load((String) null).placeholder(placeholder).error(placeholder).into(imageView);
        } else {
            Glide.with(context).load(path).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    /** The same with corners rounded by 4dp. */
    public static void loadRoundImage1(final Context context, String url, final ImageView imageView, int placeholder) {
        // centerCrop fills the view before rounding, so the rounded corners sit on the view's
        // edges.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).error(placeholder).centerCrop()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                        // The 4dp radius in pixels: at density 3.0 it is 12 pixels.
                        drawable.setCornerRadius(4 * context.getResources().getDisplayMetrics().density);
                        imageView.setImageDrawable(drawable);
                    }
                });
    }
}
