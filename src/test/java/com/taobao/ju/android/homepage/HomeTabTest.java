package com.taobao.ju.android.homepage;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Today home: the launcher's first tab, HomeTabFragment with a HomeListFragment a category. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    private static JSONObject category(String id, String name, String optStr) {
        JSONObject c = new JSONObject();
        c.put("type", "category");
        c.put("value", id);
        c.put("displayName", name);
        c.put("optStr", optStr);
        return c;
    }

    private static JSONObject item(String id, String title, String optStr) {
        JSONObject i = JSONObject.parseObject("{\"general\":{\"mixType\":1},\"price\":{\"actPrice\":\"9\",\"origPrice\":\"19\"}}");
        i.put("optStr", optStr);
        i.put("baseinfo", JSONObject.parseObject("{\"itemId\":\"" + id + "\",\"juId\":\"j" + id + "\",\"itemStatus\":\"avaliable\"}"));
        i.put("name", JSONObject.parseObject("{\"shortName\":\"" + title + "\",\"longName\":\"" + title + "\",\"title\":\"" + title + "\"}"));
        return i;
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static void texts(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static HomeTabFragment openHomeTab() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        Intent tab = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        HomeTabActivity home = Robolectric.buildActivity(HomeTabActivity.class, tab).setup().visible().get();
        settle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeTabFragment) {
                return (HomeTabFragment) f;
            }
        }
        return null;
    }

    private static HomeListFragment firstList(HomeTabFragment homeTab) {
        for (Fragment f : homeTab.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeListFragment && f.getArguments().getInt("pageIndex") == 0) {
                return (HomeListFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView laidOut(HomeListFragment list) {
        RecyclerView recycler = findRecycler(list.getView());
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    @Test
    public void theFirstTabShowsTheCategoriesAndTheFirstCategorysItems() throws Exception {
        JSONArray categories = new JSONArray();
        categories.add(category("-1", "全部", ""));
        categories.add(category("7", "居家", "cat:7;"));
        LocalServer.get().store().put("options", "4400", categories);
        JSONArray items = new JSONArray();
        items.add(item("8001", "保温杯", ""));
        items.add(item("8002", "竹筷", ""));
        LocalServer.get().store().put("optionItems", "4400", items);

        HomeTabFragment homeTab = openHomeTab();
        List<String> shown = new ArrayList<String>();
        texts(homeTab.getView(), shown);
        assertTrue(shown.toString(), shown.contains("全部") && shown.contains("居家"));

        HomeListFragment list = firstList(homeTab);
        RecyclerView recycler = laidOut(list);
        shown.clear();
        texts(recycler, shown);
        assertTrue(shown.toString(), shown.contains("保温杯") && shown.contains("竹筷"));

        View item = findText(recycler, "保温杯");
        while (!item.hasOnClickListeners()) {
            item = (View) item.getParent();
        }
        item.performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.taobao.ju.android.detail.activity.ItemDetailActivity", detail.getComponent().getClassName());
        assertEquals("8001", detail.getStringExtra("item_id"));
    }

    private static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static int goodsShown(HomeListFragment list) {
        int n = 0;
        for (int i = 0; i < list.mAdapter.getItemCount(); i++) {
            if (list.mAdapter.getItem(i).object instanceof com.taobao.ju.android.common.model.JuItemSummary) {
                n++;
            }
        }
        return n;
    }

    private static void allCategoryWith(int count) {
        JSONArray categories = new JSONArray();
        categories.add(category("-1", "全部", ""));
        LocalServer.get().store().put("options", "4400", categories);
        JSONArray items = new JSONArray();
        for (int i = 0; i < count; i++) {
            items.add(item(String.valueOf(9000 + i), "好物" + i, ""));
        }
        LocalServer.get().store().put("optionItems", "4400", items);
    }

    @Test
    public void itemsComeTwentyAPageMoreOnScrollingToTheEndAndPullToRefreshStartsAgain() throws Exception {
        allCategoryWith(25);
        HomeTabFragment homeTab = openHomeTab();
        HomeListFragment list = firstList(homeTab);
        assertEquals(20, goodsShown(list));

        RecyclerView recycler = laidOut(list);
        recycler.scrollBy(0, 100000);
        settle();
        assertEquals(25, goodsShown(list));

        allCategoryWith(4);
        java.lang.reflect.Field listener = com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((com.taobao.ju.android.common.jui.pulltorefresh.PullRefreshLayout.OnRefreshListener) listener.get(homeTab.getView().findViewById(R.id.jhs_home_pulltorefresh_lv))).onRefresh();
        settle();
        assertEquals(4, goodsShown(list));
    }

    /** A refreshed list that fits one page shows all of it, a lone last item too: no later page takes it. */
    @Test
    public void aRefreshedOnePageListWithAnOddCountShowsItsLastItem() throws Exception {
        allCategoryWith(3);
        HomeListFragment list = firstList(openHomeTab());
        list.refreshData();
        settle();
        assertEquals(3, goodsShown(list));
    }

    @Test
    public void backToTopScrollsTheListUp() throws Exception {
        allCategoryWith(25);
        HomeListFragment list = firstList(openHomeTab());
        RecyclerView recycler = laidOut(list);
        LinearLayoutManager layout = (LinearLayoutManager) recycler.getLayoutManager();
        int top = layout.findFirstVisibleItemPosition();
        recycler.scrollBy(0, 5000);
        assertTrue(layout.findFirstVisibleItemPosition() > top);
        list.mBackToTopImg.performClick();
        laidOut(list);
        assertEquals(top, layout.findFirstVisibleItemPosition());
    }

    @Test
    public void theNewItemNoticeShowsOnItsBroadcastAndGoesOnRefresh() throws Exception {
        allCategoryWith(2);
        HomeTabFragment homeTab = openHomeTab();
        Application app = RuntimeEnvironment.getApplication();
        // its receiver hears the app's own broadcasts only
        int receivers = 0;
        for (ShadowApplication.Wrapper registered : shadowOf(app).getRegisteredReceivers()) {
            if (registered.intentFilter.hasAction("new_item_notice")) {
                assertTrue((registered.flags & Context.RECEIVER_NOT_EXPORTED) != 0);
                receivers++;
            }
        }
        assertTrue(receivers > 0);
        app.sendBroadcast(new Intent("new_item_notice").putExtra("new_item_notice_text", "上新啦"));
        settle();
        List<String> shown = new ArrayList<String>();
        texts(homeTab.getView(), shown);
        assertTrue(shown.toString(), shown.contains("上新啦"));

        app.sendBroadcast(new Intent("today_list_refresh"));
        settle();
        shown.clear();
        texts(homeTab.getView(), shown);
        assertTrue(shown.toString(), !shown.contains("上新啦"));
    }

    @Test
    public void aCategoryWithBrandsShowsTheBrandsOfItsBrandOption() throws Exception {
        JSONArray categories = new JSONArray();
        JSONObject all = category("-1", "全部", "");
        all.put("children", JSONArray.parseArray("[{\"type\":\"btype\",\"value\":\"1\",\"children\":[{\"value\":\"b9\",\"optStr\":\"brand:9;\"}]}]"));
        categories.add(all);
        LocalServer.get().store().put("options", "4400", categories);
        LocalServer.get().store().put("options", "1300", JSONArray.parseArray("[{\"type\":\"brand\",\"value\":\"901\",\"displayName\":\"春风\",\"optStr\":\"brand:901;\",\"parent\":\"brand:9;\",\"extend\":{\"remainText\":\"还剩3天\"}}]"));
        LocalServer.get().store().put("optionItems", "4400", new JSONArray());

        RecyclerView recycler = laidOut(firstList(openHomeTab()));
        List<String> shown = new ArrayList<String>();
        texts(recycler, shown);
        assertTrue(shown.toString(), shown.contains("还剩3天"));
    }

    private static RecyclerView findRecycler(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findRecycler(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
