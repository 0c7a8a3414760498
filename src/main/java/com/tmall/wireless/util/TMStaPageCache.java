/*
 * Maps page names to bucket ids in one static map. The add, remove and get methods are
 * synchronized on the single instance from getInstance.
 */
package com.tmall.wireless.util;

import android.support.v4.util.ArrayMap;

/**
 * 页面缓存中心
 */
public class TMStaPageCache {

    /**
     * The map is keyed by getPageName, so two pages that report the same name share one entry.
     */
    private final static ArrayMap<String, String> pageMap = new ArrayMap<>();

    private TMStaPageCache() {
    }

    /**
     * The holder class defers creating the instance until the first getInstance call.
     */
    private static class TMStaPageCacheHolder {
        public static final TMStaPageCache INSTANCE = new TMStaPageCache();
    }

    public static TMStaPageCache getInstance() {
        return TMStaPageCacheHolder.INSTANCE;
    }

    /**
     * 添加页面对应的airtrack实验分桶策略id对应关系
     * @param page 页面对象
     * @param bucketId 分桶id
     */
    public synchronized void addAirTrackPageBucket(ITMStaPage page, String bucketId) {
        if (page != null) {
            // Adding a page name that is already stored replaces its bucket id.
            pageMap.put(page.getPageName(), bucketId);
        }
    }


    public synchronized void removeAirTrackPageBucket(ITMStaPage page) {
        if (page != null) {
            pageMap.remove(page.getPageName());
        }
    }

    /**
     * 获取页面对应的分桶策略Id
     *
     * @param page 页面对象
     * @return 分桶策略id
     */
    public synchronized String getAirTrackPageBucket(ITMStaPage page) {
        // A null page gives an empty string, while a page with no stored entry gives null.
        return page != null ? pageMap.get(page.getPageName()) : "";
    }


}
