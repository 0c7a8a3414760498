/*
 * List that, as each element is added, also tries to convert JSON objects into typed item or brand
 * summaries kept in a separate list. An element is converted when its "general" object carries a
 * mixType that maps to a known class. Elements that are not JSON objects, lack "general", carry an
 * unmapped mixType or fail to convert are still stored but get no typed counterpart, so the two
 * lists can differ in length and cannot be matched by index.
 */
package com.taobao.ju.android.category.netmodel.model.item;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixTypeList<T> extends ArrayList<T> {

    List<MixType> mixTypes = new ArrayList<MixType>();

    /**
     * mixType 1 converts to an item summary and 2 to a brand summary.
     */
    private static final Map<Integer, Class> typeClassMap = new HashMap<Integer, Class>();

    static {
        typeClassMap.put(1, JuItemSummary.class);
        typeClassMap.put(2, JuBrandSummary.class);
    }

    @Override
    public boolean add(T object) {
        if (object != null && object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            JSONObject general = jsonObject.getJSONObject("general");
            if (general != null) {
                // A missing mixType reads as 0, which has no mapping, so the element is skipped.
                int mixType = general.getIntValue("mixType");
                Class typeClass = typeClassMap.get(mixType);
                if (typeClass != null) {
                    MixType mixTypeObject = null;
                    try {
                        mixTypeObject = (MixType) JSON.toJavaObject(jsonObject, typeClass);
                    } catch (Exception ignore) {
                    }
                    // A failed conversion is swallowed and leaves no typed entry.
                    if (mixTypeObject != null) {
                        mixTypes.add(mixTypeObject);
                    }
                }
            }
        }

        // The raw element is stored whether or not conversion succeeded.
        return super.add(object);
    }

    public List<MixType> getMixTypeList (){
        return mixTypes;
    }
}
