/*
 * Exposes the device's RAM, CPU core count, CPU maximum frequency and screen size through static
 * getters that delegate to HardwareUtil's caches. init stores the Application and starts an
 * AsyncTask that calls each HardwareUtil reader once in the background, so that later getter calls
 * can return cached values.
 */
package com.taobao.barrier.utils;

import android.app.Application;
import android.os.AsyncTask;

import com.taobao.verify.Verifier;

/**
 * 1: 获取当前设备的CPU核心数、主频、内存大小、屏幕分辨率
 * 2: 注意使用这个类之前需要先调用init()函数
 * 3: 这些数据都是静态缓存到成员变量
 */
public class DevicePropery {
    private static Application application;

    public DevicePropery() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Must run before getWidth and getHeight, because they read the resolution through the stored
     * Application and would pass null otherwise.
     */
    public static void init(Application app) {
        application = app;

        HardWareInfoTask task = new HardWareInfoTask(application);
        task.execute();
    }

    public static long getRAM() {
        return HardwareUtil.getTotalMemory(application);
    }


    public static long getCores() {
        return HardwareUtil.getCores();
    }

    public static long getCpuFreq() {
        return HardwareUtil.getCpuFreq();
    }

    public static int getWidth() {
        return HardwareUtil.getResolution(application)[0];
    }

    public static int getHeight() {
        return HardwareUtil.getResolution(application)[1];
    }

    static class HardWareInfoTask extends AsyncTask {
        private Application application;

        public HardWareInfoTask(Application application) {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
            this.application = application;
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            // Each value read here is discarded; the calls only fill HardwareUtil's static caches.
            HardwareUtil.getTotalMemory(application);
            HardwareUtil.getCores();
            HardwareUtil.getCpuFreq();
            HardwareUtil.getResolution(application);
            return null;
        }
    }

}
