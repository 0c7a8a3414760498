package com.taobao.ju.android.detail;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.detail.activity.ItemDetailActivity;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** An item's page, reached the way the lists reach it: the item_detail url through JuNavigator. */
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest {

    static ItemDetailActivity open(String itemId) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        JuNavigator.from(app).toUri("jhs://go/ju/item_detail?item_id=" + itemId);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(ItemDetailActivity.class.getName(), started.getComponent().getClassName());
        ItemDetailActivity page = Robolectric.buildActivity(ItemDetailActivity.class, started).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return page;
    }

    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.isShown()) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    static List<String> shown(ItemDetailActivity page) {
        return texts(page.getWindow().getDecorView(), new ArrayList<String>());
    }

    @Test
    public void anItemOnSaleShowsItsTitlePriceAndBuyButton() throws InterruptedException {
        List<String> shown = shown(open("520000000001"));
        assertTrue(String.valueOf(shown), shown.contains("纯棉短袖T恤"));
        assertTrue(String.valueOf(shown), shown.contains("49") && shown.contains("￥99.00"));
        assertTrue(String.valueOf(shown), shown.contains("马上抢") && shown.contains("加入购物车"));
        assertTrue(String.valueOf(shown), shown.contains("面料很舒服，尺码标准") && shown.contains("聚划算"));
    }

    /** The cart button's tap is its view model's event (the layout's add_cart_clicked action): an item without SKU choice goes to the cart. */
    @Test
    public void theCartButtonAddsTheItemToTheCart() throws InterruptedException {
        com.taobao.login4android.api.Login.signIn("carter", "secret");
        SkuTest.click(open("520000000001"), "加入购物车");
        com.alibaba.fastjson.JSONArray cart = LocalServer.get().store().section("carts")
                .getJSONArray(String.valueOf(com.taobao.ju.android.common.login.LoginManager.getUserIdLong()));
        assertEquals("520000000001", cart.getJSONObject(cart.size() - 1).getString("itemId"));
    }

    @Test
    public void anItemNotStartedOffersARemindInsteadOfBuying() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000009");
        item.put("onlineStartTime", System.currentTimeMillis() + 3 * 24 * 3600 * 1000L);
        LocalServer.get().store().put("items", "520000000009", item);
        List<String> shown = shown(open("520000000009"));
        assertTrue(String.valueOf(shown), shown.contains(" 提醒我") && shown.contains("即将开团"));
        assertFalse(String.valueOf(shown), shown.contains("马上抢"));
    }

    @Test
    public void anItemTheServerDoesNotKnowClosesThePage() throws InterruptedException {
        assertTrue(open("520000000404").isFinishing());
    }
}
