/*
 * Holds one process-wide list of event factories and asks them in priority order until one
 * produces an event for an action model and node. The holder class creates the instance lazily,
 * and the static block then registers DefaultEventFactory at normal priority. A caller's first
 * getInstance call triggers that static block, so the default is already present when the call
 * returns.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.factory.viewmodel.DefaultEventFactory;
import com.taobao.android.detail.sdk.model.node.DetailNodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

/**
 * 交易事件工厂管理类。
 */
public class EventFactoryManager extends AbsFactoryManager<IEventFactory> {

    private ArrayList<Pair<Integer, IEventFactory>> factories;

    static {
        EventFactoryManager manager = getInstance();
        // Custom factories registered later with a higher number are asked before this default.
        manager.registerFactory(new DefaultEventFactory(), NORM_PRIORITY);
    }

    private EventFactoryManager() {
        factories = new ArrayList<>();
    }

    //=========================================公开事件工厂对象===========================================

    public static EventFactoryManager getInstance() {
        return EventFactoryManager.InstanceHolder.instance;
    }

    @Override
    public void registerFactory(IEventFactory factory, int priority) {
        addFactory(factory, priority, factories);
    }

    /**
     * Walks the list from the end, so the highest priority number is asked first. Returns the
     * first non-null event, or null if no factory makes one.
     */
    public Event makeEvent(ActionModel action, DetailNodeBundle node) {
        Event event;

        for (int i = factories.size() - 1; i >= 0; i--) {
            event = factories.get(i).second.make(action, node);
            if (event != null) {
                return event;
            }
        }

        return null;
    }

    private static class InstanceHolder {
        /**
         * Built once, on first access, through the JVM's class initialization of the holder.
         */
        private static final EventFactoryManager instance = new EventFactoryManager();
    }
}
