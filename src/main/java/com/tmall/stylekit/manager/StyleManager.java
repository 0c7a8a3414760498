/*
 * Keeps one shared set of parsed style data for the style kit: per-group view styles, a key table,
 * a property-alias table, named colors and the list of style groups. JSON text is read from assets
 * or external files through FileUtils, parsed with fastjson, and stored in these maps, which the
 * getters at the end hand out live. Each loader that fills a shared map clears it first, so a new
 * load replaces the previous content rather than adding to it. init must run before any asset load
 * because those loads use appContext. Aliases and the parent group should be registered before
 * styles are parsed, since both are applied at parse time.
 */
package com.tmall.stylekit.manager;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.LruCache;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tmall.stylekit.config.HackResourceConfig;
import com.tmall.stylekit.listener.ILoadImageListener;
import com.tmall.stylekit.listener.ILogAdapter;
import com.tmall.stylekit.listener.IParseStyleListener;
import com.tmall.stylekit.util.FileUtils;
import com.tmall.stylekit.util.LogUtils;
import com.tmall.stylekit.util.StyleKitDimenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * StyleManager, responsible for loading skin resources
 */
public class StyleManager {

    /**
     * Application context set by init and nulled by destroy; every renderAssets* method passes it
     * to FileUtils.readAssetsFile.
     */
    private static Context appContext;

    /**
     * Created lazily by getInstance; the private constructor makes it the only StyleManager.
     */
    private static StyleManager instance;
	
    // 所有view style属性
    private static HashMap<String, HashMap<String, HashMap<String, Object>>> resourceMap = new HashMap<String, HashMap<String, HashMap<String, Object>>>();
    // 属性key
	private static HashMap<String, String> keyMap = new HashMap<String, String>();
    // view属性别名
 	private static HashMap<String, String> aliasMap = new HashMap<String, String>();
 	/**
 	 * Name of the last style set handled by parseKeyAndStyle or parseVirtualGroupKeyAndStyle; a
 	 * repeat call with the same non-empty name returns early instead of parsing again.
 	 */
 	private static String lastParsedKey = "";
 	// 预留的网络图片loader Listener
	private static ILoadImageListener loadImageListener = null;
	// 打印log
	private static ILogAdapter logAdapter = null;

    /**
     * Holds at most 1024 entries, since the default LruCache size of an entry is 1; StyleManager
     * itself never writes to it and only exposes it through getColorCaches.
     */
    private LruCache<String, Integer> colorCaches = new LruCache<String, Integer>(1024);//Caches the converted color

    /**
     * Color name to ARGB int, filled only by convertJson2ColorMap.
     */
    private HashMap<String, Integer> colorsMap = new HashMap<String, Integer>();//Color resources

    /**
     * The "groups" array of the last style JSON that had a non-empty one.
     */
    private List<Object> groups = new ArrayList<Object>();
    
    // groups中是否包含子group
    private boolean hasGroups = false;
    // 父group名称
    private String parentGroup = "common";

    private StyleManager() {
    	
    }

	/**
     * Singleton
     */
    public static synchronized StyleManager getInstance() {
        // Check and creation both run under the class lock, so concurrent first calls still create
        // one instance.
        if (instance == null)
            instance = new StyleManager();
        return instance;
    }

    /**
     * Dimension utilities and HackResourceManager are set up first; HackResourceManager.load runs
     * only when HackResourceConfig reports a non-default skin.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();

        StyleKitDimenUtils.init(appContext);

        //初始化HackResourceManager
        HackResourceManager.getInstance().init(appContext);
        boolean isDefaultSkin = HackResourceConfig.isDefaultSkin(appContext);
        if(!isDefaultSkin) {
            //非系统皮肤，初始化
            HackResourceManager.getInstance().load();
        }
    }

    /**
     * 注册默认组
     * @param defaultGroup
     */
    public void registerDefaultGroup(String defaultGroup) {
        // A null or empty name is ignored and RenderManager keeps its previous default group.
        if (!TextUtils.isEmpty(defaultGroup)) {
        	RenderManager.getInstance().defaultGroup = defaultGroup;
        }
    }

    /**
     * 注册父组
     * @param parentGroup
     */
    public void registerParentGroup(String parentGroup) {
        // Starts as "common"; parseGroup reads it on every call, so it must be set before style
        // JSON is parsed to change which group others inherit from.
        if (!TextUtils.isEmpty(parentGroup)) {
        	this.parentGroup = parentGroup;
        }
    }
    
    /**
     * 销毁
     */
    public static void destroy() {
    	// Only the context and the two listeners are cleared; the singleton and every parsed map
    	// keep their content.
    	appContext = null;
    	loadImageListener = null;
    	logAdapter = null;
    }

    /**
     * 加载asset目录下的json文件
     * @param assetFile
     */
	public void renderStyle(String assetFile){
		renderAssetsStyle(assetFile);
	}
	/**
	 * 加载asset目录下的有alias的json文件
	 * @param assetFile
	 */
	public void renderAssetsAliasStyle(String assetFile) {
		// Load aliases before styles, because convertJson2StyleProperties renames property keys
		// while parsing and does not revisit styles stored earlier.
		String json = FileUtils.readAssetsFile(appContext, assetFile);
		convertJson2AliasHashMap(json);
	}
	/**
	 * 加载asset目录下的有key的json文件
	 * @param assetFile
	 * @param isVirtualGroup
	 */
	public void renderAssetsKeyStyle(String assetFile, boolean isVirtualGroup) {
		String json = FileUtils.readAssetsFile(appContext, assetFile);
		// The virtual-group form lifts the entries of nested objects into the flat key table; the
		// plain form stores every top-level value as a string.
		if(isVirtualGroup){
			convertJson2KeyHashMapVirtualGroup(json);
		}else{
			convertJson2KeyHashMap(json);
		}
	}
	
	/**
	 * 加载asset目录下的json文件
	 * @param assetFile
	 */
	public void renderAssetsStyle(String assetFile) {
		String json = FileUtils.readAssetsFile(appContext, assetFile);
		convertJson2StyleMap(json);
	}

	/**
	 * 加载外部文件件中的json文件
	 * @param filePath	文件路径
	 */
	public void renderExternalStyle(String filePath) {
		String json = FileUtils.readExternalFile(filePath);
		convertJson2StyleMap(json);
	}

	/**
	 * 加载asset目录下的color json文件
	 * @param assetFile
	 */
    public void renderAssetsColor(String assetFile) {
        String json = FileUtils.readAssetsFile(appContext, assetFile);
        convertJson2ColorMap(json);
    }

	/**
	 * 加载外部目录下的color json文件
	 * @param filePath	文件路径
	 */
	public void renderExternalColor(String filePath) {
		String json = FileUtils.readExternalFile(filePath);
		convertJson2ColorMap(json);
	}

    /**
     * 加载asset目录下的color json文件
     * @param assetFile
     */
    public void renderColor(String assetFile) {
        renderAssetsColor(assetFile);
    }

	/**
	 * 将json转换为map结构
	 * @param json
	 */
    public void convertJson2StyleMap(String json) {
    	// An empty virtual group means no group is parsed ahead of the others.
    	convertJson2StyleMap(json, "");
    }
    

    /**
     * 将json转换为map结构
     * @param json
     * @param virtualGroup
     */
    @SuppressWarnings("unchecked")
    public void convertJson2StyleMap(String json, String virtualGroup) {
        try {
        	// Every call replaces all groups, so styles from an earlier file are gone once this
        	// runs.
        	if(resourceMap != null && resourceMap.size() > 0){
    			resourceMap.clear();
    		}

    		// A parse failure, or a null result that makes the next call throw, lands in the catch
    		// below after resourceMap has already been cleared.
    		JSONObject jsonObj = JSON.parseObject(json);
    		String key;
    		// Reset per parse; convertJsonObject2StyleMap reads it to decide whether each entry of
    		// a group is a style or a sub-group of styles.
    		hasGroups = false;
    		if(jsonObj.containsKey("groups")){
    			key = "groups";
    			JSONArray subObj = jsonObj.getJSONArray(key);
    			if(subObj != null && subObj.size() > 0){
    				// groups is only assigned here. When a later JSON has no non-empty
    				// "groups" array, it keeps the value from an earlier call.
    				hasGroups = true;
    				groups = subObj.subList(0, subObj.size());
    			}
    		}
    		// When the virtual group is also the parent group (both "common" by default), parsing
    		// it first puts the base group into resourceMap before the loop merges other groups
    		// onto it, whatever order the entries come in; the loop later reaches this key again
    		// and merges it onto itself.
    		if(!TextUtils.isEmpty(virtualGroup) && jsonObj.containsKey(virtualGroup)){
        		parseGroup(virtualGroup, jsonObj.getJSONObject(virtualGroup));
    		}
    		Set<Entry<String, Object>> jsons = jsonObj.entrySet();
    		// Each top-level object value becomes a group; values that are not objects are
    		// skipped.
    		for (Entry<String, Object> entry : jsons) {
    			key = entry.getKey().toString();
    			if("groups".equals(key)){
    				continue;
    			} 
    			if (entry.getValue() instanceof JSONObject) {
    				parseGroup(key, (JSONObject)entry.getValue());
    			}
    		}
		} catch (Throwable e) {
		    LogUtils.printStackTrace(e);
		}
    }
    
    /**
     * 转换为key－value结构虚拟group,用于支持key-style合并在一个json中
     * @param json
     */
    @SuppressWarnings("unchecked")
    public void convertJson2KeyHashMapVirtualGroup(String json) {
        try{
        	if(keyMap != null && keyMap.size() > 0){
        		keyMap.clear();
        	}
			JSONObject jsonObj = JSON.parseObject(json);
			String key;
			
			Set<Entry<String, Object>> jsons = jsonObj.entrySet();
			for (Entry<String, Object> js : jsons) {	
				// One level of nesting is flattened and the group name is dropped:
				// {"a":{"k1":"v"},"k2":"w"} gives k1=v and k2=w. A key repeated across groups
				// keeps the value seen last.
				if(js.getValue() instanceof JSONObject){
					Set<Entry<String, Object>> keyEntrys = JSON.parseObject(js.getValue().toString()).entrySet();
					for (Entry<String, Object> keyEntry : keyEntrys) {
						key = keyEntry.getKey().toString();
						keyMap.put(key, keyEntry.getValue().toString());
					}
				}else{
					key = js.getKey().toString();
					keyMap.put(key, js.getValue().toString());
				}
			}
		} catch (Throwable e) {
		    LogUtils.printStackTrace(e);
		}
    }
    
    /**
     * 转换为key－value结构
     * @param json
     */
    @SuppressWarnings("unchecked")
    public void convertJson2KeyHashMap(String json) {
        try{
        	if(keyMap != null && keyMap.size() > 0){
        		keyMap.clear();
        	}
			JSONObject jsonObj = JSON.parseObject(json);
			String key;
			Set<Entry<String, Object>> jsons = jsonObj.entrySet();
			for (Entry<String, Object> js : jsons) {	
				key = js.getKey().toString();
				// Values are stored with toString, so a nested object is kept as its JSON text.
				keyMap.put(key, js.getValue().toString());
			}
		} catch (Throwable e) {
		    LogUtils.printStackTrace(e);
		}
    }

	/**
	 * 根据json字符串转换为key—alias结构
	 * @param json
	 */
	@SuppressWarnings("unchecked")
	public void convertJson2AliasHashMap(String json) {
		try{
			// Aliases are replaced as a whole by each load.
			if(aliasMap != null && aliasMap.size() > 0){
				aliasMap.clear();
			}
			JSONObject jsonObj = JSON.parseObject(json);
			String key;
			Set<Entry<String, Object>> jsons = jsonObj.entrySet();
			for (Entry<String, Object> js : jsons) {	
				key = js.getKey().toString();
				aliasMap.put(key, js.getValue().toString());
			}
		} catch (Throwable e) {
			LogUtils.printStackTrace(e);
		}
	}
	
	/**
	 * 根据json字符串转换hashMap
	 * @param json
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public HashMap<String, HashMap<String, Object>> convertJsonString2HashMap(String json) {
		// Builds a separate map without touching shared state and without applying aliases; it
		// returns null when parsing fails at the start, and a partly filled map when a later entry
		// fails.
		HashMap<String, HashMap<String, Object>> storeMap = null;
		try{
			String key;
			JSONObject jsonObj = JSON.parseObject(json);
			storeMap = new HashMap<String, HashMap<String, Object>>();
			Set<Entry<String, Object>> jsons = jsonObj.entrySet();
			for (Entry<String, Object> js : jsons) {	
				if(js.getValue() instanceof JSONObject){
					key = js.getKey().toString();
					HashMap<String, Object> styleMap = convertJson2PlainMap(key, (JSONObject)js.getValue());
					storeMap.put(key, styleMap);
				}
			}
		} catch (Throwable e) {
		    LogUtils.printStackTrace(e);
		}
		return storeMap;
	}

	/**
	 * 根据json字符串转colorMap
	 * @param json
	 */
	@SuppressWarnings("unchecked")
	private void convertJson2ColorMap(String json) {
	    try {
	        if (colorsMap != null && colorsMap.size() > 0) {
	            colorsMap.clear();
	        }
	        JSONObject jsonObject = JSON.parseObject(json);
	        Set<Entry<String, Object>> jsons = jsonObject.entrySet();
	        for (Entry<String, Object> js : jsons) {
	            // Only string values starting with "#" are stored; any other entry is skipped
	            // without a log.
	            if(js.getValue() instanceof String){
	                String value = String.valueOf(js.getValue());
	                if(value.startsWith("#")){
	                    // "#FF0000" becomes 0xFFFF0000. A malformed value such as "#12" makes
	                    // parseColor throw, which ends the loop in the catch and keeps the colors
	                    // stored before it.
	                    colorsMap.put(String.valueOf(js.getKey()), Color.parseColor(value) );
	                }
	            }
	        }
	    } catch (Throwable e) {
	        LogUtils.printStackTrace(e);
	    }
	}

	/**
	 * 转换成参数对像
	 * @param jsonObject
	 * @param type
	 * @param <T>
	 * @return
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
    public <T> T convertJsonString2Object(JSONObject jsonObject, Class<T> type)  {
		T obj;
    	// A null object gives a null result without touching aliases.
    	if(jsonObject == null){
    		obj = null;
    	}else{
    		JSONObject item = new JSONObject();
            // Renaming only happens when aliases are loaded, and then entries with an empty key or
            // a null or empty value are dropped and values become strings. With alias
            // bg→backgroundColor, {"bg":"#fff","w":""} becomes {"backgroundColor":"#fff"}. With no
            // aliases the object is converted unchanged.
            if(aliasMap != null && aliasMap.size()>0){
				Set set = jsonObject.entrySet();
				Iterator iterator = set.iterator();
				while (iterator.hasNext()) {
					Map.Entry mEntry = (Map.Entry) iterator.next();

					String key = mEntry.getKey().toString();
					String value = mEntry.getValue() == null ? "" : mEntry.getValue().toString();
					if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value) ){
						if(aliasMap.containsKey(key)){
							key = aliasMap.get(key);
						}
						item.put(key, value);
					}
				}
				jsonObject = item;
			}
            try {
				// A conversion failure is logged and yields null.
				obj = JSONObject.toJavaObject(jsonObject, type);
			} catch (Throwable e) {
				LogUtils.printStackTrace(e);
				obj = null;
			}
		}
		return obj;
	}
	
	/**
	 * Stores a group under its name in resourceMap. The parent group is stored as parsed when it
	 * is empty; any other group starts from a shallow clone of the parent group and overrides
	 * whole styles. With common {btn:{color:red,size:12}} and home {btn:{color:blue}}, home.btn is
	 * {color:blue} only, while other common styles are copied into home. The inner property maps
	 * stay shared with the parent group.
	 */
	@SuppressWarnings("unchecked")
	private void parseGroup(String group, JSONObject jsonObject) {
		String itemGroup = this.parentGroup;
		if(TextUtils.isEmpty(group) || jsonObject == null){
			return;
		}
		if (TextUtils.isEmpty(itemGroup)) {
			itemGroup = this.parentGroup;
		}
		if (itemGroup.equals(group)
					&& (resourceMap.get(itemGroup) == null || resourceMap
							.get(itemGroup).size() == 0)) {
			HashMap<String, HashMap<String, Object>> subStoreMap = convertJsonObject2StyleMap(
					itemGroup, jsonObject);
			resourceMap.put(itemGroup, subStoreMap);
		} else {
			// 以父group的样式为基础，再合并当前group的样式
			HashMap<String, HashMap<String, Object>> targetStoreMap = null;
			// getGroupResourceMap returns the stored map here, so the clone is of the parent
			// group's own map.
			if (resourceMap.get(itemGroup) != null) {
				targetStoreMap = (HashMap<String, HashMap<String, Object>>) getGroupResourceMap(
						itemGroup).clone();
			}
			if (targetStoreMap == null) {
				targetStoreMap = new HashMap<String, HashMap<String, Object>>();
			}
			HashMap<String, HashMap<String, Object>> subStoreMap = convertJsonObject2StyleMap(
					group, jsonObject);
			targetStoreMap.putAll(subStoreMap);
			resourceMap.put(group, targetStoreMap);
		}
	}
	
	/**
	 * Without sub-groups, each object entry is one style. With sub-groups, each entry is a
	 * sub-group whose styles are merged flat into this group, so a style name repeated in two
	 * sub-groups keeps the one merged last. Entries that are not objects, or have empty keys, are
	 * skipped.
	 */
	private HashMap<String, HashMap<String, Object>> convertJsonObject2StyleMap(
			String group, JSONObject jsonObject) {
		@SuppressWarnings("unchecked")
		Set<Entry<String, Object>> jsons = jsonObject.entrySet();
		HashMap<String, HashMap<String, Object>> subStoreMap = new HashMap<String, HashMap<String, Object>>();
		for (Entry<String, Object> js : jsons) {
			String key;
			if (js.getValue() instanceof JSONObject) {
				key = js.getKey().toString();
				if(TextUtils.isEmpty(key)){
					continue;
				}
				if (hasGroups) {
					HashMap<String, HashMap<String, Object>> temp = convertJson2GroupMap(
							group , (JSONObject) js.getValue());

					subStoreMap.putAll(temp);// 遍历是否在group之内
				} else {
					HashMap<String, Object> mapObject = convertJson2StyleProperties(
							key, (JSONObject) js.getValue());
					subStoreMap.put(key, mapObject);

				}
			}

		}
		return subStoreMap;
	}

	@SuppressWarnings("unchecked") 
	private static HashMap<String, HashMap<String, Object>> convertJson2GroupMap(String groupName, JSONObject item) {
		if(TextUtils.isEmpty(groupName)  || item == null){
			return null;
		}

		HashMap<String, HashMap<String, Object>> mapResource = null;
		String key;

		mapResource = new HashMap<String, HashMap<String, Object>>();
		Set<Entry<String, Object>> jsons = item.entrySet();
		for (Entry<String, Object> js : jsons) {
			if (js == null) {
				continue;
			}
			key = js.getKey().toString();
			HashMap<String, Object> mapObject = convertJson2StyleProperties(key,
					(JSONObject) js.getValue());
			mapResource.put(key, mapObject);
		}
		return mapResource;
	}
	
	/**
	 * Property keys found in aliasMap are replaced by their alias; values are stored as fastjson
	 * parsed them, not as strings.
	 */
	private static HashMap<String, Object> convertJson2StyleProperties(String name, JSONObject group) {
		if(TextUtils.isEmpty(name)  || group == null){
			return null;
		}
		HashMap<String, Object> mapObject = null;
		mapObject = new HashMap<String, Object>();
		@SuppressWarnings("unchecked")
		Set<Entry<String, Object>> properties = group.entrySet();
		for (Entry<String, Object> property : properties) {
			if (property != null) {
				String propertyKey = property.getKey().toString();
				if(aliasMap != null && aliasMap.containsKey(propertyKey)){
					propertyKey = aliasMap.get(propertyKey);
				}
				mapObject.put(propertyKey, property.getValue());
			}
		}
		return mapObject;
	}

	/**
	 * 根据json字符串转简单的string hashMap
	 * @param name
	 * @param group
	 * @return
	 */
	private static HashMap<String, Object> convertJson2PlainMap(String name, JSONObject group) {
		if(TextUtils.isEmpty(name)  || group == null){
			return null;
		}
		HashMap<String, Object> mapObject = null;
		mapObject = new HashMap<String, Object>();
		@SuppressWarnings("unchecked")
		Set<Entry<String, Object>> properties = group.entrySet();
		for (Entry<String, Object> property : properties) {
			if (property != null) {
				String propertyKey = property.getKey().toString();
				mapObject.put(propertyKey, property.getValue());
			}
		}
		return mapObject;
	}


	/**
	 * 设置网络图片和默认图loader回调
	 * @param imageLoadListener
	 */
	public void setLoadImageListener(ILoadImageListener imageLoadListener) {
		// The listener is static, so every caller of getListener sees the last one set.
		StyleManager.loadImageListener = imageLoadListener;
	}
	
	/**
	 * 设置log回调Adapter
	 */
	public void setLogAdapter(ILogAdapter adapter) {
		StyleManager.logAdapter = adapter;
	}
	
	/**
	 * 获取logAdapter
	 */
	public ILogAdapter getLogAdapter() {
		return logAdapter;
	}
	
	public ILoadImageListener getListener() {
		return loadImageListener;
	}

	/**
	 * The live map is returned, not a copy.
	 */
	public HashMap<String, HashMap<String, HashMap<String, Object>>>  getResourceMap() {
		return resourceMap;
	}
	
	/**
	 * An empty name falls back to "common". For an unknown group a new empty map is returned that
	 * is not stored in resourceMap, so writes to it are lost.
	 */
	public HashMap<String, HashMap<String, Object>>  getGroupResourceMap(String group) {
		HashMap<String, HashMap<String, Object>> groupMap;
		if(TextUtils.isEmpty(group)){
			group = "common";
		}
		if(resourceMap.containsKey(group)){
			groupMap = resourceMap.get(group);
		}else{
			groupMap = new HashMap<String, HashMap<String, Object>>();
		}
		return groupMap;
	}

	/**
	 * 解析虚拟group的key和style
	 * @param json
	 * @param keyStku			key.stku文件名
	 * @param styleStku			style.stku文件名
	 * @param parseStyleListener
	 */
	public void parseVirtualGroupKeyAndStyle(JSONObject json, String keyStku,
										  String styleStku,IParseStyleListener parseStyleListener){
		// An empty style name means the repeat-parse check never matches.
		parseVirtualGroupKeyAndStyle(json, keyStku, styleStku, "",
				parseStyleListener);
	}
	
	public void parseVirtualGroupKeyAndStyle(JSONObject json, String keyStku,
			String styleStku, String styleName,IParseStyleListener parseStyleListener){
		if(json == null){
    		return;
    	}
		
		// Repeat call for the last parsed set: the listener still gets success and nothing is
		// parsed.
		if(!TextUtils.isEmpty(styleName) &&
						styleName.equals(StyleManager.lastParsedKey) &&
						resourceMap != null && resourceMap.size() > 0){
			if(parseStyleListener != null)
				parseStyleListener.parseStyleSucc();
    		return;
    	}
		 try {
		     if(json.containsKey(keyStku)){
				 convertJson2KeyHashMapVirtualGroup(json.getJSONObject(keyStku).toJSONString());
			 }
			 if(json.containsKey(styleStku)){
				 // Styles are parsed with "common" as the virtual group, so that group is stored
				 // before the others.
				 convertJson2StyleMap(json.getJSONObject(styleStku).toJSONString(),"common");
			 }
		     // The convert methods catch their own errors, so success is reported even when their
		     // JSON failed to parse.
		     if(parseStyleListener != null)
		    	 parseStyleListener.parseStyleSucc();     
		     // The name is recorded only after the calls above finish without throwing.
		     StyleManager.lastParsedKey = styleName;
		 }catch (Throwable e) {
			 if(parseStyleListener != null)
				 parseStyleListener.parseStyleFail();
		     LogUtils.printStackTrace(e);
		 }
	}
	
	/**
	 * 解析common.json和对应group的json
	 * @param json
	 * @param keyStku			key.stku文件名
	 * @param styleStku			style.stku文件名
	 * @param parseStyleListener
	 */
	public void parseKeyAndStyle(JSONObject json, String keyStku,
			String styleStku, IParseStyleListener parseStyleListener) {
		parseKeyAndStyle(json, keyStku, styleStku, "", parseStyleListener);
	}

	public void parseKeyAndStyle(JSONObject json, String keyStku,
			String styleStku, String styleName, IParseStyleListener parseStyleListener){
	    if(json == null){
    		return;
    	}
	    if(!TextUtils.isEmpty(styleName) &&
						styleName.equals(StyleManager.lastParsedKey) &&
						resourceMap != null && resourceMap.size() > 0){
			if(parseStyleListener != null)
				parseStyleListener.parseStyleSucc();
    		return;
    	}
	    // Here the name is recorded before parsing, so even when parsing fails, a later call with
	    // the same name returns early while resourceMap has entries.
	    StyleManager.lastParsedKey = styleName;		
		try{			
			 if(json.containsKey(keyStku)){
				 StyleManager.getInstance().convertJson2KeyHashMap(json.getJSONObject(keyStku).toJSONString());
			 }
			 if(json.containsKey(styleStku)){
				 StyleManager.getInstance().convertJson2StyleMap(json.getJSONObject(styleStku).toJSONString());
			 }
		     if(parseStyleListener != null)
		    	 parseStyleListener.parseStyleSucc();     
		 }catch (Throwable e) {
			 if(parseStyleListener != null)
				 parseStyleListener.parseStyleFail();
		     LogUtils.printStackTrace(e);
		 }
	}
	
	/**
	 * Live map; parsing a new color file clears it in place.
	 */
	public HashMap<String, Integer> getColorsMap() {
        return colorsMap;
    }
	
	public LruCache<String, Integer> getColorCaches() {
        return colorCaches;
    }
	
	/**
	 * Live map, cleared and refilled in place by each key load.
	 */
	public HashMap<String, String> getKeyMap() {
		return keyMap;
	}
	
	public HashMap<String, String> getAliasMap() {
		return aliasMap;
	}

	public List<Object> getGroups() {
		return groups;
	}

}
