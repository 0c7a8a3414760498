/*
 * Forwards every IAliLocation call to the JuLocationManager instance obtained with the plugin app,
 * so the listener, location object and city all come from that manager; nothing is stored here.
 */
package com.taobao.ju.android.aliadapter;

import com.taobao.aliadapter.interfaces.IAliLocation;
import com.taobao.ju.android.app.JuPluginApp;
import com.taobao.ju.android.location.JuLocationManager;

public class JuLocationImpl implements IAliLocation {

    @Override
    public void startLocate(OnLocationChangedListener onLocationChangedListener) {
        JuLocationManager.getInstance(JuPluginApp.getApp()).startLocate(onLocationChangedListener );
    }

    @Override
    public Object getLocationObject() {
        return JuLocationManager.getInstance(JuPluginApp.getApp()).getLocationObject();
    }

    @Override
    public String getLocaleCity() {
        return JuLocationManager.getInstance(JuPluginApp.getApp()).getLocaleCity();
    }

}
