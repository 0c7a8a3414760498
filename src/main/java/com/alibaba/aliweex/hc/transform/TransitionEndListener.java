/*
 * Removes the screenshot overlay when the rotation ends or is cancelled, which also clears the
 * finishing activity so that the next resume is treated as a forward transition.
 */
package com.alibaba.aliweex.hc.transform;

import android.animation.Animator;

class TransitionEndListener implements Animator.AnimatorListener {
  final TransitionStarter starter;

  TransitionEndListener(TransitionStarter starter) {
    this.starter = starter;
  }

  @Override
  public void onAnimationStart(Animator animator) {

  }

  @Override
  public void onAnimationEnd(Animator animator) {
    // snapshotView is read when the event fires, not when the listener was built.
    starter.transition.removeSnapshot(starter.activity, starter.transition.snapshotView);
  }

  @Override
  public void onAnimationCancel(Animator animator) {
    starter.transition.removeSnapshot(starter.activity, starter.transition.snapshotView);
  }

  @Override
  public void onAnimationRepeat(Animator animator) {

  }
}
