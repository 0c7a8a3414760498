/*
 * Holds one static TabbarModel in memory and loads it on demand from three sources in order: a
 * JSON cache file in the app's files directory, the cached TABBAR misc data, and the bundled
 * Global_UI_Tabbar asset. In misc data and the asset the model sits under TAB_BAR_KEY, either as a
 * full model object or as a bare array of tabs, which translateToTabbarModel turns into a model
 * with default settings. updateTabbarData rereads misc data and writes the result to the cache
 * file stamped with the current key; a cache file stamped with a different key is discarded along
 * with the copied asset cache. The getters read the in-memory model and return defaults when it is
 * null.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.providers.AppHolder;
import com.taobao.ju.android.common.miscdata.MiscDataUtil;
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
 * 处理tabbar数据的获取，缓存，更新，清除等操作
 */
public class TabbarDataManager {

    public static final String DEFAULT_TABBAR_FLAG = "default_tabbar";
    private static final String TAG = TabbarDataManager.class.getSimpleName();
    // 使用的tab bar在miscdata中的key
    public static String TAB_BAR_KEY;
    //tabbar数据缓存路径
    private static String cachePath = AppHolder.getApplication().getFilesDir() + "/tabbarmodel";
    private static TabbarModel tabbarModel;


    public static List<Tab> getTabBarList() {
        return tabbarModel != null ? tabbarModel.tabbarArray : null;
    }

    public static MiscDataUpdatePolicy getTabbarUpdatePolicy() {
        final MiscDataUpdatePolicy policy = MiscDataUpdatePolicy.NEXT_TIME;
        // With no model, the NEXT_TIME ordinal is looked up, which yields that policy.
        return MiscDataUpdatePolicy
                .getPolicyForIntValue(tabbarModel != null ? tabbarModel.updateMode : policy.ordinal());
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
            tabbarModel = loadCachedModel();
            if (tabbarModel == null) {
                MiscData misc = MiscDataUtil.getCacheData(MiscType.TABBAR, false);
                Map<String, Object> result = null;
                String dataValue = misc != null ? misc.dataValue : null;
                // A plain substring check on the raw misc text; if the key does not appear, the
                // bundled asset is used instead.
                if (dataValue != null && dataValue.indexOf(TAB_BAR_KEY) != -1) {
                    result = MiscDataUtil.parseDataWithClass(misc, HashMap.class);
                } else {
                    result = MiscDataUtil.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
                }
                // A model built from misc data or the asset is kept in memory only; saveTabbar is
                // not called here.
                tabbarModel = translateToTabbarModel(result);
            }
        }
        return tabbarModel;
    }

    public static TabbarModel translateToTabbarModel(Map<String, Object> result) {
        if (result != null) {
            TabbarModel tabbarModel = null;
            try {
                // An object value maps straight onto TabbarModel. An array is a tab list that gets
                // update mode 2, the default flag, an empty colour and zero offset. Any other
                // value, or a missing key, gives null.
                Object jsonObject = result.get(TAB_BAR_KEY);
                if (jsonObject instanceof JSONObject) {
                    TabbarModel model = JSON.parseObject(((JSONObject)jsonObject).toJSONString(), TabbarModel.class);
                    return model;
                } else if (jsonObject instanceof JSONArray) {
                    tabbarModel = new TabbarModel();
                    tabbarModel.tabbarArray = (ArrayList<Tab>)JSON.parseArray(((JSONArray)jsonObject).toJSONString(), Tab.class);
                    tabbarModel.updateMode = 2;
                    tabbarModel.tabbarFlag = DEFAULT_TABBAR_FLAG;
                    tabbarModel.tabbarBgColor = "";
                    tabbarModel.tabbarOffset = 0;
                    return tabbarModel;
                }
            } catch (Exception e) {
                // Parse errors are printed; the array branch returns the model it created before
                // the failure, and the object branch returns null.
                e.printStackTrace();
                return tabbarModel;
            }
        }
        return null;
    }


    public static TabbarModel updateTabbarData() {
        MiscData misc = MiscDataUtil.getCacheData(MiscType.TABBAR, false);
        Map<String, Object> result = null;

        String dataValue = misc != null ? misc.dataValue : null;
        // Unlike getTabBarData there is no asset fallback here: without the key the in-memory
        // model becomes null, and saveTabbar, which skips null, leaves the file untouched.
        if (dataValue != null && dataValue.indexOf(TAB_BAR_KEY) != -1) {
            result = MiscDataUtil.parseDataWithClass(misc, HashMap.class);
        }

        tabbarModel = translateToTabbarModel(result);
        saveTabbar(tabbarModel);
        return tabbarModel;
    }

    public static TabbarModel getDefaultTabBarData() {
        Map<String, Object> result = MiscDataUtil.getDataFromAsset("Global_UI_Tabbar",
                                                                   HashMap.class);
        // Replaces the in-memory model but does not write the cache file.
        tabbarModel = translateToTabbarModel(result);
        return tabbarModel;
    }


    public static void clear() {
        // The cache file is kept, so the next getTabBarData reloads from it.
        tabbarModel = null;
    }

    public static void saveTabbar(TabbarModel model) {
        if (model != null) {
            // Stamping the key lets loadCachedModel reject this file once TAB_BAR_KEY changes.
            model.savedTabbarKey = TAB_BAR_KEY;
            String content = JSON.toJSONString(model);
            FileUtils2.writeToFile(content, new File(cachePath));
        }
    }

    private static TabbarModel loadCachedModel() {
        TabbarModel model = null;
        try {
            String content = FileUtils2.readFromFile(new File(cachePath));
            model = JSON.parseObject(content, TabbarModel.class);
            // A file written under another key is rejected, and both the cache file and the copied
            // asset cache are deleted.
            if (model != null && !TAB_BAR_KEY.equals(model.savedTabbarKey)) {
                model = null;
                clearCaches();
            }
        } catch (Exception e) {
            // Any exception is printed and the method returns the model as it stood, which is null
            // when reading or parsing failed.
            e.printStackTrace();
        }
        return model;
    }

    private static void clearCaches() {
        deleteCacheFile();
        deleteAssetCache();
    }

    /**
     * delete asset cache
     *
     */
    private static void deleteAssetCache() {
        File assetCache = new File(
                AppHolder.getApplication().getFilesDir() + File.separator + "MISCDATA/Global_UI_Tabbar_Android");
        FileUtils2.deleteFileSync(assetCache);
    }

    /**
     * delete cache file
     *
     */
    private static void deleteCacheFile() {
        FileUtils2.deleteFileSync(cachePath);
    }

    /**
     * 获取tabbar展示场景
     *
     * @return ShowScene的值
     */
    public static StageBean getTabbarStage() {
        return tabbarModel != null ? tabbarModel.showScene : null;
    }

}
