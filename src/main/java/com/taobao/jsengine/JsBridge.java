/*
 * Connects a native script engine to the Java component model. The native methods register and
 * unregister the engine and run a component script. The public accessors let script code read and
 * write the current component's data pool and its data or style binding maps. The component field
 * must be set before a script runs, because each accessor works on it, except that
 * getComponentValue can instead look up another component by view id on the host engine. Reads
 * fall back to an empty string and writes return early when the type, key or target they need is
 * missing.
 */
package com.taobao.jsengine;

import android.util.Log;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.utils.StringUtils;

import java.util.Map;

/**
 * js引擎和java交互的桥梁
 */
public class JsBridge {
    
    private static final String TAG = "JsBridge";
    
    /**
     * Used to look up components by view id and as a guard in the read methods; a null host makes
     * both reads return an empty string.
     */
    private WeAppEngine host;
    
    /**
     * The component that scripts act on; JsEngineManager.runScripts sets it right before each
     * script run.
     */
    private WeAppComponent component;
    
    public JsBridge(WeAppEngine host){
        this.host = host;
    }
    
    public WeAppComponent getComponent() {
        return component;
    }

    public void setComponent(WeAppComponent component) {
        this.component = component;
    }

    /**
     * The int result is not inspected by JsEngineManager.runScripts.
     */
    public native int runComponentScript(String jsContent);
    
    public native int registerJsEngine();//注册jsEngine
    
    public native int unRegisterJsEngine();//取消注册jsEngine
    
    //non-static, just keep from obuscate
    public String getPoolData(String key){
        
        Log.d(TAG, "getPoolData >>> input key: " + key);
        // After destroy the host is null, so the read ends here with an empty string.
        if(host == null){
            return "";
        }
        String value = "";
        // Any stored object is returned through toString; a missing key leaves the empty string.
        Object obj = component.getDataManager().getObjectFromDataPool(key);
        if(obj != null){
            value = obj.toString();
        }
        Log.d(TAG, "getPoolData >>> return value: " + value);
        return value;
    }
    
    //non-static, just keep from obuscate
    public String getComponentValue(String viewId, String type, String key){
        
        Log.d(TAG, "getComponentValue >>> input viewId:" + viewId + ", type : " + type + ", key:" + key);
        
        if(host == null || StringUtils.isEmpty(type) || StringUtils.isEmpty(key)){
            return "";
        }
        
        String value = "";
        // An empty viewId targets the bridge's current component; otherwise the host resolves the
        // id, and an unknown id ends in an empty string below.
        WeAppComponent comp = StringUtils.isEmpty(viewId) ? component : host.findViewById(viewId);
        if(comp == null || comp.configurableViewDO == null){
            return value;
        }
        
        // Only the data and style binding types map to a value map; any other type gives null and
        // an empty result, and a style lookup also flags the component as style-changed even on a
        // read.
        Map valueTypeMap = JsEngineManager.getValueType(type, comp);
        if(valueTypeMap == null){
            return value;
        }
        Object obj = valueTypeMap.get(key);
        if(obj != null){
            value = obj.toString();
        }
        Log.d(TAG, "getComponentValue >>> return value: " + value);
        return value;
    }
    
    //non-static, just keep from obuscate
    @SuppressWarnings("unchecked")
    public void setPoolData(String key, Object value){
        
        Log.d(TAG, "setPoolData >>> input key:" + key + ", value : " + value);
        
        if(component == null || StringUtils.isEmpty(key)){
            return;
        }
        
        // Script numbers arrive as a double array, and only its first element is stored, boxed as
        // a Double, so {3.5} stores 3.5; an empty array or any other value is stored as given.
        if(value instanceof double[] && ((double[])value).length > 0){//数字类型默认使用double
            Log.d("TAG", "setPoolData >>> input key:" + key + ", value :" + ((double[])value)[0]);
            component.getDataManager().putToDataPool(key, Double.valueOf(((double[])value)[0]));
        } else {
            component.getDataManager().putToDataPool(key, value);
        }
    }
    
    //non-static, just keep from obuscate
    @SuppressWarnings("unchecked")
    public void setComponentValue(String type, String key, Object value){
        
        Log.d(TAG, "setComponentValue >>> input type :" + type + ",key:" + key + ", value : " + value);
        
        if(component == null || component.configurableViewDO == null
                || StringUtils.isEmpty(key) || StringUtils.isEmpty(type)){
            return;
        }
        
        // For the style type this lookup also sets styleChanged on the component, which marks the
        // write.
        Map valueTypeMap = JsEngineManager.getValueType(type, component);
        if(valueTypeMap == null){
            return;
        }
        if(value instanceof double[] && ((double[])value).length > 0){//数字类型默认使用double
            Log.d("TAG", "setComponentValue >>> input key:" + key + ", value :" + ((double[])value)[0]);
            valueTypeMap.put(key, value);
        } else {
            valueTypeMap.put(key, value);
        }
    }
    
    //non-static, just keep from obuscate
    public void callAction(String actionType){
        // Only logs the requested action type.
        Log.d(TAG, "callAction >>> input actionType :" + actionType);
    }
    
    /**
     * After this, reads return an empty string at the host check and writes return early at the
     * component check.
     */
    public void destroy(){
        host = null;
        component = null;
    }
    
}
