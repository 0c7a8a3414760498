/*
 * Collects raw JSON objects in the list itself and also turns each recognised one into a typed
 * MixType entity kept in a parallel list. On each add, the object's "general" child supplies an
 * integer mixType, that code picks a target class from a static table, and fastjson maps the whole
 * object onto that class. Unrecognised or failed objects still go into the raw list but not into
 * mixTypeList, so the two lists can differ in length and their indexes need not line up.
 */
package com.taobao.ju.android.homepage.model.optionitem;

import android.support.v4.util.SparseArrayCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.model.JuPictureSummary;
import com.taobao.ju.android.sdk.utils.JuLog;

import java.util.ArrayList;
import java.util.List;

/**
 *  自定义的混出数据解析列表，若要新增类型，只需要继承MixType，并丰富classMap即可，不用改变其他内容
 *
 * @param <T> the type parameter
 */
public class MixTypeList<T> extends ArrayList<T>{
    /**
     * Static table from mixType code to entity class; several codes may share one class, and codes
     * absent here are never converted.
     */
    private static final SparseArrayCompat<Class> classMap = new SparseArrayCompat<Class>();

    static {
        classMap.put(1, JuItemSummary.class);
        classMap.put(2, JuBrandSummary.class);
        classMap.put(18, JuPictureSummary.class);
        classMap.put(20, JuCardsSummary.class);
        classMap.put(21, JuCardsSummary.class);
        classMap.put(22, JuCardsSummary.class);
    }

    /**
     * 解析出的MixType对象
     */
    public List<MixType> mixTypeList = new ArrayList<MixType>();

    @Override
    public boolean add(T object){
        if(object != null && object instanceof JSONObject){
            JSONObject objectTemp = (JSONObject) object;
            JSONObject generalObject = objectTemp.getJSONObject("general");
            if(generalObject != null){
                // A missing mixType reads as 0, which has no table entry, so such an object is not
                // converted.
                int mixType = generalObject.getIntValue("mixType");
                Class entityClass = classMap.get(mixType);
                if(entityClass != null){
                    MixType entity = null;
                    try {
                        // A conversion error is only logged; entity stays null and the item is
                        // left out of mixTypeList.
                        entity = (MixType)JSON.toJavaObject(objectTemp, entityClass);
                    } catch (Exception e) {
                        JuLog.e("MixTypeList", new Object[]{e});
                    }
                    if(entity != null){
                        mixTypeList.add(entity);
                    }
                }
            }
        }
        // Always adds the raw object and returns the base list's result, whether or not a typed
        // entity was produced.
        return super.add(object);
    }
}
