/*
 * Loads style, key, alias and color definitions from JSON into lookup tables that the rest of the
 * kit reads through the StyleKit singleton. init stores the application context that the asset
 * readers use. Each render or convert method reads text, parses it with fastjson and replaces the
 * matching table. Style JSON becomes resourceMap, keyed by group, then style name, then attribute;
 * every group is layered over the parent group, and attribute names pass through aliasMap as they
 * are built, so aliases must be loaded before styles. The parse*KeyAndStyle entry points skip
 * re-parsing when the same md5 string comes again and styles are already loaded.
 */
package com.tmall.stylekit.style;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.listener.ILoadImageListener;
import com.tmall.stylekit.listener.ILogAdapter;
import com.tmall.stylekit.listener.IParseStyleListener;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.FileUtils;
import com.tmall.stylekit.screen.ScreenUtil;
import com.tmall.stylekit.config.SkinConfig;
import com.tmall.stylekit.manager.HackResourceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Singleton whose main tables and listeners are static fields, so they are shared across the
 * process.
 */
public class StyleKit {

    /**
     * Group name, then style name, then attribute name, mapped to the raw JSON value. Each
     * convertJson2StyleMap call clears and rebuilds it; child groups share the inner style maps of
     * styles they don't override with the parent, through a shallow HashMap clone.
     */
    private static HashMap<String, HashMap<String, HashMap<String, Object>>> resourceMap = new HashMap<>();
    /**
     * Flat key-to-string table, replaced by either convertJson2Key* method.
     */
    private static HashMap<String, String> keyMap = new HashMap<>();
    /**
     * Maps an attribute name as written in JSON to the name used in built style maps and converted
     * objects.
     */
    private static HashMap<String, String> aliasMap = new HashMap<>();
    private static Context appContext;
    private static ILoadImageListener loadImageListener = null;
    private static ILogAdapter logAdapter = null;
    /**
     * Bounded to 1024 entries with least-recently-used eviction.
     */
    public LruCache<String, Integer> colorCaches = new LruCache<>(1024);
    /**
     * Color name to ARGB int, filled only from string values that start with '#'.
     */
    public HashMap<String, Integer> colorsMap = new HashMap<>();
    private static StyleKit instance;
    /**
     * Holds the non-empty groups array from the last style parse that had one; a later parse
     * without groups leaves it in place but clears groupsEnabled.
     */
    private List<Object> groups = new ArrayList<>();
    /**
     * Group that every other group inherits from, and the default target group for loadGroupInto.
     */
    private String parentGroup = "common";
    private boolean groupsEnabled = false;
    /**
     * Fingerprint of the last key/style parse, shared by both parse*KeyAndStyle methods.
     */
    private static String lastParseKey = "";

    private StyleKit() {

    }

    /**
     * Lazily created under the class lock, so concurrent first calls get the same instance.
     */
    public static synchronized StyleKit getInstance() {
        if (instance == null) {
            instance = new StyleKit();
        }
        return instance;
    }

    /**
     * Must run before any renderAssets* call, since those read through appContext. Skin resources
     * are loaded only when SkinConfig reports a non-default skin.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        ScreenUtil.init(appContext);
        HackResourceManager.getInstance().init(appContext);
        if (!SkinConfig.isDefaultSkin(appContext)) {
            HackResourceManager.getInstance().load();
        }
    }

    /**
     * Empty names are ignored, leaving StyleRenderer's current default in place.
     */
    public void registerDefaultGroup(String defaultGroup) {
        if (!TextUtils.isEmpty(defaultGroup)) {
            StyleRenderer.getInstance().defaultGroup = defaultGroup;
        }
    }

    /**
     * Empty names are ignored, so the parent stays "common" unless a real name is given.
     */
    public void registerParentGroup(String parentGroup) {
        if (!TextUtils.isEmpty(parentGroup)) {
            this.parentGroup = parentGroup;
        }
    }

    /**
     * Clears only the context and the two listeners; the style, key, alias and color tables keep
     * their contents.
     */
    public static void destroy() {
        appContext = null;
        loadImageListener = null;
        logAdapter = null;
    }

    public void renderStyle(String resource) {
        renderAssetsStyle(resource);
    }

    /**
     * Load this before the style files, because buildStyleMap renames attributes at build time and
     * does not revisit maps it has already built.
     */
    public void renderAssetsAliasStyle(String resource) {
        String result = FileUtils.readAssetsFile(appContext, resource);
        convertJson2AliasHashMap(result);
    }

    /**
     * hasVirtualGroup picks whether one level of nested objects is flattened into the key map or
     * stored as JSON text.
     */
    public void renderAssetsKeyStyle(String resource, boolean hasVirtualGroup) {
        String result = FileUtils.readAssetsFile(appContext, resource);
        if (hasVirtualGroup) {
            convertJson2KeyHashMapVirtualGroup(result);
        } else {
            convertJson2KeyHashMap(result);
        }
    }

    public void renderAssetsStyle(String resource) {
        String result = FileUtils.readAssetsFile(appContext, resource);
        convertJson2StyleMap(result);
    }


    /**
     * Reads by file path, and no context is passed, unlike the assets variant.
     */
    public void renderExternalStyle(String resource) {
        String result = FileUtils.readExternalFile(resource);
        convertJson2StyleMap(result);
    }

    public void renderAssetsColor(String resource) {
        String result = FileUtils.readAssetsFile(appContext, resource);
        loadColorsFromJson(result);
    }

    public void renderExternalColor(String resource) {
        String result = FileUtils.readExternalFile(resource);
        loadColorsFromJson(result);
    }

    public void renderColor(String resource) {
        renderAssetsColor(resource);
    }

    public void convertJson2StyleMap(String json) {
        convertJson2StyleMap(json, "");
    }

    /**
     * Clears resourceMap before parsing, so a failed parse leaves the table empty or partly
     * filled. When commonGroupKey matches parentGroup, that group is loaded first so that later
     * groups can inherit from it; the main loop then meets it again and rebuilds it over itself.
     * Example: with parentGroup "common",
     * {"common":{"title":{"color":"#f00"}},"home":{"title":{"size":12}}} gives home.title =
     * {color:#f00, size:12}.
     */
    public void convertJson2StyleMap(String json, String commonGroupKey) {
        try {
            if (resourceMap != null && resourceMap.size() > 0) {
                resourceMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(json);

            groupsEnabled = false;
            if (jsonObject.containsKey("groups")) {
                JSONArray arrays = jsonObject.getJSONArray("groups");
                if (arrays != null && arrays.size() > 0) {
                    // groupsEnabled is reset on every parse, so only a parse with groups treats
                    // group values as virtual groups.
                    groupsEnabled = true;//use virtual groups
                    // Keeps a subList view of the parsed array rather than a copy.
                    groups = arrays.subList(0, arrays.size());
                }
            }

            if (!TextUtils.isEmpty(commonGroupKey) && jsonObject.containsKey(commonGroupKey)) {
                loadGroup(commonGroupKey, jsonObject.getJSONObject(commonGroupKey));
            }

            // Object-valued top-level entries become groups; scalar entries are ignored.
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                String key = entry.getKey().toString();
                if ("groups".equals(key)) continue;
                if (entry.getValue() instanceof JSONObject) {
                    loadGroup(key, (JSONObject) entry.getValue());
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
    }

    /**
     * Flattens one level: {"a":"1","g":{"b":"2"}} yields a=1 and b=2, and the name g is dropped. A
     * later duplicate key overwrites an earlier one.
     */
    public void convertJson2KeyHashMapVirtualGroup(String json) {
        try {
            if (keyMap != null && keyMap.size() > 0) {
                keyMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                // plain values are kept as they are, nested objects are flattened into the key map
                if (!(entry.getValue() instanceof JSONObject)) {
                    keyMap.put(entry.getKey().toString(), entry.getValue().toString());
                    continue;
                }
                // Re-serializes and re-parses the nested object before copying its entries as
                // strings.
                JSONObject jObject = JSON.parseObject(entry.getValue().toString());
                for (Map.Entry<String, Object> e : jObject.entrySet()) {
                    keyMap.put(e.getKey().toString(), e.getValue().toString());
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
    }

    /**
     * Every value is stored through toString, so a nested object is kept as its JSON text.
     */
    public void convertJson2KeyHashMap(String json) {
        try {
            if (keyMap != null && keyMap.size() > 0) {
                keyMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                keyMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Replaces the whole alias table, storing each value as a string.
     */
    public void convertJson2AliasHashMap(String json) {
        try {
            if (aliasMap != null && aliasMap.size() > 0) {
                aliasMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                aliasMap.put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
    }

    /**
     * Returns a standalone map of the object-valued entries, without alias renaming or
     * inheritance, and leaves the shared tables alone. If parsing itself throws, null is returned;
     * a failure after that returns the map built so far.
     */
    public HashMap<String, HashMap<String, Object>> convertJsonString2HashMap(String json) {
        HashMap<String, HashMap<String, Object>> objectMap = null;
        try {
            JSONObject jsonObject = JSON.parseObject(json);
            if (objectMap == null) {
                objectMap = new HashMap<>();
            }
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    HashMap<String, Object> obj = jsonObjectToMap(entry.getKey().toString(), (JSONObject) entry.getValue());
                    objectMap.put(entry.getKey().toString(), obj);
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return objectMap;
    }

    /**
     * Replaces colorsMap. Non-string values and strings not starting with '#' are skipped. A
     * malformed hex string makes Color.parseColor throw, which ends the loop and keeps only the
     * colors added before it.
     */
    private void loadColorsFromJson(String json) {
        try {

            if (colorsMap != null && colorsMap.size() > 0) {
                colorsMap.clear();
            }
            JSONObject jsonObject = JSON.parseObject(json);
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                if (entry.getValue() instanceof String) {
                    String color = String.valueOf(entry.getValue());
                    if (color.startsWith("#")) {
                        colorsMap.put(String.valueOf(entry.getKey()), Color.parseColor(color));
                    }
                }
            }
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
    }

    /**
     * Renames keys through aliasMap before fastjson maps the object onto classType; for example,
     * with alias {"fc":"fontColor"}, {"fc":"#fff"} binds to a fontColor property. Without aliases
     * the input object is used as is. Conversion failures are logged and yield null.
     */
    public <T> T convertJsonString2Object(JSONObject jsonObject, Class<T> classType) {
        if (jsonObject == null) return null;
        JSONObject jObject = new JSONObject();
        if (aliasMap != null && aliasMap.size() > 0) {
            for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue() == null ? "" : entry.getValue().toString();
                // Entries with an empty key or value, a null value included, are dropped, and
                // every value becomes a string.
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) continue;
                if (aliasMap.containsKey(key)) {
                    key = aliasMap.get(key);
                }
                jObject.put(key, value);
            }
        } else {
            jObject = jsonObject;
        }
        T results = null;
        try {
            results = JSONObject.toJavaObject(jObject, classType);
        } catch (Throwable t) {
            LogUtils.printStackTrace(t);
        }
        return results;
    }

    private void loadGroup(String key, JSONObject jsonObject) {
        loadGroupInto(key, jsonObject, parentGroup);
    }

    /**
     * When key is the target group itself and that group is not built yet, its styles are stored
     * directly. Otherwise the target group's current styles are shallow-cloned, this group's
     * styles are laid over them, and the result is stored under key. Each group thus holds every
     * style of the target plus its own.
     */
    private void loadGroupInto(String key, JSONObject value, String destKey) {
        if (TextUtils.isEmpty(key) || value == null) return;
        if (TextUtils.isEmpty(destKey)) {
            destKey = parentGroup;
        }

        if (destKey.equals(key) && (resourceMap.get(destKey) == null || resourceMap.get(destKey).size() == 0)) {
            HashMap<String, HashMap<String, Object>> objectMap = buildGroupResources(destKey, value);
            resourceMap.put(destKey, objectMap);
        } else {
            HashMap<String, HashMap<String, Object>> styleMap = null;
            if (resourceMap.get(destKey) != null) {
                // getGroupResourceMap returns the live map, so cloning keeps the target group's
                // own entries unchanged while styles are laid over the copy.
                styleMap = (HashMap<String, HashMap<String, Object>>) getGroupResourceMap(destKey).clone();
            }
            if (styleMap == null) {
                styleMap = new HashMap<>();
            }

            HashMap<String, HashMap<String, Object>> objectMap = buildGroupResources(key, value);
            styleMap.putAll(objectMap);
            resourceMap.put(key, styleMap);
        }
    }

    /**
     * With groupsEnabled, each entry is a virtual group whose styles are lifted into this group,
     * and the virtual group's own name is dropped; without it, each entry is one style. Non-object
     * entries and empty names are skipped.
     */
    private HashMap<String, HashMap<String, Object>> buildGroupResources(String key, JSONObject value) {
        HashMap<String, HashMap<String, Object>> groupMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            if (!(entry.getValue() instanceof JSONObject)) continue;
            String subKey = entry.getKey().toString();
            if (TextUtils.isEmpty(subKey)) continue;
            if (groupsEnabled) {
                HashMap<String, HashMap<String, Object>> tmp = buildVirtualGroupResources(key, (JSONObject) entry.getValue());// virtual group
                groupMap.putAll(tmp);
            } else {
                groupMap.put(subKey, buildStyleMap(subKey, (JSONObject) entry.getValue()));
            }
        }
        return groupMap;
    }

    /**
     * Every child is cast to JSONObject, so a non-object child throws and ends the whole parse in
     * convertJson2StyleMap's catch. Styles with the same name in two virtual groups overwrite each
     * other, and the later one wins.
     */
    private HashMap<String, HashMap<String, Object>> buildVirtualGroupResources(String key, JSONObject value) {
        if (TextUtils.isEmpty(key) || value == null) return null;
        HashMap<String, HashMap<String, Object>> groupMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : value.entrySet()) {
            if (entry == null) continue;
            String subKey = entry.getKey().toString();
            groupMap.put(subKey, buildStyleMap(subKey, (JSONObject) entry.getValue()));
        }
        return groupMap;
    }

    /**
     * Starts from the parent group's style of the same name, then lays this style's attributes
     * over it, renaming each through aliasMap. While the parent group itself is first being built
     * it has no entry yet, so nothing is inherited.
     */
    private HashMap<String, Object> buildStyleMap(String key, JSONObject value) {
        if (TextUtils.isEmpty(key) || value == null) return null;
        HashMap<String, Object> styleMap = new HashMap<>();
        if (!TextUtils.isEmpty(parentGroup) && resourceMap.get(parentGroup) != null && resourceMap.get(parentGroup).get(key) != null) {
            styleMap.putAll(resourceMap.get(parentGroup).get(key));
        }
        for (Map.Entry<String, Object> attr : value.entrySet()) {
            if (attr == null) continue;
            String attrKey = attr.getKey().toString();
            if (aliasMap != null && aliasMap.containsKey(attrKey)) {
                attrKey = aliasMap.get(attrKey);
            }
            styleMap.put(attrKey, attr.getValue());
        }
        return styleMap;
    }

    public ILogAdapter getLogAdapter() {
        return logAdapter;
    }

    /**
     * Copies attributes unchanged, without aliases or inheritance.
     */
    private HashMap<String, Object> jsonObjectToMap(String key, JSONObject value) {
        if (TextUtils.isEmpty(key) || value == null) return null;
        HashMap<String, Object> styleMap = null;
        if (styleMap == null) {
            styleMap = new HashMap<>();
        }
        for (Map.Entry<String, Object> attr : value.entrySet()) {
            if (attr == null) continue;
            styleMap.put(attr.getKey().toString(), attr.getValue());
        }
        return styleMap;
    }

    public void setLoadImageListener(ILoadImageListener listener) {
        loadImageListener = listener;
    }

    /**
     * Assigns the shared static field, even though it is written through this.
     */
    public void setLogAdapter(ILogAdapter logAdapter) {
        this.logAdapter = logAdapter;
    }

    public ILoadImageListener getListener() {
        return loadImageListener;
    }

    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMap() {
        return resourceMap;
    }

    /**
     * An empty name falls back to "common", not to parentGroup. A missing group yields a new empty
     * map that is never stored; an existing one is returned live.
     */
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String target) {
        if (TextUtils.isEmpty(target)) {
            target = "common";
        }
        return resourceMap.containsKey(target) ?
                resourceMap.get(target) : new HashMap<String, HashMap<String, Object>>();
    }

    public void parseVirtualGroupKeyAndStyle(JSONObject jsonObject, String keyKey, String styleKey, IParseStyleListener listener) {
        parseVirtualGroupKeyAndStyle(jsonObject, keyKey, styleKey, "", listener);
    }

    /**
     * Re-parses unless md5 is non-empty, equals lastParseKey and styles are already loaded; the
     * skip path still reports success. Keys are flattened one level, and styles load with "common"
     * as the common group. lastParseKey is recorded only after success.
     */
    public void parseVirtualGroupKeyAndStyle(JSONObject jsonObject, String keyKey, String styleKey, String md5, IParseStyleListener listener) {
        if (jsonObject == null) return;
        if (TextUtils.isEmpty(md5) || !md5.equals(lastParseKey) || (resourceMap == null || resourceMap.size() <= 0)) {
            try {
                if (jsonObject.containsKey(keyKey)) {
                    convertJson2KeyHashMapVirtualGroup(jsonObject.getJSONObject(keyKey).toJSONString());
                }

                if (jsonObject.containsKey(styleKey)) {
                    convertJson2StyleMap(jsonObject.getJSONObject(styleKey).toJSONString(), "common");
                }

                if (listener != null) {
                    listener.parseStyleSucc();
                }
                lastParseKey = md5;
            } catch (Throwable e) {
                if (listener != null) {
                    listener.parseStyleFail();
                }
                LogUtils.printStackTrace(e);
            }
        } else {
            if (listener != null) {
                listener.parseStyleSucc();
            }
        }
    }

    public void parseKeyAndStyle(JSONObject jsonObject, String keyKey, String styleKey, IParseStyleListener listener) {
        parseKeyAndStyle(jsonObject, keyKey, styleKey, "", listener);
    }

    /**
     * Uses the same skip rule as the virtual-group variant, but keys are stored flat and styles
     * load without a common group. lastParseKey is set before parsing, so a failed parse with a
     * given md5 is not retried while resourceMap still holds styles.
     */
    public void parseKeyAndStyle(JSONObject jsonObject, String keyKey, String styleKey, String md5, IParseStyleListener listener) {
        if (jsonObject == null) return;
        if ((TextUtils.isEmpty(md5) || !md5.equals(lastParseKey)
                || (resourceMap == null || resourceMap.size() <= 0))) {
            lastParseKey = md5;
            try {
                if (jsonObject.containsKey(keyKey)) {
                    convertJson2KeyHashMap(jsonObject.getJSONObject(keyKey).toJSONString());
                }

                if (jsonObject.containsKey(styleKey)) {
                    convertJson2StyleMap(jsonObject.getJSONObject(styleKey).toJSONString());
                }

                if (listener != null) {
                    listener.parseStyleSucc();
                }
            } catch (Throwable e) {
                if (listener != null) {
                    listener.parseStyleFail();
                }
                LogUtils.printStackTrace(e);
            }
        } else {
            if (listener != null) {
                listener.parseStyleSucc();
            }
        }
    }


    /**
     * Returns the shared table itself, so changes a caller makes are seen by every reader.
     */
    public HashMap<String, String> getKeyMap() {
        return keyMap;
    }

    public HashMap<String, String> getAliasMap() {
        return aliasMap;
    }

    /**
     * Returns the list view stored by the last style parse that had a non-empty groups array.
     */
    public List<Object> getGroups() {
        return groups;
    }
}
