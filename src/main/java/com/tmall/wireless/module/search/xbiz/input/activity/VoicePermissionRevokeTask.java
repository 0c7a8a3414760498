/*
 * Marks the host activity as lacking voice permission when run.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

final class VoicePermissionRevokeTask implements Runnable {

    final TMSearchHintBaseActivity hostActivity;

    VoicePermissionRevokeTask(TMSearchHintBaseActivity activity) {
        hostActivity = activity;
    }

    @Override
    public void run() {
        this.hostActivity.isHasVoicePermission = false;
    }
}
