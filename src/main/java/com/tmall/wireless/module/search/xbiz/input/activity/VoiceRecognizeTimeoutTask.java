/*
 * Timeout task for voice recognition. It switches the still-open in-progress dialog to a timeout
 * message shown for 800 ms, then cancels voice input.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

final class VoiceRecognizeTimeoutTask implements Runnable {

    final TMSearchHintBaseActivity hostActivity;

    VoiceRecognizeTimeoutTask(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void run() {
        // Returns without effect when there is no dialog, it is hidden, or it has no message.
        if (hostActivity.dialog == null || !hostActivity.dialog.isShowing() || hostActivity.dialog.getMessage() == null
                || hostActivity.dialog.getMessage() != "语音识别中...") {
            return;
        }

        hostActivity.dialog.setMessgae("喵 识别超时");
        // Making the dialog non-cancelable keeps it from being dismissed while the timeout message
        // shows.
        hostActivity.dialog.setCancelable(false);
        hostActivity.dialog.setDialogShowTime(800);
        hostActivity.voiceCancel();
    }
}
