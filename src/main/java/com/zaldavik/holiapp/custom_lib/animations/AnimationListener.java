/*
 * Holds three callback interfaces: animation start, per-frame value updates on a view, and stop.
 * The private constructor blocks instantiation.
 */
package com.zaldavik.holiapp.custom_lib.animations;

import android.view.View;

public class AnimationListener {
  private AnimationListener() {
  }

  public interface Start {
    void onStart();
  }

  public interface Update<V extends View> {
    void update(V view, float value);
  }

  public interface Stop {
    void onStop();
  }
}
