/*
 * Keeps one shared tab bar model in a static field and loads it lazily. getTabBarData tries a JSON
 * file in the app's files directory first, then cached misc data that contains TAB_BAR_KEY, then
 * the bundled "Global_UI_Tabbar" asset, and parses each through translateToTabbarModel.
 * updateTabbarData rebuilds the model from cached misc data only and writes it back to that file.
 * The simple getters read whatever model is loaded and return fixed defaults while it is null.
 * TAB_BAR_KEY has to be set before anything loads, because every source is checked against it.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;
import com.taobao.ju.android.sdk.util.FileUtils2;
import com.taobao.ju.android.tabbar.showstage.StageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 动态TabBar 处理类
 */
public class TabbarManager {
    private static final String TAG = TabbarManager.class.getSimpleName();
    public static final String DEFAULT_TABBAR_FLAG = "default_tabbar";
    /**
     * Key under which the tab bar sits in the misc data map; it is also stamped into the saved
     * file, so a file saved under a different key is thrown away.
     */
    public static String TAB_BAR_KEY;
    /**
     * Shared model: null until loaded, after clear, or when parsing fails.
     */
    private static TabbarModel tabbarModel;

    public static List<Tab> getTabBarList() {
        return tabbarModel != null ? tabbarModel.tabbarArray : null;
    }

    public static MiscDataUpdatePolicy getTabbarUpdatePolicy() {
        // With no model loaded, the NEXT_TIME policy's ordinal is used.
        return MiscDataUpdatePolicy.getPolicyForIntValue(
                tabbarModel != null ? tabbarModel.updateMode : MiscDataUpdatePolicy.NEXT_TIME.ordinal());
    }

    public static String getTabbarFlag() {
        return tabbarModel != null ? tabbarModel.tabbarFlag : DEFAULT_TABBAR_FLAG;
    }

    public static String getTabbarBgColor() {
        return tabbarModel != null ? tabbarModel.tabbarBgColor : "";
    }

    public static String getTabbarBgPicUrl() {
        return tabbarModel != null ? tabbarModel.tabbarBgPic : "";
    }

    public static int getTabbarOffset() {
        return tabbarModel != null ? tabbarModel.tabbarOffset : 0;
    }

    public static TabbarModel getTabBarData() {
        if (tabbarModel == null) {
            // The saved file wins; the code falls through to misc data only when the file is
            // absent, unreadable or saved under another key.
            if ((tabbarModel = loadCachedTabbar()) == null) {
                MiscData cachedTabBarData = MiscDataUtils.getCacheData(MiscType.TABBAR, false);
                Map<String, Object> tabBarMap = null;
                // Cached misc data is used only if its raw text contains the key somewhere;
                // otherwise the bundled asset is read.
                if (cachedTabBarData != null && cachedTabBarData.dataValue != null &&
                        cachedTabBarData.dataValue.indexOf(TAB_BAR_KEY) != -1) {
                    tabBarMap = MiscDataUtils.parseDataWithClass(cachedTabBarData, HashMap.class);
                } else {
                    tabBarMap = MiscDataUtils.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
                }
                // This can still be null if no source yields the key, and the next call then
                // repeats the whole chain.
                tabbarModel = translateToTabbarModel(tabBarMap);
            }
        }
        return tabbarModel;
    }

    /**
     * Two shapes are accepted. An object under the key maps straight onto TabbarModel. A bare
     * array becomes the tab list with update mode 2, the default flag, an empty color and zero
     * offset. Any other value, or a parse error, gives null.
     */
    public static TabbarModel translateToTabbarModel(Map<String, Object> obj) {
        TabbarModel tempTabbarModel = null;
        try {
            if (obj != null) {
                Object o = obj.get(TAB_BAR_KEY);
                if (o instanceof JSONObject) {
                    tempTabbarModel = JSON.parseObject(((JSONObject) o).toJSONString(), TabbarModel.class);
                } else if (o instanceof JSONArray) {
                    tempTabbarModel = new TabbarModel();
                    tempTabbarModel.tabbarArray = (ArrayList<Tab>) JSON.parseArray(((JSONArray) o).toJSONString(), Tab.class);
                    tempTabbarModel.updateMode = 2;
                    tempTabbarModel.tabbarFlag = DEFAULT_TABBAR_FLAG;
                    tempTabbarModel.tabbarBgColor = "";
                    tempTabbarModel.tabbarOffset = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tempTabbarModel;
    }

    public static TabbarModel updateTabbarData() {
        MiscData cachedTabBarData = MiscDataUtils.getCacheData(MiscType.TABBAR, false);
        Map<String, Object> mapObj = null;
        if (cachedTabBarData != null && cachedTabBarData.dataValue != null &&
                cachedTabBarData.dataValue.indexOf(TAB_BAR_KEY) != -1) {
            mapObj = MiscDataUtils.parseDataWithClass(cachedTabBarData, HashMap.class);
        }
        // Unlike getTabBarData there is no asset fallback, so when the cache lacks the key the
        // model becomes null and saveTabbar writes nothing.
        tabbarModel = translateToTabbarModel(mapObj);
        saveTabbar(tabbarModel);
        return tabbarModel;
    }

    public static TabbarModel getDefaultTabBarData() {
        Map<String, Object> tabBarMap = null;
        tabBarMap = MiscDataUtils.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
        // Replaces the shared model but does not save it to the file.
        tabbarModel= translateToTabbarModel(tabBarMap);
        return tabbarModel;
    }

    public static void clear() {
        tabbarModel = null;
    }

    /**
     * Built when the class loads, so AppHolder must already hold the application.
     */
    private static String cacheFilePath = AppHolder.getApplication().getFilesDir() + "/tabbarmodel";

    public static void saveTabbar(TabbarModel model) {
        if (model != null) {
            // The stamp lets loadCachedTabbar reject this file once the key changes.
            model.savedTabbarKey = TAB_BAR_KEY;
            FileUtils2.writeToFile(JSON.toJSONString(model), new File(cacheFilePath));
        }
    }

    private static TabbarModel loadCachedTabbar() {
        TabbarModel cachedModel = null;
        try {
            cachedModel = JSON.parseObject(FileUtils2.readFromFile(new File(cacheFilePath)), TabbarModel.class);
            if(cachedModel != null) {
                // On a key mismatch the model is discarded, and both this file and the older misc
                // data file are deleted.
                if(!TAB_BAR_KEY.equals(cachedModel.savedTabbarKey)) {
                    cachedModel = null;
                    clearCachedTabbar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cachedModel;
    }

    private static void clearCachedTabbar() {
        deleteCacheFile();
        deleteLegacyTabbarFile();
    }

    private static void deleteLegacyTabbarFile() {
        FileUtils2.deleteFileSync(new File(AppHolder.getApplication().getFilesDir() + File.separator + "MISCDATA/Global_UI_Tabbar_Android"));
    }

    private static void deleteCacheFile() {
        FileUtils2.deleteFileSync(cacheFilePath);
    }

    public static StageBean getTabbarStage() {
        return tabbarModel != null ? tabbarModel.showScene : null;
    }
}
