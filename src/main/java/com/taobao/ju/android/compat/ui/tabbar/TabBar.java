package com.taobao.ju.android.compat.ui.tabbar;

import com.taobao.ju.android.tabbar.Tab;
import com.taobao.ju.android.tabbar.TabbarDataManager;
import com.taobao.ju.android.tabbar.TabbarModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The plugin's tab bar data: its tabs, read from the tab bar's misc data the way the main tab bar reads it.
 */
public class TabBar {

    /**
     * Returns null when the data holds no tab list.
     */
    public static List<TabBarItem> buildFromMisData(Map<String, Object> data) {
        TabbarModel model = TabbarDataManager.translateToTabbarModel(data);
        if (model == null || model.tabbarArray == null) {
            return null;
        }
        List<TabBarItem> items = new ArrayList<TabBarItem>();
        for (Tab tab : model.tabbarArray) {
            items.add(new TabBarItem(tab.title, tab.url, tab.icon, tab.selectedIcon));
        }
        return items;
    }
}
