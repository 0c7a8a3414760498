/*
 * A list that, as each element is added, also tries to turn it into a typed MixType entity chosen
 * by the number at general.mixType, and collects successes in a side list. The raw element is
 * appended to the list itself in every case. The side list can therefore be shorter, and its
 * indexes need not line up with the raw list. Only JSONObject elements whose mixType is 1, 2, 3 or
 * 8 get an entity.
 */
package com.taobao.ju.android.homepage.netmodel.model.item;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.model.JuBrandSummary;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.homepage.model.JuBannerItem;
import com.taobao.ju.android.homepage.model.JuThemeSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MixTypeList<T> extends ArrayList<T> {
    /**
     * Maps the mixType number to the class to build; any number not listed here returns null and
     * the element gets no entity.
     */
    private static final Map<Integer, Class> classByMixType = new HashMap<Integer, Class>();

    static {
        classByMixType.put(1, JuItemSummary.class);
        classByMixType.put(2, JuBrandSummary.class);
        classByMixType.put(3, JuBannerItem.class);
        classByMixType.put(8, JuThemeSummary.class);
    }

    List<MixType> mixTypes = new ArrayList<MixType>();

    /**
     * Only this one-argument add is overridden; elements put in by other ArrayList methods such as
     * addAll or add(index, e) get no typed entity.
     */
    @Override
    public boolean add(T object) {
        if (object != null && object instanceof JSONObject) {
            JSONObject jsonObject = (JSONObject) object;
            if (jsonObject != null) {
                JSONObject general = jsonObject.getJSONObject("general");
                if (general != null) {
                    // getIntValue yields 0 when mixType is absent, and 0 has no mapping, so such
                    // elements are skipped.
                    int mixType = general.getIntValue("mixType");
                    Class clas = classByMixType.get(mixType);
                    if (clas != null) {
                        MixType entity = null;
                        try {
                            // A conversion failure is swallowed and entity stays null, so the side
                            // list just misses that element.
                            entity = (MixType) JSON.toJavaObject(jsonObject, clas);
                        } catch (Exception e) {
                        }
                        if (entity != null) {
                            mixTypes.add(entity);
                        }
                    }
                }
            }
        }
        return super.add(object);
    }

    /**
     * Returns the live side list, not a copy, so changes made by callers show up here.
     */
    public List<MixType> getMixTypeList() {
        return mixTypes;
    }
}
