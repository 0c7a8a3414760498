package com.tmall.wireless.module.search;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.tmall.wireless.module.search.dataobject.TMSearchInputTagDO;
import com.tmall.wireless.module.search.searchResult.AppSposTracker;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbase.beans.FilterModule;
import com.tmall.wireless.module.search.xbiz.filter.FilterListAdapter;
import com.tmall.wireless.module.search.xbiz.filter.FilterModuleManager;
import com.tmall.wireless.module.search.xbiz.filter.FilterVMModel;
import com.tmall.wireless.module.search.xbiz.result.cspufilter.CspuFilterUtils;
import com.tmall.wireless.module.search.xbiz.input.activity.TMSearchInputActivity;
import com.tmall.wireless.search.R;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The search module: the app's search route opens its input page; a typed keyword opens the result page, which lists
 * the store's items that hold it; a tap on one opens its page (the item's web url, which the web screen hands to the
 * item page by WindVane's url rule).
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) {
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

    /** From the launcher through the app's search route and the input page to the result page for the typed word. */
    private TMSearchResultActivity search(String word) throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();

        // the category tab's search box, when misc data names no other page
        JuNavigator.from(main).toUri("jhs://go/ju/tm_search?searchType=juapp");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TMSearchInputActivity.class.getName(), started.getComponent().getClassName());
        TMSearchInputActivity input = Robolectric.buildActivity(TMSearchInputActivity.class, started).setup().get();
        settle();
        ((EditText) input.findViewById(R.id.tm_search_hint_input_new)).setText(word);
        input.findViewById(R.id.search_bar_gosearch).performClick();

        // the input page starts the module's page url, which this app's manifest resolves
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(TMSearchResultActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        TMSearchResultActivity result = Robolectric.buildActivity(TMSearchResultActivity.class, started).setup().visible().get();
        settle();
        View root = result.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return result;
    }

    @Test
    public void aKeywordTypedOnTheSearchPageListsTheItemsThatHoldIt() throws InterruptedException {
        putItem("540000000011", "碳纤维登山杖 轻款");
        putItem("540000000012", "加厚瑜伽垫");
        View root = search("登山杖").getWindow().getDecorView();
        List<String> shown = texts(root, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("碳纤维登山杖 轻款"));
        assertFalse(shown.toString(), shown.contains("加厚瑜伽垫"));

        View row = find(root, "碳纤维登山杖 轻款");
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
        settle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JuWindVaneActivity.class.getName(), started.getComponent().getClassName());
        Robolectric.buildActivity(JuWindVaneActivity.class, started).setup();
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("540000000011", started.getData().getQueryParameter("item_id"));
    }

    /** The result page's search bar shows the word as a tag: a tap on its text opens the input page to edit it. */
    @Test
    public void aTapOnTheResultPagesKeywordTagOpensTheInputPageWithIt() throws InterruptedException {
        putItem("540000000013", "折叠登山杖");
        View tag = find(search("登山杖").getWindow().getDecorView(), "登山杖");
        assertEquals(R.id.search_input_tag_view_text, tag.getId());
        tag.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(TMSearchInputActivity.class.getName(), app.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        assertEquals("登山杖", started.getStringExtra("keyword_selected"));
        assertEquals("登山杖", started.getStringExtra("keyword_from_pre_activity"));
    }

    /** The menu bar's "销量" cell asks again sorted by sales: the most sold item comes first. */
    @Test
    public void theSalesCellOfTheMenuBarListsTheMostSoldFirst() throws InterruptedException {
        putItem("540000000021", "徒步鞋 轻款");
        putItem("540000000022", "徒步鞋 高帮");
        LocalServer.get().store().section("items").getJSONObject("540000000021").put("soldCount", 5);
        LocalServer.get().store().section("items").getJSONObject("540000000022").put("soldCount", 90);
        TMSearchResultActivity result = search("徒步鞋");
        View root = result.getWindow().getDecorView();
        List<String> shown = texts(root, new ArrayList<String>());
        assertTrue(shown.toString(), shown.indexOf("徒步鞋 轻款") >= 0 && shown.indexOf("徒步鞋 轻款") < shown.indexOf("徒步鞋 高帮"));

        View cell = find(root, "销量");
        while (!cell.hasOnClickListeners()) {
            cell = (View) cell.getParent();
        }
        cell.performClick();
        settle();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shown = texts(root, new ArrayList<String>());
        assertTrue(shown.toString(), shown.indexOf("徒步鞋 高帮") >= 0 && shown.indexOf("徒步鞋 高帮") < shown.indexOf("徒步鞋 轻款"));
    }

    /** Removing a tag whose spos begins another one's under the same key ("hotnav_1" in "hotnav_12;hotnav_1") does not crash. */
    @Test
    public void removingATagsSposThatBeginsAnotherDoesNotCrash() {
        AppSposTracker spos = new AppSposTracker();
        spos.addTrace(AppSposTracker.HOT_NAV, "hotnav_12");
        spos.addTrace(AppSposTracker.HOT_NAV, "hotnav_1");
        assertEquals("hotnav_1", spos.delTrace(AppSposTracker.HOT_NAV, "hotnav_1"));
    }

    /** The filter panel's location group has an empty child view: when the list hands it back for reuse, it is reused. */
    @Test
    public void theFilterPanelReusesTheLocationGroupsChildView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FilterVMModel model = new FilterVMModel();
        model.setFilterModuleList(new FilterModule[]{new FilterModule("loc", 5, 0)});
        FilterListAdapter adapter = new FilterListAdapter(model, activity, 660, null);
        adapter.mFilterModuleManager = new FilterModuleManager(model);
        ExpandableListView list = new ExpandableListView(activity);
        View child = adapter.getChildView(0, 0, true, null, list);
        assertSame(child, adapter.getChildView(0, 0, true, child, list));
    }

    /** Taking off a filter that the page has not set (the result page's cspu filter removal) adds none. */
    @Test
    public void removingAFilterThatIsNotSetAddsNone() {
        Object left = CspuFilterUtils.removeObjectIfIn(CspuFilterUtils.stringToObject("brand:nike"), CspuFilterUtils.stringToObject("color:red"));
        assertEquals("brand:nike", CspuFilterUtils.objectToString(left));
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A search tag that excludes its word keeps the exclusion and its spos through a parcel (an intent or a restored page). */
    @Test
    public void anExcludingTagKeepsItsExclusionThroughAParcel() {
        TMSearchInputTagDO tag = TMSearchInputTagDO.create().setShow("登山杖").setKeyword("登山杖").setSpos("semi", "1");
        tag.isNegative = true;
        Parcel parcel = Parcel.obtain();
        tag.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        TMSearchInputTagDO back = TMSearchInputTagDO.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(back.isNegative);
        assertEquals("semi", back.sposKey);
        assertEquals("1", back.sposValue);
    }
}
