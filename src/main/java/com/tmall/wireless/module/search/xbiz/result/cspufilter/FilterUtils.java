/*
 * Static helpers that merge, subtract and serialize filter selections, where a selection is a
 * String, a Set of strings, or a Map from key to Set of strings. The add and remove helpers change
 * their first argument and return it, and addObjectIfIn and removeObjectIfIn pick a helper from
 * the runtime types of both arguments. objectToString and stringToObject turn these values into
 * text and back, with "," between values, ":" after a key and ";" between entries. filterNodeToMap
 * turns a FilterNode's selected sub-items into a parameter map, shaped by the module type.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.text.TextUtils;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FilterUtils {
    /**
     * 把set2中的元素从set1中删除
     * @param set1
     * @param set2
     * @return
     */
    public static Set<String> removeSetIfIn(Set<String> set1,Set<String> set2){
        // set1 must be mutable; set2 is only read.
        Iterator<String> iterator = set2.iterator();
        while (iterator.hasNext()) {
            String obj = iterator.next();
            if (set1.contains(obj)) {
                set1.remove(obj);
            }
        }
        return set1;
    }

    /**
     * 把set2中的元素加到set1中
     * @param set1
     * @param set2
     * @return
     */
    public static Set<String> addSetIfIn(Set<String> set1,Set<String> set2){
        // set1 must be mutable and ends up as the union; e.g. {a} plus {a,b} gives {a,b}.
        Iterator<String> iterator = set2.iterator();
        while (iterator.hasNext()) {
            String obj = iterator.next();
            if (!set1.contains(obj)) {
                set1.add(obj);
            }
        }
        return set1;
    }

    /**
     * 从一个map中删除另一个map元素map1-map2
     * @param map1
     * @param map2
     * @return
     */
    public static Map<String,Set<String>> removeMapIfIn(Map<String,Set<String>> map1,Map<String,Set<String>> map2){
        // A key that is only in map2 is ignored, and a key whose set ends up empty is dropped.
        // For example, {x:{1,2}} minus {x:{1}, y:{3}} gives {x:{2}}.
        Set<Map.Entry<String, Set<String>>> entries = map2.entrySet();
        // removeSetIfIn changes value1 in place, so a key that is put back maps to that same set
        // object.
        for (Map.Entry<String, Set<String>> m2 : entries) {
            String key2 = m2.getKey();
            Set<String> value2 = m2.getValue();
            if (map1.containsKey(key2)) {
                Set<String> value1 = map1.get(key2);
                map1.remove(key2);
                Set<String> result = removeSetIfIn(value1,value2);
                if (result!=null && result.size()>0) {
                    map1.put(key2,result);
                }
            }
        }
        return map1;
    }

    /**
     * 把map2加到map1
     * @param map1
     * @param map2
     * @return
     */
    public static Map<String,Set<String>> addMapIfIn(Map<String,Set<String>> map1,Map<String,Set<String>> map2){
        // Example: {x:{1}} plus {x:{2}, y:{3}} gives {x:{1,2}, y:{3}}.
        Set<Map.Entry<String, Set<String>>> entries = map2.entrySet();
        for (Map.Entry<String, Set<String>> m2 : entries) {
            String key2 = m2.getKey();
            Set<String> value2 = m2.getValue();
            if (map1.containsKey(key2)) {
                Set<String> value1 = map1.get(key2);
                map1.remove(key2);
                map1.put(key2,addSetIfIn(value1,value2));
            }else {
                // A key new to map1 gets map2's set object itself, so a later change to that set
                // through either map shows in both.
                map1.put(key2,value2);
            }
        }
        return map1;
    }

    /**
     * 把o2加到o1
     * @param o1
     * @param o2
     * @return
     */
    public static Object addObjectIfIn(Object o1, Object o2) {
        if (o1 instanceof Set && (o2 instanceof Set)) {
            Set<String> set1 = (Set<String>)o1;
            Set<String> set2 = (Set<String>)o2;
           return addSetIfIn(set1,set2);
        }else if (o1 instanceof Map && (o2 instanceof Map)) {
            Map<String,Set<String>> map1 = (Map<String,Set<String>>)o1;
            Map<String,Set<String>> map2 = (Map<String,Set<String>>)o2;
            return addMapIfIn(map1,map2);
        }else if (o1 instanceof String && (o2 instanceof String)) {
            String str1 = (String)o1;
            String str2 = (String)o2;
            // Two different strings become a two-element set, e.g. "a" and "b" give {a,b}; equal
            // strings stay a single string.
            if (!str1.equals(str2)) {
                Set<String> strings = new HashSet<>();
                strings.add(str1);
                strings.add(str2);
                return strings;
            }
            return str1;
        }
        // Null or mismatched types, such as a Set with a String, give an empty string.
        return "";
    }

    /**
     * 从o1删除o2元素 o1-o2
     * @param o1
     * @param o2
     * @return
     */
    public static Object removeObjectIfIn(Object o1,Object o2) {
        if (o1 instanceof Set && (o2 instanceof Set)) {
            Set<String> set1 = (Set<String>)o1;
            Set<String> set2 = (Set<String>)o2;
            return removeSetIfIn(set1,set2);
        }else if (o1 instanceof Map && (o2 instanceof Map)) {
            Map<String,Set<String>> map1 = (Map<String,Set<String>>)o1;
            Map<String,Set<String>> map2 = (Map<String,Set<String>>)o2;
            return removeMapIfIn(map1,map2);
        }else if (o1 instanceof String && (o2 instanceof String)) {
            String str1 = (String)o1;
            String str2 = (String)o2;
            // A string minus itself is the empty selection "", e.g. "a" minus "a" gives "", while
            // "a" minus "b" gives "a".
            if (str1.equals(str2)) {
                return "";
            }
            return str1;
        }
        return "";
    }


    /**
     *
     * @param list
     * @param isSameKey 多个map的key是否相同
     * @return
     */
    public static String toString(List<Map<String,Set<String>>> list,boolean isSameKey) {
        if (isSameKey) {
            HashSet<String> hashSet = new HashSet<>();
            for (Map<String, Set<String>> map : list) {
                Collection<Set<String>> sets = map.values();
                TextUtils.join(",",sets.toArray());
            }
        }
        return "";
    }

    /**
     * Null or empty sets give ""; otherwise values are joined by commas in the set's iteration
     * order.
     */
    public static String mapToSet(Set<String> set) {
        if (set == null || set.size() == 0)
            return "";
        else {
            return TextUtils.join(",", set.toArray());
        }
    }

    /**
     * set must be non-null; an empty set gives "".
     */
    public static String setToString(Set<String> set) {
        return TextUtils.join(",",set);
    }


    /**
     * map 转 str
     * @param map
     * @return
     */
    public static String mapToString(Map<String,Set<String>> map) {
        // 格式：key1:value1,value2;key2
        List<String> strList = new ArrayList<>();
        Set<Map.Entry<String, Set<String>>> entries = map.entrySet();
        for (Map.Entry<String, Set<String>> entry : entries) {
            String key = entry.getKey();
            // Entries with a null or empty key are dropped. Example: {color:{red,blue}, size:{}}
            // gives "color:red,blue;size", with entries in map iteration order.
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Set<String> value = entry.getValue();
            if (value == null || value.size()==0) {
                //空集合
                strList.add(key);
                continue;
            }

            String svalue = mapToSet(value);
            strList.add(key+":"+svalue);
        }
        return TextUtils.join(";",strList);
    }

    public static Set<String> stringToSet(String content) {
        Set<String> stringSet = new HashSet<>();
        // Runs of commas count as one separator and trailing empties are dropped, so "a,,b," gives
        // {a,b}; a leading comma keeps an empty element, so ",a" gives {"", a}.
        String[] split = content.split(",+");
        Collections.addAll(stringSet,split);
        return stringSet;
    }

    /**
     * 把所选内容转为string
     * @param t
     * @return
     */
    public static String objectToString(Object t){
        //Map;Set;String
        if (t instanceof String) {
            String str = (String)t;
            return str;
        }else if (t instanceof Map) {
            Map<String,Set<String>> map = (Map<String,Set<String>>)t;
            return FilterUtils.mapToString(map);
        }else if (t instanceof Set) {
            Set<String> set = (Set<String>)t;
            return setToString(set);
        }else {
            // Null and any other type give "".
            return "";
        }
    }

    /**
     * 把string转为Map、Set或原string，解析失败返回null
     * @param str
     * @return
     */
    public static Object stringToObject(String str){
        // A string with no ":", ";" or "," is returned as it is, and a null string fails on
        // contains and is caught, so the result is null.
        try{
            Object obj =str;
            if (str.contains(":")){
                Map<String,Set<String>> map = new HashMap<>();
                // Example: "brand:a,b;size" gives {brand:{a,b}, size:{}}. An item with two or more
                // colon groups, such as "a:b:c", splits into three parts and is dropped.
                String[] split = str.split(";+");
                for (String item : split) {
                    String[] kv = item.split(":+");
                    if (kv.length == 2) {
                        map.put(kv[0],stringToSet(kv[1]));
                    }else if (kv.length==1) {
                        //key
                        map.put(kv[0],new HashSet<String>());
                    }
                }
                obj = map;
            }else if (str.contains(";")) {
                Map<String,Set<String>> map = new HashMap<>();
                String[] split = str.split(";+");
                for (String item : split) {
                    String[] kv = item.split(":+");
                    if (kv.length == 2) {
                        map.put(kv[0],stringToSet(kv[1]));
                    }else if (kv.length==1) {
                        //key
                        map.put(kv[0],new HashSet<String>());
                    }
                }
                obj = map;
            }else if (str.contains(",")) {
                // 多选结果为集合，用,分割
                Set<String> stringSet = stringToSet(str);
                obj = stringSet;
            }
            return obj;
        }catch (Throwable t){
            // Any failure while parsing ends with a null result.
            str=null;
        }
        return str;
    }

    /**
     * 把FilterNode转为map
     * @param node
     * @return
     */
    public static Map<String, Object> filterNodeToMap(FilterNode node) {
        // A "service" module gives one argName to argValue entry, and a "price" module gives
        // start_price and end_price from the first selected sub-item. Any other module gives
        // argName mapped to a set or a nested map of selected argValues.
        Map<String,Object> map;
         if ("service".equals(node.moduleNode.moduleType)) {
             map = new HashMap<>();
             map.put(node.moduleNode.argName, node.moduleNode.argValue);
        }else if ("price".equals(node.moduleNode.moduleType)) {
             //dynamic
             map = new HashMap<>();
             // subNodes must be non-null and non-empty here and in the last branch. If no price
             // sub-item is selected, the map stays empty.
             List<CspuSubItem> subItems = node.subNodes.get(0).nodes;
             for (CspuSubItem subItem : subItems) {
                 if (subItem.selected) {
                     map.put("start_price",subItem.startPrice);
                     map.put("end_price",subItem.endPrice);
                     break;
                 }
             }
        }else {
             //static
             String key = node.moduleNode.argName;
             map = new HashMap<>();
             // An empty argNameBak on the first group gives a flat set taken from the first group
             // only, e.g. {brand:{a,b}}. Otherwise every group is keyed by its own argNameBak,
             // e.g. {prop:{color:{red}}}.
             if (TextUtils.isEmpty(node.subNodes.get(0).argNameBak)){
                 Set<String> selectedList = new HashSet<>();
                 for (CspuSubItem subItem : node.subNodes.get(0).nodes) {
                     if (subItem.selected) {
                         selectedList.add(subItem.argValue);
                     }
                 }
                 // The flat set is put even when nothing is selected, giving {key:{}}, whereas the
                 // nested form leaves the key out when no group has a selection.
                 map.put(key,selectedList);
             }else{
                 Map<String, Set<String>> innerMap = new HashMap<>();
                 for (CspuItem subNode : node.subNodes) {
                     Set<String> selectedList = new HashSet<>();
                     for (CspuSubItem subItem : subNode.nodes) {
                         if (subItem.selected) {
                             selectedList.add(subItem.argValue);
                         }
                     }
                     if (selectedList.size()>0){
                         //插入selectList
                         innerMap.put(subNode.argNameBak,selectedList);
                     }
                 }
                 if (innerMap.size()>0) {
                     //还有选中的节点，加到大的式子中
                     map.put(key,innerMap);
                 }

             }

        }
        return map;

    }


}
