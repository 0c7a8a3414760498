/*
 * Runnable posted by onActivityResumed. When run, it rotates the snapshot out and the resumed
 * layout in over one second, reversed when returning to the previous screen.
 */
package com.alibaba.aliweex.hc.transform;

import android.app.Activity;
import android.view.View;

class TransitionStarter implements Runnable {
  final ActivityTransition transition;
  final boolean reverse;
  final View targetView;
  final Activity activity;

  TransitionStarter(ActivityTransition transition, Activity activity, View targetView,
                    boolean reverse) {
    this.reverse = reverse;
    this.transition = transition;
    this.activity = activity;
    this.targetView = targetView;
  }

  @Override
  public void run() {
    // Back is snapshotView as it stands at run time. If it is null, playRotationAnimation returns
    // false and nothing moves.
    transition.playRotationAnimation(activity, transition.snapshotView, targetView, reverse, 1,
        new TransitionEndListener(this));
  }
}
