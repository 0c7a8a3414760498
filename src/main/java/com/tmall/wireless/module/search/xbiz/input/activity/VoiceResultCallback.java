/*
 * Passes the voice engine's result code and recognized result to the host activity. Results that
 * arrive while the activity is finishing are dropped.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import com.tmall.wireless.aidlservice.speech.IRecognizedResult;
import com.tmall.wireless.module.search.adapter.VoiceAdapter;

final class VoiceResultCallback implements VoiceAdapter.RecognizeResultCallback {

    final TMSearchHintBaseActivity hostActivity;

    VoiceResultCallback(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }


    @Override
    public void callback(int result, IRecognizedResult recognizedResult) {
        if (!this.hostActivity.isFinishing()) {
            this.hostActivity.onEngineResult(result, recognizedResult);
        }
    }
}
