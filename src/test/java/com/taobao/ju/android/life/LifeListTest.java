package com.taobao.ju.android.life;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.model.area.AreaInCityNew;
import com.taobao.ju.android.life.view.LifeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The embedded version's life list (tmall://go/ju/life_all): the life deals of all categories, with its tabs that filter it. */
@RunWith(RobolectricTestRunner.class)
public class LifeListTest {

    private static JSONObject deal(String id, String name, String price) {
        return JSONObject.parseObject("{\"optStr\":\"frontCatId:-1;itemType:1\",\"general\":{\"mixType\":1},"
                + "\"baseinfo\":{\"itemId\":\"" + id + "\",\"juId\":\"" + id + "\"},"
                + "\"name\":{\"shortName\":\"" + name + "\"},\"price\":{\"actPrice\":\"" + price + "\"}}");
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void theRouteOpensTheLifeListWithTheLifeDeals() throws Exception {
        JSONArray deals = new JSONArray();
        deals.add(deal("7001", "双人套餐", "88"));
        deals.add(deal("7002", "电影票", "35"));
        LocalServer.get().store().section("optionItems").put("2004", deals);

        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("tmall://go/ju/life_all");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(LifeActivity.class.getName(), started.getComponent().getClassName());
        LifeActivity life = Robolectric.buildActivity(LifeActivity.class, started).setup().visible().get();
        settle();

        RecyclerView list = (RecyclerView) life.findViewById(R.id.jhs_life_listview);
        assertEquals(2, list.getAdapter().getItemCount());
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        assertEquals("双人套餐", ((TextView) list.getChildAt(0).findViewById(R.id.jhs_life_item_name)).getText().toString());
        assertEquals("分类", ((TextView) life.findViewById(R.id.jhs_main_lifeSort_first_text)).getText().toString());
        assertEquals("排序", ((TextView) life.findViewById(R.id.jhs_main_lifeSort_third_text)).getText().toString());

        // the area tab lists the areas of the city (上海 by default) after "全城"; a picked area reloads the list with its deals
        JSONObject inArea = deal("7003", "足疗", "59");
        inArea.put("optStr", "frontCatId:-1;itemType:1;regionId:310104");
        deals.add(inArea);
        life.findViewById(R.id.jhs_main_lifeSort_secondButton).performClick();
        settle();
        ListView areas = (ListView) shadowOf(app).getLatestPopupWindow().getContentView()
                .findViewById(R.id.jhs_main_life_popup_commonList);
        assertEquals(3, areas.getAdapter().getCount());
        assertEquals("徐汇区", ((AreaInCityNew) areas.getAdapter().getItem(2)).regionName);
        shadowOf(areas).performItemClick(2);
        settle();
        assertEquals("徐汇区", ((TextView) life.findViewById(R.id.jhs_main_lifeSort_second_text)).getText().toString());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void theLifeListComesBackAfterRotationAndReloadsOnRetry() throws Exception {
        JSONArray deals = new JSONArray();
        deals.add(deal("7001", "双人套餐", "88"));
        LocalServer.get().store().section("optionItems").put("2004", deals);

        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("tmall://go/ju/life_all");
        ActivityController<LifeActivity> controller = Robolectric.buildActivity(LifeActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().visible();
        settle();
        LifeActivity life = controller.recreate().get();
        settle();

        // the recreated screen shows the list again, and it reloads when the user taps retry
        deals.add(deal("7002", "电影票", "35"));
        life.onRetry();
        settle();
        RecyclerView list = (RecyclerView) life.findViewById(R.id.jhs_life_listview);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
