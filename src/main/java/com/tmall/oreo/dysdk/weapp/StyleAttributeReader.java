/*
 * Reads Oreo-specific style values for one component. The component's style binding maps each
 * attribute name to a string, which is used as a key into the component's data pool, and the
 * pooled value is converted to the wanted type. Each getter falls back to a fixed default when the
 * attribute is absent or its value cannot be converted; with a null component, every getter
 * returns its default.
 */
package com.tmall.oreo.dysdk.weapp;

import android.text.TextUtils;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.data.WeAppDataBindingManager;
import com.taobao.weapp.data.dataobject.WeAppStyleBindingDO;

public class StyleAttributeReader extends com.taobao.weapp.style.ComponentStyleReader {
    
    private WeAppDataBindingManager dataManager2;
    private WeAppStyleBindingDO styleBinding2;
    
    public StyleAttributeReader(WeAppComponent component) {
        super(component);
        if(component != null) {
            dataManager2 = component.getDataManager();
            styleBinding2 = component.getConfigurableViewDO().styleBinding;
        }
    }

    public float getOreoCornerRadius(){
        return hasKey("cornerRadius") ? getFloatValue("cornerRadius", 0) : 0;
    }

    public float getOreoBorderWidth(){
        float result = 0;
        // The first of the three keys present wins, even if its value cannot be resolved; for
        // example, oreoBorderWidth bound to a missing pool entry yields 0 without trying
        // tmcBorderWidth.
        if(hasKey("oreoBorderWidth")){
            result = getFloatValue("oreoBorderWidth", 0);
        }else if(hasKey("tmcBorderWidth")){
            result = getFloatValue("tmcBorderWidth",0);
        }else if(hasKey("tmsearchBorderWidth")){
            result = getFloatValue("tmsearchBorderWidth",0);
        }
        return result;
    }

    public String getImageScaleType(){
        return hasKey("contentMode") ? getStringValue("contentMode", null) : null;
    }

    public float getSpacing() {
        return hasKey("spacing") ? getFloatValue("spacing", 0) : 0;
    }
    
    public boolean getDisablePlaceHolder() {
        return hasKey("disablePlaceHolder") ? getBooleanValue("disablePlaceHolder", false) : false;
    }
    
    public boolean getForceOnLoad() {
        // There is no hasKey check here; a missing attribute still resolves to false through
        // getBooleanValue.
        return getBooleanValue("forceOnload", false);
    }

    public boolean getOverrideForeach() {
        return getBooleanValue("overrideForeach", false);
    }

    public float getHorizontalSpacing() {
        return hasKey("minimumInteritemSpacing") ? getFloatValue("minimumInteritemSpacing", 0) : 0;
    }

    public float getVerticalSpacing() {
        return hasKey("minimumLineSpacing") ? getFloatValue("minimumLineSpacing", 0) : 0;
    }
    
    public float getBigFontSize() {
        // Returns -1, not 0, when the attribute is absent or unreadable.
        return hasKey("bigFontSize") ? getFloatValue("bigFontSize", -1f) : -1f;
    }
    
    private boolean hasKey(String key) {
        return null != styleBinding2 && !TextUtils.isEmpty(key) ? this.styleBinding2.containsKey(key) : false;
    }
    
    private float getFloatValue(String key, float defaultValue) {
        float result = defaultValue;
        if(null != styleBinding2 && null != dataManager2) {
            // Example: cornerRadius bound to the pool value "4.5" gives 4.5f, Integer 3 gives
            // 3.0f, and "abc" fails to parse and keeps the default.
            Object volume = dataManager2.getObjectFromDataPool(styleBinding2.getString(key));
            if(volume instanceof Number) {
                result = ((Number) volume).floatValue();
            } else if (volume instanceof String) {
                try{
                    result = Float.parseFloat(volume.toString());
                }catch (Exception ex){

                }
            } else {
                result = defaultValue;
            }
        }
        return result;
    }
    
    private String getStringValue(String key, String defaultValue) {
        String result = defaultValue;
        if(null != styleBinding2 && null != dataManager2) {
            Object object = dataManager2.getObjectFromDataPool(styleBinding2.getString(key));
            if(null != object) {
                result = String.valueOf(object);
            }
        }
        return result;
    }

    private Boolean getBooleanValue(String key, Boolean defaultValue){
        Boolean result;
        if(null != styleBinding2 && null != dataManager2) {
            Object object = dataManager2.getObjectFromDataPool(styleBinding2.getString(key));
            if(object instanceof Boolean){
                result = (Boolean) object;
            }else if(object instanceof String){
                // Only the exact string "true" counts; "TRUE" or "1" give false.
                result = "true".equals((String) object) ? true : false;
            }else {
                // Any other value, including a missing one, gives false rather than defaultValue;
                // the default is used only when the binding or the data manager is absent.
                result = false;
            }
        }else {
            result = defaultValue;
        }
        return result;
    }
}
