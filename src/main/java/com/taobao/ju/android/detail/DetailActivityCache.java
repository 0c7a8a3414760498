/*
 * Keeps a shared, ordered list of open ItemDetailActivity instances, with the newest last. The
 * list is used both to cap how many stay open and to reach the current page's controller data. add
 * appends and may finish the oldest entry, and remove drops one. getCurrent and
 * getCurrentNodeBundleWrapper read the last entry.
 */
package com.taobao.ju.android.detail;

import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import java.util.LinkedList;

public class DetailActivityCache {
    public static LinkedList<CacheInfo> cacheInfoLinkedList = new LinkedList<>();

    public static void add(ItemDetailActivity activity) {
        if (activity == null) {
            return;
        }
        // Because the check compares by reference, a repeated add for the same activity is a no-op
        // and does not move it to the end.
        for (CacheInfo cacheInfo : cacheInfoLinkedList) {
            if (cacheInfo.detailActivity == activity) {
                return;
            }
        }
        cacheInfoLinkedList.add(new CacheInfo(activity));
        // At most two detail pages stay open; the oldest one is finished.
        if (cacheInfoLinkedList.size() > 2) {
            // Example: with [A, B] in the list, adding C makes three entries, so A is polled from
            // the head and finished, leaving [B, C].
            CacheInfo oldCacheInfo = cacheInfoLinkedList.poll();
            oldCacheInfo.detailActivity.finish();
        }
    }

    public static void remove(ItemDetailActivity activity) {
        CacheInfo cacheInfo = null;
        // Matching is by reference. An activity that is not in the list, including null, leaves
        // the list unchanged.
        for (CacheInfo info : cacheInfoLinkedList) {
            if (activity == info.detailActivity) {
                cacheInfo = info;
                break;
            }
        }
        if (cacheInfo != null) {
            cacheInfoLinkedList.remove(cacheInfo);
            if (!cacheInfoLinkedList.isEmpty()) {
                CacheInfo last = cacheInfoLinkedList.getLast();
                last.detailActivity.getController();
            }
        }
    }

    public static CacheInfo getCurrent() {
        // An empty list gives a CacheInfo with a null activity instead of null, so callers can
        // read its fields. getCurrentNodeBundleWrapper then returns null for it.
        return cacheInfoLinkedList.isEmpty() ? new CacheInfo(null) : cacheInfoLinkedList.getLast();
    }

    public static NodeBundleWrapper getCurrentNodeBundleWrapper() {
        CacheInfo current = getCurrent();
        if (isInvalid(current)) return null;
        return current.detailActivity.getController().mNodeBundleWrapper;
    }

    private static boolean isInvalid(CacheInfo current) {
        return current == null || current.detailActivity == null || current.detailActivity.getController() == null;
    }


    public static class CacheInfo {
        public ItemDetailActivity detailActivity;
        public int categoryId;
        public String skuFrom;

        public CacheInfo(ItemDetailActivity detailActivity) {
            this.detailActivity = detailActivity;
        }
    }
}
