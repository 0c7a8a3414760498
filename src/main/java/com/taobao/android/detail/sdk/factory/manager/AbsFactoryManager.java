/*
 * Keeps factories in lists ordered by priority. addFactory clamps the priority, drops duplicates
 * and re-sorts ascending, so callers scan from the end to reach the highest priority first.
 */
package com.taobao.android.detail.sdk.factory.manager;

import android.util.Pair;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * 工厂管理类
 * 初始化的时候会把工厂注册进来
 * 按优先级排序保存注册的工厂
 */
public abstract class AbsFactoryManager<T> {

    public static final int MIN_PRIORITY = 1;
    public static final int NORM_PRIORITY = 5;
    public static final int MAX_PRIORITY = 10;
    protected FactoryComparator comparator = new FactoryComparator();

    protected <E> void addFactory(E factory, int priority, ArrayList<Pair<Integer, E>> factories) {
        if (factory == null || factories == null) {
            return;
        }
        // Clamps into 1..10: 15 becomes 10, and 0 or -3 becomes 1.
        if (priority > MAX_PRIORITY) {
            priority = MAX_PRIORITY;
        } else if (priority <= 0) {
            priority = MIN_PRIORITY;
        }

        // A factory already present, compared by equals, is ignored and keeps its first priority.
        for (Pair<Integer, E> pair : factories) {
            if (factory.equals(pair.second)) {
                return;
            }
        }
        factories.add(Pair.create(priority, factory));
        // Collections.sort is stable, so equal priorities stay in registration order and the later
        // one sits nearer the end.
        Collections.sort(factories, comparator);
    }

    public abstract void registerFactory(T factory, int priority);

    private static class FactoryComparator implements Serializable, Comparator {
        @Override
        public int compare(Object lhs, Object rhs) {
            return comparePriority((Pair<Integer, ?>) lhs, (Pair<Integer, ?>) rhs);
        }

        public int comparePriority(Pair<Integer, ?> lhs, Pair<Integer, ?> rhs) {
            // The subtraction cannot overflow because addFactory keeps priorities within 1..10.
            return lhs.first - rhs.first;
        }
    }
}
