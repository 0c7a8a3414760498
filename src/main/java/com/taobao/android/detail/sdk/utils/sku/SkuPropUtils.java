/*
 * Static helpers for SKU property paths, where each piece has the form propId:valueId and pieces
 * are joined by ';'. A key is split on ';', ordered with SkuPropValueComparator and rejoined, so
 * the same combination written in any piece order gives one string. A single piece is split at its
 * first ':' into prop and value ids, and joinPropValueId builds one back. The lookups scan
 * SkuBaseNode data to turn a SKU id into its pieces, or a property id and value id into a
 * PropValue.
 */
package com.taobao.android.detail.sdk.utils.sku;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * sku prop path 工具
 * 属性路径形如 1627207:23318，多个属性以 ; 分隔
 * 解析、排序与拼接 propId与valueId
 */
public class SkuPropUtils {

    /**
     * 以 ; 为分割点 对String正排
     * 支持多个类型多个值的排法
     */
    public static Map<String, String> sortPpathMapAsc(Map<String, String> ppathIdmap) {
        // A fresh HashMap receives the rewritten keys and the input is left as is. If two input
        // keys sort to the same string, the entry iterated later replaces the earlier value.
        Map<String, String> sortedMap = new HashMap<String, String>();
        if (!CollectionUtils.isEmpty(ppathIdmap)) {
            Iterator<Map.Entry<String, String>> iterator = ppathIdmap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                sortedMap.put(sortPpathKeyAsc(entry.getKey()), entry.getValue());
            }
        }
        return sortedMap;
    }

    public static String sortPpathKeyAsc(String ppKey) {
        // String.split drops trailing empty pieces, so "a;b;" yields two entries. Arrays.asList
        // gives a fixed-size list that Collections.sort can still reorder in place.
        String[] ppathValue = ppKey.split(";");
        String sortedPpKey = sortSkuPropValuesAsc(Arrays.asList(ppathValue));
        return sortedPpKey;
    }


    public static String sortSkuPropValuesAsc(List<String> ppathValue) {

        // Sorts the caller's list in place before joining. Each piece gets a leading ';' and
        // substring(1) strips the first one, so [a, b] becomes ";a;b" and then "a;b". An empty
        // list leaves the builder empty, and substring(1) then throws.
        Collections.sort(ppathValue, new SkuPropValueComparator());
        StringBuilder sb = new StringBuilder();
        for (String str : ppathValue) {
            sb.append(";").append(str);
        }
        return sb.substring(1);
    }

    /**
     * 提取字符串 int类型的propId
     * @param propValueId [{@link SkuBaseNode.PropValue#id}]
     */
    public static int extractPropId(String propValueId) {
        String strId = extractPropStrId(propValueId);
        // Integer.valueOf throws NumberFormatException when the prop part is empty or not numeric,
        // as with "" or "abc:1". The input "1627207:23318" gives 1627207.
        int propId = Integer.valueOf(strId);
        return propId;
    }

    /**
     * 提取属性在[proId:valueId]中的 proId
     * @param propValueId [{@link SkuBaseNode.PropValue#id}]
     */
    public static String extractPropStrId(final String propValueId) {
        String propStrId;
        if (TextUtils.isEmpty(propValueId)) {
            propStrId = "";
        } else {
            int index = propValueId.indexOf(":");
            // Without a ':' the whole string is the prop id, so "1627207" stays "1627207".
            index = index < 0 ? propValueId.length() : index;
            propStrId = propValueId.substring(0, index);
        }
        return propStrId;
    }

    /**
     * 提取属性在[proId:valueId]中的 valueId
     * @param propValueId [{@link SkuBaseNode.PropValue#id}]
     */
    public static String extractPropStrVId(String propValueId) {
        String propStrVId;
        if (TextUtils.isEmpty(propValueId)) {
            propStrVId = "";
        } else {
            int index = propValueId.indexOf(":");
            // indexOf returns -1 when there is no ':', so substring(0) returns the whole input.
            // The input "1627207:23318" yields "23318".
            propStrVId = propValueId.substring(index + 1);
        }
        return propStrVId;
    }

    /**
     * 根据skuId寻找 到 propPath
     *
     * @param skuId        sku id
     * @param mockSkuItems sku模块的Items字段
     * @return 以PropId:PropValueId 的数组形式返回
     */
    public static List<String> findPropPathBySkuId(final String skuId, final List<SkuBaseNode.SkuItem> mockSkuItems) {
        List<String> propPathArray = new ArrayList<String>();    // 结果
        String propPath = null;
        // 遍历查询sku item列表，根据skuId获得propPath（以最后一个匹配项为准）

        if (!TextUtils.isEmpty(skuId) && mockSkuItems != null) {
            for (SkuBaseNode.SkuItem mockSkuItem : mockSkuItems) {
                // Scanning goes on after a hit, so the last item with a matching id wins. If
                // nothing matches, propPath stays null and an empty list is returned.
                propPath = CollectionUtils.equals(mockSkuItem.id, skuId) ? mockSkuItem.propPath : propPath;
            }
        }
        if (!TextUtils.isEmpty(propPath)) {
            String[] propArray = propPath.split(";");   // 以;为分割
            for (int i = 0; i < propArray.length; i++) {
                propPathArray.add(propArray[i]);
            }
        }
        return propPathArray;
    }


    /**
     * 根据属性ID寻找属性值
     *
     * @param properties  提供查找 mockComponent.sku.component.data.properties字段
     * @param mPropertyId 提供查找  id
     * @param vid         提供查找  vid
     */
    public static SkuBaseNode.PropValue findPropertyValueByPropValueId(final List<SkuBaseNode.PropertyNode> properties, final String mPropertyId, final String vid) {
        if (CollectionUtils.isEmpty(properties)) {
            return null;
        }
        if (TextUtils.isEmpty(mPropertyId) || TextUtils.isEmpty(vid)) {
            return null;
        }
        for (SkuBaseNode.PropertyNode property : properties) {
            // Returns the first value matching vid under the first matching property that contains
            // it. A property whose id matches but holds no matching value lets the search go on to
            // later properties.
            if (CollectionUtils.equals(property.id, mPropertyId) && !CollectionUtils.isEmpty(property.values)) {
                for (SkuBaseNode.PropValue propValue : property.values) {
                    if (CollectionUtils.equals(propValue.id, vid)) {
                        return propValue;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 拼接ProId:PropValueId 字符串
     *
     * @param propId      id 字符串
     * @param propValueId PropValueId 字符串
     * @return ProId:PropValueId 字符串
     */
    public static String joinPropValueId(final String propId, final String propValueId) {
        // Returns "" instead of a lone ':' when either part is missing.
        if (TextUtils.isEmpty(propId) || TextUtils.isEmpty(propValueId)) {
            return "";
        }
        return propId + ":" + propValueId;
    }
}
