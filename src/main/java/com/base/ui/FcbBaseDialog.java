package com.base.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * A dialog made from one layout (getContentLayout, kept in mRootLayout), centred or at the
 * bottom, as wide as the screen or a share of it, with an optional window animation.
 */
public abstract class FcbBaseDialog extends DialogFragment {
    protected View mRootLayout;

    protected abstract int getContentLayout();

    /** Reads the arguments; runs before initContentView. */
    protected void getIntentData() {
    }

    /** Sets up the views of mRootLayout; the Dialog exists by then. */
    protected void initContentView() {
    }

    protected int getTransitionAnimation() {
        return 0;
    }

    protected boolean isAtBottom() {
        return false;
    }

    protected boolean isCancelableOnTouchOutside() {
        return true;
    }

    protected boolean isWidthMatchScreen() {
        return false;
    }

    /** The share of the screen width that the dialog takes when it does not match the screen. */
    protected float getWidthRatio() {
        return 0.8f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title bar is removed.
        setStyle(STYLE_NO_TITLE, 0);
        // Openers hand a dialog its listener in a field, which a dialog that the system recreates
        // no longer has, so such a dialog closes.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot false: the DialogFragment adds the view to its dialog itself.
        mRootLayout = inflater.inflate(getContentLayout(), container, false);
        return mRootLayout;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments are read before the views are set up. Both run after onCreateView, so
        // mRootLayout is set.
        getIntentData();
        initContentView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        // Done in onStart because the dialog's window exists by then.
        getDialog().setCanceledOnTouchOutside(isCancelableOnTouchOutside());
        // A transparent window background leaves only the layout's own drawing.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = isAtBottom() ? Gravity.BOTTOM : Gravity.CENTER;
        params.width = isWidthMatchScreen() ? WindowManager.LayoutParams.MATCH_PARENT
                : (int) (getResources().getDisplayMetrics().widthPixels * getWidthRatio());
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // 0 keeps the theme's own window animation.
        if (getTransitionAnimation() != 0) {
            params.windowAnimations = getTransitionAnimation();
        }
        window.setAttributes(params);
    }
}
