/*
 * Contract for an Orange config provider: init with a context, register and unregister group
 * listeners, read single values or whole groups, and report foreground and background switches.
 */
package com.taobao.orange;

import android.content.Context;

import com.taobao.orange.aidl.ParcelableConfigListener;

import java.util.Map;

/**
 * Orange对外接口
 */
public interface IConfigInterface {

    void init(Context context);

    void registerListener(String[] groups, ParcelableConfigListener listener);

    void unregisterListener(String[] groups);

    String getConfig(String group, String key, String defaultValue);

    Map<String, String> getConfigs(String group);

    void enterForeground();

    void enterBackground();

}
