/*
 * Helpers for filter argument values, each held as a plain string, a set of strings, or a map from
 * a key to a set. The add and remove helpers merge these values in place. The string helpers
 * convert them to and from a text form such as "brand:a,b;color". filterNodeToMap builds the
 * argument map that a filter tab submits.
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

public class CspuFilterUtils {

    /**
     * Changes and returns origin itself; values that origin lacks are ignored.
     */
    public static Set<String> removeSetIfIn(Set<String> origin, Set<String> removeSet) {
        for (String subStr : removeSet) {
            if (origin.contains(subStr))
                origin.remove(subStr);
        }
        return origin;
    }

    /**
     * Changes and returns origin itself, adding each value it lacks.
     */
    public static Set<String> addSetIfIn(Set<String> origin, Set<String> addInSet) {
        for (String subStr : addInSet) {
            if (!origin.contains(subStr))
                origin.add(subStr);
        }
        return origin;
    }

    /**
     * For each shared key, the given values are subtracted, and a key whose set becomes empty is
     * dropped. For example, {brand:[a,b]} minus {brand:[a]} gives {brand:[b]}, while minus
     * {brand:[a,b]} removes brand entirely. Keys found only in removeMap are ignored.
     */
    public static Map<String, Set<String>> removeMapIfIn(Map<String, Set<String>> origin, Map<String, Set<String>> removeMap) {
        for (Map.Entry<String, Set<String>> item : removeMap.entrySet()) {
            String rKey = item.getKey();
            Set<String> rSet = item.getValue();

            if (origin.containsKey(rKey)) {
                Set<String> oSet = origin.get(rKey);
                origin.remove(rKey);
                oSet = removeSetIfIn(oSet, rSet);
                if (oSet != null && oSet.size() > 0) {
                    origin.put(rKey, oSet);
                }
            }
        }
        return origin;
    }

    /**
     * Shared keys get the union of both sets. A key new to origin receives addInMap's own set
     * object, so later in-place edits made through origin also change that set.
     */
    public static Map<String, Set<String>> addMapIfIn(Map<String, Set<String>> origin, Map<String, Set<String>> addInMap) {
        for (Map.Entry<String, Set<String>> item : addInMap.entrySet()) {
            String rKey = item.getKey();
            Set<String> rSet = item.getValue();

            if (origin.containsKey(rKey)) {
                Set<String> oSet = origin.get(rKey);
                origin.remove(rKey);
                oSet = addSetIfIn(oSet, rSet);
                origin.put(rKey, oSet);
            } else {
                origin.put(rKey, rSet);
            }
        }
        return origin;
    }

    /**
     * Dispatches on the runtime types of both arguments. Two different strings become a set, so
     * "a" plus "b" gives {a,b}. Equal strings return origin. Mismatched kinds, such as a set and a
     * string, give an empty string.
     */
    public static Object addObjectIfIn(Object origin, Object addInObject) {
        if (origin instanceof Set && addInObject instanceof Set) {
            return addSetIfIn((Set) origin, (Set) addInObject);
        } else if (origin instanceof Map && addInObject instanceof Map) {
            return addMapIfIn((Map) origin, (Map) addInObject);
        } else if (origin instanceof String && addInObject instanceof String) {
            if (!origin.equals(addInObject)) {
                Set set = new HashSet<>();
                set.add((String) origin);
                set.add((String) addInObject);
                return set;
            } else {
                return origin;
            }
        } else {
            return "";
        }
    }

    /**
     * Equal strings give an empty string, meaning the value was removed. Different strings keep
     * origin, and mismatched kinds give an empty string.
     */
    public static Object removeObjectIfIn(Object origin, Object removeObject) {
        if (origin instanceof Set && removeObject instanceof Set) {
            return removeSetIfIn((Set) origin, (Set) removeObject);
        } else if (origin instanceof Map && removeObject instanceof Map) {
            return removeMapIfIn((Map) origin, (Map) removeObject);
        } else if (origin instanceof String && removeObject instanceof String) {
            if (origin.equals(removeObject)) {
                return "";
            } else {
                return origin;
            }
        } else {
            return "";
        }
    }

    public static String toString(List<Map<String, Set<String>>> list, boolean all) {
        if (all) {
            Set<String> set = new HashSet<>();
            for (Map<String, Set<String>> item : list) {
                String mapValue = TextUtils.join(",", item.values().toArray());
            }
        }
        return "";
    }

    /**
     * Joins the set with commas in its iteration order; null or empty input yields an empty
     * string.
     */
    public static String mapToSet(Set<String> set) {
        if (set == null || set.size() == 0) {
            return "";
        }
        String result = TextUtils.join(",", set.toArray());
        return result;
    }

    /**
     * Comma join of the set, in its iteration order.
     */
    public static String setToString(Set<String> set) {
        String result = TextUtils.join(",", set);
        return result;
    }

    /**
     * Writes each entry as key:values, with entries separated by semicolons and a key with no
     * values written bare. For example, {brand:[a,b], color:[]} gives "brand:a,b;color" in map
     * order. Entries with an empty key are left out.
     */
    public static String mapToString(Map<String, Set<String>> map) {
        List<String> list = new ArrayList<>();
        for (Map.Entry<String, Set<String>> item : map.entrySet()) {
            String key = item.getKey();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            Set<String> set = item.getValue();
            if (set == null || set.size() == 0) {
                list.add(key);
                continue;
            }
            String setStr = mapToSet(set);
            list.add(key + ":" + setStr);
        }
        String result = TextUtils.join(";", list);
        return result;
    }

    /**
     * Splits on runs of commas, so "a,,b" yields {a,b}; duplicate values collapse in the set.
     */
    public static Set<String> stringToSet(String origin) {
        Set<String> set = new HashSet<>();
        Collections.addAll(set, origin.split(",+"));
        return set;
    }

    /**
     * Mirrors the cases of stringToObject; null or any other type gives an empty string.
     */
    public static String objectToString(Object origin) {
        if (origin instanceof String) {
            return origin.toString();
        } else if (origin instanceof Map) {
            return mapToString((Map) origin);
        } else if (origin instanceof Set) {
            return setToString((Set) origin);
        } else {
            return "";
        }
    }

    /**
     * Picks the kind from the separators: any colon means a map; otherwise a semicolon means a map
     * of bare keys with empty sets; otherwise a comma means a set; otherwise the string itself is
     * returned. For example, "brand:a,b;color" gives {brand:{a,b}, color:{}}, and "brand:" also
     * maps brand to an empty set because split drops trailing empty parts. A part with two colons,
     * such as "a:b:c", is skipped. A null input throws inside the try and yields null.
     */
    public static Object stringToObject(String origin) {
        try {
            if (origin.contains(":")) {
                Map<String, Set<String>> mapValue = new HashMap<>();
                Set<String> setValue;
                String[] mapSet = origin.split(";+");
                for (String str : mapSet) {
                    String[] temp = str.split(":+");
                    if (temp.length == 2) {
                        setValue = stringToSet(temp[1]);
                        mapValue.put(temp[0], setValue);
                    } else if (temp.length == 1) {
                        setValue = new HashSet<>();
                        mapValue.put(temp[0], setValue);
                    }
                }
                return mapValue;
            } else if (origin.contains(";")) {
                Map<String, Set<String>> mapValue = new HashMap<>();
                String[] mapSet = origin.split(";+");
                for (String str : mapSet) {
                    String[] temp = str.split(":+");
                    if (temp.length == 2) {
                        Set<String> setValue = stringToSet(temp[1]);
                        mapValue.put(temp[0], setValue);
                    } else if (temp.length == 1) {
                        Set<String> setValue = new HashSet<>();
                        mapValue.put(temp[0], setValue);
                    }
                }
                return mapValue;
            } else if (origin.contains(",")) {
                Set<String> SetValue = stringToSet(origin);
                return SetValue;
            } else {
                return origin;
            }
        } catch (Throwable e) {
        }

        return null;
    }


    /**
     * Builds a tab's submitted arguments according to moduleType. "service" maps argName to the
     * node's argValue. "price" takes the first selected option of the first sub-node as
     * start_price and end_price, and leaves the map empty if nothing is selected. Other types
     * collect selected argValues. If the first sub-node has no argNameBak, the values from that
     * sub-node alone go into one set under argName. Otherwise, each sub-node with a selection maps
     * its argNameBak to its values, for example {argName:{size:{M}}}, and argName is omitted if
     * nothing is selected.
     */
    public static Map<String,Object> filterNodeToMap(FilterNode filterModel){
        CspuItem item;
        Map<String, Object> newArgMap = null;
        if ("service".equals(filterModel.moduleNode.moduleType)) {
            newArgMap = new HashMap<>();
            newArgMap.put(filterModel.moduleNode.argName, filterModel.moduleNode.argValue);
        } else if ("price".equals(filterModel.moduleNode.moduleType)) {
            newArgMap = new HashMap<>();
            item = filterModel.subNodes.get(0);
            for (CspuSubItem subItem : item.nodes) {
                if (subItem.selected) {
                    newArgMap.put("start_price", subItem.startPrice);
                    newArgMap.put("end_price", subItem.endPrice);
                    break;
                }
            }
        } else {
            String moduleKey = filterModel.moduleNode.argName;
            item = filterModel.subNodes.get(0);
            newArgMap = new HashMap<>();
            if (TextUtils.isEmpty(filterModel.subNodes.get(0).argNameBak)) {
                Set<String> SelectedArgValueSet = new HashSet<>();
                for (CspuSubItem subItem : item.nodes) {
                    if (subItem.selected) {
                        SelectedArgValueSet.add(subItem.argValue);
                    }
                }
                newArgMap.put(moduleKey, SelectedArgValueSet);
            } else {
                Map<String, Set<String>> Node2Nodes = new HashMap<>();
                for (CspuItem it : filterModel.subNodes) {
                    Set<String> SelectedArgValueSet = new HashSet<>();
                    for (CspuSubItem subItem : it.nodes) {
                        if (subItem.selected) {
                            SelectedArgValueSet.add(subItem.argValue);
                        }
                    }
                    if (SelectedArgValueSet.size() > 0) {
                        Node2Nodes.put(it.argNameBak, SelectedArgValueSet);
                    }
                }
                if (Node2Nodes.size() > 0) {
                    newArgMap.put(moduleKey, Node2Nodes);
                }
            }
        }
        return newArgMap;
    }
}
