/*
 * Builds a card in code with three layers: a dark grey background, a centre-cropped cover image
 * filling it, and a nickname over a smaller motto, both centred on top. The caller loads a picture
 * into getBg and sets the texts with setInfo. createImage then renders the whole card into an
 * ARGB_8888 bitmap.
 */
package com.seldera.huafou.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A profile card to share as a picture: the cover image with the nickname and motto on it.
 * createImage draws it into a bitmap the size that it has on screen.
 */
public class ShareView extends FrameLayout {
    private final ImageView mBg;
    private final TextView mNickName;
    private final TextView mMotto;

    public ShareView(Context context, String bgImgUrl) {
        super(context);
        mBg = new ImageView(context);
        mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(LinearLayout.VERTICAL);
        texts.setGravity(Gravity.CENTER);
        mNickName = text(context, 22);
        mMotto = text(context, 15);
        texts.addView(mNickName);
        texts.addView(mMotto);
        addView(texts, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Seen only while no picture has been loaded into the cover.
        setBackgroundColor(Color.DKGRAY);
    }

    private static TextView text(Context context, float sizeSp) {
        TextView view = new TextView(context);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    public void setInfo(String nickName, String motto) {
        mNickName.setText(nickName);
        mMotto.setText(motto);
    }

    /** The cover image, for the caller to load bgImgUrl into. */
    public ImageView getBg() {
        return mBg;
    }

    public Bitmap createImage() {
        // A view that was never laid out has width 0, so the screen width is used, and the height
        // falls back to that width, giving a square; e.g. on a 1080 px wide screen an unattached
        // card becomes 1080 x 1080.
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int height = getHeight() > 0 ? getHeight() : width;
        // Only a view that was never laid out is measured and laid out here; a card already on
        // screen is drawn at its current size and layout.
        if (getWidth() == 0) {
            measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            layout(0, 0, width, height);
        }
        // ARGB_8888 takes 4 bytes a pixel, so a 1080 x 1080 card needs about 4.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // draw paints the background and then the children onto the bitmap's canvas, in the same
        // order as on screen.
        draw(new Canvas(bitmap));
        return bitmap;
    }
}
