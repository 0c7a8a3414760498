/*
 * Sets up location access with a listener and asks for a single location update.
 */
package com.tmall.wireless.module.search.adapter;

import com.tmall.wireless.module.search.xutils.ITMLocationListener;

public interface LocationAdapter {
    void initLocationManger(ITMLocationListener listener);

    void requestLocationOnce();
}
