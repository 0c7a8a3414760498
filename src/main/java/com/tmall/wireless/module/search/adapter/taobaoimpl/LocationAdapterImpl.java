/*
 * Location support that does nothing: initialising with a listener and requesting a single
 * location both return at once, so the listener is never called.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public class LocationAdapterImpl implements LocationAdapter {
    @Override
    public void initLocationManger(ITMLocationListener locationListener) {
        return;
    }

    @Override
    public void requestLocationOnce() {
        return;
    }
}
