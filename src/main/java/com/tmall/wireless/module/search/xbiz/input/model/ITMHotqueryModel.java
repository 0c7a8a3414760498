/*
 * Contract for a hot-query source. Observers register and unregister, a remote request is started
 * with an EHotqueryAction, and the last result can be read from cache. Observers receive the bean
 * and progress updates.
 */
package com.tmall.wireless.module.search.xbiz.input.model;

import com.tmall.wireless.module.search.xbiz.input.bean.HotqueryBean;
import com.tmall.wireless.module.search.xbiz.input.network.EHotqueryAction;

public interface ITMHotqueryModel {
    void registerHotqueryObserver(HotqueryObserver observer);

    void unregisterHotqueryObserver(HotqueryObserver observer);

    void requestRemoteHotquery(EHotqueryAction action);

    HotqueryBean getCachedHotquery();

    public interface HotqueryObserver {
        void onHotqueryReceived(HotqueryBean hotquery);

        void onHotqueryProgressUpdate();
    }
}
