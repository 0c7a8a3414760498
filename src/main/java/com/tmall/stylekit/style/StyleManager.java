/*
 * Loads JSON style, key, alias and color definitions from assets, external files or an already
 * parsed object into lookup tables keyed by a detail name, and serves those tables to the view
 * renderer. For each detail, style parsing builds a map from group name to style name to property
 * map. Each group inherits the parent group's styles, each style inherits the parent's same-named
 * properties, and aliased property names are rewritten as the styles are built. A detail's aliases
 * must therefore be loaded before its styles, and init must run before any asset loader, which
 * reads through the stored application context. An empty detail falls back to the renderer's
 * default detail, and the render, update and release calls go straight to the shared
 * JsonViewRenderer.
 */
package com.tmall.stylekit.style;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.attr.SkinPrefs;
import com.tmall.stylekit.util.ContextHolder;
import com.tmall.stylekit.util.FileUtils2;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.listener.ILoadImageListener;
import com.tmall.stylekit.listener.ILogAdapter;
import com.tmall.stylekit.listener.IParseStyleListener;
import com.tmall.stylekit.render.StyleRenderer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * getInstance hands out a single instance. Style, key, alias and version tables are static, while
 * group and color tables live on that instance, so in practice every caller shares both kinds.
 */
public class StyleManager {

    /**
     * Per detail, a flat lookup from key to its string value. The key converters clear and refill
     * it, and getKeyMap creates it empty on first request.
     */
    private static HashMap<String, HashMap<String, String>> keyMaps = new HashMap<>();
    /**
     * Per detail, maps a property name as written in the JSON to the name stored instead. It is
     * read both while styles are built and while objects are converted.
     */
    private static HashMap<String, HashMap<String, String>> aliasMaps = new HashMap<>();
    /**
     * Per detail, the version string recorded by the last parseKeyAndStyle or
     * parseVirtualGroupKeyAndStyle; a matching non-empty version lets a later parse be skipped.
     */
    private static HashMap<String, String> versions = new HashMap<>();
    // mainDetail - groupName - baseStyle - itemStyle - value
    private static HashMap<String, HashMap<String, HashMap<String, HashMap<String, Object>>>> styleMaps = new HashMap<>();
    /**
     * Both listeners are static, so setting them through the instance affects every caller, and
     * destroy resets them to null.
     */
    private static ILoadImageListener loadImageListener = null;
    private static ILogAdapter logAdapter = null;
    /**
     * Captured once when the class is loaded; every render, update and release method below
     * forwards to it.
     */
    private static JsonViewRenderer renderManager = JsonViewRenderer.getInstance();

    /**
     * Per detail, whether the style JSON declared a non-empty groups array. It is only ever set to
     * true here, so after one grouped parse the detail keeps using the grouped build in
     * buildStyleGroup.
     */
    private HashMap<String, Boolean> groupEnabled = new HashMap<>();
    /**
     * Per detail, the declared groups array as returned by getGroups; an absent detail reads as an
     * empty list.
     */
    private HashMap<String, List<Object>> groupLists = new HashMap<>();


    /**
     * Per detail, a color cache handed out by getColorCaches; nothing in this class puts entries
     * into it.
     */
    private HashMap<String, LruCache<String, Integer>> colorCaches = new HashMap<>();
    /**
     * Per detail, color name to parsed ARGB int; parseColors clears it and then replaces it.
     */
    private HashMap<String, HashMap<String, Integer>> colorMaps = new HashMap<>();


    /**
     * The application context kept from init, so it outlives any activity; the asset loaders pass
     * it to the file reader.
     */
    private static Context appContext;
    private static StyleManager instance;
    /**
     * Name of the group every other group inherits from. registerParentGroup changes it for later
     * parses only, and maps already built keep what they inherited.
     */
    private String parentGroup = "common";

    private StyleManager() {
    }

    /**
     * Synchronized so two threads calling first at once cannot create two instances; nothing
     * resets the instance, destroy included.
     */
    public static synchronized StyleManager getInstance() {
        if (instance == null) {
            instance = new StyleManager();
        }
        return instance;
    }

    /**
     * Sets the renderer's default group; an empty name is ignored and the current default stays.
     */
    public void registerDefaultGroup(String group){
        if(!TextUtils.isEmpty(group)){
            JsonViewRenderer.getInstance().defaultGroup = group;
        }
    }

    /**
     * Takes effect on the next style parse, since inheritance is resolved only while maps are
     * built.
     */
    public void registerParentGroup(String group){
        if(!TextUtils.isEmpty(group)){
            parentGroup = group;
        }
    }

    /**
     * When the stored skin preference is not the default skin, the skin manager loads that skin
     * right away.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        ContextHolder.init(appContext);
        SkinManager.getInstance().init(appContext);
        if(!SkinPrefs.isDefaultSkin(appContext)){
            SkinManager.getInstance().load();
        }
    }


    /**
     * Clears only the context and listeners; the singleton and every parsed table stay in memory.
     */
    public static void destroy() {
        appContext = null;
        loadImageListener = null;
        logAdapter = null;
    }

    public void renderStyle(String file){
        renderAssetsStyle(file, JsonViewRenderer.getInstance().defaultDetail);
    }


    public void renderStyle(String file, String detail){
        renderAssetsStyle(file, detail);
    }


    /**
     * The empty detail resolves to the default detail inside getAliasMap.
     */
    public void renderAssetsAliasStyle(String file) {
        renderAssetsAliasStyle(file, "");
    }

    public void renderAssetsAliasStyle(String file, String detail){
        String content = FileUtils2.readAssetsFile(appContext, file);
        convertJson2AliasHashMap(content, detail);
    }

    /**
     * isVertical picks the flattening parser, where a nested object's entries become top-level
     * keys; otherwise a nested object is stored as its JSON text.
     */
    public void renderAssetsKeyStyle(String file, boolean isVertical, String detail) {
        String content = FileUtils2.readAssetsFile(appContext, file);
        if (isVertical) {
            convertJson2KeyHashMapVirtualGroup(content, detail);
        } else {
            convertJson2KeyHashMap(content, detail);
        }
    }

    //render properties to the style map
    public void renderAssetsStyle(String file, String detail) {
        // Resolved here because the detail is also the key into styleMaps and groupEnabled, which
        // do not apply the default themselves.
        if(TextUtils.isEmpty(detail)){
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        String content = FileUtils2.readAssetsFile(appContext, file);
        // convertJson2StyleMap has already stored its map under this detail, so this put stores
        // the same map again. After a parse error it holds only the groups built before the
        // failure.
        styleMaps.put(detail, convertJson2StyleMap(content, detail));
        int size = styleMaps.size();
    }


    public void renderExternalStyle(String path, String detail) {
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        // The result is stored for the detail, as the assets loader does.
        String content = FileUtils2.readExternalFile(path);
        styleMaps.put(detail, convertJson2StyleMap(content, detail));
    }

    /**
     * Colors from assets and from external files both go through parseColors, so either source
     * replaces the detail's whole color table.
     */
    public void renderAssetsColor(String file, String detail){
        String content;
        if(TextUtils.isEmpty(detail)){
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        content = FileUtils2.readAssetsFile(appContext, file);
        parseColors(content, detail);
    }

    public void renderExternalColor(String path, String detail){
        String content;
        if(TextUtils.isEmpty(detail)){
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        content = FileUtils2.readExternalFile(path);
        parseColors(content, detail);
    }

    public void renderColor(String file, String detail) {
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        renderAssetsColor(file, detail);
    }

    //render properties to the style map
    public HashMap<String, HashMap<String, HashMap<String, Object>>> convertJson2StyleMap(String content, String detail) {
        // An empty group name means no group is built ahead of the others.
        return convertJson2StyleMap(content, "", detail);
    }

    //render properties to the style map
    public HashMap<String, HashMap<String, HashMap<String, Object>>> convertJson2StyleMap(String content,
                                                                                          String groupName,
                                                                                          String detail) {
        HashMap<String, HashMap<String, HashMap<String, Object>>> stylesTmpMap =
                new HashMap<String, HashMap<String, HashMap<String, Object>>>();
        // Reusing and clearing the stored map, instead of replacing it, keeps the same object in
        // styleMaps for the whole pass and drops every group of the previous parse, so no parent
        // styles from an earlier load carry over.
        if (styleMaps != null && styleMaps.get(detail) != null) {
            stylesTmpMap = styleMaps.get(detail);
            stylesTmpMap.clear();
        } else {
            styleMaps.put(detail, stylesTmpMap);
        }
        try {
            // Any throw below, including a cast or color failure deep in the builders, ends the
            // pass in the catch, and the map returns with only the groups built so far.
            JSONObject log = JSON.parseObject(content);
            if (log.containsKey("groups")) {
                JSONArray jsonArrays = log.getJSONArray("groups");
                if (jsonArrays != null) {
                    // An absent or empty groups array leaves groupEnabled and groupLists as
                    // earlier parses left them.
                    if (jsonArrays.size() > 0) {
                        groupEnabled.put(detail, true);
                        int size = jsonArrays.size();
                        // subList keeps a view backed by the parsed array rather than a copy.
                        groupLists.put(detail, jsonArrays.subList(0, size));
                    }
                }
            }

             // When the named group is the parent group, building it before the loop makes it
             // available as parent whatever order the object iterates in. The loop then meets it
             // again and rebuilds it over a copy of itself.
             if (!TextUtils.isEmpty(groupName) && log.containsKey(groupName)) {
                 addStyleGroup(groupName, log.getJSONObject(groupName), stylesTmpMap, detail);
             }

            for (Map.Entry<String, Object> entry : log.entrySet()) {
                String group = (entry.getKey()).toString();
                // The groups array is metadata, and values that are not objects are skipped, so
                // neither becomes a group.
                if(!"groups".equals(group)){
                    if (entry.getValue() instanceof JSONObject) {
                        JSONObject groupObject = (JSONObject) entry.getValue();
                        addStyleGroup(group, groupObject, stylesTmpMap, detail);
                    }
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }

        return stylesTmpMap;
    }

    //support for virtual group
    public void convertJson2KeyHashMapVirtualGroup(String content, String detail) {
        try {

            // The old keys are cleared before parsing, so invalid content leaves the detail with
            // an empty or partly filled key map rather than the previous one.
            if (getKeyMap(detail) != null && getKeyMap(detail).size() > 0) {
                getKeyMap(detail).clear();
            }
            JSONObject log = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : log.entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    JSONObject data = JSON.parseObject(entry.getValue().toString());
                    for (Map.Entry<String, Object> dataEntry : data.entrySet()) {
                        getKeyMap(detail).put(dataEntry.getKey().toString(), dataEntry.getValue().toString());
                    }
                } else {
                    getKeyMap(detail).put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Copies each top-level entry as a string; a nested object is stored as its JSON text, not
     * flattened.
     */
    public void convertJson2KeyHashMap(String content, String detail) {
        try {

            if (getKeyMap(detail) != null && getKeyMap(detail).size() > 0) {
                getKeyMap(detail).clear();
            }
            JSONObject log = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : log.entrySet()) {
                // If a value is null, toString throws, and the catch keeps only the entries copied
                // before it.
                getKeyMap(detail).put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Aliases are replaced as a whole for the detail; styles already built keep the property names
     * they were given.
     */
    public void convertJson2AliasHashMap(String content, String detail) {
        try {

            if (getAliasMap(detail) != null && getAliasMap(detail).size() > 0) {
                getAliasMap(detail).clear();
            }
            JSONObject log = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : log.entrySet()) {
                getAliasMap(detail).put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Keeps only entries whose value is an object, each turned into a shallow property map.
     * Returns null if parsing throws before the result exists; otherwise the map may be partial.
     */
    public HashMap<String, HashMap<String, Object>> convertJsonString2HashMap(String content) {
        HashMap<String, HashMap<String, Object>> tempResult = null;
        try {
            JSONObject log = JSON.parseObject(content);
            if (tempResult == null) {
                tempResult = new HashMap<>();
            }
            for (Map.Entry<String, Object> entry : log.entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    JSONObject valueObject = (JSONObject) entry.getValue();
                    HashMap<String, Object> valueMap = toObjectMap(entry.getKey().toString(), valueObject);
                    tempResult.put(entry.getKey().toString(), valueMap);
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return tempResult;
    }

    private void parseColors(String data, String detail) {
        try {
            // clear old colors and reset
            if (colorMaps != null && colorMaps.containsKey(detail)) {
                if (colorMaps.get(detail) != null && colorMaps.get(detail).size() > 0) {
                    colorMaps.get(detail).clear();
                }
            }
            HashMap<String, Integer> colorMap = new HashMap<>();
            JSONObject allData = JSON.parseObject(data);
            Set<Map.Entry<String, Object>> entrySet = allData.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                if (next.getValue() instanceof String) {
                    String value = String.valueOf(next.getValue());
                    // Only strings starting with '#' count as colors: Color.parseColor turns
                    // "#FF0000" into 0xFFFF0000. A malformed one such as "#F00" throws, and the
                    // catch drops every color from this content.
                    if (value.startsWith("#")) {
                        colorMap.put(String.valueOf(next.getKey()), Color.parseColor(value));
                    }
                }
            }
            if (colorMap != null && colorMap.size() > 0) {
                colorMaps.put(detail, colorMap);
            }
        }catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }


    //render JSONObject to Object
    public <T> T convertJsonString2Object(JSONObject jsonContent, java.lang.Class<T> tClass) {
        T object;
        if (jsonContent == null) {
            return null;
        }
        String detail = JsonViewRenderer.getInstance().currentDetail;
        JSONObject newJsonObject = new JSONObject();
        if (getAliasMap(detail) != null) {
            // With aliases present, the object is rebuilt: keys are renamed, entries with an empty
            // key or a null or empty value are dropped, and every value becomes its string form.
            // For aliases {"t":"title"}, {"t":"Hi","n":5,"x":null} becomes {"title":"Hi","n":"5"}.
            // With no aliases, the input is converted unchanged.
            if (getAliasMap(detail).size() > 0) {
                for (Map.Entry<String, Object> entry : jsonContent.entrySet()) {
                    String originKey = entry.getKey().toString();
                    String valueString = entry.getValue() == null ? "" : entry.getValue().toString();
                    if (!TextUtils.isEmpty(originKey) && !TextUtils.isEmpty(valueString)) {
                        if(getAliasMap(detail).containsKey(originKey)) {
                            originKey = getAliasMap(detail).get(originKey);
                        }
                        newJsonObject.put(originKey, valueString);
                    }
                }
                jsonContent = newJsonObject;
            }
        }
        try {
            object = JSONObject.toJavaObject(jsonContent, tClass);
        } catch (Throwable e) {
            object = null;
            LogUtils.printStackTrace(e);
        }
        return object;
    }

    private void addStyleGroup(
            String groupName,
            JSONObject jsonObject,
            HashMap<String, HashMap<String, HashMap<String, Object>>> styleMap, String detail) {
        // Every group is attached under the field parentGroup; only direct calls to the next
        // method can use another parent.
        addStyleGroupWithParent(groupName, jsonObject, parentGroup, styleMap, detail);
    }

    /**
     * When the group is the parent itself and no non-empty parent bundle exists yet, it is built
     * and stored alone. Otherwise the result is a copy of the parent's styles, with the group's
     * own styles replacing same-named ones: parent {btn,title} and child {title} give the child
     * the parent's btn and its own title.
     */
    private void addStyleGroupWithParent(
            String groupName,
            JSONObject jsonObject,
            String parentGroup,
            HashMap<String, HashMap<String, HashMap<String, Object>>> styleMap, String detail) {

        // A group with no name or no object is dropped without notice.
        if(TextUtils.isEmpty(groupName) || jsonObject == null){
            return;
        }
        if (styleMap == null) {
            styleMap = new HashMap<>();
        }
        if(TextUtils.isEmpty(parentGroup)){
            parentGroup = this.parentGroup;
        }

        if(parentGroup.equals(groupName)){
            if (styleMap.get(parentGroup) == null || styleMap.get(parentGroup).size() == 0) {
                HashMap<String, HashMap<String, Object>> styleBundle = buildStyleGroup(parentGroup, jsonObject, detail);
                styleMap.put(parentGroup, styleBundle);
                return;
            }
        }

        HashMap<String, HashMap<String, Object>> parentBundle = null;
        if(styleMap.get(parentGroup) != null){
            // clone copies only the outer map, so the style maps inside are shared with the
            // parent; putAll below replaces entries rather than changing those shared maps.
            parentBundle = (HashMap<String, HashMap<String, Object>>) styleMap.get(parentGroup).clone();
        }
        if (parentBundle == null) {
            parentBundle = new HashMap<>();
        }
        HashMap<String, HashMap<String, Object>> compStyleBundle = buildStyleGroup(groupName, jsonObject, detail);
        parentBundle.putAll(compStyleBundle);
        styleMap.put(groupName, parentBundle);
    }


    // build style group
    private HashMap<String, HashMap<String, Object>> buildStyleGroup(String groupName, JSONObject jsonObject, String detail) {
        HashMap<String, HashMap<String, Object>> styleBundle = new HashMap<>();
        for (Map.Entry<String, Object> entry : jsonObject.entrySet()) {
            if (entry.getValue() instanceof JSONObject) {
                JSONObject styleItem = (JSONObject) entry.getValue();
                String bundleName = entry.getKey().toString();
                if(TextUtils.isEmpty(bundleName)){
                    continue;
                }
                if (groupEnabled.containsKey(detail) && groupEnabled.get(detail)) {
                    HashMap<String, HashMap<String, Object>> ret = buildStyleBundle(groupName, styleItem, detail);
                    styleBundle.putAll(ret);
                } else {
                    HashMap<String, Object> styleItemMap = buildStyleEntry(bundleName, styleItem, detail);
                    styleBundle.put(bundleName, styleItemMap);
                }
            }
        }
        return styleBundle;
    }

    // builds one entry per style of the given object, used when the detail declares groups
    private HashMap<String, HashMap<String, Object>> buildStyleBundle(String groupName, JSONObject styleObject,
                                                                      String detail) {
        HashMap<String, HashMap<String, Object>> styleBundle;
        if(TextUtils.isEmpty(groupName) || styleObject == null){
            return null;
        }
        styleBundle = new HashMap<>();
        for (Map.Entry<String, Object> entry : styleObject.entrySet()) {
            if(entry == null){
                continue;
            }
            String key = entry.getKey().toString();
            // Every value must be an object; any other value fails the cast, and the exception
            // ends the whole parse in convertJson2StyleMap's catch.
            HashMap<String, Object> styleItemMap = buildStyleEntry(key, (JSONObject) entry.getValue(),
                    detail);
            styleBundle.put(key, styleItemMap);
        }
        return styleBundle;
    }

    /**
     * Returns null for an empty key or null values, and buildStyleBundle then stores that null
     * under the key.
     */
    private HashMap<String, Object> buildStyleEntry(String key, JSONObject values, String detail) {
        HashMap<String, Object> styleItemMap;
        if(TextUtils.isEmpty(key) || values == null){
            return null;
        }
        styleItemMap = new HashMap<>();
        // Properties are inherited only when the detail's map in styleMaps already holds
        // this.parentGroup. The map being built is that same map, so a parent built earlier in
        // this pass feeds later groups. For example, parent "title" {color:#000,size:12} and child
        // "title" {size:14} give {color:#000,size:14}.
        if (!TextUtils.isEmpty(parentGroup) && getResourceMapByBundle(detail) != null) {
            if(getResourceMapByBundle(detail).get(parentGroup) != null) {
                if(getResourceMapByBundle(detail).get(parentGroup).get(key) != null){
                    styleItemMap.putAll(getResourceMapByBundle(detail).get(parentGroup).get(key));
                }
            }
        }
        // The style's own properties are written after the inherited ones, so they win. A property
        // with an alias is stored under the alias value, so alias {"fc":"textColor"} turns fc into
        // textColor.
        for (Map.Entry<String, Object> itemEntry : values.entrySet()) {
            if(itemEntry == null){
                continue;
            }
            String styleName = itemEntry.getKey().toString();
            if (getAliasMap(detail) != null &&
                    getAliasMap(detail).containsKey(styleName)) {
                styleName = getAliasMap(detail).get(styleName);
            }
            styleItemMap.put(styleName, itemEntry.getValue());
        }
        return styleItemMap;
    }

    public ILogAdapter getLogAdapter(){
        return logAdapter;
    }


    /**
     * Copies entries as they are, nested objects included, so the result holds the same value
     * objects as the parsed JSON. Returns null for an empty key or a null object.
     */
    private HashMap<String, Object> toObjectMap(String key, JSONObject valueObject){
        if(TextUtils.isEmpty(key) || valueObject == null){
            return null;
        }
        HashMap<String, Object> valueMap = new HashMap<>();
        for (Map.Entry<String, Object> entry : valueObject.entrySet()) {
            if(entry != null){
                valueMap.put(entry.getKey().toString(), entry.getValue());
            }
        }
        return valueMap;
    }

    public void setLoadImageListener(ILoadImageListener listener){
        loadImageListener = listener;
    }

    public void setLogAdapter(ILogAdapter adapter){
        logAdapter = adapter;
    }

    public ILoadImageListener getListener(){
        return loadImageListener;
    }

    /**
     * Returns null both when no detail has been parsed and when this detail has no map, so callers
     * must check for null.
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMapByBundle(String detail) {
        if(TextUtils.isEmpty(detail)){
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        if (styleMaps == null || styleMaps.size() == 0) {
            return null;
        }
        return styleMaps.get(detail);
    }

    //get style group resource by detail param
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String groupName, String detail) {
        if (TextUtils.isEmpty(groupName)) {
            groupName = "common";
        }
        return getResourceMapByBundle(detail) != null && getResourceMapByBundle(detail).containsKey(groupName) ?
                getResourceMapByBundle(detail).get(groupName) : new HashMap<String, HashMap<String, Object>>();
    }

    /**
     * Uses the renderer's current detail, while the loaders fall back to the default detail.
     */
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String groupName) {
        return getGroupResourceMap(groupName, JsonViewRenderer.getInstance().currentDetail);
    }

    /**
     * The empty detail resolves to the default detail inside getResourceMapByBundle.
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMap() {
        return getResourceMapByBundle("");
    }


    public void parseVirtualGroupKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName,
                                      IParseStyleListener listener) {
        // An empty version never matches a stored one, so this form always parses.
        parseVirtualGroupKeyAndStyle(content, keyGroupName, styleGroupName,"", listener);
    }

    public void parseVirtualGroupKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName,
                                      String version, IParseStyleListener listener) {
        parseVirtualGroupKeyAndStyle(content, keyGroupName, styleGroupName,version, listener, "");
    }


    public void parseVirtualGroupKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName,
                                       String version, IParseStyleListener listener, String detail) {
        // Null content does nothing, and the listener is not called.
        if(content != null) {
            if (TextUtils.isEmpty(detail)) {
                detail = JsonViewRenderer.getInstance().defaultDetail;
            }
            // if version is equals to last, skip parse string
            if (!TextUtils.isEmpty(version) && version.equals(versions.get(detail)) &&
                    styleMaps != null && styleMaps.get(detail) != null && styleMaps.get(detail).size() > 0) {
                // The skip needs a non-empty version equal to the stored one and a non-empty style
                // map for the detail.
                if (listener != null) {
                    listener.parseStyleSucc();
                }
            } else {
                try {
                    // The key section is flattened as a virtual group, and the style section is
                    // built with "common" ahead of the other groups so it can act as parent.
                    if (content.containsKey(keyGroupName)) {
                        convertJson2KeyHashMapVirtualGroup(content.getJSONObject(keyGroupName).toJSONString(), detail);
                    }
                    if (content.containsKey(styleGroupName)) {
                        JSONObject styleJsonObject = content.getJSONObject(styleGroupName);
                        styleMaps.put(detail, convertJson2StyleMap(styleJsonObject.toJSONString(), "common", detail));
                    }
                    // The converters catch their own errors, so a bad key or style body still
                    // reports success. parseStyleFail fires only for throws in this block, such as
                    // a named section that cannot be read as an object.
                    if (listener != null) {
                        listener.parseStyleSucc();
                    }
                    // The version is recorded only after the listener has been told of success. If
                    // anything above throws, it is not recorded, and the same version parses again
                    // next time.
                    versions.put(detail, version);
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.parseStyleFail();
                    }
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    public void parseKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName, IParseStyleListener listener) {
        // An empty version never matches, so this form always parses.
        parseKeyAndStyle(content, keyGroupName, styleGroupName, "", listener);
    }

    public void parseKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName,
                                 String version, IParseStyleListener listener) {
        parseKeyAndStyle(content, keyGroupName, styleGroupName, version, listener,
                JsonViewRenderer.getInstance().defaultDetail);
    }

    public void parseKeyAndStyle(JSONObject content, String keyGroupName, String styleGroupName,
                                 String version, IParseStyleListener listener, String detail) {
        if(content != null) {
            if (TextUtils.isEmpty(detail)) {
                detail = JsonViewRenderer.getInstance().defaultDetail;
            }
            // if version is equals to last, skip parse string
            if (!TextUtils.isEmpty(version) && version.equals(versions.get(detail)) &&
                    styleMaps != null && styleMaps.get(detail) != null && styleMaps.get(detail).size() > 0) {
                if (listener != null) {
                    listener.parseStyleSucc();
                }
            } else {
                // Unlike the virtual-group form, the version is recorded before parsing and kept
                // even when the parse fails. A later call with that version still parses again if
                // the style map stayed empty.
                versions.put(detail, version);
                try {
                    if (content.containsKey(keyGroupName)) {
                        convertJson2KeyHashMap(content.getJSONObject(keyGroupName).toJSONString(), detail);
                    }
                    if (content.containsKey(styleGroupName)) {
                        JSONObject styleJsonObject = content.getJSONObject(styleGroupName);
                        // No group is built ahead here, so whether the parent group exists before
                        // a child is built depends on the parsed object's iteration order.
                        styleMaps.put(detail, convertJson2StyleMap(styleJsonObject.toJSONString(), detail));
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
            }
        }
    }

    public HashMap<String, Integer> getColorsMap() {
        return getColorsMap("");
    }

    /**
     * Returns a new empty map, not stored, when the detail has no colors.
     */
    public HashMap<String, Integer> getColorsMap(String detail) {
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        return colorMaps.get(detail) == null ? new HashMap<String, Integer>() : colorMaps.get(detail);
    }


    /**
     * Keyed by the current detail and created on first use with a capacity of 1024. LruCache
     * counts each entry as one unless sizeOf is overridden, so it holds 1024 colors.
     */
    public LruCache<String, Integer> getColorCaches() {
        String detail = JsonViewRenderer.getInstance().currentDetail;
        if(colorCaches.get(detail) == null){
            colorCaches.put(detail, new LruCache<String, Integer>(1024));
        }
        return colorCaches.get(detail);
    }

    public HashMap<String, String> getKeyMap() {
        return getKeyMap("");
    }

    /**
     * Creates and stores an empty map on first request, so it never returns null, and writes to
     * the result persist.
     */
    public HashMap<String, String> getKeyMap(String detail) {
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        if(keyMaps.get(detail) == null){
            keyMaps.put(detail, new HashMap<String, String>());
        }
        return keyMaps.get(detail);
    }

    /**
     * Creates maps lazily, as getKeyMap does, so style builds leave an empty alias map behind for
     * a detail that had none.
     */
    public HashMap<String, String> getAliasMap(String detail) {
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }

        if(aliasMaps.get(detail) == null){
            aliasMaps.put(detail, new HashMap<String, String>());
        }
        return aliasMaps.get(detail);
    }

    public List<Object> getGroups(){
        return getGroups("");
    }

    /**
     * An absent detail gets a new empty list; a stored list is the view taken from the parsed
     * groups array.
     */
    public List<Object> getGroups(String detail){
        if (TextUtils.isEmpty(detail)) {
            detail = JsonViewRenderer.getInstance().defaultDetail;
        }
        return groupLists.get(detail) == null ? new ArrayList<Object>() : groupLists.get(detail);
    }



    /**
     * The update, register and render methods only forward to the renderer captured at class load,
     * and do nothing when it is null.
     */
    public void update(Activity activity) {
        if(renderManager != null) {
            renderManager.update(activity);
        }
    }

    public void update(Activity activity, String name) {
        if(renderManager != null) {
            renderManager.update(activity, name);
        }
    }

    public void registerRender(String class_name, StyleRenderer renderer){
        if(renderManager != null){
            renderManager.registerRender(class_name, renderer);
        }
    }

    public void registeSpecilView(View view, String name, boolean asyncRender){
        if(renderManager != null){
            renderManager.registeSpecilView(view, name, asyncRender);
        }
    }
    public void renderView(View view,boolean isRecusive) {
        if(renderManager != null){
            renderManager.renderView(view, isRecusive);
        }
    }
    public void renderView(View view,boolean isRecusive,String specifySpace) {
        if(renderManager != null){
            renderManager.renderView(view, isRecusive, specifySpace);
        }
    }

    /**
     * Forwards to the renderer; the tables parsed here stay loaded.
     */
    public void release(){
        if(renderManager != null){
            renderManager.release();
        }
    }

    /**
     * None of the loaders above call this, so the renderer learns of reloaded tables only through
     * this call.
     */
    public void notifyJsonResourceUpdate(){
        if(renderManager != null){
            renderManager.notifyJsonResourceUpdate();
        }
    }
}
