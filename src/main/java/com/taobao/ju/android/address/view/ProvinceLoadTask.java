/*
 * Reads province data, then posts WheelInitTask to the editor's handler, so the wheels are built
 * and marked ready on that handler's thread.
 */
package com.taobao.ju.android.address.view;

class ProvinceLoadTask implements Runnable {

    final ModifyAddressActivity activity;

    ProvinceLoadTask(ModifyAddressActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        activity.readProvinceData();
        // Posting only after readProvinceData returns means the wheels are built from data that is
        // already loaded.
        activity.mHandler.post(new WheelInitTask(this));
    }
}
