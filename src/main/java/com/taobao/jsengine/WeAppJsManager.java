/*
 * Keeps one shared manager whose JsBridge handles engine registration and component scripts,
 * forwarding those calls only while WeAppConfig's script switch is open. getValueType picks a
 * component's data or style binding map by key, and destroy tears the bridge down.
 */
package com.taobao.jsengine;

import com.taobao.weapp.WeAppConfig;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.dataobject.WeAppBaseMapDO;

import java.util.Map;

public class WeAppJsManager {

    private WeAppEngine mEngine;
    private JsBridge mJsBridge;

    public WeAppJsManager(WeAppEngine weAppEngine) {
        if (mJsBridge == null) {
            mJsBridge = new JsBridge(weAppEngine);
        }
    }

    private static WeAppJsManager sJsManager;

    /**
     * Lazy double-checked creation; the engine argument matters only on the first call, and later
     * calls return the existing manager.
     */
    public static WeAppJsManager getInstance(WeAppEngine weAppEngine) {
        if (sJsManager == null) {
            synchronized (WeAppJsManager.class) {
                if (sJsManager == null) {
                    sJsManager = new WeAppJsManager(weAppEngine);
                }
            }
        }
        return sJsManager;
    }

    @SuppressWarnings("unchecked")
    public static Map getValueType(String key, WeAppComponent weAppComponent) {
        WeAppBaseMapDO data = null;
        if (ValueType.DATA_BINDING.getValueType().equals(key)) {
            data = weAppComponent.configurableViewDO.dataBinding;
        } else if (ValueType.STYLE_BINDING.getValueType().equals(key)) {
            weAppComponent.styleChanged = true;
            data = weAppComponent.configurableViewDO.styleBinding;
        }
        return data;
    }

    public void registerJsEngine() {
        if (WeAppConfig.isScriptSwitchOpen()) {
            mJsBridge.registerJsEngine();
        }
    }

    public void unRegisterJsEngine() {
        if (WeAppConfig.isScriptSwitchOpen()) {
            mJsBridge.unRegisterJsEngine();
        }
    }

    public void runScripts(WeAppComponent weAppComponent, String script) {
        if (WeAppConfig.isScriptSwitchOpen()) {
            // Set first so the script runs against this component.
            mJsBridge.setComponent(weAppComponent);
            mJsBridge.runComponentScript(script);
        }
    }

    public void destroy() {
        mEngine = null;
        if (mJsBridge != null) {
            mJsBridge.destroy();
            mJsBridge = null;
        }
        // Lets the next getInstance call build a new manager.
        sJsManager = null;
    }
}
