/*
 * Tracks open ItemDetailActivity instances in a FIFO list of weak references and keeps at most
 * two. Adding a third finishes the oldest one. remove drops an entry by instance identity, so a
 * finished activity no longer counts toward the limit.
 */
package com.taobao.tao.detail.helper;

import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import java.lang.ref.WeakReference;
import java.util.LinkedList;

/**
 * 将ItemDetailActivity的实例缓存在一个栈内<br>
 * 最多允许2个实例同时存在内存
 */
public class ActivityCache {
    /**
     * 缓存的Activity栈
     */
    public static LinkedList<CachedActivity> cacheInfoLinkedList = new LinkedList<CachedActivity>();

    public static void add(final ItemDetailActivity activity) {
        cacheInfoLinkedList.add(new CachedActivity(activity));
        if (cacheInfoLinkedList.size() > 2) {
            // poll takes the head, which is the earliest added entry, before finishing it.
            final CachedActivity removedInfo = cacheInfoLinkedList.poll();
            removedInfo.finishActivity();
        }
    }

    public static void remove(final ItemDetailActivity activity) {
        CachedActivity toBeRemovedInfo = null;
        for (CachedActivity info : cacheInfoLinkedList) {
            if (activity == info.activityRef.get()) {
                toBeRemovedInfo = info;
                break;
            }
        }
        // If no entry matched, the argument is null and nothing is removed, since no null entries
        // are ever added.
        cacheInfoLinkedList.remove(toBeRemovedInfo);
    }

    public static class CachedActivity {
        protected WeakReference<ItemDetailActivity> activityRef;

        public CachedActivity(ItemDetailActivity activity) {
            this.activityRef = new WeakReference<ItemDetailActivity>(activity);
        }

        /**
         * 关闭Activity界面
         */
        public void finishActivity() {
            // The weak reference may already be cleared once the activity was collected; then
            // there is nothing to finish.
            final ItemDetailActivity activity = activityRef != null ? activityRef.get() : null;
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
