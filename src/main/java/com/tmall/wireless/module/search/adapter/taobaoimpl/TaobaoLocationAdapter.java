/*
 * Location adapter with empty methods: the listener passed to init is not stored, and a one-time
 * request produces no location and no callback.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public class TaobaoLocationAdapter implements LocationAdapter {
    @Override
    public void initLocationManger(ITMLocationListener locationListener) {

    }

    @Override
    public void requestLocationOnce() {

    }

}
