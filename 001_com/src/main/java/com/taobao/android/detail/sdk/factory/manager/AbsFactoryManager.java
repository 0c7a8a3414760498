/*
 * Shared registration logic for priority-ordered factory lists. Subclasses route each factory to a
 * list of (priority, factory) pairs through addFactory. addFactory keeps every list sorted
 * ascending by priority, so callers can walk it from the end and ask the highest priority first.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 工厂管理基类。
 */
public abstract class AbsFactoryManager<T> {

    /** 最小优先级。*/
    public static final int MIN_PRIORITY = 1;

    /** 普通优先级。*/
    public static final int NORM_PRIORITY = 5;

    /** 最大优先级。*/
    public static final int MAX_PRIORITY = 10;

    protected FactoryComparator comparator = new FactoryComparator();

    /**
     * 注册某类组件工厂对象。
     *
     * @param factory  组件工厂对象
     * @param priority 工厂优先级
     */
    public abstract void registerFactory(T factory, int priority);

    /**
     * A null factory or list is ignored. Priority is clamped to 1..10, so 15 becomes 10 and 0
     * becomes 1. A factory already present by equals is skipped and keeps its first priority.
     */
    protected <E> void addFactory(E factory, int priority, ArrayList<Pair<Integer, E>> list) {
        if (factory == null || list == null) {
            return;
        }

        if (priority > MAX_PRIORITY) {
            priority = MAX_PRIORITY;
        } else if (priority < MIN_PRIORITY) {
            priority = MIN_PRIORITY;
        }

        for (Pair<Integer, E> pair : list)
            if (factory.equals(pair.second)) {
                return;
            }

        list.add(Pair.create(priority, factory));
        sortFactoryList(list);
    }

    private <E> void sortFactoryList(ArrayList<Pair<Integer, E>> list) {
        // Collections.sort is stable, so among equal priorities the registration order is kept and
        // the later factory sits nearer the end.
        Collections.sort(list, comparator);
    }

    private static class FactoryComparator implements Serializable, Comparator {

        public FactoryComparator() {
        }

        @Override
        public int compare(Object object, Object object1) {
            return comparePriority((Pair) object, (Pair) object1);
        }

        public int comparePriority(Pair<Integer, ?> pair, Pair<Integer, ?> pair1) {
            // Plain subtraction cannot overflow because addFactory clamps every priority to 1..10.
            return pair.first - pair1.first;
        }
    }
}
