/*
 * Keeps an insertion-ordered set whose changes made during an iteration go to a copy, so a loop
 * over the snapshot's collection is not disturbed. beginIteration hands out the single shared
 * Snapshot of the live collection. While iterating, size, add, remove and clear all go through
 * activeItems. endIteration swaps in the copy if one was made. beginIteration and endIteration
 * must strictly alternate, or an IllegalStateException is thrown.
 */
package com.alibaba.poplayer.sando;

import java.util.Collection;
import java.util.LinkedHashSet;

/**
 * 仿真set的集合 add相同的元素不会重复添加 如果是在for each迭代器迭代时去修改，
 * 则不会作用于自身，会产生另外一份copy 如果不是迭代器迭代状态的集合操作，则针对自身
 */
class DeferredSet<T> {

    private Collection<T> items = new LinkedHashSet<T>();
    private final Snapshot<T> snapshot = new Snapshot<T>();

    private boolean iterating;
    private Collection<T> iterationCopy;

    /**
     * @return The actual {@link Collection} that is to be modified and returned
     *         as part of the {@link Snapshot}. Either {@link #items} or {@link #iterationCopy}
     *         depending on whether we are iterating.
     */
    private Collection<T> activeItems() {

        final Collection<T> result;

        if (iterating) {
            // The copy is made on the first size, add, remove or clear during an iteration, and
            // later calls in the same iteration reuse it.
            if (iterationCopy == null) {
                iterationCopy = new LinkedHashSet<T>(items);
            }
            result = iterationCopy;
        } else {
            result = items;
        }

        return result;

    }

    Snapshot<T> beginIteration() {

        if (iterating) {
            throw new IllegalStateException("Iteration already started");
        }
        iterating = true;
        iterationCopy = null;
        // The same Snapshot object is reused, so a snapshot kept from an earlier iteration now
        // points at the current collection.
        snapshot.items = items;
        snapshot.size = items.size();

        return snapshot;

    }

    void endIteration() {

        if (!iterating) {
            throw new IllegalStateException("Iteration not started");
        }
        iterating = false;

        if (iterationCopy != null) {
            // The snapshot still refers to the old collection, so clearing it below empties the
            // set the caller iterated, not the new one.
            items = iterationCopy;
            
            // Invalidate the old snapshot.
            snapshot.items.clear();
            snapshot.size = 0;
        }
        iterationCopy = null;

    }

    int size() {
        return activeItems().size();
    }

    void add(T item) {
        final Collection<T> active = activeItems();
        if (!active.contains(item)) {
            active.add(item);
        }
    }

    void remove(T item) {
        activeItems().remove(item);
    }

    void clear() {
        activeItems().clear();
    }

    static class Snapshot<T> {

        public Collection<T> items;
        public int size;

        Collection<T> getItems() {
            return items;
        }

        int getSize() {
            return size;
        }

    }

}
