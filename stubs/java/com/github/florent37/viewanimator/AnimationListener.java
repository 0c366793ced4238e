// Stand-in for ViewAnimator (com.github.florent37.viewanimator), which no registry serves: only what the app calls.
package com.github.florent37.viewanimator;

public interface AnimationListener {
    interface Stop {
        void onStop();
    }
}
