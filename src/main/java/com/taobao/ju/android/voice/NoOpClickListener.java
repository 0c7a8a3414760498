/*
 * Click listener whose onClick does nothing; the stored activity reference is never read here.
 */
package com.taobao.ju.android.voice;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {

    final VoiceRecognizeActivity activity;
    
    NoOpClickListener(VoiceRecognizeActivity activity){
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v){
        // do nothing
    }
}
