package com.taobao.ju.android.order;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.ui.MyOrdersActivity;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My orders: the profile's route opens the order list, which shows the signed-in user's orders from the server; an order's goods open its detail, its buttons act on it. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

    private final Application app = RuntimeEnvironment.getApplication();

    static <T extends Activity> T startNext(Class<T> expected) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 100 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            OrderStatesTest.settle();
        }
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(expected.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, started).setup().get();
        OrderStatesTest.settle();
        return activity;
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    /** The list's texts once the server's answer is on it. */
    static List<String> shown(ListView list, String expected) throws InterruptedException {
        List<String> shown = shown(list);
        for (int i = 0; i < 50 && !shown.contains(expected); i++) {
            OrderStatesTest.settle();
            shown = shown(list);
        }
        return shown;
    }

    static List<String> shown(ListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return texts(list, new ArrayList<String>());
    }

    @Test
    public void myOrdersListsTheUsersOrders() throws InterruptedException {
        Login.signIn("orderviewer", "secret");
        String me = Login.getUserId();
        OrderStatesTest.putOrder("m1", me, "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("m2", me, "WAIT_BUYER_CONFIRM_GOODS", 2000);
        OrderStatesTest.putOrder("m3", "someone else", "WAIT_BUYER_PAY", 3000);

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        MyOrdersActivity orders = startNext(MyOrdersActivity.class);
        List<String> shown = shown((ListView) orders.findViewById(R.id.jhs_order_listview), "商品m2");
        assertTrue(shown.toString(), shown.contains("商品m1"));
        assertTrue(shown.toString(), shown.contains("商品m2"));
        assertTrue(shown.toString(), !shown.contains("商品m3"));
    }

    @Test
    public void aProfileOrderCellOpensTheListOnItsStateTab() throws InterruptedException {
        Login.signIn("ordertabber", "secret");
        String me = Login.getUserId();
        OrderStatesTest.putOrder("t1", me, "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("t2", me, "WAIT_SELLER_SEND_GOODS", 2000);

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders?tabCode=waitSend");
        MyOrdersActivity orders = startNext(MyOrdersActivity.class);
        OrderStatesTest.settle();
        ViewPager pager = (ViewPager) orders.findViewById(R.id.jhs_order_vp_my_orders);
        assertEquals(2, pager.getCurrentItem());
        Fragment tab = orders.getSupportFragmentManager().findFragmentById(R.id.jhs_order_my_fragment)
                .getChildFragmentManager().findFragmentByTag("FragmentStatePagerAdapter2");
        List<String> shown = shown((ListView) tab.getView().findViewById(R.id.jhs_order_listview), "商品t2");
        assertTrue(shown.toString(), shown.contains("商品t2"));
        assertTrue(shown.toString(), !shown.contains("商品t1"));
    }

    @Test
    public void theOrderListAsksTheApiThatThePreferenceNames() throws InterruptedException {
        Login.signIn("orderdebugger", "secret");
        OrderStatesTest.putOrder("p1", Login.getUserId(), "WAIT_BUYER_PAY", 1000);
        final List<String> asked = new ArrayList<String>();
        LocalServer.get().register("mtop.order.queryBoughtListBeta", (params, userId, store) -> {
            asked.add(params.getString("tabCode"));
            return JSON.parseObject(LocalServer.get().call("mtop.order.queryBoughtList", "4.0", params.toJSONString(), userId, true)).get("data");
        });
        android.content.SharedPreferences debug = app.getSharedPreferences("trade_debug_order", 0);
        debug.edit().putString("orderListName", "mtop.order.queryBoughtListBeta").commit();
        try {
            JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
            MyOrdersActivity orders = startNext(MyOrdersActivity.class);
            List<String> shown = shown((ListView) orders.findViewById(R.id.jhs_order_listview), "商品p1");
            assertTrue(shown.toString(), shown.contains("商品p1"));
            assertTrue(asked.toString(), asked.contains("all"));
        } finally {
            debug.edit().clear().commit();
        }
    }

    static void tap(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            while (!view.hasOnClickListeners()) {
                view = (View) view.getParent();
            }
            view.performClick();
            return;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tap(((ViewGroup) view).getChildAt(i), text);
        }
    }

    @Test
    public void anOrderOfTheListOpensItsDetail() throws InterruptedException {
        Login.signIn("orderreader", "secret");
        String me = Login.getUserId();
        OrderStatesTest.putOrder("d1", me, "WAIT_BUYER_CONFIRM_GOODS", 1000);

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        MyOrdersActivity orders = startNext(MyOrdersActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.jhs_order_listview);
        shown(list, "商品d1");
        tap(list, "商品d1");
        OrderStatesTest.settle();

        OrderDetailActivity detail = startNext(OrderDetailActivity.class);
        assertEquals("d1", detail.getIntent().getStringExtra("bizOrderId"));
        List<String> shown = shown((ListView) detail.findViewById(R.id.jhs_order_listview), "商品d1");
        assertTrue(shown.toString(), shown.contains("商品d1"));
    }

    @Test
    public void theDetailOfAnOrderFromTheListRecommendsItemsLikeItsGoods() throws InterruptedException {
        Login.signIn("orderlooker", "secret");
        JSONObject order = OrderStatesTest.putOrder("r1", Login.getUserId(), "TRADE_FINISHED", 1000);
        order.getJSONArray("items").getJSONObject(0).put("itemId", "520000000090");
        JSONObject items = LocalServer.get().store().section("items");
        String[] ids = {"520000000090", "520000000091", "520000000092"};
        for (int i = 0; i < ids.length; i++) {
            JSONObject item = JSONObject.parseObject(items.getJSONObject("520000000001").toJSONString());
            item.put("itemId", ids[i]);
            item.put("shortName", "推荐" + ids[i]);
            item.put("activityPrice", 987600 + i);
            items.put(ids[i], item);
        }
        try {
            JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
            ListView list = (ListView) startNext(MyOrdersActivity.class).findViewById(R.id.jhs_order_listview);
            shown(list, "商品r1");
            tap(list, "商品r1");
            OrderDetailActivity detail = startNext(OrderDetailActivity.class);
            assertEquals("520000000090", detail.getIntent().getStringExtra("item_id"));
            List<String> shown = shown((ListView) detail.findViewById(R.id.jhs_order_listview), "推荐520000000092");
            assertTrue(shown.toString(), shown.contains("推荐520000000091"));
            assertTrue(shown.toString(), shown.contains("推荐520000000092"));
        } finally {
            for (String id : ids) {
                items.remove(id);
            }
        }
    }

    @Test
    public void anUnpaidOrderIsCancelledFromTheListWithAReason() throws InterruptedException {
        Login.signIn("ordercanceller", "secret");
        String me = Login.getUserId();
        OrderStatesTest.putOrder("c1", me, "WAIT_BUYER_PAY", 1000);

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        MyOrdersActivity orders = startNext(MyOrdersActivity.class);
        ListView list = (ListView) orders.findViewById(R.id.jhs_order_listview);
        shown(list, "取消订单");
        tap(list, "取消订单");
        for (int i = 0; i < 50 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            OrderStatesTest.settle();
        }
        AlertDialog reasons = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        reasons.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject("c1");
        for (int i = 0; i < 50 && !"TRADE_CLOSED".equals(order.getString("status")); i++) {
            OrderStatesTest.settle();
        }
        assertEquals("TRADE_CLOSED", order.getString("status"));
    }
}
