/*
 * Normalises SKU prop paths, which are ";"-separated lists of "propId:valueId" pairs, and looks
 * SKUs and property values up by them. Sorting goes through PropIdComparator, which calls
 * extractPropId, so every segment must start with an integer prop id. The sorted key is what lets
 * a path assembled in any order find the same skuId entry. The extract methods split a segment at
 * its first ":", and joinPropValueId builds one.
 */
package com.taobao.android.detail.sdk.utils.common;

import android.text.TextUtils;

import com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuIdPropPath;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuProperty;
import com.taobao.android.detail.sdk.model.node.SkuBaseNode.SkuPropertyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SkuPropPathUtils {

    /**
     * 生成正序的skuId与规格属性组合的映射
     */
    public static Map<String, String> sortPpathMapAsc(Map<String, String> oiriglnalMap) {
        Map<String, String> sortedMap = new HashMap<>();

        if (!CollectionUtils.isEmpty(oiriglnalMap)) {
            for (Map.Entry<String, String> entry : oiriglnalMap.entrySet()) {
                /**
                 * 排序前的顺序可能不同。需要重新排序。<br/>
                 * 比如 排序前的ppath是：${a}:${b};${c}:${d}<br/>
                 * 排序后，按照prop的id大小重新排序，prop id小，在前面。这样获取的skuId才能正确。
                 */
                String key = sortPpathKeyAsc(entry.getKey());
                // If two original keys sort to the same path, they share one key in the new map
                // and only one of their values is kept.
                sortedMap.put(key, entry.getValue());
            }
        }

        return sortedMap;
    }

    public static String sortPpathKeyAsc(String originalKey) {
        // String.split drops trailing empty strings, so "1:2;3:4;" gives two items, not three.
        String[] items = originalKey.split(";");

        return SkuPropPathUtils.sortSkuPropValuesAsc(Arrays.asList(items));
    }

    public static String sortSkuPropValuesAsc(List<String> propValues) {
        // The list from Arrays.asList is backed by the split array and is sorted in place. The
        // order is numeric, so "20:3;3:1" becomes "3:1;20:3", not the string order.
        Collections.sort(propValues, new PropIdComparator());

        StringBuilder builder = new StringBuilder();
        for (String one : propValues) {
            builder.append(";").append(one);
        }

        // Each item was written with a leading ";", and substring(1) removes only the first one.
        return builder.substring(1);
    }

    /**
     * 从规格属性内获取规格属性id
     *
     * @param propValueId 规格属性id name
     * @return 规格属性的id
     */
    public static int //
    extractPropId(String propValueId) {
        // Integer.valueOf throws NumberFormatException when the part before the colon is empty or
        // not a number, and that exception reaches the comparator during a sort.
        return Integer.valueOf(extractPropStrId(propValueId));
    }

    public static String extractPropStrId(String propValueId) {
        if (TextUtils.isEmpty(propValueId)) {
            return "";
        }

        // Without a colon the whole string is the prop id, so "20" gives "20".
        int first = propValueId.indexOf(":");

        if (first < 0) {
            first = propValueId.length();
        }

        return propValueId.substring(0, first);
    }

    /**
     * 获取规格属性value id
     */
    public static String extractPropStrVId(String propValueId) {
        if (TextUtils.isEmpty(propValueId)) {
            return "";
        }

        int first = propValueId.indexOf(":");

        // With no colon, indexOf gives -1 and substring(0) returns the whole string. So "20:3"
        // gives "3", and "20" gives "20".
        return propValueId.substring(first + 1);
    }

    /**
     * 根据skuId获取 SP
     */
    public static List<String> findPropPathBySkuId(String skuId, List<SkuIdPropPath> skuIdPropPaths) {
        List<String> results = new ArrayList<String>();

        String target = null;

        if (!TextUtils.isEmpty(skuId) && skuIdPropPaths != null) {
            for (SkuIdPropPath path : skuIdPropPaths) {
                if (CollectionUtils.equals(path.skuId, skuId)) {
                    // The loop does not break, so when several entries share the skuId, the last
                    // one's propPath is used.
                    target = path.propPath;
                }
            }
        }

        if (!TextUtils.isEmpty(target)) {
            // The path is split as stored and not sorted, so the segments come back in the stored
            // order.
            for (String onePath : target.split(";")) {
                results.add(onePath);
            }
        }

        return results;
    }

    /**
     * 根据规格属性id和属性值id，获取对应的规格属性和属性值对象
     *
     * @param properties 规格属性列表
     * @param propId 规格属性id
     * @param vId 属性值id
     * @return 规格属性值，如果没有，返回null
     */
    public static SkuPropertyValue //
    findPropertyValueByPropValueId(List<SkuProperty> properties, String propId, String vId) {
        if (CollectionUtils.isEmpty(properties) || TextUtils.isEmpty(propId) || TextUtils.isEmpty(vId)) {
            return null;
        }

        for (SkuProperty one : properties) {
            // A property whose pid matches but whose values are empty is skipped, and the search
            // goes on to later properties with the same pid.
            if (CollectionUtils.equals(one.pid, propId) && !CollectionUtils.isEmpty(one.values)) {
                for (SkuPropertyValue pv : one.values) {
                    if (CollectionUtils.equals(pv.vid, vId)) {
                        return pv;
                    }
                }
            }
        }

        return null;
    }

    /**
     * 将属性id和属性值id组合成规格属性值id
     *
     * @param pid 规格属性id
     * @param vid 属性值id
     * @return pid:vid，任一为空时返回空串
     */
    public static String joinPropValueId(String pid, String vid) {
        // Both parts must be non-empty, so ("20", "") gives "" rather than "20:".
        if (TextUtils.isEmpty(pid) ||  TextUtils.isEmpty(vid)) {
            return "";
        } else {
            return pid + ":" + vid;
        }
    }
}
