/*
 * Location contract: startLocate begins a lookup and reports each result to
 * OnLocationChangedListener as an untyped Object, and the location object and city can be read
 * directly.
 */
package com.taobao.aliadapter.interfaces;

import com.taobao.aliadapter.IAliAdapter;

/**
 * 地理Location相关的接口
 */
public interface IAliLocation extends IAliAdapter {

    public void startLocate(OnLocationChangedListener onLocationChangedListener);
	
    public Object getLocationObject();
    
    public String getLocaleCity();
    
    public static interface OnLocationChangedListener{
        public void onLocationChanged(Object inLocation);
    }

}
