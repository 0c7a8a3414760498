package com.taobao.ju.android.compat.util.config;

import com.taobao.ju.android.common.miscdata.MiscDataUtils;
import com.taobao.ju.android.tabbar.TabbarDataManager;
import com.taobao.ju.android.common.miscdata.model.MiscData;
import com.taobao.ju.android.common.miscdata.model.MiscType;

import java.util.HashMap;
import java.util.Map;

/**
 * The plugin's float view and tab bar configs, read from the misc data.
 */
public class FloatViewConfigs {

    public static Map<String, Object> getSmallFloatView() {
        return MiscDataUtils.getSmallFloatView();
    }

    public static Map<String, Object> getBigFloatView() {
        return MiscDataUtils.getBigFloatView();
    }

    /**
     * The cached tab bar data when it holds the tab bar's key, else the bundled default.
     */
    public static Map<String, Object> getTabBarData() {
        MiscData data = MiscDataUtils.getCacheData(MiscType.TABBAR, false);
        if (data != null && data.dataValue != null && TabbarDataManager.TAB_BAR_KEY != null
                && data.dataValue.contains(TabbarDataManager.TAB_BAR_KEY)) {
            return MiscDataUtils.parseDataWithClass(data, HashMap.class);
        }
        return MiscDataUtils.getDataFromAsset("Global_UI_Tabbar", HashMap.class);
    }
}
