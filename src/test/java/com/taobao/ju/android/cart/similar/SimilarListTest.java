package com.taobao.ju.android.cart.similar;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.cart.kit.core.BaseCartCore;
import com.alibaba.android.cart.kit.core.CartEvent;
import com.alibaba.android.cart.kit.event.CartEventType;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.cart.JuCartActivity;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;
import com.taobao.wireless.trade.mcart.sdk.engine.CartEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart's similar items: a line's 找相似 lists the store's other items, nearest in price first. */
@RunWith(RobolectricTestRunner.class)
public class SimilarListTest {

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

    private static void putItem(String id, String name, long price) {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", id);
        item.put("shortName", name);
        item.put("activityPrice", price);
        LocalServer.get().store().put("items", id, item);
    }

    @Test
    public void aCartLinesSimilarListsTheOtherItemsNearestInPriceFirst() throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LoginManager.login();
        Intent started = shadowOf(app).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("shopper");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();
        putItem("530000000001", "亚麻衬衫", 5000);
        putItem("530000000002", "羊绒大衣", 99900);
        putItem("530000000003", "灯芯绒裤", 5050);

        JSONObject line = new JSONObject();
        line.put("cartId", "c1");
        line.put("itemId", "530000000003");
        line.put("skuId", "");
        line.put("quantity", 1);
        line.put("checked", true);
        JSONArray cart = new JSONArray();
        cart.add(line);
        LocalServer.get().store().put("carts", Login.getUserId(), cart);

        // The cart page's 找相似 on its line (the event that the page hands to its ShowSimilarSubscriber).
        JuNavigator.from(app).toUri("jhs://go/ju/cart");
        JuCartActivity page = Robolectric.buildActivity(JuCartActivity.class, shadowOf(app).getNextStartedActivity()).setup().visible().get();
        settle();
        BaseCartCore<?, ?> engine = ReflectionHelpers.getField(page, "mAliCartEngine");
        engine.getEventCenter().postEvent(CartEvent.Builder.of(CartEventType.EVENT_BIZ_SHOW_SIMILAR, engine)
                .putParam(CartEngine.getInstance().getAllCheckedValidItemComponents().get(0)).build());
        started = shadowOf(app).getNextStartedActivity();
        assertEquals(SimilarListActivity.class.getName(), started.getComponent().getClassName());
        SimilarListActivity similar = Robolectric.buildActivity(SimilarListActivity.class, started).setup().get();
        settle();
        RecyclerView list = (RecyclerView) similar.findViewById(R.id.jhs_cart_similar_listview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> shown = texts(list, new ArrayList<String>());
        int near = shown.indexOf("亚麻衬衫");
        int far = shown.indexOf("羊绒大衣");
        assertTrue(shown.toString(), near >= 0 && (far < 0 || near < far));
        // nearest to the line's item (50.50), not to nothing: 50.00 before 49.00 (520000000001), the item itself left out
        int other = shown.indexOf("纯棉短袖T恤");
        assertTrue(shown.toString(), other < 0 || near < other);
        assertFalse(shown.toString(), shown.contains("灯芯绒裤"));
    }
}
