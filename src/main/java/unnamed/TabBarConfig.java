/*
 * Reads the tab bar configuration from a shared data map under the key dataKey and turns it into
 * typed values and a list of tab items. Each getter fetches the raw entry again through getRawData
 * and branches on its shape. A JSONObject carries the tab array plus optional colour, picture,
 * flag, offset and update mode, while a bare JSONArray is the tab list alone and yields defaults
 * for everything else. Errors are logged and the default is kept, so the getters do not throw.
 * allIconsLoaded builds on getTabs to check that each tab's icon files are already on disk.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.tabbar.MiscDataUpdatePolicy;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.track.server.JTrackParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 关于数据结构:
 * 1:配置有两种情况：一是配置为JSONArray格式(老模式)，二是JSONObject格式(新模式)
 *
 * 2:JSONObject结构定义:
 * {"tabbarArray":[{"url":"...","title":"...","selected":true,"icon":"...","selectedIcon":"...","isDisplay":true,"needLogin":false}, ...],
 *  "tabbarBgColor":"#ffffff", //底bar色值
 *  "tabbarFlag":"default_tabbar",
 *  "tabbarOffset":0, //tab bar的偏移量
 *  "tabbarBgPic":"...", //底bar背景图
 *  "updateMode": 1
 *  }
 *  以上顶层配置项都是可选的
 */
public class TabBarConfig {

    private static final String logTag = TabBarConfig.class.getSimpleName();

    /**
     * getRawData looks the entry up under this key, so it must be set before the getters return
     * real data.
     */
    public static String dataKey;

    public static MiscDataUpdatePolicy updatePolicy = MiscDataUpdatePolicy.NEXT_TIME;

    public static List<TabItem> cachedTabs;

    public static boolean loaded = false;

    public static String defaultTabbarFlag = "default_tabbar";

    /**
     * Restores the update policy and the loaded flag to their initial values; dataKey and
     * cachedTabs are left unchanged.
     */
    public static void reset() {
        updatePolicy = MiscDataUpdatePolicy.NEXT_TIME;
        loaded = false;
    }


    /**
     * Returns null when no data map exists or it has no entry for dataKey, and every getter treats
     * that as the default case.
     */
    private static Object getRawData() {
        Object object = null;
        Map<String, Object> miscData = TabBar.getTabBarData();
        if (miscData != null) {
            object = miscData.get(dataKey);
        }
        return object;
    }

    /**
     * Check whether the tab exists and is to be displayed.
     *
     * @param tab - Tab config
     * @return true if the tab is not null and is displayed
     */
    private static boolean isValidTab(TabItem tab) {
        return (tab != null) && tab.display;
    }

    public static MiscDataUpdatePolicy getUpdatePolicy() {

        // For a JSONObject, getIntValue gives 0 when updateMode is missing, so the NEXT_TIME
        // ordinal set here survives only for array data, absent data or a read error.
        int updateMode = MiscDataUpdatePolicy.NEXT_TIME.ordinal();
        try {
            Object object = getRawData();

            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                updateMode = jsonObject.getIntValue("updateMode");
            } else if (object instanceof JSONArray) {
                updateMode = MiscDataUpdatePolicy.NEXT_TIME.ordinal();
            }
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return MiscDataUpdatePolicy.getPolicyForIntValue(updateMode);
    }

    public static String getTabbarFlag() {
        String tabbarFlag = "default_tabbar";
        try {
            Object object = getRawData();

            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                // A JSONObject without tabbarFlag yields null here, not the default flag.
                tabbarFlag = jsonObject.getString("tabbarFlag");
            } else if (object instanceof JSONArray) {
                tabbarFlag = "default_tabbar";
            }
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return tabbarFlag;
    }

    public static String getBgColor() {
        String tabbarBgColor = "";
        try {
            Object object = getRawData();

            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                // A missing key gives null from getString; the empty-string default applies only
                // to array data or absent data.
                tabbarBgColor = jsonObject.getString("tabbarBgColor");
            } else if (object instanceof JSONArray) {
                tabbarBgColor = "";
            }
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return tabbarBgColor;
    }

    public static String getBgPicUrl() {
        String tabbarBgPicUrl = "";
        try {
            Object object = getRawData();

            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                tabbarBgPicUrl = jsonObject.getString("tabbarBgPic");
            } else if (object instanceof JSONArray) {
                tabbarBgPicUrl = "";
            }
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return tabbarBgPicUrl;
    }

    public static int getOffset() {

        int offset = 0;
        try {
            Object object = getRawData();

            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                // getIntValue yields 0 when tabbarOffset is absent, the same as the array default.
                offset = jsonObject.getIntValue("tabbarOffset");
                if (!TextUtils.isEmpty(jsonObject.getString("tabbarOffset"))) {
                    offset = jsonObject.getIntValue("tabbarOffset");
                }
            } else if (object instanceof JSONArray) {
                offset = 0;
            }
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return offset;
    }

    /**
     * Never returns null: a failure or absent data leaves the empty list created below.
     */
    public static List<TabItem> getTabs() {
        List<TabItem> tabs = new ArrayList<TabItem>();
        try {
            Object object = getRawData();

            JSONArray jsonArray = null;
            if (object instanceof JSONObject) {
                JSONObject jsonObject = (JSONObject) object;
                // The object format nests the tabs under tabbarArray; if that key is missing, the
                // array stays null and parseTabs returns an empty list.
                jsonArray = jsonObject.getJSONArray("tabbarArray");
            } else if (object instanceof JSONArray) {
                jsonArray = (JSONArray) object;
            }

            tabs = parseTabs(jsonArray);
        } catch (Exception e) {
            LogUtil3.logError(logTag, e.toString());
        }

        return tabs;
    }

    /**
     * Check if all tab icons are downloaded. Only if so, we know the tabbar is ready to be displayed.
     */
    public static boolean allIconsLoaded() {
        boolean result = false;
        // Parses the configuration afresh rather than using cachedTabs, so tabs with isDisplay
        // false, already filtered out, are never checked.
        List<TabItem> tabs = getTabs();
        if ((tabs == null) || (tabs.size() == 0)) {
            return result;
        }

        // Counts the tabs whose normal and selected icons both decode from disk.
        AtomicInteger loadedIcon = new AtomicInteger(0);
        for (TabItem tab : tabs) {
            String pathNormal = FileUtil.getExternalTabbarFile(IconUrlHelper.getIconFileName(tab.icon));
            String pathSelected = FileUtil.getExternalTabbarFile(IconUrlHelper.getIconFileName(tab.selectedIcon));

            BitmapDrawable bitmapNormal = new BitmapDrawable(ApplicationHolder.getApplication().getResources(), pathNormal);
            BitmapDrawable bitmapSelected = new BitmapDrawable(ApplicationHolder.getApplication().getResources(), pathSelected);

            if ((bitmapNormal.getBitmap() != null) && (bitmapSelected.getBitmap() != null)) {
                loadedIcon.incrementAndGet();
            } else {
                pathNormal = FileUtil.getInternalTabbarFile(IconUrlHelper.getIconFileName(tab.icon));
                pathSelected = FileUtil.getInternalTabbarFile(IconUrlHelper.getIconFileName(tab.selectedIcon));

                bitmapNormal = new BitmapDrawable(ApplicationHolder.getApplication().getResources(), pathNormal);
                bitmapSelected = new BitmapDrawable(ApplicationHolder.getApplication().getResources(), pathSelected);

                if ((bitmapNormal.getBitmap() != null) && (bitmapSelected.getBitmap() != null)) {
                    loadedIcon.incrementAndGet();
                }
            }
        }

        // Every tab must count: with 4 tabs and 3 complete, the result is false.
        if (loadedIcon.get() == tabs.size()) {
            result = true;
        }

        return result;
    }


    /**
     * Builds TabItems from the array elements in order, trimming the string fields through
     * ImageUrlHelper and defaulting isDisplay to true and needLogin to false. Tabs with isDisplay
     * false are dropped. A null or empty array gives an empty list, never null.
     */
    public static List<TabItem> parseTabs(JSONArray jsonArray) {
        List<TabItem> tabs;

        if ((jsonArray != null) && jsonArray.size() > 0) {
            tabs = new ArrayList<TabItem>();

            try {
                for (int i = 0; i < jsonArray.size(); i++) {
                    // Each element must be a JSON object with a boolean selected field. A
                    // non-object element or a missing selected value throws, the catch below ends
                    // the loop, and the tabs parsed before that element are kept; if the third of
                    // five elements lacks selected, two tabs are returned.
                    JSONObject data = (JSONObject) jsonArray.get(i);

                    String icon = ImageUrlHelper.trimOrNull((String) data.get("icon"));
                    String selectedIcon = ImageUrlHelper.trimOrNull((String) data.get("selectedIcon"));
                    String title = ImageUrlHelper.trimOrNull((String) data.get("title"));
                    String url = ImageUrlHelper.trimOrNull((String) data.get("url"));
                    JTrackParams trackParams = JTrackParams.create(data);
                    boolean selected = (Boolean) data.get("selected");
                    boolean isDisplay = true;
                    if (data.get("isDisplay") != null) {
                        isDisplay = (Boolean) data.get("isDisplay");
                    }
                    boolean needLogin = false;
                    if (data.get("needLogin") != null) {
                        needLogin = (Boolean) data.get("needLogin");
                    }

                    TabItem tab = new TabItem(icon, selectedIcon, title, url, selected, isDisplay, needLogin, trackParams);

                    if (isValidTab(tab)) {
                        tabs.add(tab);
                    }
                }
            } catch (Exception e) {
                LogUtil3.logError(logTag, e.toString());
            }

        } else {
            tabs = new ArrayList<TabItem>();
        }

        return tabs;
    }
}
