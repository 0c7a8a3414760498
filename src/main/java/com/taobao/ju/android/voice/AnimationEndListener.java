/*
 * Finishes the activity when an animation ends. The activity attaches this to the container's
 * slide-down animation, so the screen closes only after the slide is done.
 */
package com.taobao.ju.android.voice;

import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener{
    final VoiceRecognizeActivity activity;

    AnimationEndListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.finish();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
