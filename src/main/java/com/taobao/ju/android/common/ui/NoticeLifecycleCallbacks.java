/*
 * Ties one ActivityNotice to each activity's lifecycle through NoticeManager's shared map.
 * Creation adds the entry, resume starts checks, pause stops listening, and destroy releases the
 * entry and removes it.
 */
package com.taobao.ju.android.common.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

class NoticeLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    final NoticeManager manager;

    NoticeLifecycleCallbacks(NoticeManager manager) {
        this.manager = manager;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Each created activity gets a fresh entry, replacing any earlier entry for the same key.
        NoticeManager.activityNotices.put(activity, new ActivityNotice(activity));
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // get returns null for an activity created before these callbacks were registered, so the
        // check is skipped.
        ActivityNotice an = NoticeManager.activityNotices.get(activity);
        if (an != null) {
            an.startNoticeCheck();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        ActivityNotice an = NoticeManager.activityNotices.get(activity);
        if (an != null) {
            an.stopNoticeCheck();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        ActivityNotice an = NoticeManager.activityNotices.get(activity);
        if (an != null) {
            an.release();
        }
        // Removed here at destroy, after release, rather than left for the weak map to drop.
        NoticeManager.activityNotices.remove(activity);
    }
}
