/*
 * Turns a click on a view into posting a list of events through the EventCenter for the given
 * context, optionally followed by a callback. Each bindAction sets an EventClickListener only when
 * the view is non-null and the list non-empty. Otherwise any click listener the view already has
 * stays in place. On click, the events are posted in list order, and then the callback runs if it
 * is still reachable.
 */
package com.taobao.android.detail.kit.utils;

import android.content.Context;
import android.view.View;

import com.taobao.android.trade.event.Event;
import com.taobao.android.trade.event.EventCenter;

import java.lang.ref.WeakReference;
import java.util.List;

public class EventUtils {

    /**
     * 绑定事件
     * @param view
     * @param events
     */
    public static void bindAction(Context context, View view, List<Event> events){
        if(view != null && events != null && !events.isEmpty()){
            view.setOnClickListener(new EventClickListener(context, events));
        }
    }

    public static void bindAction(Context context, View view, List<Event> events, AfterActionDoneListener listener){
        if(view != null && events != null && !events.isEmpty()){
            view.setOnClickListener(new EventClickListener(context, events, listener));
        }
    }
    /**
     * 统一的点击事件监听器
     */
    public static class EventClickListener implements View.OnClickListener {
        protected Context context;
        protected List<Event> events;
        /**
         * The reference is weak so this click listener does not keep the callback's owner alive.
         * It stays null with the two-argument constructor, and then no callback runs.
         */
        protected WeakReference<AfterActionDoneListener> listenerRef;
        public EventClickListener(Context context, List<Event> events) {
            this.context = context;
            this.events = events;
        }

        public EventClickListener(Context context, List<Event> events, AfterActionDoneListener listener){
            this.context = context;
            this.events = events;
            listenerRef = new WeakReference<>(listener);
        }

        @Override
        public void onClick(View v) {
            // The callback fires only after at least one event has been posted; an empty list does
            // neither.
            if (events != null && !events.isEmpty()) {
                for(Event event : events){
                    EventCenter.getInstance(context).postEvent(event);
                }
                if(listenerRef != null){
                    // This is null once the callback object has been garbage collected, and then
                    // the click just posts the events.
                    AfterActionDoneListener listener = listenerRef.get();
                    if(listener != null){
                        listener.onActionDown(v);
                    }
                }
            }
        }
    }

    /**
     * Event 分发后要做的事
     */
    public interface AfterActionDoneListener{
        /**
         * Receives the clicked view after every event has been posted.
         */
        public void onActionDown(View view);
    }
}
