/*
 * Wraps a caller's animator listener and forwards every event to it. On end or cancel it then
 * resets both views' pivots to the values saved before the rotation. It also clears the
 * transition's animating flag, which playRotationAnimation checks before it starts another
 * rotation.
 */
package com.alibaba.aliweex.hc.transform;

import android.animation.Animator;
import android.view.View;

class PivotRestoreListener implements Animator.AnimatorListener {
  final Animator.AnimatorListener delegate;
  final View front;
  final float frontPivotX;
  final View back;
  final float backPivotX;
  final ActivityTransition transition;

  PivotRestoreListener(ActivityTransition transition, Animator.AnimatorListener listener,
                       View front, float frontPivotX,
                       View back, float backPivotX) {
    this.transition = transition;
    this.delegate = listener;
    this.front = front;
    this.frontPivotX = frontPivotX;
    this.back = back;
    this.backPivotX = backPivotX;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    if (delegate != null) {
      delegate.onAnimationStart(animation);
    }
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if (delegate != null) {
      delegate.onAnimationEnd(animation);
    }
    // The delegate runs first, so for TransitionEndListener the snapshot is already detached when
    // its pivot is reset.
    front.setPivotX(frontPivotX);
    back.setPivotX(backPivotX);

    transition.animating = false;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    if (delegate != null) {
      delegate.onAnimationCancel(animation);
    }
    front.setPivotX(frontPivotX);
    back.setPivotX(backPivotX);

    transition.animating = false;
  }

  @Override
  public void onAnimationRepeat(Animator animation) {
    if (delegate != null) {
      delegate.onAnimationRepeat(animation);
    }
  }
}
