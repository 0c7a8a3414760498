/*
 * Location support is empty here. The listener passed to initLocationManger is not stored, so
 * requestLocationOnce never produces a callback.
 */
package com.tmall.wireless.module.search.adapter.taobaoimpl;

import com.tmall.wireless.module.search.adapter.LocationAdapter;
import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public class TbLocationAdapter implements LocationAdapter {

    @Override
    public void initLocationManger(ITMLocationListener mLocationListener) {

    }

    @Override
    public void requestLocationOnce() {

    }
}
