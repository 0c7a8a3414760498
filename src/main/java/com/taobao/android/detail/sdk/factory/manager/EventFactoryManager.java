/*
 * Holds the process-wide list of event factories and turns an ActionModel into an Event by asking
 * them from highest to lowest priority. The static initializer creates the singleton and registers
 * EventFactoryImpl at normal priority when the class is first initialised. Factories registered
 * later above 5 are therefore consulted before it.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import com.taobao.android.detail.sdk.factory.base.IEventFactory;
import com.taobao.android.detail.sdk.factory.impl.EventFactoryImpl;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ActionModel;
import com.taobao.android.trade.event.Event;

import java.util.ArrayList;

public class EventFactoryManager extends AbsFactoryManager<IEventFactory> {
    private ArrayList<Pair<Integer, IEventFactory>> eventFactories = new ArrayList<>();

    private EventFactoryManager() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches InstanceHolder, and JVM
     * class initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private final static EventFactoryManager instance = new EventFactoryManager();
    }

    static {
        EventFactoryManager instance = EventFactoryManager.getInstance();
        instance.registerFactory(new EventFactoryImpl(), NORM_PRIORITY);
    }

    public static EventFactoryManager getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    public void registerFactory(IEventFactory factory, int priority) {
        addFactory(factory, priority, eventFactories);
    }

    /**
     * Returns null when the list is empty or every factory declines; both arguments are passed to
     * each factory unchecked.
     */
    public Event makeEvent(ActionModel actionModel, NodeBundle nodeBundle) {
        Event eventResult;

        // Scans from the end, so the highest priority is asked first, as in
        // ViewModelFactoryManager. The first non-null Event wins, and null comes back if none
        // answers.
        for (int i = eventFactories.size() - 1; i >= 0; i--) {
            IEventFactory eventFactory = eventFactories.get(i).second;
            eventResult = eventFactory.make(actionModel, nodeBundle);
            if (eventResult != null) {
                return eventResult;
            }
        }

        return null;
    }
}
