package com.taobao.ju.android.category;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.h5.fragment.JuTabWebViewFragment;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The category tab: the launcher's second tab, CategoryTabFragment with a CategoryListFragment a category. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    private Application app;
    private HomeTabActivity tab;
    private CategoryTabFragment category;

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

    private static JSONArray items(int count, String optStr) {
        JSONArray items = new JSONArray();
        for (int i = 1; i <= count; i++) {
            items.add(item("70" + i, "商品" + i, optStr));
        }
        return items;
    }

    @Before
    public void putCategories() throws Exception {
        // the url plugins are static: drop those that earlier boots in this JVM registered
        java.lang.reflect.Field plugins = com.taobao.ju.android.common.nav.JuNavigator.class.getDeclaredField("plugins");
        plugins.setAccessible(true);
        ((java.util.Set<?>) plugins.get(null)).clear();
        app = RuntimeEnvironment.getApplication();
        JSONArray categories = new JSONArray();
        categories.add(category("-1", "全部", ""));
        categories.add(category("7", "居家", "cat:7;"));
        categories.add(category("8", "数码", "cat:8;"));
        LocalServer.get().store().put("options", "4401", categories);
        JSONArray items = new JSONArray();
        items.add(item("8001", "保温杯", "cat:7;"));
        items.add(item("8002", "竹筷", "cat:7;"));
        items.add(item("8003", "耳机", "cat:8;"));
        LocalServer.get().store().put("optionItems", "4401", items);
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
    }

    /** Launcher → second tab (jhs://go/ju/category) → HomeTabActivity hosting CategoryTabFragment. */
    private void openCategoryTab() throws InterruptedException {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((TabBar) main.findViewById(com.taobao.ju.android.R.id.jhs_tbMain)).clickTab(1);
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals("jhs://go/ju/category", intent.getStringExtra("url"));
        tab = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().visible().get();
        settle();
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryTabFragment) {
                category = (CategoryTabFragment) f;
            }
        }
    }

    private CategoryListFragment list(int position) {
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            if (f instanceof CategoryListFragment && f.getArguments().getInt("positionInViewPager") == position) {
                return (CategoryListFragment) f;
            }
        }
        return null;
    }

    private static RecyclerView laidOut(CategoryListFragment list) {
        RecyclerView recycler = find(list.getView(), RecyclerView.class);
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    /** Lets a screen run in the tests stand in for one that this build doesn't hold yet (search, item detail). */
    private void screenFor(String path) {
        ComponentName screen = new ComponentName(app, "screen" + path);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("jhs");
        filter.addDataAuthority("go", null);
        filter.addDataPath(path, 0);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    @Test
    public void theCategoryTabShowsTheCategoriesAndTheFirstListsDealsThatOpenTheItem() throws Exception {
        screenFor("/ju/item_detail");
        openCategoryTab();

        List<String> shown = texts(category.getView());
        assertTrue(shown.toString(), shown.contains("全部") && shown.contains("居家") && shown.contains("数码"));

        // the first category ("全部", empty optStr) lists every deal
        RecyclerView recycler = laidOut(list(0));
        shown = texts(recycler);
        assertTrue(shown.toString(), shown.contains("保温杯") && shown.contains("竹筷") && shown.contains("耳机"));

        cardOf(recycler, "竹筷").performClick();
        Intent detail = shadowOf(tab).getNextStartedActivity();
        assertEquals("jhs://go/ju/item_detail", detail.getDataString());
        assertEquals("8002", detail.getStringExtra("item_id"));
        assertEquals("j8002", detail.getStringExtra("ju_id"));
    }

    @Test
    public void theMenuSelectsACategoryAndTheSearchButtonOpensSearch() throws Exception {
        screenFor("/ju/search");
        openCategoryTab();
        View root = category.getView();
        View popup = root.findViewById(R.id.jhs_category_popup);

        root.findViewById(R.id.jhs_category_select_more_layout).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());
        RecyclerView menu = find(popup, RecyclerView.class);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        cardOf(menu, "数码").findViewById(R.id.jhs_category_menu_item_content).performClick();
        settle();
        assertEquals(View.GONE, popup.getVisibility());
        ViewPager pager = (ViewPager) root.findViewById(R.id.jhs_home_vpContent);
        assertEquals(2, pager.getCurrentItem());
        // the selected category's list shows its own deals only
        List<String> shown = texts(laidOut(list(2)));
        assertTrue(shown.toString(), shown.contains("耳机") && !shown.contains("竹筷"));

        root.findViewById(R.id.jhs_category_top_search_btn).performClick();
        Intent search = shadowOf(tab).getNextStartedActivity();
        assertEquals("jhs://go/ju/search?searchType=juapp", search.getDataString());
    }

    @Test
    public void theEndOfACategorysListShowsTheJutouFooterThatOpensJutou() throws Exception {
        screenFor("/ju/jutou");
        openCategoryTab();
        select("居家");

        // the "all" category ends without it
        assertTrue(!texts(laidOut(list(0))).contains("明日好货抢先看"));
        cardOf(laidOut(list(1)), "明日好货抢先看").performClick();
        assertEquals("jhs://go/ju/jutou", shadowOf(tab).getNextStartedActivity().getDataString());
    }

    @Test
    public void aCategoryWhoseOptionIsAnH5PageShowsTheWebPage() throws Exception {
        JSONArray categories = (JSONArray) LocalServer.get().store().section("options").get("4401");
        JSONObject h5 = category("9", "活动", "cat:9;");
        h5.put("extend", JSONObject.parseObject("{\"acturl\":\"https://h5.example.com/act.html\"}"));
        categories.add(h5);
        openCategoryTab();
        select("活动");

        JuTabWebViewFragment web = null;
        for (Fragment f : category.getChildFragmentManager().getFragments()) {
            if (f instanceof JuTabWebViewFragment) {
                web = (JuTabWebViewFragment) f;
            }
        }
        assertEquals("https://h5.example.com/act.html", new TabWindVaneProps(web.getArguments()).url);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageUntilTheLastOne() throws Exception {
        LocalServer.get().store().put("optionItems", "4401", items(25, "cat:7;"));
        openCategoryTab();
        select("居家");

        // pages of 20: the first page only
        RecyclerView recycler = laidOut(list(1));
        int firstPage = recycler.getAdapter().getItemCount();
        recycler.scrollToPosition(firstPage - 1);
        laidOut(list(1));
        settle();
        int bothPages = recycler.getAdapter().getItemCount();
        assertTrue(firstPage + " -> " + bothPages, bothPages >= firstPage + 5);
        recycler.scrollToPosition(bothPages - 1);
        laidOut(list(1));
        assertTrue(texts(recycler).toString(), texts(recycler).contains("商品25"));

        // the second page was the last: no further request adds rows
        settle();
        assertEquals(bothPages, recycler.getAdapter().getItemCount());
    }

    @Test
    public void theCategoriesOfTheLastAnswerShowWhenTheServerGivesNone() throws Exception {
        openCategoryTab();
        LocalServer.get().store().put("options", "4401", new JSONArray());

        openCategoryTab();
        List<String> shown = texts(category.getView());
        assertTrue(shown.toString(), shown.contains("居家") && shown.contains("数码"));
    }

    @Test
    public void withTheFirstCategoryFlaggedAdjustACategoryPickedFromTheMenuMovesAheadOfIt() throws Exception {
        JSONArray categories = (JSONArray) LocalServer.get().store().section("options").get("4401");
        categories.getJSONObject(0).put("extend", JSONObject.parseObject("{\"adjust\":true}"));
        openCategoryTab();
        select("数码");

        openCategoryTab();
        List<String> tabs = texts(category.getView().findViewById(R.id.jhs_home_scrollIndicator));
        assertTrue(tabs.toString(), tabs.indexOf("数码") >= 0 && tabs.indexOf("数码") < tabs.indexOf("全部"));
    }

    @Test
    public void onTheCategoryPageOfTheTabRouteBackClosesTheOpenMenuFirst() throws Exception {
        com.taobao.ju.android.common.nav.JuNavigator.from(app).toUri("jhs://go/ju/tab");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(CategoryActivity.class.getName(), started.getComponent().getClassName());
        CategoryActivity page = Robolectric.buildActivity(CategoryActivity.class, started).setup().visible().get();
        settle();
        View root = page.findViewById(R.id.jhs_category_popup).getRootView();
        View popup = root.findViewById(R.id.jhs_category_popup);
        root.findViewById(R.id.jhs_category_select_more_layout).performClick();
        assertEquals(View.VISIBLE, popup.getVisibility());

        page.onBackPressed();
        assertEquals(View.GONE, popup.getVisibility());
        assertTrue(!page.isFinishing());
    }

    /** Picks the category from the menu popup, as the user does. */
    private void select(String name) throws InterruptedException {
        category.getView().findViewById(R.id.jhs_category_select_more_layout).performClick();
        RecyclerView menu = find(category.getView().findViewById(R.id.jhs_category_popup), RecyclerView.class);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        cardOf(menu, name).findViewById(R.id.jhs_category_menu_item_content).performClick();
        settle();
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The child of the list (card or menu entry) that shows the text. */
    private static View cardOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(text + " not in " + texts(list));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
