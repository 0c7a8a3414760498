// Stand-in for the detail protocol SDK's CommonUtils: screen metrics, dip sizes, toasts and the host's adapters.
package com.taobao.android.detail.protocol.utils;

import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.core.ILoginAdapter;

public class CommonUtils {
    public static float screen_density;
    public static int screen_width;
    public static int screen_height;
    public static int SIZE_2;
    public static int SIZE_4;
    public static int SIZE_6;
    public static int SIZE_8;
    public static int SIZE_10;
    public static int SIZE_12;
    public static int SIZE_14;
    public static int SIZE_16;
    public static int SIZE_18;
    public static int SIZE_20;
    public static int SIZE_42;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        screen_density = metrics.density;
        screen_width = metrics.widthPixels;
        screen_height = metrics.heightPixels;
        SIZE_2 = getSize(2);
        SIZE_4 = getSize(4);
        SIZE_6 = getSize(6);
        SIZE_8 = getSize(8);
        SIZE_10 = getSize(10);
        SIZE_12 = getSize(12);
        SIZE_14 = getSize(14);
        SIZE_16 = getSize(16);
        SIZE_18 = getSize(18);
        SIZE_20 = getSize(20);
        SIZE_42 = getSize(42);
    }

    public static Application getApplication() {
        return DetailAdapterManager.appAdapter == null ? null : DetailAdapterManager.appAdapter.getApplication();
    }

    public static Resources getResources() {
        return getApplication().getResources();
    }

    public static String getTTID() {
        return DetailAdapterManager.appAdapter == null ? null : DetailAdapterManager.appAdapter.getTTID();
    }

    public static String getAppKey() {
        return DetailAdapterManager.appAdapter == null ? null : DetailAdapterManager.appAdapter.getAppKey();
    }

    public static ILoginAdapter getLogin() {
        return DetailAdapterManager.loginAdapter;
    }

    /** dip to pixels */
    public static int getSize(int dip) {
        return (int) (dip * screen_density + 0.5f);
    }

    public static void showToast(String text) {
        Application app = getApplication();
        if (app != null && text != null) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        }
    }
}
