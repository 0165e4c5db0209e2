/*
 * Stand-in for the ViewAnimator library, which no registry here serves: the chain the app calls,
 * animate(view).bounce().duration(ms).repeatMode(mode).repeatCount(count).start() and cancel(),
 * running a real bounce of the view on its vertical translation.
 */
package com.github.florent37.viewanimator;

import android.animation.ObjectAnimator;
import android.view.View;

public class ViewAnimator {
    private final View view;
    private float[] translationY = {0f};
    private long duration = 3000;
    private int repeatMode;
    private int repeatCount;
    private ObjectAnimator animator;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /**
     * Up and back twice, the second jump lower, then a rest.
     */
    public ViewAnimator bounce() {
        float height = view.getResources().getDisplayMetrics().density * 12;
        translationY = new float[]{0f, 0f, -height, 0f, -height / 2, 0f, 0f};
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator repeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
        return this;
    }

    public ViewAnimator repeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
        return this;
    }

    public ViewAnimator start() {
        animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, translationY);
        animator.setDuration(duration);
        animator.setRepeatMode(repeatMode);
        animator.setRepeatCount(repeatCount);
        animator.start();
        return this;
    }

    public void cancel() {
        if (animator != null) animator.cancel();
    }
}
