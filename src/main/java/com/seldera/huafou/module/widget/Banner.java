/*
 * A carousel built from a ViewPager with a row of dots laid over it. Callers set the style,
 * loader, delay, gravity and listener through chained setters, then call update. update copies the
 * entries, installs a fresh adapter and dots, marks the first dot and schedules the turn. The turn
 * runnable moves one page forward and reposts itself while there is more than one entry. Page
 * changes recolour the dots, and detaching from the window cancels the turn. Pages come from the
 * image loader, so setImageLoader must come before update.
 */
package com.seldera.huafou.module.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * A carousel: one page per entry, made and filled by the image loader, turning every delay time;
 * dots show the current page and a tap reports its position.
 */
public class Banner extends FrameLayout {
    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    /**
     * Bound to the main looper, so each turn changes the pager on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * A list owned by the banner and filled from update's argument, so later changes to the
     * caller's list don't reach the pager.
     */
    private final List<Object> mImages = new ArrayList<>();
    /**
     * Used in instantiateItem to create and fill each page; it must be set before the first page
     * is built.
     */
    private ImageLoaderInterface mImageLoader;
    private OnBannerListener mListener;
    /**
     * Only NOT_INDICATOR is checked; any other style shows the dots.
     */
    private int mStyle = BannerConfig.CIRCLE_INDICATOR;
    /**
     * In milliseconds. It is read at each repost, so a changed delay takes effect from the next
     * turn.
     */
    private int mDelayTime = 2000;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // With one entry or none the runnable ends without reposting, so the loop stops by
            // itself.
            if (mImages.size() > 1) {
                // Wraps to the start: with 3 entries, page 2 moves to (2 + 1) % 3 = 0.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mImages.size());
                mHandler.postDelayed(this, mDelayTime);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPager = new ViewPager(context);
        // The pager is added first, so the indicator added next draws on top of it.
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Margins are raw pixels, not dp.
        params.setMargins(20, 0, 20, 16);
        addView(mIndicator, params);
        // Fires for both automatic turns and user swipes, so the dots follow either.
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * Takes effect at the next update, when the dots are rebuilt.
     */
    public Banner setBannerStyle(int style) {
        mStyle = style;
        return this;
    }

    @SuppressWarnings("rawtypes")
    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        mImageLoader = imageLoader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        mDelayTime = delayTime;
        return this;
    }

    /** BannerConfig.LEFT, CENTER or RIGHT. */
    public Banner setIndicatorGravity(int gravity) {
        // Reuses the params from the constructor and keeps BOTTOM. For example, RIGHT gives
        // BOTTOM|RIGHT; any value other than LEFT or RIGHT centres the dots.
        LayoutParams params = (LayoutParams) mIndicator.getLayoutParams();
        params.gravity = Gravity.BOTTOM | (gravity == BannerConfig.LEFT ? Gravity.LEFT
                : gravity == BannerConfig.RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
        mIndicator.setLayoutParams(params);
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows these entries from the first one on. */
    public void update(List<?> images) {
        // Cancelling first keeps a pending turn from running on the old entries, or a second turn
        // from being queued beside the new one.
        mHandler.removeCallbacks(mTurn);
        mImages.clear();
        mImages.addAll(images);
        // A new adapter each time puts the pager back on the first page.
        mPager.setAdapter(new BannerAdapter());
        mIndicator.removeAllViews();
        // Dots are only built for more than one entry and when the style is not NOT_INDICATOR.
        // Each dot is 16 px square.
        if (mStyle != BannerConfig.NOT_INDICATOR && mImages.size() > 1) {
            for (int i = 0; i < mImages.size(); i++) {
                View dot = new View(getContext());
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(16, 16);
                params.setMargins(6, 0, 6, 0);
                mIndicator.addView(dot, params);
            }
        }
        // With no dots the loop in showIndicator does nothing.
        showIndicator(0);
        // Scheduled even for a single entry; the runnable then returns without reposting.
        mHandler.postDelayed(mTurn, mDelayTime);
    }

    /**
     * Gives each dot a new oval drawable: white for the current page, translucent white for the
     * others.
     */
    private void showIndicator(int position) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? Color.WHITE : Color.parseColor("#88FFFFFF"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer once the view leaves the window. It only starts again at the next
        // update.
        mHandler.removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    /**
     * Pages are built on demand from mImages, one per entry.
     */
    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page view is its own key, as instantiateItem returns the view itself.
            return view == object;
        }

        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(ViewGroup container, final int position) {
            // The loader both creates the page view and loads the entry into it.
            View page = mImageLoader.createImageView(getContext());
            mImageLoader.displayImage(getContext(), mImages.get(position), page);
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        // Reports the entry's index in the list passed to update.
                        mListener.OnBannerClick(position);
                    }
                }
            });
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the page view that instantiateItem added to the container.
            container.removeView((View) object);
        }
    }
}
