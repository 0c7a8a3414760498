/*
 * Owns one JsBridge and gates each call to it behind the global script switch, so registering,
 * unregistering and running scripts do nothing while the switch is off. getInstance lazily creates
 * one shared manager. runScripts points the bridge at a component before handing the script to the
 * native engine. The static getValueType maps a type string to a component's binding map and is
 * used by the bridge's read and write paths. destroy releases the bridge and clears the shared
 * instance, so the next getInstance builds a new manager.
 */
package com.taobao.jsengine;

import com.taobao.weapp.WeAppEnvironment;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;

import java.util.Map;

/**
 * 负责js引擎的操作
 */
public class JsEngineManager {
    
    private static JsEngineManager instance;
    
    private WeAppEngine host;
    
    private JsBridge jsBridge;
    
    /**
     * Creates the bridge with the given host, so the bridge holds the host passed in when the
     * manager was created.
     */
    public JsEngineManager(WeAppEngine host){
        if(jsBridge == null){
            jsBridge = new JsBridge(host);
        }
    }
    
    /**
     * The host argument only matters on the call that creates the manager; later calls return the
     * existing instance and ignore it.
     */
    public static JsEngineManager getInstance(WeAppEngine host){
        if(instance == null){
            synchronized (JsEngineManager.class) {
                if(instance == null){//二次检查判断
                    instance = new JsEngineManager(host);
                }
            }
        }
        return instance;
    }
    
    public static Map getValueType(String type, WeAppComponent component){
        Map map = null;
        // The type string is compared against each ValueType's value; an unmatched type returns
        // null, which the bridge treats as no value.
        if(ValueType.DATA_BINDING.getValueType().equals(type)){
            map = component.configurableViewDO.dataBinding;
        }else if(ValueType.STYLE_BINDING.getValueType().equals(type)){
            component.styleChanged = true;
            map = component.configurableViewDO.styleBinding;
        }
        return map;
    }
    
    public void registerJsEngine(){
        if(!WeAppEnvironment.isScriptSwitchOpen()){
            return;
        }
        jsBridge.registerJsEngine();
    }
    
    public void unRegisterJsEngine(){
        if(!WeAppEnvironment.isScriptSwitchOpen()){
            return;
        }
        jsBridge.unRegisterJsEngine();
    }
    
    public void runScripts(WeAppComponent component, String jsContent){
        if(!WeAppEnvironment.isScriptSwitchOpen()){
            return;
        }
        // The component must be set first, because bridge callbacks made while the script runs
        // read and write this field.
        jsBridge.setComponent(component);
        jsBridge.runComponentScript(jsContent);
    }
    
    public void destroy(){
        host = null;
        if(jsBridge != null){
            jsBridge.destroy();
            jsBridge = null;
        }
        // Clearing the shared instance lets the next getInstance build a new manager and bridge
        // for whatever host it receives.
        instance = null;
    }
    
}
