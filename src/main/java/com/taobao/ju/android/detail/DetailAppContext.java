/*
 * Keeps a static list of open item detail activities, oldest first and newest last, and treats the
 * last entry as the current detail page. add appends an activity only if it is not already listed,
 * and finishes the oldest one once more than two are held. remove drops the matching entry.
 * getCurrent and getCurrentNodeBundleWrapper read the newest entry. The list is shared static
 * state with no locking.
 */
package com.taobao.ju.android.detail;

import com.taobao.android.detail.sdk.model.node.NodeBundleWrapper;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import java.util.LinkedList;

public class DetailAppContext {

	public static class CacheInfo {
		public ItemDetailActivity detailActivity;
		public String skuFrom;
		public int categoryId;

		public CacheInfo(ItemDetailActivity detailActivity) {
			this.detailActivity = detailActivity;
		}

	}

	public static LinkedList<CacheInfo> cacheInfoLinkedList = new LinkedList<CacheInfo>();

	public static void add(final ItemDetailActivity activity) {
		if (activity == null) {
			return;
		}
		for (CacheInfo cacheInfo : cacheInfoLinkedList) {
			if (cacheInfo.detailActivity == activity) {
				return;
			}
		}
		cacheInfoLinkedList.add(new CacheInfo(activity));
		// keep at most two detail pages alive; finish the oldest
		if (cacheInfoLinkedList.size() > 2) {
			// poll removes the head, which is the oldest entry. For example, adding a third
			// activity makes the size 3, so the first one added is removed and finished, leaving
			// two.
			cacheInfoLinkedList.poll().detailActivity.finish();
		}

	}

    public static void remove(final ItemDetailActivity activity) {
        CacheInfo removeCacheInfo = null;
        for (CacheInfo cacheInfo : cacheInfoLinkedList) {
            if (activity == cacheInfo.detailActivity) {
                removeCacheInfo = cacheInfo;
                break;
            }
        }
        if (null != removeCacheInfo) {
            cacheInfoLinkedList.remove(removeCacheInfo);
            if (!cacheInfoLinkedList.isEmpty()) {
                cacheInfoLinkedList.getLast().detailActivity.getController();

            }
        }
    }

	public static CacheInfo getCurrent() {
        if (cacheInfoLinkedList.isEmpty()) {
            // Returns a placeholder whose detailActivity is null instead of returning null, so
            // callers can read its fields without a null check.
            return new CacheInfo(null);
        }
        return cacheInfoLinkedList.getLast();

	}

    public static NodeBundleWrapper getCurrentNodeBundleWrapper() {
        CacheInfo currCacheInfo = getCurrent();
        if (checkControl(currCacheInfo)) {
            return null;
        } else {
            return currCacheInfo.detailActivity.getController().mNodeBundleWrapper;
        }
    }

    /**
     * True when any link on the path to the controller is null; getCurrentNodeBundleWrapper then
     * returns null instead of dereferencing it.
     */
    private static boolean checkControl(CacheInfo currCacheInfo) {
        return currCacheInfo == null || null == currCacheInfo.detailActivity || null == currCacheInfo.detailActivity.getController();
    }

}
