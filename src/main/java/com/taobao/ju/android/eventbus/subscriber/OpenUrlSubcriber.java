/*
 * Handles OpenUrlEvent on the main thread by navigating through JuNav from the event's activity to
 * its parsed url, then optionally finishing the activity.
 */
package com.taobao.ju.android.eventbus.subscriber;

import android.net.Uri;

import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.eventbus.event.OpenUrlEvent;
import com.taobao.ju.android.sdk.utils.JuLog;

public class OpenUrlSubcriber implements EventSubscriber<OpenUrlEvent> {

    public static final String TAG = "OpenUrlSubcriber";

    @Override
    public EventResult handleEvent(OpenUrlEvent event) {
        // A null event, activity or url yields FAILURE without navigating.
        if (event != null && event.activity != null && event.url != null) {
            try {
                // An activity already finishing is skipped, yet the result is still SUCCESS.
                if (!event.activity.isFinishing()) {
                    JuNav.from(event.activity).toUri(Uri.parse(event.url));
                    // Finishing runs only after navigation returned without throwing.
                    if (event.needFinishActivity) {
                        event.activity.finish();
                    }
                }
            } catch (Exception e) {
                // Exceptions from parsing, navigation or finish are logged and reported as FAILURE
                // instead of propagating.
                JuLog.e(TAG, e);
                return EventResult.FAILURE;
            }
            return EventResult.SUCCESS;
        }
        return EventResult.FAILURE;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }

}
