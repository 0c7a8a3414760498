/*
 * Deferred task that hands the stored intent and flag to the activity's result-page dispatch. The
 * activity-wide mNavWorkHasDone flag lets it run at most once.
 */
package com.tmall.wireless.module.search.xbiz.input.activity;

import android.content.Intent;

final class InputIntentDispatchTask implements Runnable {
    final TMSearchInputActivity hostActivity;
    final Intent intent;
    final boolean dispatchFlag;

    InputIntentDispatchTask(TMSearchInputActivity activity, Intent intent, boolean dispatchFlag) {
        hostActivity = activity;
        this.intent = intent;
        this.dispatchFlag = dispatchFlag;
    }

    @Override
    public void run() {
        // 防止重复跳转
        if (this.hostActivity.mNavWorkHasDone) {
            return;
        }

        // The flag is set before dispatching, so any later run, or another path checking it,
        // returns early.
        this.hostActivity.mNavWorkHasDone = true;
        this.hostActivity.dispatchInputIntentToResultPage(this.intent, this.dispatchFlag);
    }
}
