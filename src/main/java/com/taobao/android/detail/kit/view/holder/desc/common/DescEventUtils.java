/*
 * Forwards to EventCenter, in list order, just those events in the given list whose id equals
 * 20019; all others are dropped.
 */
package com.taobao.android.detail.kit.view.holder.desc.common;

import android.content.Context;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;

import java.util.List;

public class DescEventUtils {

    public static void postUTEvent(Context context, List<Event> events) {

        for(Event e : events) {
            if (e.getEventId() == 20019){
                EventCenter.post(context, e);
            }

        }
    }

}
