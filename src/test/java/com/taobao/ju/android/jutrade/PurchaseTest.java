package com.taobao.ju.android.jutrade;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.alipay.android.app.pay.PayTask;
import com.taobao.ju.android.pay.PayActivity;
import com.taobao.login4android.api.Login;
import com.alipay.android.app.pay.MiniLaucherActivity;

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

/** Checkout: the purchase route builds the order page from buildOrder; its confirm creates the order and opens pay; paid at the cashier, the page closes. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    /** Lets the server stand-in's worker answer and the answers reach the main thread. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** The texts that the order page's rows and bars show. */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    static JuPurchaseActivity openPurchase(String itemId, int quantity) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Bundle extras = new Bundle();
        extras.putString("itemId", itemId);
        extras.putInt("quantity", quantity);
        extras.putInt("purchase_from", 2);
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/purchase");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(JuPurchaseActivity.class.getName(), started.getComponent().getClassName());
        JuPurchaseActivity page = Robolectric.buildActivity(JuPurchaseActivity.class, started).setup().visible().get();
        settle();
        return page;
    }

    static void putAddress() {
        Login.signIn("checkout", "secret");
        JSONObject home = new JSONObject();
        home.put("deliverId", "home1");
        home.put("fullName", "张三");
        home.put("mobile", "13800000000");
        home.put("province", "浙江省");
        home.put("city", "杭州市");
        home.put("area", "西湖区");
        home.put("addressDetail", "文一西路一号");
        home.put("status", 1);
        JSONArray addresses = new JSONArray();
        addresses.add(home);
        LocalServer.get().store().put("addresses", Login.getUserId(), addresses);
    }

    @Test
    public void thePurchaseRouteShowsTheOrderAndItsConfirmCreatesItAndOpensPay() throws InterruptedException {
        putAddress();
        JuPurchaseActivity page = openPurchase("520000000001", 2);
        List<String> shown = texts(page.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("纯棉短袖T恤 男女同款 夏季圆领"));
        assertTrue(shown.toString(), shown.contains("收货人：张三"));
        assertTrue(shown.toString(), shown.contains("\uffe549.00"));
        assertEquals("\uffe598.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());

        page.findViewById(R.id.btn_confirm).performClick();
        settle();
        Intent pay = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        String orderId = pay.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject(orderId);
        assertEquals("WAIT_BUYER_PAY", order.getString("status"));
        assertEquals("98.00", order.getString("totalFee"));
        assertEquals("home1", order.getJSONObject("address").getString("deliverId"));

        PayTask.answerNextPaid();
        PayActivity cashierPage = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        Robolectric.buildActivity(MiniLaucherActivity.class, shadowOf(cashierPage).getNextStartedActivity()).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(cashierPage.isFinishing());
        assertEquals("WAIT_SELLER_SEND_GOODS", LocalServer.get().store().section("orders").getJSONObject(orderId).getString("status"));
        shadowOf(page).receiveResult(pay, shadowOf(cashierPage).getResultCode(), shadowOf(cashierPage).getResultIntent());
        assertTrue(page.isFinishing());
    }
}
