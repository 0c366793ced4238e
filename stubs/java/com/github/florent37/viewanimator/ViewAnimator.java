// Stand-in for ViewAnimator (com.github.florent37.viewanimator), which no registry serves: only what the app calls.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;

import java.util.List;

/** Plays a view's animations together and tells the stop listener when they end. */
public class ViewAnimator {
    private final AnimatorSet animatorSet = new AnimatorSet();
    private AnimationListener.Stop stopListener;

    ViewAnimator(List<Animator> animators, long duration) {
        animatorSet.playTogether(animators);
        animatorSet.setDuration(duration);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (stopListener != null) {
                    stopListener.onStop();
                }
            }
        });
    }

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }

    ViewAnimator start() {
        animatorSet.start();
        return this;
    }

    public ViewAnimator onStop(AnimationListener.Stop stopListener) {
        this.stopListener = stopListener;
        return this;
    }
}
