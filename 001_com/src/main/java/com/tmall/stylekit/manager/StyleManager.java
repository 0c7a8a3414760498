/*
 * Loads style, key, alias and color JSON into per-bundle in-memory maps and forwards view
 * rendering calls to RenderManager. Style JSON becomes a tree of bundle → group → style name →
 * attribute → value. Each group starts as a shallow copy of the parent group's styles and then
 * adds or replaces its own. Attribute names are renamed through the bundle's alias map at parse
 * time, so an alias file must be loaded for a bundle before its style file for renaming to apply.
 * init must run before the assets readers, since they read through the Context it stores. The maps
 * are plain HashMaps with no locking.
 */
package com.tmall.stylekit.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.config.HackResourceConfig;
import com.tmall.stylekit.listener.ILoadImageListener;
import com.tmall.stylekit.listener.ILogAdapter;
import com.tmall.stylekit.listener.IParseStyleListener;
import com.tmall.stylekit.render.ObjectRender;
import com.tmall.stylekit.util.FileUtils;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.StyleKitDimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Exposed as a singleton, but the style, key, alias and path maps are static and shared
 * process-wide. The instance fields hold per-bundle group lists, color data and the registered
 * parent group name.
 */
public class StyleManager {
    /**
     * Per bundle, a flat dictionary of key → string value filled by the key-file parsers.
     * getKeyMap creates a bundle's entry on first access, so lookups through it never see null.
     */
    private static HashMap<String, HashMap<String, String>> mKeyMaps = new HashMap<String, HashMap<String, String>>();
    /**
     * Per bundle, alias name → real attribute name. It renames attribute keys while styles are
     * parsed and when convertJsonString2Object builds an object.
     */
    private static HashMap<String, HashMap<String, String>> mAliasMaps = new HashMap<String, HashMap<String, String>>();

    /**
     * Per bundle, the tfsPath last recorded by the parse*KeyAndStyle methods. A matching path lets
     * those methods skip parsing the same payload again.
     */
    private static HashMap<String, String> LAST_TFS_PATH = new HashMap<String, String>();

    /**
     * Tree of bundle → group → style name → attribute → raw JSON value. convertJson2StyleMap
     * clears and refills an existing bundle entry in place, so references handed out earlier see
     * the new content.
     */
    private static HashMap<String, HashMap<String, HashMap<String, HashMap<String, Object>>>> allResourceMap = new HashMap<String, HashMap<String, HashMap<String, HashMap<String, Object>>>>();
    private static ILoadImageListener mListener = null;
    private static ILogAdapter mLogAdapter = null;

    /**
     * Application context set by init; every assets reader passes it to FileUtils.
     */
    private static Context mContext;
    private static RenderManager renderManager = RenderManager.getInstance();
    /**
     * Set to true for a bundle when its style JSON has a non-empty groups array, which makes
     * convertGroupStyle flatten one extra nesting level. Nothing in this class sets it back to
     * false.
     */
    private HashMap<String, Boolean> needVirtualGroups = new HashMap<String, Boolean>();
    /**
     * The groups array elements per bundle, kept as a subList view of the parsed JSONArray.
     */
    private HashMap<String, List<Object>> mGroups = new HashMap<String, List<Object>>();
    /**
     * Color caches keyed by RenderManager's current bundleName, each created lazily by
     * getColorCaches.
     */
    private HashMap<String, LruCache<String, Integer>> colorCaches = new HashMap<String, LruCache<String, Integer>>();
    /**
     * Per bundle, color name → ARGB int, built only from string values that start with '#'.
     */
    private HashMap<String, HashMap<String, Integer>> colorsMaps = new HashMap<String, HashMap<String, Integer>>();
    /**
     * Group that every other group copies, and whose per-style attributes convert2Map merges in.
     */
    private String parentGroup = "common";
    private static StyleManager instance;

    /**
     * Private so that getInstance is the only way to obtain the shared instance.
     */
    private StyleManager(){
    }

    /**
     * Only creation of the instance is synchronized; reads and writes of the maps are not guarded.
     */
    public static synchronized StyleManager getInstance(){
        if(instance == null){
            instance = new StyleManager();
        }
        return instance;
    }

    /**
     * 初始化
     * @param context
     */
    public static void init(Context context){
        // Storing the application context rather than the argument avoids holding on to an
        // Activity passed in as context.
        mContext = context.getApplicationContext();
        StyleKitDimenUtils.init(mContext);
        HackResourceManager.getInstance().init(mContext);
        // Skin resources are loaded only when HackResourceConfig reports a non-default skin.
        if(!HackResourceConfig.isDefaultSkin(mContext)){
            HackResourceManager.getInstance().load();
        }
    }

    /**
     * 注册默认Group，Activity未设置group的View，群样式默认选择该默认group
     */
    public void registerDefaultGroup(String default_group){
        // An empty name is ignored, leaving RenderManager's current default group unchanged.
        if(!TextUtils.isEmpty(default_group)){
            RenderManager.getInstance().defaultGroup = default_group;
        }
    }

    /**
     * 注册父Group，所有group都在此group的样式基础上修改而来
     */
    public void registerParentGroup(String parent_group){
        // An empty name is ignored. A new parent affects only styles parsed afterwards; group maps
        // already built keep their copied parent styles.
        if(!TextUtils.isEmpty(parent_group)){
            parentGroup = parent_group;
        }
    }


    /**
     * 不再使用时调用，销毁内存中的资源
     */
    public static void destroy(){
        // Only the context and the two listeners are released; the static style, key, alias and
        // path maps keep their contents.
        mContext = null;
        mListener = null;
        mLogAdapter = null;
    }


    /**
     * 读取assets下json格式化样式并构建内存中样式数据结构
     * fileName:assets下绝对路径
     */
    public void renderStyle(String fileName) {
        renderAssetsStyle(fileName, RenderManager.getInstance().defaultBundleName);
    }

    /**
     *
     * @param fileName:assets下绝对路径
     * @param bundle_name:样式名
     */
    public void renderStyle(String fileName, String bundle_name) {
        renderAssetsStyle(fileName, bundle_name);
    }


    /**
     * 读取assets下的别名文件，主要用于传入不同名的值与内存中样式名映射
     * @param fileName:assets下绝对路径
     */
    public void renderAssetsAliasStyle(String fileName) {
        // The empty bundle name is resolved to the default bundle by getAliasMap.
        renderAssetsAliasStyle(fileName, "");
    }

    public void renderAssetsAliasStyle(String fileName, String bundle_name){
        String content = FileUtils.readAssetsFile(mContext, fileName);
        convertJson2AliasHashMap(content, bundle_name);
    }

    /**
     * 读取assets下的key字典样式
     * @param fileName:assets下绝对路径
     * @param isVirtualGroup:是否为节点下包含key，true为类型包含未key节点
     * @param bundle_name:样式名
     */
    public void renderAssetsKeyStyle(String fileName, boolean isVirtualGroup, String bundle_name){
        String content = FileUtils.readAssetsFile(mContext, fileName);
        // isVirtualGroup selects the parser that lifts entries of nested objects up one level. For
        // example, {"g":{"a":"1"},"b":"2"} yields a→1 and b→2, whereas the plain parser stores g
        // as the text of its object.
        if(isVirtualGroup){
            convertJson2KeyHashMapVirtualGroup(content, bundle_name);
        }else {
            convertJson2KeyHashMap(content, bundle_name);
        }
    }


    /**
     * 读取assets下特定样式名资源，构建内存中样式数据结构
     * @param fileName:assets下绝对路径
     * @param bundle_name:样式名
     */
    public void renderAssetsStyle(String fileName, String bundle_name){
        // An empty name falls back to the default bundle, which is the same key the getters
        // resolve an empty name to.
        if(TextUtils.isEmpty(bundle_name)){
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        String content = FileUtils.readAssetsFile(mContext, fileName);
        // Replaces the bundle's style tree. If the bundle was loaded before, the returned map is
        // that same object, cleared and refilled.
        allResourceMap.put(bundle_name, convertJson2StyleMap(content, bundle_name));
        int size = allResourceMap.size();
    }

    /**
     * 读取自定义路径下特定样式名资源，构建内存中样式数据结构
     * @param fileName:绝对路径
     * @param bundle_name:样式名
     */
    public void renderExternalStyle(String fileName, String bundle_name){
        if(TextUtils.isEmpty(bundle_name)){
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        // Reads an external path directly, so no Context is involved.
        String content = FileUtils.readExternalFile(fileName);
        allResourceMap.put(bundle_name, convertJson2StyleMap(content, bundle_name));
    }


    /**
     * 读取assets下特定格式且特定样式名json字符串，解析成hashmap字符串
     * @param fileName：assets下绝对路径
     * @param bundle_name:样式名
     */
    public void renderAssetsColor(String fileName, String bundle_name){
        if(TextUtils.isEmpty(bundle_name)){
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        String colors = FileUtils.readAssetsFile(mContext, fileName);
        convertJsonStringColor2HashMap(colors, bundle_name);
    }

    /**
     * 读取自定义路径下特定格式且特定样式名json字符串，解析成hashmap字符串
     * @param fileName：绝对路径
     * @param bundle_name:样式名
     */
    public void renderExternalColor(String fileName, String bundle_name){
        if(TextUtils.isEmpty(bundle_name)){
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        String colors = FileUtils.readExternalFile(fileName);
        convertJsonStringColor2HashMap(colors, bundle_name);
    }
    /**
     * Same as renderAssetsColor, which repeats the default-bundle fallback.
     */
    public void renderColor(String fileName, String bundle_name){
        if(TextUtils.isEmpty(bundle_name)){
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        renderAssetsColor(fileName, bundle_name);
    }

    /**
     * Passes an empty parentGroup, so no group gets the parent-first pass and groups are converted
     * in the JSON object's iteration order.
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> convertJson2StyleMap(String content, String bundle_name) {
        return convertJson2StyleMap(content, "", bundle_name);
    }
    /**
     * 解析json文件，生成样式资源内存结构数据
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> convertJson2StyleMap(String content, String parentGroup, String bundle_name) {
        HashMap<String, HashMap<String, HashMap<String, Object>>> mResourceMap = new HashMap<String, HashMap<String, HashMap<String, Object>>>();
        // Reusing the stored map keeps it reachable through getResourceMapByBundle during the
        // parse, which lets convert2Map merge parent attributes written earlier in the same parse.
        // On a bundle's first parse that lookup finds no entry, so nothing is merged.
        if (allResourceMap != null && allResourceMap.get(bundle_name) != null) {
            mResourceMap = allResourceMap.get(bundle_name);
            mResourceMap.clear();
        }
        try {
            JSONObject object = JSON.parseObject(content);
            //解析group
            if (object.containsKey("groups")) {
                JSONArray array = object.getJSONArray("groups");
                if (array != null && array.size() > 0) {
                    // A non-empty groups array switches this bundle to virtual-group parsing for
                    // this parse and for later ones.
                    this.needVirtualGroups.put(bundle_name, true);
                    int length = array.size();
                    this.mGroups.put(bundle_name, array.subList(0, length));
                }
            }
            // The named group is converted before the loop. When it matches the registered parent
            // group, its map therefore exists before other groups clone it. The loop visits it
            // again, which replaces its map with a copy holding the same styles.
            if (!TextUtils.isEmpty(parentGroup) && object.containsKey(parentGroup)) {
                JSONObject groupObject = object.getJSONObject(parentGroup);
                this.convert2GroupMap(parentGroup, groupObject, mResourceMap, bundle_name);
            }

            // Every other top-level object value is treated as a group; non-object values are
            // ignored.
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                String key = entry.getKey().toString();
                if (!"groups".equals(key)) {
                    if (entry.getValue() instanceof JSONObject) {
                        this.convert2GroupMap(key, (JSONObject) entry.getValue(), mResourceMap, bundle_name);
                    }
                }
            }
        } catch (Throwable e) {
            // Any error, including a ClassCastException from a malformed virtual group, is logged
            // here and the partly filled map is returned. The parse* methods therefore still
            // report success in that case.
            LogUtils.printStackTrace(e);
        }
        return mResourceMap;
    }

    /**
     * 解析Key对应内容与名称映射，同虚拟组一起
     */
    public void convertJson2KeyHashMapVirtualGroup(String content, String bundle_name) {
        try {
            // getKeyMap creates the map on demand. Old entries are cleared so the new content
            // fully replaces them.
            if (getKeyMap(bundle_name) != null && getKeyMap(bundle_name).size() > 0) {
                getKeyMap(bundle_name).clear();
            }
            JSONObject object = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    // The nested object is parsed again from its text and its entries are added at
                    // top level. A key repeated across nested objects keeps the value seen last.
                    JSONObject childObject = JSON.parseObject(entry.getValue().toString());
                    for (Map.Entry<String, Object> childEntry : childObject.entrySet()) {
                        getKeyMap(bundle_name).put(childEntry.getKey().toString(), childEntry.getValue().toString());
                    }
                } else {
                    // A non-object value is stored as its string form.
                    getKeyMap(bundle_name).put(entry.getKey().toString(), entry.getValue().toString());
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * 解析Key对应内容与名称映射
     */
    public void convertJson2KeyHashMap(String content, String bundle_name) {
        try {
            if (getKeyMap(bundle_name) != null && getKeyMap(bundle_name).size() > 0) {
                getKeyMap(bundle_name).clear();
            }
            JSONObject object = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                // Every value, including nested objects and arrays, is stored as its text form.
                getKeyMap(bundle_name).put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Replaces the bundle's alias map with the object's entries, each value as a string. Because
     * clearing happens before parsing, a parse error leaves the map empty.
     */
    public void convertJson2AliasHashMap(String content, String bundle_name) {
        try {
            if (getAliasMap(bundle_name) != null && getAliasMap(bundle_name).size() > 0) {
                getAliasMap(bundle_name).clear();
            }
            JSONObject object = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                getAliasMap(bundle_name).put(entry.getKey().toString(), entry.getValue().toString());
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     *  json格式化字符串转成hashmap格式化字符串
     */
    public HashMap<String, HashMap<String, Object>> convertJsonString2HashMap(String content) {
        HashMap<String, HashMap<String, Object>> result = null;
        try {
            // If parsing throws, the method returns null, because result has not yet been created.
            // Otherwise only object-valued entries appear, each copied one level deep.
            JSONObject object = JSON.parseObject(content);
            if (result == null) {
                result = new HashMap<String, HashMap<String, Object>>();
            }
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() instanceof JSONObject) {
                    HashMap<String, Object> temp = this.fromJson2Map1(entry.getKey().toString(), (JSONObject) entry.getValue());
                    result.put(entry.getKey().toString(), temp);
                }
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
        return result;
    }

    private void convertJsonStringColor2HashMap(String content, String bundle_name) {
        try {
            // The bundle's old colors are cleared first, so a failed parse leaves it with no
            // colors rather than the previous ones.
            if (colorsMaps != null && colorsMaps.containsKey(bundle_name) && colorsMaps.get(bundle_name) != null && colorsMaps.get(bundle_name).size() > 0) {
                colorsMaps.get(bundle_name).clear();
            }

            HashMap<String, Integer> colorsMap = new HashMap<String, Integer>();
            JSONObject object = JSON.parseObject(content);
            for (Map.Entry<String, Object> entry : object.entrySet()) {
                if (entry.getValue() instanceof String) {
                    String value = String.valueOf(entry.getValue());
                    // Only '#'-prefixed strings are parsed. For example,
                    // {"red":"#FF0000","n":"12"} yields red→0xFFFF0000 (-65536) and skips n. An
                    // invalid hex string makes Color.parseColor throw, which abandons the rest of
                    // the file.
                    if (value.startsWith("#")) {
                        colorsMap.put(String.valueOf(entry.getKey()), Color.parseColor(value));
                    }
                }
            }
            // When no usable color is found, no new map is stored. An earlier map for the bundle
            // stays in colorsMaps but has already been cleared.
            if (colorsMap != null && colorsMap.size() > 0) {
                colorsMaps.put(bundle_name, colorsMap);
            }
        } catch (Throwable e) {
            LogUtils.printStackTrace(e);
        }
    }

    /**
     * Converts content into a clazz instance. A null content or a failed conversion returns null.
     */
    public <T> T convertJsonString2Object(JSONObject content, Class<T> clazz) {
        Object result = null;
        if (content != null) {
            // Uses the alias map of RenderManager's current bundleName, not the default bundle.
            String bundle_name = RenderManager.getInstance().bundleName;
            JSONObject object = new JSONObject();
            if (getAliasMap(bundle_name) != null && getAliasMap(bundle_name).size() > 0) {
                for (Map.Entry<String, Object> entry : content.entrySet()) {
                    String key = entry.getKey().toString();
                    // When aliases exist, entries with an empty key or a null or empty value are
                    // dropped, and every value is passed on as a string. For example, {"c":"#fff"}
                    // with alias c→color becomes {"color":"#fff"}.
                    String value = entry.getValue() == null ? "" : entry.getValue().toString();
                    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                        if (getAliasMap(bundle_name).containsKey(key)) {
                            key = getAliasMap(bundle_name).get(key);
                        }
                        object.put(key, value);
                    }
                }

            } else {
                // Without aliases the original object is converted unchanged, keeping its typed
                // values.
                object = content;
            }

            try {
                result = JSONObject.toJavaObject(object, clazz);
            } catch (Throwable e) {
                LogUtils.printStackTrace(e);
            }

        }
        return (T) result;
    }

    /**
     * 每个group对应内容进行格式解析，生成内存中二级map对应数据结构
     */
    private void convert2GroupMap(String group_name, JSONObject object, HashMap<String, HashMap<String, HashMap<String, Object>>> mResourceMap, String bundle_name) {
        // Inheritance comes from the registered parentGroup field.
        this.convert2GroupMap(group_name, object, parentGroup, mResourceMap, bundle_name);
    }

    /**
     * The parent group is built directly when it has no entry yet or an empty one. Any other
     * group, or the parent seen again, starts from a clone of the parent's style map and then
     * replaces whole style entries with its own.
     */
    private void convert2GroupMap(String group_name, JSONObject object, String parent_group, HashMap<String, HashMap<String, HashMap<String, Object>>> mResourceMap, String bundle_name) {
        if (!TextUtils.isEmpty(group_name) && object != null) {
            if (mResourceMap == null) {
                mResourceMap = new HashMap<String, HashMap<String, HashMap<String, Object>>>();
            }
            // An empty parent falls back to the registered parentGroup field.
            if (TextUtils.isEmpty(parent_group)) {
                parent_group = this.parentGroup;
            }
            HashMap<String, HashMap<String, Object>> map = null;
            if (parent_group.equals(group_name) && (mResourceMap.get(parent_group) == null || mResourceMap.get(parent_group).size() == 0)) {
                map = convertGroupStyle(parent_group, object, bundle_name);
                mResourceMap.put(parent_group, map);
            } else {
                if (mResourceMap.get(parent_group) != null) {
                    // HashMap.clone is shallow: the group gets a new outer map, but it shares the
                    // parent's per-style attribute maps until its own entries replace them.
                    map = (HashMap<String, HashMap<String, Object>>) mResourceMap.get(parent_group).clone();
                }
                if (map == null) {
                    map = new HashMap<String, HashMap<String, Object>>();
                }
                // Example: common has btn and label, and dark defines only btn. dark then holds
                // common's label map and its own btn map.
                map.putAll(this.convertGroupStyle(group_name, object, bundle_name));
                mResourceMap.put(group_name, map);
            }
        }
    }

    /**
     * Converts one group object into style name → attributes, ignoring non-object children. In a
     * virtual-group bundle each child is a virtual group whose children are the styles, so
     * {"vg":{"btn":{...}}} adds btn directly. A same-named style in a later virtual group
     * overwrites the earlier one.
     */
    private HashMap<String, HashMap<String, Object>> convertGroupStyle(String group_name, JSONObject object, String bundle_name) {
        HashMap<String, HashMap<String, Object>> map = new HashMap<String, HashMap<String, Object>>();
        for (Map.Entry<String, Object> entry : object.entrySet()) {
            if (entry.getValue() instanceof JSONObject) {
                String t_key = entry.getKey().toString();
                if (!TextUtils.isEmpty(t_key)) {
                    // convertJson2StyleMap sets this flag before converting any group, so one
                    // parse uses a single mode throughout.
                    if (needVirtualGroups.containsKey(bundle_name) && needVirtualGroups.get(bundle_name) == true) {
                        HashMap<String, HashMap<String, Object>> virtualMap = convert2VirtualGroupMap(group_name, (JSONObject) entry.getValue(), bundle_name);
                        map.putAll(virtualMap);
                    } else {
                        map.put(t_key, convert2Map(t_key, (JSONObject) entry.getValue(), bundle_name));
                    }
                }
            }
        }
        return map;
    }

    /**
     * Every child value is cast to JSONObject, so a non-object child throws a ClassCastException.
     * The result is null only for an empty name or a null object.
     */
    private HashMap<String, HashMap<String, Object>> convert2VirtualGroupMap(String name, JSONObject object, String bundle_name) {
        HashMap<String, HashMap<String, Object>> map = null;
        if (!TextUtils.isEmpty(name) && object != null) {
            map = new HashMap<String, HashMap<String, Object>>();
            for (Map.Entry<String, Object> item : object.entrySet()) {
                if (item != null) {
                    String key = item.getKey().toString();
                    map.put(key, convert2Map(key, (JSONObject) item.getValue(), bundle_name));
                }
            }
        }
        return map;
    }

    /**
     * Builds one style's attribute map. It starts from the registered parent group's attributes
     * for the same style name, as found in the stored bundle tree, and then applies this object's
     * attributes. Example: parent btn {color:#fff, size:12} plus group btn {color:#000} gives
     * {color:#000, size:12}.
     */
    private HashMap<String, Object> convert2Map(String name, JSONObject object, String bundle_name) {
        HashMap<String, Object> map = null;
        if (!TextUtils.isEmpty(name) && object != null) {
            map = new HashMap<String, Object>();
            if (!TextUtils.isEmpty(parentGroup) && getResourceMapByBundle(bundle_name) != null && getResourceMapByBundle(bundle_name).get(parentGroup) != null && getResourceMapByBundle(bundle_name).get(parentGroup).get(name) != null) {
                map.putAll(getResourceMapByBundle(bundle_name).get(parentGroup).get(name));
            }
            for (Map.Entry<String, Object> item : object.entrySet()) {
                if (item != null) {
                    String t_key = item.getKey().toString();
                    // Attribute names are renamed through the bundle's alias map. If two keys
                    // alias to the same name, the one iterated later wins.
                    if (getAliasMap(bundle_name) != null && getAliasMap(bundle_name).containsKey(t_key)) {
                        t_key = getAliasMap(bundle_name).get(t_key);
                    }
                    // Values are kept as raw JSON values, not converted to strings.
                    map.put(t_key, item.getValue());
                }
            }
        }
        return map;
    }

    public ILogAdapter getLogAdapter() {
        return mLogAdapter;
    }

    /**
     * json string to hashmap统一调用方法
     */
    private HashMap<String, Object> fromJson2Map1(String name, JSONObject object) {
        HashMap<String, Object> map = null;
        if (!TextUtils.isEmpty(name) && object != null) {
            if (map == null) {
                map = new HashMap<String, Object>();
            }
            for (Map.Entry<String, Object> item : object.entrySet()) {
                if (item != null) {
                    map.put(item.getKey().toString(), item.getValue());
                }
            }
        }
        return map;
    }

    /**
     * 图片下载逻辑调用接口
     */
    public void setLoadImageListener(ILoadImageListener listener) {
        // Stored in a static field, so it is shared process-wide until destroy clears it.
        this.mListener = listener;
    }

    /**
     * 日志统一输出调用接口
     */
    public void setLogAdapter(ILogAdapter logAdapter) {
        this.mLogAdapter = logAdapter;
    }

    public ILoadImageListener getListener() {
        return this.mListener;
    }

    /**
     * 根据bundle名称获取样式
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMapByBundle(String bundle_name) {
        if (TextUtils.isEmpty(bundle_name)) {
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        // Returns null, not an empty map, when no bundle has been loaded at all and also when this
        // bundle is absent.
        if(allResourceMap == null || allResourceMap.size() == 0){
            return null;
        }
        return (HashMap<String, HashMap<String, HashMap<String, Object>>>) allResourceMap.get(bundle_name);
    }

    /**
     * 获取group名称下样式，包含组与组间继承关系
     */
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String group, String bundle_name) {
        // An empty group falls back to the literal common, not to the registered parentGroup.
        if (TextUtils.isEmpty(group)) {
            group = "common";
        }
        if (getResourceMapByBundle(bundle_name) != null && getResourceMapByBundle(bundle_name).containsKey(group)) {
            return (HashMap<String, HashMap<String, Object>>) getResourceMapByBundle(bundle_name).get(group);
        }
        // A missing group yields a fresh, unstored map, so writes into it are lost.
        return new HashMap<String, HashMap<String, Object>>();
    }

    /**
     * 获取group名称下样式
     */
    public HashMap<String, HashMap<String, Object>> getGroupResourceMap(String group) {
        // Uses RenderManager's current bundleName rather than the default bundle.
        return getGroupResourceMap(group, RenderManager.getInstance().bundleName);
    }

    /**
     * 获取所有样式
     */
    public HashMap<String, HashMap<String, HashMap<String, Object>>> getResourceMap() {
        // The empty name resolves to the default bundle.
        return getResourceMapByBundle("");
    }

    /**
     * 解析虚拟组key与style
     */
    public void parseVirtualGroupKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, IParseStyleListener listener) {
        this.parseVirtualGroupKeyAndStyle(object, keyMapName, styleMapName, "", listener);
    }

    public void parseVirtualGroupKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, String tfsPath, IParseStyleListener listener) {
        parseVirtualGroupKeyAndStyle(object, keyMapName, styleMapName, tfsPath, listener, "");
    }

    public void parseVirtualGroupKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, String tfsPath, IParseStyleListener listener, String bundle_name) {
        if (object != null) {
            if (TextUtils.isEmpty(bundle_name)) {
                bundle_name = RenderManager.getInstance().defaultBundleName;
            }
            // Parsing is skipped and success reported only when tfsPath is non-empty, equals the
            // path last recorded for this bundle, and the bundle's style tree is non-empty. An
            // empty tfsPath therefore always parses again.
            if (!TextUtils.isEmpty(tfsPath) && tfsPath.equals(LAST_TFS_PATH.get(bundle_name)) && allResourceMap != null && allResourceMap.get(bundle_name) != null && allResourceMap.get(bundle_name).size() > 0) {
                if (listener != null) {
                    listener.parseStyleSucc();
                }
            } else {
                try {
                    if (object.containsKey(keyMapName)) {
                        JSONObject key_json = object.getJSONObject(keyMapName);
                        // Key entries are flattened one level, matching the virtual-group layout.
                        this.convertJson2KeyHashMapVirtualGroup(key_json.toJSONString(), bundle_name);
                    }
                    if (object.containsKey(styleMapName)) {
                        JSONObject style_json = object.getJSONObject(styleMapName);
                        // common is the group converted first, while inheritance inside
                        // convert2GroupMap still follows the registered parentGroup field.
                        allResourceMap.put(bundle_name, this.convertJson2StyleMap(style_json.toJSONString(), "common", bundle_name));
                    }
                    // The listener runs inside the try, so an exception it throws also triggers
                    // parseStyleFail.
                    if (listener != null) {
                        listener.parseStyleSucc();
                    }
                    // The path is recorded only after the listener returns, so a call that reaches
                    // the catch is parsed again next time with the same path.
                    LAST_TFS_PATH.put(bundle_name, tfsPath);
                } catch (Throwable e) {
                    if (listener != null) {
                        listener.parseStyleFail();
                    }
                    LogUtils.printStackTrace(e);
                }
            }
        }
    }

    /**
     * 解析key与style
     */
    public void parseKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, IParseStyleListener listener) {
        this.parseKeyAndStyle(object, keyMapName, styleMapName, "", listener);
    }

    public void parseKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, String tfsPath, IParseStyleListener listener) {
        this.parseKeyAndStyle(object, keyMapName, styleMapName, tfsPath, listener, RenderManager.getInstance().defaultBundleName);
    }

    public void parseKeyAndStyle(JSONObject object, String keyMapName, String styleMapName, String tfsPath, IParseStyleListener listener, String bundle_name) {
        if (object != null) {
            if (TextUtils.isEmpty(bundle_name)) {
                bundle_name = RenderManager.getInstance().defaultBundleName;
            }
            if (!TextUtils.isEmpty(tfsPath) && tfsPath.equals(LAST_TFS_PATH.get(bundle_name)) && allResourceMap != null && allResourceMap.get(bundle_name) != null && allResourceMap.get(bundle_name).size() > 0) {
                if (listener != null) {
                    listener.parseStyleSucc();
                }
            } else {
                // Here the path is recorded before parsing, so it stays recorded even if parsing
                // throws. A retry with the same path still parses again while the bundle's style
                // tree is empty.
                LAST_TFS_PATH.put(bundle_name, tfsPath);
                try {
                    if (object.containsKey(keyMapName)) {
                        JSONObject key_json = object.getJSONObject(keyMapName);
                        this.convertJson2KeyHashMap(key_json.toJSONString(), bundle_name);
                    }
                    if (object.containsKey(styleMapName)) {
                        JSONObject style_json = object.getJSONObject(styleMapName);
                        // The two-argument convertJson2StyleMap gives no group the parent-first
                        // pass.
                        allResourceMap.put(bundle_name, this.convertJson2StyleMap(style_json.toJSONString(), bundle_name));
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
        return this.getColorsMap("");
    }

    public HashMap<String, Integer> getColorsMap(String bundle_name) {
        if (TextUtils.isEmpty(bundle_name)) {
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }

        // A bundle with no colors yields a new, unstored empty map.
        return colorsMaps.get(bundle_name) == null ? new HashMap<String, Integer>() : colorsMaps.get(bundle_name);
    }


    public LruCache<String, Integer> getColorCaches() {
        // Caches are keyed by the current bundleName, so switching bundles in RenderManager
        // switches caches. Each LruCache holds up to 1024 entries, since its default sizeOf counts
        // one per entry.
        String bundle_name = RenderManager.getInstance().bundleName;
        if (colorCaches.get(bundle_name) == null) {
            colorCaches.put(bundle_name, new LruCache<String, Integer>(1024));
        }
        return colorCaches.get(bundle_name);
    }

    public HashMap<String, String> getKeyMap() {
        return this.getKeyMap("");
    }

    public HashMap<String, String> getKeyMap(String bundle_name) {
        if (TextUtils.isEmpty(bundle_name)) {
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        // The map is created on first access and stored, so parsers and callers share the same
        // instance afterwards.
        if (mKeyMaps.get(bundle_name) == null) {
            mKeyMaps.put(bundle_name, new HashMap<String, String>());
        }
        return mKeyMaps.get(bundle_name);
    }

    public HashMap<String, String> getAliasMap(String bundle_name) {
        if (TextUtils.isEmpty(bundle_name)) {
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        if (mAliasMaps.get(bundle_name) == null) {
            mAliasMaps.put(bundle_name, new HashMap<String, String>());
        }
        return mAliasMaps.get(bundle_name);
    }

    public List<Object> getGroups() {
        return this.getGroups("");
    }

    public List<Object> getGroups(String bundle_name) {
        if (TextUtils.isEmpty(bundle_name)) {
            bundle_name = RenderManager.getInstance().defaultBundleName;
        }
        // A bundle without a groups array yields a new, unstored empty list.
        return mGroups.get(bundle_name) == null ? new ArrayList<Object>() : mGroups.get(bundle_name);
    }

    /**
     * Activity全局绑定更新
     */
    public void update(Activity activity) {
        // This and the following delegates forward to the RenderManager instance taken when this
        // class was loaded.
        if (renderManager != null) {
            renderManager.update(activity);
        }
    }

    /**
     * Activity局部绑定更新
     */
    public void update(Activity activity, String groupName) {
        if (renderManager != null) {
            renderManager.update(activity, groupName);
        }
    }

    /**
     * 特定标签特征解析自定义标签调用接口
     */
    public void registerRender(String renderName, ObjectRender render) {
        if (renderManager != null) {
            renderManager.registerRender(renderName, render);
        }
    }

    /**
     * 特殊view样式声明
     */
    public void registeSpecilView(View view, String content, boolean isLoop) {
        if (renderManager != null) {
            renderManager.registeSpecilView(view, content, isLoop);
        }

    }

    /**
     * View整体更新调用接口，
     */
    public void renderView(View view, boolean isLoop) {
        if (renderManager != null) {
            renderManager.renderView(view, isLoop);
        }
    }

    public void renderView(View view, boolean isLoop, String group_name) {
        if (renderManager != null) {
            renderManager.renderView(view, isLoop, group_name);
        }
    }

    public void release() {
        if (renderManager != null) {
            // Only RenderManager is released; the maps in this class keep their contents.
            renderManager.release();
        }
    }

    public void notifyJsonResourceUpdate(){
        if(renderManager != null){
            // Only notifies RenderManager; no style data is re-read here.
            renderManager.notifyJsonResourceUpdate();
        }
    }
}
