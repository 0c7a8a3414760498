/*
 * Posts to the EventCenter, in list order, only those events whose id equals 20019; every other
 * event in the list is dropped.
 */
package com.taobao.android.detail.kit.view.holder.desc.common;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;

import java.util.List;

public class UTEventDispatcher {

    public static void postUTEvent(Context context, List<Event> events) {
        for (Event event : events) {
            if (event.getEventId() == 20019) {
                EventCenter.post(context, event);
            }
        }
    }
}
