/*
 * Reads the default display's metrics once, through the application context's window manager, and
 * exposes width, height, density and density dpi from them. One shared instance is created lazily
 * by the synchronized static accessors. Each getter returns zero, or extra-high dpi, when no
 * window manager was available.
 */
package com.tmall.wireless.ui.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class TMDeviceInfoUtil {
	private static TMDeviceInfoUtil singletonHolder = null;
    private DisplayMetrics dm=null;
    public TMDeviceInfoUtil(Context ct)
    {
		WindowManager wm=(WindowManager)ct.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
		if(wm!=null)
		{
			dm= new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(this.dm);
		}
    }

    public synchronized static TMDeviceInfoUtil getInstance(Context ct) {
    	// A null context before the first creation leaves the holder null, so callers get null
    	// until a context is passed.
    	if(singletonHolder == null && ct != null) singletonHolder = new TMDeviceInfoUtil(ct);
    	return singletonHolder;
    }

    public synchronized static TMDeviceInfoUtil instance(Context context) {
    	return getInstance(context);
    }

    /**
     * 获取屏幕的宽度 单位:px
     */
    public int getScreenWidth(){
    	return dm!=null? dm.widthPixels : 0;
    }

    /**
     * 获取屏幕的密度
     */
    public float getScreenDensity(){
    	return dm!=null ? dm.density : 0;
    }

    /**
     * 获取屏幕的高度 单位:px
     */
    public int getScreenHeight(){
    	return dm!=null ? dm.heightPixels : 0;
    }

    public int getScreenDensityDpi() {
    	return dm != null ? dm.densityDpi : DisplayMetrics.DENSITY_XHIGH;
    }
}
