/*
 * Builds the wheel views, then marks province data ready, which lets AreaSelectorToggleListener
 * open the area selector.
 */
package com.taobao.ju.android.address.view;

class ProvinceInitTask implements Runnable {
    final ProvinceLoadTask loader;

    ProvinceInitTask(ProvinceLoadTask loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.initWheelViews();
        loader.activity.mIsProvinceDataInited = true;
    }
}
