/*
 * Second step after ProvinceLoadTask: it builds the wheel views, then sets the flag that
 * AreaSelectorClickListener checks.
 */
package com.taobao.ju.android.address.view;

class WheelInitTask implements Runnable {

    final ProvinceLoadTask loadTask;

    WheelInitTask(ProvinceLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Runnable#run()
     */
    @Override
    public void run() {
        loadTask.activity.initWheelViews();
        // The flag is set only after initWheelViews returns, so the selector never opens before
        // the wheels exist.
        loadTask.activity.mIsProvinceDataInited = true;
    }
}
