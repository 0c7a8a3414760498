/*
 * Consumes taps on the content container, so they do not reach the outer view group, whose click
 * closes the screen.
 */
package com.taobao.ju.android.voice;

import android.view.View;

class EmptyClickListener implements View.OnClickListener {
    final VoiceRecognizeActivity activity;

    EmptyClickListener(VoiceRecognizeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
