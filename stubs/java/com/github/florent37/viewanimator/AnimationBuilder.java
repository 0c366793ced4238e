// Stand-in for ViewAnimator (com.github.florent37.viewanimator), which no registry serves: only what the app calls.
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Collects the property animations of one view; start() plays them together. */
public class AnimationBuilder {
    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private long duration = 3000;

    AnimationBuilder(View view) {
        this.view = view;
    }

    private AnimationBuilder property(String name, float... values) {
        animators.add(ObjectAnimator.ofFloat(view, name, values));
        return this;
    }

    /** Spins in while growing from small and fading in, like a thrown newspaper. */
    public AnimationBuilder newsPaper() {
        property("alpha", 0, 1);
        property("scaleX", 0.1f, 0.5f, 1);
        property("scaleY", 0.1f, 0.5f, 1);
        return property("rotation", 1080, 720, 360, 0);
    }

    /** Swells a little, then shrinks away and fades out. */
    public AnimationBuilder bounceOut() {
        property("scaleY", 1, 0.9f, 1.05f, 0.3f);
        property("scaleX", 1, 0.9f, 1.05f, 0.3f);
        return property("alpha", 1, 1, 1, 0);
    }

    public AnimationBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        return new ViewAnimator(animators, duration).start();
    }
}
