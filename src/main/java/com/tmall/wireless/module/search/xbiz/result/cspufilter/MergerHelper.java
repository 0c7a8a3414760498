/*
 * Merges, subtracts and serializes filter selections held as a String, a Set of strings or a Map
 * from key to Set. filterNodeToMap turns a selected FilterNode into a map from argument name to
 * one of these shapes. addObjectIfIn and removeObjectIfIn combine such values, and objectToString
 * and stringToObject convert them to and from text, with ',' between values, ':' after a key and
 * ';' between keys. The set and map helpers change their target argument and return it instead of
 * building new collections.
 */
package com.tmall.wireless.module.search.xbiz.result.cspufilter;

import android.text.TextUtils;

import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.CspuSubItem;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.bean.FilterNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MergerHelper {
    /**
     * Removes from target every value that is also in in, and returns target itself.
     */
    public static Set<String> removeSetIfIn(Set<String> target, Set<String> in) {
        for (String i : in) {
            if (target.contains(i)) {
                target.remove(i);
            }
        }
        return target;
    }

    /**
     * Adds each value of in that target lacks, and returns target itself.
     */
    public static Set<String> addSetIfIn(Set<String> target, Set<String> in) {
        for (String i : in) {
            if (!target.contains(i)) {
                target.add(i);
            }
        }
        return target;
    }

    /**
     * For each key, removes in's values from target's set and drops the key once its set is empty.
     * Keys that target lacks are ignored. Example: target {a:[1,2]} and in {a:[1], b:[3]} give
     * {a:[2]}.
     */
    public static Map<String, Set<String>> removeMapIfIn(Map<String, Set<String>> target, Map<String, Set<String>> in) {
        for (Map.Entry<String, Set<String>> item : in.entrySet()) {
            String key = item.getKey();
            Set<String> value = item.getValue();
            if (target.containsKey(key)) {
                Set<String> targetValue = target.get(key);
                // The key is taken out first and put back only while values remain, so an emptied
                // set never stays under its key.
                target.remove(key);
                Set<String> outv = removeSetIfIn(targetValue, value);
                if (outv != null && outv.size() > 0) {
                    target.put(key, outv);
                }
            }
        }
        return target;
    }

    /**
     * Unions in into target key by key. For example, target {a:[1]} and in {a:[2], b:[3]} give
     * {a:[1,2], b:[3]}. A new key stores in's own set object, so a later change to that set shows
     * in both maps.
     */
    public static Map<String, Set<String>> addMapIfIn(Map<String, Set<String>> target, Map<String, Set<String>> in) {
        for (Map.Entry<String, Set<String>> item : in.entrySet()) {
            String key = item.getKey();
            Set<String> value = item.getValue();
            if (target.containsKey(key)) {
                Set<String> targetValue = target.get(key);
                target.remove(key);
                target.put(key, addSetIfIn(targetValue, value));
            } else {
                target.put(key, value);
            }
        }
        return target;
    }

    /**
     * Chooses by the runtime types of both arguments. Two Sets or two Maps are merged into target.
     * Two different Strings become a new Set, so "x" and "y" give {x,y}, and two equal Strings
     * return target. Any other pairing returns the empty string.
     */
    public static Object addObjectIfIn(Object target, Object in) {
        Object rets = "";
        if (target instanceof Set && in instanceof Set) {
            rets = (Set) target;
            rets = addSetIfIn((Set) rets, (Set) in);
        } else if (target instanceof Map && in instanceof Map) {
            rets = (Map) target;
            rets = addMapIfIn((Map) rets, (Map) in);
        } else if (target instanceof String && in instanceof String) {
            rets = (String) target;
            if (!rets.equals(in)) {
                Set<String> oset = new HashSet<>();
                oset.add((String) rets);
                oset.add((String) in);
                rets = oset;
            }
        }
        return rets;
    }

    /**
     * Two Sets or two Maps lose in's values in place. A String equal to in becomes the empty
     * string, an unequal String returns target, and mismatched types return the empty string.
     */
    public static Object removeObjectIfIn(Object target, Object in) {
        Object rets = "";
        if (target instanceof Set && in instanceof Set) {
            rets = (Set) target;
            rets = removeSetIfIn((Set) rets, (Set) in);
        } else if (target instanceof Map && in instanceof Map) {
            rets = (Map) target;
            rets = removeMapIfIn((Map) rets, (Map) in);
        } else if (target instanceof String && in instanceof String) {
            rets = (String) target;
            if (rets.equals(in)) {
                rets = "";
            }
        }
        return rets;
    }

    public static String toString(List<Map<String, Set<String>>> selected, boolean isOverskip) {
        if (isOverskip) {
            Set<String> values = new HashSet<>();
            for (Map<String, Set<String>> itemList : selected) {
                TextUtils.join(",", itemList.values().toArray());
            }
        }
        return "";
    }

    /**
     * Joins the values with commas, giving the empty string for a null or empty set.
     */
    public static String mapToSet(Set<String> set) {
        if (set == null || set.size() == 0) {
            return "";
        }
        return TextUtils.join(",", set.toArray());
    }

    public static String setToString(Set<String> set) {
        return TextUtils.join(",", set);
    }

    /**
     * Writes each non-empty key as key:v1,v2 and joins the entries with ';'. For example,
     * {a:[1,2], b:[]} gives "a:1,2;b", with entry and value order following iteration order.
     */
    public static String mapToString(Map<String, Set<String>> map) {
        List<String> rets = new ArrayList<>();
        for (Map.Entry<String, Set<String>> inMap : map.entrySet()) {
            String key = inMap.getKey();
            if (TextUtils.isEmpty(key)) continue;

            Set<String> value = inMap.getValue();
            if (value == null || value.size() == 0) {
                // a key without values is written alone
                rets.add(key);
            } else {
                String ret = key + ":" + mapToSet(value);
                rets.add(ret);
            }
        }
        return TextUtils.join(";", rets);
    }

    public static Set<String> stringToSet(String str) {
        Set<String> set = new HashSet<>();
        // The ",+" pattern treats a run of commas as one separator, so "1,,2" gives {1,2}.
        Collections.addAll(set, str.split(",+"));
        return set;
    }

    /**
     * Types other than String, Map or Set give the empty string.
     */
    public static String objectToString(Object object) {
        String result = "";
        if (object instanceof String) {
            result = object.toString();
        } else if (object instanceof Map) {
            result = mapToString((Map) object);
        } else if (object instanceof Set) {
            result = setToString((Set) object);
        }
        return result;
    }

    /**
     * Parses the objectToString format. Text with ':' or ';' becomes a Map, text with only ','
     * becomes a Set, and anything else stays a String; for example, "a:1,2;b" gives {a:[1,2],
     * b:[]}. A one-element Set is written without commas, so it comes back as a String. Any
     * exception, such as one from a null argument, gives null.
     */
    public static Object stringToObject(String object) {
        Object result = null;
        try {
            if (object.contains(":")) {
                Map<String, Set<String>> rets = new HashMap<>();
                for (String r : object.split(";+")) {
                    // A segment with two separate ':' runs splits into three parts and matches
                    // neither branch, so it is skipped.
                    String[] kv = r.split(":+");
                    if (kv.length == 2) {
                        rets.put(kv[0], stringToSet(kv[1]));
                    } else if (kv.length == 1) {
                        // a key without ":value" maps to an empty set
                        rets.put(kv[0], new HashSet<String>());
                    }
                }
                result = rets;
            } else if (object.contains(";")) {
                Map<String, Set<String>> rets = new HashMap<>();
                for (String r : object.split(";+")) {
                    String[] kv = r.split(":+");
                    if (kv.length == 2) {
                        rets.put(kv[0], stringToSet(kv[1]));
                    } else if (kv.length == 1) {
                        // a key without ":value" maps to an empty set
                        rets.put(kv[0], new HashSet<String>());
                    }
                }
                result = rets;
            } else if (object.contains(",")) {
                result = stringToSet(object);
            } else {
                result = object;
            }
        } catch (Throwable e) {
            result = null;
        }
        return result;
    }

    /**
     * Builds the request arguments for one selected filter, by its moduleType. "service" maps
     * argName to argValue. "price" takes start_price and end_price from the first selected entry
     * of the first sub item, and the map stays empty if no entry is selected. Other types map
     * argName to the Set of selected argValues, or, when the first sub item has an argNameBak, to
     * a Map from each sub item's argNameBak to its selected values.
     */
    public static Map<String, Object> filterNodeToMap(FilterNode selected) {
        Map<String, Object> data = null;
        if ("service".equals(selected.moduleNode.moduleType)) {
            data = new HashMap<>();
            data.put(selected.moduleNode.argName, selected.moduleNode.argValue);
        } else if ("price".equals(selected.moduleNode.moduleType)) {
            // Every branch except "service" reads subNodes.get(0), so those nodes need at least
            // one sub item.
            CspuItem item = selected.subNodes.get(0);
            data = new HashMap<>();
            // only the first selected price range is used
            for (CspuSubItem s : item.nodes) {
                if (s.selected) {
                    data.put("start_price", s.startPrice);
                    data.put("end_price", s.endPrice);
                    break;
                }
            }
        } else {
            String key = selected.moduleNode.argName;
            CspuItem item = selected.subNodes.get(0);
            data = new HashMap<>();
            if (TextUtils.isEmpty(item.argNameBak)) {
                Set<String> news = new HashSet<>();
                for (CspuSubItem ss : item.nodes) {
                    if (ss.selected) {
                        news.add(ss.argValue);
                    }
                }
                data.put(key, news);
            } else {
                Map<String, Set<String>> multiData = new HashMap<>();
                for (CspuItem item2 : selected.subNodes) {
                    Set<String> news = new HashSet<>();
                    for (CspuSubItem ss : item2.nodes) {
                        if (ss.selected) {
                            news.add(ss.argValue);
                        }
                    }
                    // Sub items with nothing selected are left out, and if none remain, argName is
                    // not added at all.
                    if (news.size() > 0) {
                        multiData.put(item2.argNameBak, news);
                    }
                }
                if (multiData.size() > 0) {
                    data.put(key, multiData);
                }
            }
        }
        return data;
    }

}
