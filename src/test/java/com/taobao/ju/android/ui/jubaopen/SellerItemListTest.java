package com.taobao.ju.android.ui.jubaopen;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.nav.JuNavigator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Item lists: the seller route lists that seller's deals (the option items of the seller-goods platform). */
@RunWith(RobolectricTestRunner.class)
public class SellerItemListTest {

    private static JSONObject deal(String itemId, String title, String optStr) {
        return JSONObject.parseObject("{\"optStr\":\"" + optStr + "\",\"general\":{\"mixType\":1},\"baseinfo\":{\"itemId\":\"" + itemId
                + "\",\"juId\":\"9" + itemId + "\",\"itemStatus\":\"avaliable\",\"ostime\":\"1700000000000\",\"oetime\":\"4102444800000\",\"picUrl\":\"\",\"soldAmount\":3},\"name\":{\"shortName\":\""
                + title + "\",\"longName\":\"" + title + "\",\"title\":\"" + title + "\"},\"price\":{\"actPrice\":\"59\",\"origPrice\":\"99\"}}");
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

    @Test
    public void theSellerRouteListsThatSellersDeals() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JSONArray deals = new JSONArray();
        deals.add(deal("7001", "羊毛围巾", "sellerId:2000000001"));
        deals.add(deal("7002", "皮手套", "sellerId:2000000002"));
        LocalServer.get().store().put("optionItems", "2106", deals);
        Bundle extras = new Bundle();
        extras.putString("optstr", "sellerId:2000000001");
        extras.putString("title", "聚划算旗舰店");
        extras.putSerializable("item_list_type", ItemListType.SELLERGOODS);
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/seller");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ItemListActivity.class.getName(), started.getComponent().getClassName());
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class, started).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        ListView list = (ListView) activity.findViewById(R.id.jhs_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("羊毛围巾"));
        assertFalse(shown.toString(), shown.contains("皮手套"));
    }

    /** On a dense screen the row's two deal cells and the margin between them still take the screen's width. */
    @Test
    @Config(qualifiers = "xxhdpi")
    public void theTwoDealCellsOfARowFillTheScreenWidth() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        JSONArray deals = new JSONArray();
        deals.add(deal("7001", "羊毛围巾", "sellerId:2000000001"));
        deals.add(deal("7003", "羊绒帽", "sellerId:2000000001"));
        LocalServer.get().store().put("optionItems", "2106", deals);
        Bundle extras = new Bundle();
        extras.putString("optstr", "sellerId:2000000001");
        extras.putSerializable("item_list_type", ItemListType.SELLERGOODS);
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/seller");
        ItemListActivity activity = Robolectric.buildActivity(ItemListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
        int screen = activity.getResources().getDisplayMetrics().widthPixels;
        ListView list = (ListView) activity.findViewById(R.id.jhs_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(screen, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, screen, 1920);
        View cell = list.findViewById(R.id.jhs_left_container);
        int margin = activity.getResources().getDimensionPixelSize(R.dimen.jhs_item_margin_goods);
        // each cell takes half of what the margin leaves, and one pixel more
        assertTrue(cell.getLayoutParams().width + " of " + screen, Math.abs(2 * cell.getLayoutParams().width + margin - screen) <= 2);
    }
}
