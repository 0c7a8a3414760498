/*
 * When the voice dialog is cancelled, drops every pending callback and message on the activity's
 * handler and re-enables the voice search bar.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.DialogInterface;

final class VoiceDialogCancelListener implements DialogInterface.OnCancelListener {

    final TMSearchHintBaseActivity hostActivity;

    VoiceDialogCancelListener(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        hostActivity.mHandler.removeCallbacksAndMessages(null);
        hostActivity.voiceSearchBar.setEnabled(true);
    }
}
