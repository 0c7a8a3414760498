package com.taobao.ju.android.search.view;

import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.category.CategoryTabFragment;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search: the category tab's search box opens the search screen, a keyword lists the store's items that hold it; searched words are kept. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static void putItem(String id, String name) {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", id);
        item.put("shortName", name);
        item.put("longName", name);
        LocalServer.get().store().put("items", id, item);
    }

    @Test
    public void theCategorySearchBoxSearchesTheItemsByKeyword() throws InterruptedException {
        putItem("540000000001", "碳纤维登山杖");
        putItem("540000000002", "加厚瑜伽垫");
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((TabBar) main.findViewById(R.id.jhs_tbMain)).clickTab(1);
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        HomeTabActivity tab = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().visible().get();
        settle();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryTabFragment) {
                f.getView().findViewById(R.id.jhs_category_top_search_btn).performClick();
            }
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        settle();

        ((EditText) search.findViewById(R.id.jhs_et_search_text)).setText("登山杖");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.jhs_search_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("碳纤维登山杖"));
        assertFalse(shown.toString(), shown.contains("加厚瑜伽垫"));
    }

    private static List<String> shown(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return texts(view, new ArrayList<String>());
    }

    @Test
    public void aSearchedWordIsKeptInTheHistorySearchesAgainAndIsCleared() throws InterruptedException {
        putItem("540000000001", "碳纤维登山杖");
        JuNavigator.from(app).toUri("jhs://go/ju/search");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().visible().get();
        settle();
        EditText keyword = (EditText) search.findViewById(R.id.jhs_et_search_text);
        keyword.setText("登山杖");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();

        // Back in the field, the history lists the word; a tap on it searches it again.
        keyword.setText("");
        keyword.performClick();
        settle();
        View history = search.findViewById(R.id.jhs_lv_history);
        assertTrue(shown(history).toString(), shown(history).contains("登山杖"));
        ((RecyclerView) history).findContainingItemView(history.findViewById(R.id.jhs_tv_keyword)).performClick();
        settle();
        assertEquals("登山杖", keyword.getText().toString());
        assertTrue(shown(search.findViewById(R.id.jhs_search_listview)).contains("碳纤维登山杖"));

        // Clearing the history leaves the "no history" line.
        keyword.performClick();
        settle();
        shown(history);
        history.findViewById(R.id.jhs_clear_history).performClick();
        settle();
        assertEquals(View.VISIBLE, search.findViewById(R.id.jhs_tv_no_data).getVisibility());
        keyword.performClick();
        settle();
        assertFalse(shown(history).toString(), shown(history).contains("登山杖"));
    }

    @Test
    public void aKeywordFromTheIntentIsNotSearchedAgainOnReturn() throws InterruptedException {
        putItem("540000000001", "碳纤维登山杖");
        putItem("540000000002", "加厚瑜伽垫");
        JuNavigator.from(app).toUri("jhs://go/ju/search");
        Intent started = shadowOf(app).getNextStartedActivity().putExtra("keyword", "登山杖");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, started).setup().visible();
        settle();
        EditText keyword = (EditText) controller.get().findViewById(R.id.jhs_et_search_text);
        keyword.setText("瑜伽垫");
        controller.get().findViewById(R.id.jhs_rl_right).performClick();
        settle();

        // Leaving for a result and coming back keeps the user's own search.
        controller.pause().stop().restart().start().resume();
        settle();
        assertEquals("瑜伽垫", keyword.getText().toString());
        assertTrue(shown(controller.get().findViewById(R.id.jhs_search_listview)).contains("加厚瑜伽垫"));
    }

    @Test
    public void thePriceSortOrdersTheResultsHighestFirstThenLowestFirst() throws InterruptedException {
        putItem("540000000001", "便宜登山杖");
        putItem("540000000002", "贵登山杖");
        LocalServer.get().store().section("items").getJSONObject("540000000002").put("activityPrice", 59900);
        JuNavigator.from(app).toUri("jhs://go/ju/search");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        settle();
        ((EditText) search.findViewById(R.id.jhs_et_search_text)).setText("登山杖");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        View price = search.findViewById(R.id.jhs_search_sort_activityprice_layout);
        price.performClick();
        settle();
        List<String> shown = shown(search.findViewById(R.id.jhs_search_listview));
        assertTrue(shown.toString(), shown.indexOf("贵登山杖") >= 0 && shown.indexOf("贵登山杖") < shown.indexOf("便宜登山杖"));
        price.performClick();
        settle();
        shown = shown(search.findViewById(R.id.jhs_search_listview));
        assertTrue(shown.toString(), shown.indexOf("便宜登山杖") >= 0 && shown.indexOf("便宜登山杖") < shown.indexOf("贵登山杖"));
    }

    @Test
    public void aSecondSearchStillLoadsItsNextPage() throws InterruptedException {
        putItem("540000000001", "加厚瑜伽垫");
        for (int i = 10; i <= 30; i++) {
            putItem("5400000000" + i, "登山杖" + i);
        }
        JuNavigator.from(app).toUri("jhs://go/ju/search");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        settle();
        EditText keyword = (EditText) search.findViewById(R.id.jhs_et_search_text);
        keyword.setText("瑜伽垫");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        keyword.setText("登山杖");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();

        // The 21 matches fill two pages: scrolling to the first page's end loads the second.
        RecyclerView list = (RecyclerView) search.findViewById(R.id.jhs_search_listview);
        shown(list);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shown(list);
        settle();
        List<String> shown = shown(list);
        assertTrue(shown.toString(), shown.contains("登山杖30"));
    }

    @Test
    public void aWordThatMatchesNothingShowsTheWholeNoDataPage() throws InterruptedException {
        JuNavigator.from(app).toUri("jhs://go/ju/search");
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        settle();
        ((EditText) search.findViewById(R.id.jhs_et_search_text)).setText("没有这个词");
        search.findViewById(R.id.jhs_rl_right).performClick();
        settle();
        assertTrue(search.findViewById(R.id.jhs_rl_prompt).isShown());
        // set up to its end, with its config (misc data Url_For_Blank, else the default asset): the button image is in place
        assertNotNull(((ImageView) search.findViewById(R.id.jhs_img_action)).getDrawable());
    }
}
