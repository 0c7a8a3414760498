/*
 * Closes the activity when a watched animation finishes; start and repeat callbacks are ignored,
 * so the activity stays open until that animation's end.
 */
package com.taobao.ju.android.voice;

import android.view.animation.Animation;

final class FinishOnAnimationEndListener implements Animation.AnimationListener {

    final VoiceRecognizeActivity activity;
    
    FinishOnAnimationEndListener(VoiceRecognizeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void onAnimationStart(Animation animation){
        // do nothing
    }

    @Override
    public final void onAnimationEnd(Animation animation){
        this.activity.finish();
    }

    @Override
    public final void onAnimationRepeat(Animation animation){
        // do nothing
    }
}
