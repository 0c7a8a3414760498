/*
 * Implements LocationAdapter with empty bodies: the listener given to initLocationManger is not
 * stored and requestLocationOnce asks for nothing, so the listener is never called.
 */
package com.tmall.wireless.module.search.adapter.pluginimpl;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public class NoOpLocationAdapter implements LocationAdapter {

    @Override
    public void initLocationManger(ITMLocationListener listener) {
    }

    @Override
    public void requestLocationOnce() {

    }

}
