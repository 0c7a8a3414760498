/*
 * Pools PoolItem objects in a ConcurrentLinkedQueue with a capacity of 50 by default. offer
 * removes a pooled item, and recycle resets an item and keeps it only while the queue is below
 * capacity.
 */
package com.taobao.rxm.schedule;

import com.taobao.tcommon.core.Pool;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 有界对象池（线程安全）
 * 
 */
public class BoundedPool implements Pool<PoolItem> {

    private final int capacity;

    private final Queue<PoolItem> pool;

    public BoundedPool() {
        this(50);
    }

    public BoundedPool(int capacity) {
        this.capacity = capacity;
        pool = new ConcurrentLinkedQueue<PoolItem>();
    }

    @Override
    public PoolItem offer() {
        // Returns null when the pool is empty, so callers must create an item themselves.
        return pool.poll();
    }

    @Override
    public boolean recycle(PoolItem obj) {
        if (obj != null) {
            obj.reset();
        }
        if (pool.size() < capacity && pool.offer(obj)) {
            return true;
        } else {
            return false;
        }
    }
}
