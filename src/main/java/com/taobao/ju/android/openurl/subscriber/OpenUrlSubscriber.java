/*
 * Handles an open-URL event on the main thread: it checks that the event, its activity and its URL
 * are present, navigates from that activity to the parsed URL, and can finish the activity
 * afterwards, returning success or failure.
 */
package com.taobao.ju.android.openurl.subscriber;

import android.net.Uri;

import com.taobao.android.trade.event.EventResult;
import com.taobao.android.trade.event.EventSubscriber;
import com.taobao.android.trade.event.ThreadMode;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.openurl.event.OpenUrlEvent;
import com.taobao.ju.android.sdk.util.LogUtil;

public class OpenUrlSubscriber implements EventSubscriber<OpenUrlEvent> {
    public static final String TAG="OpenUrlSubcriber";

    @Override
    public EventResult handleEvent(OpenUrlEvent openUrlEvent) {
        if (openUrlEvent == null) {
            return EventResult.FAILURE;
        }
        if (openUrlEvent.activity == null) {
            return EventResult.FAILURE;
        }
        if (openUrlEvent.url == null) {
            return EventResult.FAILURE;
        }
        try {
            // A finishing activity is skipped without navigation, yet the result is still SUCCESS.
            if (!openUrlEvent.activity.isFinishing()) {
                JuNavigator.from(openUrlEvent.activity).toUri(Uri.parse(openUrlEvent.url));
                // Finishing comes only after navigation returns, so the activity stays live while
                // navigation runs from it.
                if (openUrlEvent.needFinishActivity) {
                    openUrlEvent.activity.finish();
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, e);
            return EventResult.FAILURE;
        }
        return EventResult.SUCCESS;
    }

    @Override
    public ThreadMode getThreadMode() {
        return ThreadMode.MainThread;
    }
}
