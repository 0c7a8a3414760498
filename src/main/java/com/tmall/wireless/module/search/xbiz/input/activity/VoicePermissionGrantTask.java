/*
 * Marks the host activity as having voice permission when run.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

final class VoicePermissionGrantTask implements Runnable {

    final TMSearchHintBaseActivity hostActivity;

    VoicePermissionGrantTask(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void run() {
        this.hostActivity.isHasVoicePermission = true;
    }
}
