/*
 * Delayed speech-recognizer check that does nothing once the activity is destroyed.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

final class SpeechRecognizerCheckTask implements Runnable {

    final TMSearchHintBaseActivity hostActivity;

    SpeechRecognizerCheckTask(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void run() {
        if (!hostActivity.isDestroy()) {
            hostActivity.checkIfSpeechRecognizer();
        }
    }
}
