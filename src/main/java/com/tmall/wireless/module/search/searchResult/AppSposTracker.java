/*
 * Keeps a tracking trail of spos entries for each action key, with each value a ';'-separated list
 * such as "a;b". addTrace appends an entry, setTrace overwrites the whole list, delTrace removes
 * one entry and fixes the separators, and dump joins every key into one "key=value|key=value"
 * string. All of these methods share one StringBuilder as scratch space, and each resets it before
 * use, so no text carries over between calls.
 */
package com.tmall.wireless.module.search.searchResult;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

public class AppSposTracker {

    public static final String KEY = "appSpos";

    public static final String VALUE_SP = "_";

    public static final String HOT_NAV = "hotnav";

    public static final String FULL_LINK = "fulllink";

    public static final String SUPER_COLLOCATION = "supercollocation";

    public static final String PLACEHOLDER = "placeholder";

    public static final String LOST_POINT = "lostpoint";

    public static final String SUGGEST_DEFS = "suggestdefs";

    public static final String FROM_BUSH = "push";

    public static final String ORDER_BY = "orderby";

    public static final String SCENE_NAV = "scenenav";

    public static final String SEARCH_BUTTON = "searchbutton";

    public static final String SUGGEST_MS = "suggestms";

    public static final String SUGGEST_PS = "suggestps";

    public static final String NOLESS_RESULT = "noresult";

    public static final String VOICE_SEARCH = "voicesearch";

    /** traceMap内容示例，每一行为一次spos埋点 hotnav_1624;lostpoint;hotnav_1656 */
    private ArrayMap<String, String> traceMap;

    /** 埋点字符串拼接用 */
    private StringBuilder traceBuilder;

    /**
     * The builder starts with room for 64 characters and grows as needed.
     */
    public AppSposTracker() {
        this.traceMap = new ArrayMap<String, String>();
        this.traceBuilder = new StringBuilder(64);
    }

    /**
     * After clear, dump returns null until a trace is added again.
     */
    public void clear() {
        this.traceBuilder.setLength(0);
        this.traceMap.clear();
    }

    /** 埋点添加，如果记录存在，加';'追加，如果不存在，直接添加 */
    public String addTrace(String action, String spos) {
        // A null or empty action or spos is rejected with null, and the map is left unchanged.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(spos))
            return null;
        String beforeSpos = traceMap.get(action);
        // The shared builder may still hold text from an earlier call, so it is emptied before the
        // new value is built.
        traceBuilder.setLength(0);
        // Example: with "hotnav" mapped to "hotnav_1624", addTrace("hotnav", "hotnav_1656") stores
        // "hotnav_1624;hotnav_1656" and returns "hotnav_1656".
        if (beforeSpos == null) {
            traceBuilder.append(spos);
        } else {
            traceBuilder.append(beforeSpos).append(';').append(spos);
        }
        traceMap.put(action, traceBuilder.toString());
        return spos;
    }

    /** 设置新埋点，是无论跟老的有没有记录有什么关系，直接覆盖存储！ */
    public String setTrace(String action, String spos) {
        // Only action is checked; spos is stored as given, even if null or empty, and replaces any
        // earlier list.
        if (TextUtils.isEmpty(action))
            return null;
        traceMap.put(action, spos);
        return spos;
    }

    /** 删除埋点，如果整串就是该action埋点，直接删除，如果含有埋点，多余';'一起删除 */
    public String delTrace(String action, String spos) {
        // Returns null when an argument is empty, the action has no entry, or spos is not found;
        // in each of these cases the map is unchanged.
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(spos))
            return null;
        String beforeSpos = traceMap.get(action);
        traceBuilder.setLength(0);
        if (beforeSpos != null) {
            traceBuilder.append(beforeSpos);
            // indexOf finds the first occurrence only, so one call removes at most one copy.
            int position = traceBuilder.indexOf(spos);
            if (position >= 0) {
                traceBuilder.replace(position, position + spos.length(), "");
                // Examples for the list "a;b;c": removing "a" leaves ";b;c" and the leading ';' is
                // dropped; removing "c" leaves "a;b;" and the trailing ';' is cut; removing "b"
                // leaves "a;;c" and one ';' of the pair is deleted, giving "a;c". Removing the
                // only entry empties the string and drops the key.
                if (traceBuilder.length() == 0) {
                    traceMap.remove(action);
                } else if (traceBuilder.charAt(0) == ';') {
                    traceBuilder.deleteCharAt(0);
                } else if (traceBuilder.charAt(traceBuilder.length() - 1) == ';') {
                    traceBuilder.setLength(traceBuilder.length() - 1);
                } else {
                    int doublePot = traceBuilder.indexOf(";;");
                    if (doublePot >= 0)
                        traceBuilder.deleteCharAt(doublePot);
                }
                // An emptied string was already removed from the map above, so it is not put back.
                if (traceBuilder.length() > 0)
                    traceMap.put(action, traceBuilder.toString());
                return spos;
            }
        }
        return null;
    }

    /** 整理埋点，格式为 key=value|key=value */
    public String dump() {
        // An empty map gives null rather than an empty string.
        if (traceMap.size() > 0) {
            traceBuilder.setLength(0);
            String key;
            // Iteration is by index, so the keys come out in ArrayMap's internal order, not in the
            // order they were added.
            for (int i = 0; i < traceMap.size(); i++) {
                key = traceMap.keyAt(i);
                // The '|' is written only between entries, never before the first one.
                if (traceBuilder.length() > 0)
                    traceBuilder.append('|');
                traceBuilder.append(key).append('=').append(traceMap.get(key));
            }
            return traceBuilder.toString();
        }
        return null;
    }
}
