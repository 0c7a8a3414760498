package com.taobao.ju.android.ui.common;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Item lists: the simple list route lists the given items under its title, a tap opens one; its back button closes it. */
@RunWith(RobolectricTestRunner.class)
public class SimpleItemListTest {

    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void theSimpleListRouteShowsTheListUnderItsTitleAndBackClosesIt() {
        Application app = RuntimeEnvironment.getApplication();
        JuNavigator.from(app).toUri("jhs://go/ju/simple_list");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimpleItemListActivity.class.getName(), started.getComponent().getClassName());
        SimpleItemListActivity activity = Robolectric.buildActivity(SimpleItemListActivity.class, started).setup().visible().get();
        ShadowLooper.idleMainLooper();

        ListView list = (ListView) activity.findViewById(R.id.jhs_listview);
        assertNotNull(list.getEmptyView());
        View root = activity.getWindow().getDecorView();
        assertTrue(texts(root, new ArrayList<String>()).toString(), texts(root, new ArrayList<String>()).contains("商品列表"));

        activity.findViewById(R.id.jhs_rl_left).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theSimpleListRouteListsTheGivenItemsAndATapOpensOne() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000041");
        item.put("shortName", "竹纤维毛巾");
        LocalServer.get().store().put("items", "520000000041", item);
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putStringArrayList("ids", new ArrayList<String>(Arrays.asList("520000000041")));
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/simple_list");
        SimpleItemListActivity activity = Robolectric.buildActivity(SimpleItemListActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }

        ListView list = (ListView) activity.findViewById(R.id.jhs_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(texts(list, new ArrayList<String>()).toString(), texts(list, new ArrayList<String>()).contains("竹纤维毛巾"));
        list.performItemClick(list.getChildAt(0), 0, list.getItemIdAtPosition(0));
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("520000000041", detail.getStringExtra("item_id"));
    }
}
