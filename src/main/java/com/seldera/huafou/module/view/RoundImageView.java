/*
 * Image view that clips its drawing to a rectangle with 2dp rounded corners and can derive its
 * height from its width. onMeasure chooses the size from the two public flags, and onDraw rebuilds
 * the shared path for the current bounds before clipping and letting the base class draw.
 */
package com.seldera.huafou.module.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.base.AppConfigLib;

public class RoundImageView extends AppCompatImageView {

    private Path path;
    private Context mContext;
    /**
     * Eight values, an x and a y radius for each corner, computed through dp2px during field
     * setup, so AppConfigLib's context must already be available when the view is built.
     */
    private float[] radii = new float[]{dp2px(2),dp2px(2),dp2px(2),dp2px(2),dp2px(2),dp2px(2), dp2px(2),dp2px(2)};
    public boolean mIsNeedSetWH = false;
    public boolean mIsSquare = false;

    public RoundImageView(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (mIsNeedSetWH) {
            if (mIsSquare) {
                setMeasuredDimension(width, width);
            } else {
                // Portrait 3:4 box, e.g. width 300 gives height 400; integer division truncates
                // the result.
                setMeasuredDimension(width, width * 4 / 3);
            }

        } else {

            // Uses the spec sizes directly, ignoring the measure mode and the drawable's own size.
            setMeasuredDimension(width, height);
        }
    }

    private void initView() {
        path = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        RectF rectF = new RectF(0, 0, w, h);
        // Rebuild the clip path for the current size on each draw
        path.reset();
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    /**
     * Adding 0.5 rounds to the nearest pixel, e.g. 2dp at density 2.75 gives 5.5 + 0.5 = 6px.
     */
    public int dp2px(float dp) {
        float scale = AppConfigLib.getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }
}
