package com.zaldavik.holiapp.custom_lib.animations;

import android.view.View;

/**
 * Entry point for view animations: animate(view) gives a builder that collects the animation to
 * run on that view.
 */
public class ViewAnimator {

    private ViewAnimator() {
    }

    public static AnimationBuilder animate(View view) {
        return new AnimationBuilder(view);
    }
}
