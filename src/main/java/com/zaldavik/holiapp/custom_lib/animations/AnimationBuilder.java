package com.zaldavik.holiapp.custom_lib.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects property animations for one view and runs them together on start().
 */
public class AnimationBuilder {

    private static final long DURATION = 300;

    private final View view;
    private final List<Animator> animators = new ArrayList<>();
    private Interpolator interpolator;

    AnimationBuilder(View view) {
        this.view = view;
    }

    /**
     * The view pops in: it grows from small past its size and settles, while it fades in.
     */
    public AnimationBuilder bounceIn() {
        animators.add(ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 1f, 1f));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_X, 0.3f, 1.05f, 0.9f, 1f));
        animators.add(ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.3f, 1.05f, 0.9f, 1f));
        return this;
    }

    public AnimationBuilder interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public void start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(DURATION);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.start();
    }
}
