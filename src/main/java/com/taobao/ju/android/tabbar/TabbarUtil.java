/*
 * Holds one app-wide tab bar model in a static field and serves its parts through getters that
 * return fixed defaults while no model is loaded. getTabBarData fills the field lazily from the
 * first source that yields a model: a JSON file in the app files directory, then cached misc data
 * whose text contains TAB_BAR_KEY, then a bundled asset. translateToTabbarModel turns each parsed
 * map into a model. updateTabbarData reloads from misc data and writes the result to the file,
 * stamped with the current TAB_BAR_KEY so that a later read discards a file saved under another
 * key.
 */
package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.adapters.AliApplicationAdapter;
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

public class TabbarUtil {
    private static final String TAG = TabbarUtil.class.getSimpleName();

    private static TabbarModel tabbarModel;

    //DMS配置的hierarchy中的tab-bar json数据的key
    public static String TAB_BAR_KEY;

    public static final String DEFAULT_TABBAR_FLAG = "default_tabbar";  //默认大舞台flag

    /***混动升级tabbar存储路径 */
    private static String tabbarCachePath = AliApplicationAdapter.getApplication().getFilesDir() + "/tabbarmodel";

    public static List<Tab> getTabBarList() {
        return tabbarModel != null ? tabbarModel.tabbarArray : null;
    }

    public static MiscDataUpdatePolicy getTabbarUpdatePolicy() {
        // With no model loaded the policy falls back to NEXT_TIME; otherwise the stored int is
        // mapped back to a policy.
        int mode = MiscDataUpdatePolicy.NEXT_TIME.ordinal();
        if (tabbarModel != null) {
            mode = tabbarModel.updateMode;
        }
        return MiscDataUpdatePolicy.getPolicyForIntValue(mode);
    }

    public static String getTabbarFlag() {
        String ret = DEFAULT_TABBAR_FLAG;
        if (tabbarModel != null) {
            ret = tabbarModel.tabbarFlag;
        }
        return ret;
    }

    public static String getTabbarBgColor() {
        String ret = "";
        if (tabbarModel!= null) {
            ret = tabbarModel.tabbarBgColor;
        }
        return ret;
    }

    public static String getTabbarBgPicUrl() {
        String ret = "";
        if (tabbarModel!= null) {
            ret = tabbarModel.tabbarBgPic;
        }
        return ret;
    }

    public static int getTabbarOffset() {
        int ret = 0;
        if (tabbarModel!= null) {
            ret = tabbarModel.tabbarOffset;
        }
        return ret;
    }

    /**
     * 获取TabBar数据
     * 1、如果未缓存，则读取cache数据；没有cache，则读取asset文件内容
     */
    public static TabbarModel getTabBarData() {
        // Loading happens once; later calls return the same model until clear() or one of the
        // reload methods replaces it.
        if (tabbarModel == null) {
            //2、通过混动升级获取tabbar数据
            tabbarModel = getTabbar();
            if (tabbarModel == null) {
                //3、通过miscdata机制获取tabbar数据
                MiscData configValue = MiscDataUtil.getCacheData(MiscType.TABBAR, false);
                Map<String, Object> tabBarMap;
                // indexOf is a plain substring test on the raw text, so the parse is tried
                // whenever the key text appears anywhere in the data, not only as a top-level key.
                if (configValue != null && configValue.dataValue != null && configValue.dataValue.indexOf(TAB_BAR_KEY) != -1) {
                    tabBarMap = MiscDataUtil.parseDataWithClass(configValue, HashMap.class);
                }//4、通过assets获取
                else {
                    tabBarMap = MiscDataUtil.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
                }
                // If every source fails the field stays null, so the next call tries all sources
                // again.
                tabbarModel = translateToTabbarModel(tabBarMap);
            }
        }
        return tabbarModel;
    }

    public static TabbarModel translateToTabbarModel(Map<String, Object> tabBarMap) {
        TabbarModel model = null;
        //处理tabbar
        try {
            if (tabBarMap != null) {
                Object dataObj = tabBarMap.get(TAB_BAR_KEY);
                // An object under the key is parsed whole into a model; an array is treated as a
                // bare tab list and given defaults: update mode 2, the default flag, empty
                // background colour and offset 0, with the background picture left unset.
                if (dataObj instanceof JSONObject){
                    model = JSON.parseObject(((JSONObject) dataObj).toJSONString(), TabbarModel.class);
                } else if (dataObj instanceof JSONArray) {
                    model = new TabbarModel();
                    model.tabbarArray = (ArrayList<Tab>) JSON.parseArray(((JSONArray)dataObj).toJSONString(), Tab.class);
                    model.updateMode = 2;
                    model.tabbarFlag = DEFAULT_TABBAR_FLAG;
                    model.tabbarBgColor = "";
                    model.tabbarOffset = 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return model;
    }

    //强拉tabbar信息
    public static TabbarModel updateTabbarData() {
        // Unlike getTabBarData there is no file or asset fallback here, so missing misc data sets
        // the shared model to null.
        MiscData configValue = MiscDataUtil.getCacheData(MiscType.TABBAR, false);
        Map<String, Object> tabBarMap = null;
        if (configValue != null && configValue.dataValue != null && configValue.dataValue.indexOf(TAB_BAR_KEY) != -1) {
            tabBarMap = MiscDataUtil.parseDataWithClass(configValue, HashMap.class);
        }
        tabbarModel = translateToTabbarModel(tabBarMap);
        // saveTabbar ignores null, so a failed reload leaves the existing cache file on disk.
        saveTabbar(tabbarModel);
        return tabbarModel;
    }
    /**
     * 读取默认的TabBar数据
     */
    public static TabbarModel getDefaultTabBarData() {
        Map<String, Object> tabBarMap = MiscDataUtil.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
        // Replaces the shared model even when one is already loaded.
        tabbarModel = translateToTabbarModel(tabBarMap);
        return tabbarModel ;
    }

    /**
     * 清除内存中的tabbar缓存数据
     */
    public static void clear() {
        // The next getTabBarData call reloads from the file, misc data or asset.
        tabbarModel = null;
    }

    public static void saveTabbar(final TabbarModel tabbar) {
        if (tabbar == null) {
            return;
        }

        // The key is stored with the model so getTabbar can tell whether the file matches the
        // current configuration key.
        tabbar.savedTabbarKey = TAB_BAR_KEY;

        // write tabbarModel to file
        FileUtils2.writeToFile(JSON.toJSONString(tabbar), new File(tabbarCachePath));
    }

    private static TabbarModel getTabbar() {
        TabbarModel ret = null;
        try {
            ret = JSON.parseObject(FileUtils2.readFromFile(new File(tabbarCachePath)), TabbarModel.class);
            // A file saved under a different key is dropped along with the misc data file, so
            // neither stale source feeds the next load.
            if (ret != null && !TAB_BAR_KEY.equals(ret.savedTabbarKey)) {
                ret = null;
                deleteTabbarCacheFile();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    private static void deleteTabbarCacheFile() {
        deleteTabbarModelFile();
        deleteTabbarMiscFile();
    }

    private static void deleteTabbarMiscFile() {
        FileUtils2.deleteFileSync(new File(AliApplicationAdapter.getApplication().getFilesDir() + File.separator + "MISCDATA/Global_UI_Tabbar_Android"));
    }

    private static void deleteTabbarModelFile() {
        FileUtils2.deleteFileSync(tabbarCachePath);
    }

    public static StageBean getTabbarStage() {
        // Returns null while no model is loaded.
        return tabbarModel != null ? tabbarModel.showScene : null;
    }
}
