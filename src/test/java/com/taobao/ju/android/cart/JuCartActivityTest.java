package com.taobao.ju.android.cart;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart page behind the link jhs://go/ju/cart (JuCartActivity on the cart kit): the user's lines, a count change, a delete, the shop row. */
@RunWith(RobolectricTestRunner.class)
public class JuCartActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    private static List<View> views(View view, List<View> into) {
        if (view.isShown()) {
            into.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    private static View layout(JuCartActivity page) {
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Signs in and gives the user one line of item 520000000001 (two pieces); answers the cart. */
    private JSONArray signInWithOneLine(boolean checked) throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LoginManager.login();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(com.taobao.ju.android.R.id.jhs_et_login_username)).setText("shopper");
        ((EditText) login.findViewById(com.taobao.ju.android.R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(com.taobao.ju.android.R.id.jhs_bt_login).performClick();
        settle();
        JSONObject line = new JSONObject();
        line.put("cartId", "c1");
        line.put("itemId", "520000000001");
        line.put("skuId", "");
        line.put("quantity", 2);
        line.put("checked", checked);
        JSONArray cart = new JSONArray();
        cart.add(line);
        LocalServer.get().store().put("carts", Login.getUserId(), cart);
        return cart;
    }

    private ActivityController<JuCartActivity> open() throws InterruptedException {
        JuNavigator.from(app).toUri("jhs://go/ju/cart");
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(JuCartActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<JuCartActivity> controller = Robolectric.buildActivity(JuCartActivity.class, intent).setup().visible();
        settle();
        return controller;
    }

    @Test
    public void theCartLinkListsTheLinesAndChangesAndDeletesThem() throws InterruptedException {
        JSONArray cart = signInWithOneLine(false);
        JSONObject item = LocalServer.get().store().section("items").getJSONObject("520000000001");
        // Two other items for the recommendations below the cart (taken out again at the end).
        for (String id : new String[]{"520000000097", "520000000098"}) {
            JSONObject other = JSONObject.parseObject(item.toJSONString());
            other.put("itemId", id);
            LocalServer.get().store().put("items", id, other);
        }
        try {
            openAndChange(item, cart);
        } finally {
            LocalServer.get().store().section("items").remove("520000000097");
            LocalServer.get().store().section("items").remove("520000000098");
        }
    }

    private void openAndChange(JSONObject item, JSONArray cart) throws InterruptedException {

        ActivityController<JuCartActivity> controller = open();
        JuCartActivity page = controller.get();
        View root = layout(page);
        List<String> texts = new ArrayList<String>();
        for (View v : views(root, new ArrayList<View>())) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        assertTrue(texts.toString(), texts.contains(item.getString("longName")));
        assertTrue(texts.toString(), texts.contains("2"));
        // Below the lines, the recommendations (mtop.ju.recommend.items.vo) under their heading.
        assertTrue(texts.toString(), texts.contains(page.getString(R.string.jhs_cart_recommend_title)));

        // "+" sends the new count to the server (mtop.trade.updateBag) and the line shows the answer's count.
        root.findViewById(R.id.jhs_cart_item_plus).performClick();
        settle();
        root = layout(page);
        assertEquals(3, cart.getJSONObject(0).getIntValue("quantity"));
        assertEquals("3", ((TextView) root.findViewById(R.id.jhs_cart_item_quantity)).getText().toString());
        // A tap on the count opens the kit's count dialog; its OK sends the typed count.
        root.findViewById(R.id.jhs_cart_item_quantity).performClick();
        Dialog count = ShadowDialog.getLatestDialog();
        ((EditText) count.findViewById(R.id.edittext_edit_num)).setText("4");
        count.findViewById(R.id.dialog_buttons_ok).performClick();
        settle();
        root = layout(page);
        assertEquals(4, cart.getJSONObject(0).getIntValue("quantity"));

        // "delete", once confirmed, takes the line out of the cart.
        root.findViewById(R.id.jhs_cart_item_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<View> buttons = new ArrayList<View>();
        for (View v : views(confirm.getWindow().getDecorView(), new ArrayList<View>())) {
            if (v instanceof Button) {
                buttons.add(v);
            }
        }
        buttons.get(buttons.size() - 1).performClick();
        settle();
        assertTrue(cart.toJSONString(), cart.isEmpty());
        root = layout(page);
        assertEquals(null, root.findViewById(R.id.jhs_cart_item_quantity));
        // The empty cart shows the kit's empty row.
        assertEquals(page.getString(R.string.ack_list_no_data_tips),
                ((TextView) root.findViewById(R.id.textview_cart_no_data_tips)).getText().toString());
        // Leaving the page drops its listeners, so that later tests' cart changes don't reach it.
        controller.pause().stop().destroy();
    }

    @Test
    public void theShopRowChecksItsLinesTakesItsCouponsAndOpensTheSellersDeals() throws InterruptedException {
        signInWithOneLine(true);
        ActivityController<JuCartActivity> controller = open();
        JuCartActivity page = controller.get();
        View root = layout(page);
        // The kit's shop row heads the shop's lines: its name (the seller, as the item names no shop), checked with them.
        assertEquals("2000000001", ((TextView) root.findViewById(R.id.textview_shop_title)).getText().toString());
        CheckBox shop = (CheckBox) root.findViewById(R.id.checkbox_shop);
        assertTrue(shop.isChecked());
        assertEquals(page.getString(R.string.jhs_cart_submit, 1), ((TextView) root.findViewById(R.id.jhs_cart_submit)).getText().toString());

        // Unchecking the shop unchecks its lines: nothing is left to check out.
        shop.performClick();
        settle();
        root = layout(page);
        assertEquals(page.getString(R.string.jhs_cart_submit, 0), ((TextView) root.findViewById(R.id.jhs_cart_submit)).getText().toString());
        // Checking out with no line checked stays on the page; with the shop checked again, the line's cart id goes to the order page.
        root.findViewById(R.id.jhs_cart_submit).performClick();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        root.findViewById(R.id.checkbox_shop).performClick();
        settle();
        layout(page).findViewById(R.id.jhs_cart_submit).performClick();
        Intent purchase = shadowOf(app).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", purchase.getDataString());
        assertEquals("c1", purchase.getStringExtra("cartIds"));
        root = layout(page);

        // The seller has coupons: "take coupons" opens the shop's coupon layer; a tap on one takes it.
        assertTrue(root.findViewById(R.id.textview_promotion).isShown());
        root.findViewById(R.id.textview_promotion).performClick();
        settle();
        List<View> coupons = new ArrayList<View>();
        for (View v : views(layout(page), new ArrayList<View>())) {
            if (v instanceof TextView && "满99减5元".equals(((TextView) v).getText().toString())) {
                coupons.add(v);
            }
        }
        assertEquals(1, coupons.size());
        coupons.get(0).performClick();
        settle();
        assertEquals(1, LocalServer.get().store().section("couponFetches").getJSONObject(Login.getUserId()).getIntValue("c5"));
        LocalServer.get().store().section("couponFetches").remove(Login.getUserId());
        // Back closes the layer, not the page.
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!coupons.get(0).isShown() && !page.isFinishing());
        root = layout(page);

        // A tap on the row opens the seller's deals.
        root.findViewById(R.id.layout_root).performClick();
        Intent seller = shadowOf(page).getNextStartedActivity();
        assertEquals(com.taobao.ju.android.ui.jubaopen.ItemListActivity.class.getName(), seller.getComponent().getClassName());
        assertEquals("sellerId:2000000001", seller.getStringExtra("optstr"));
        controller.pause().stop().destroy();
    }
}
