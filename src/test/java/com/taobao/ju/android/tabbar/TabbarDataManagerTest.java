package com.taobao.ju.android.tabbar;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/** The tab bar data the launcher builds its tabs from: a full model, a bare tab list, or nothing usable. */
@RunWith(RobolectricTestRunner.class)
public class TabbarDataManagerTest {

    private static Map<String, Object> data(String json) {
        return JSON.parseObject(json, HashMap.class);
    }

    @Test
    public void modelsFromTheTabBarKey() {
        String key = TabbarDataManager.TAB_BAR_KEY;
        TabbarModel full = TabbarDataManager.translateToTabbarModel(data(
                "{\"" + key + "\":{\"updateMode\":0,\"tabbarFlag\":\"x\",\"tabbarArray\":[{\"url\":\"jhs://go/ju/a\"}]}}"));
        assertEquals(0, full.updateMode);
        assertEquals("x", full.tabbarFlag);
        assertEquals("jhs://go/ju/a", full.tabbarArray.get(0).getUrl());

        TabbarModel bare = TabbarDataManager.translateToTabbarModel(data(
                "{\"" + key + "\":[{\"url\":\"jhs://go/ju/a\"},{\"url\":\"jhs://go/ju/b\"}]}"));
        assertEquals(2, bare.tabbarArray.size());
        assertEquals(2, bare.updateMode);
        assertEquals(TabbarDataManager.DEFAULT_TABBAR_FLAG, bare.tabbarFlag);

        assertNull(TabbarDataManager.translateToTabbarModel(data("{\"" + key + "\":\"tabs\"}")));
        assertNull(TabbarDataManager.translateToTabbarModel(data("{\"another_key\":[]}")));
        assertNull(TabbarDataManager.translateToTabbarModel(null));
    }

    @Test
    public void updatePolicyFollowsTheModelAndDefaultsToNextTime() {
        TabbarDataManager.clear();
        assertEquals(MiscDataUpdatePolicy.NEXT_TIME, TabbarDataManager.getTabbarUpdatePolicy());
        assertEquals(MiscDataUpdatePolicy.IMMEDIATE, MiscDataUpdatePolicy.getPolicyForIntValue(0));
        assertEquals(MiscDataUpdatePolicy.NEXT_TIME, MiscDataUpdatePolicy.getPolicyForIntValue(7));
    }

    @Test
    public void tabsWithoutIconsStillBuildTheBar() {
        TabbarModel model = TabbarDataManager.translateToTabbarModel(data(
                "{\"" + TabbarDataManager.TAB_BAR_KEY + "\":[{\"url\":\"jhs://go/ju/a\"},{\"url\":\"jhs://go/ju/b\"}]}"));
        TabBar bar = new TabBar(RuntimeEnvironment.getApplication());
        bar.setData(model.tabbarArray);
        assertEquals(2, bar.getTabsCount());
        assertEquals("jhs://go/ju/b", bar.getTab(1).getUrl());
    }

    @Test
    public void aTabBarWhoseIconsDoNotAllLoadKeepsTheIconsShown() {
        String key = TabbarDataManager.TAB_BAR_KEY;
        TabbarIconLoader loader = new TabbarIconLoader(RuntimeEnvironment.getApplication());
        assertTrue(loader.loadTabbarImage(TabbarDataManager.translateToTabbarModel(data(
                "{\"" + key + "\":[{\"url\":\"jhs://go/ju/a\",\"icon\":\"a\",\"selectedIcon\":\"a\"}]}"))));
        Object shown = loader.getIconAtIndex(0);
        // The new tab has no selected icon, so the new tab bar is not taken.
        assertFalse(loader.loadTabbarImage(TabbarDataManager.translateToTabbarModel(data(
                "{\"" + key + "\":[{\"url\":\"jhs://go/ju/b\",\"icon\":\"b\"}]}"))));
        assertSame(shown, loader.getIconAtIndex(0));
        assertNotNull(loader.getSelectedIconAtIndex(0));
    }
}
