package com.taobao.ju.android.ui.cart;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.login.LoginManager;
import com.taobao.ju.android.tabbar.TabBar;
import com.taobao.ju.android.ui.main.HomeTabActivity;
import com.taobao.ju.android.ui.main.TabMainActivity;
import com.taobao.login4android.api.Login;
import com.taobao.login4android.api.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab: the launcher's third tab hosts JuCartFragment: the user's cart from the server, select, check out, change a count, delete. */
@RunWith(RobolectricTestRunner.class)
public class CartTabTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private HomeTabActivity tab;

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

    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<String>();
        for (View v : views(root, new ArrayList<View>())) {
            if (v instanceof TextView) {
                texts.add(((TextView) v).getText().toString());
            }
        }
        return texts;
    }

    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private static JSONObject line(String cartId, String itemId, int quantity) {
        JSONObject line = new JSONObject();
        line.put("cartId", cartId);
        line.put("itemId", itemId);
        line.put("skuId", "");
        line.put("quantity", quantity);
        return line;
    }

    /** Signs in, gives the user a cart of the lines, opens the launcher's cart tab; answers the cart page's view. */
    private View openCartTab(JSONArray cart) throws InterruptedException {
        app.getSharedPreferences("PRIVATE_POLICY", 0).edit().putBoolean("private_policy", true).commit();
        LoginManager.login();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ((EditText) login.findViewById(R.id.jhs_et_login_username)).setText("shopper");
        ((EditText) login.findViewById(R.id.jhs_et_login_password)).setText("secret");
        login.findViewById(R.id.jhs_bt_login).performClick();
        settle();
        LocalServer.get().store().put("carts", Login.getUserId(), cart);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        TabMainActivity main = Robolectric.buildActivity(TabMainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        ((TabBar) main.findViewById(R.id.jhs_tbMain)).clickTab(2);
        Intent intent = shadowOf(shadowOf(main.getTabHost()).getCurrentTabSpec()).getContentAsIntent();
        assertEquals("jhs://go/ju/cart", intent.getStringExtra("url"));
        tab = Robolectric.buildActivity(HomeTabActivity.class, intent).setup().visible().get();
        settle();
        JuCartFragment fragment = null;
        for (Fragment f : tab.getSupportFragmentManager().getFragments()) {
            if (f instanceof JuCartFragment) {
                fragment = (JuCartFragment) f;
            }
        }
        View root = fragment.getView();
        layout(root);
        return root;
    }

    private static View find(View root, int id) {
        return all(root, id).isEmpty() ? null : all(root, id).get(0);
    }

    private static List<View> all(View root, int id) {
        List<View> found = new ArrayList<View>();
        for (View v : views(root, new ArrayList<View>())) {
            if (v.getId() == id) {
                found.add(v);
            }
        }
        return found;
    }

    @Test
    public void theCartTabListsTheCartAndSumsTheCheckedLines() throws InterruptedException {
        JSONObject item = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONArray cart = new JSONArray();
        cart.add(line("c1", "520000000001", 2));
        cart.add(line("c2", "520000000001", 1));
        View root = openCartTab(cart);
        List<String> shown = texts(root);
        assertTrue(shown.toString(), shown.contains(item.getString("longName")));

        // Checking the lines sums them into the bottom bar: 2 + 1 × the item's price.
        ListView list = (ListView) root.findViewById(com.taobao.android.trade.cart.R.id.cart_listview);
        for (View check : all(list, com.taobao.android.trade.cart.R.id.goods_check)) {
            check.performClick();
            settle();
            layout(root);
        }
        String total = ((TextView) root.findViewById(com.taobao.android.trade.cart.R.id.closingcost_price)).getText().toString();
        assertTrue(total, total.contains(String.format("%.2f", item.getLongValue("activityPrice") * 3 / 100.0)));
        // Checkout hands the checked lines to the order page.
        root.findViewById(com.taobao.android.trade.cart.R.id.cart_btn_charge).performClick();
        settle();
        Intent purchase = shadowOf(tab).getNextStartedActivity();
        assertEquals("jhs://go/ju/purchase", purchase.getDataString());
        assertEquals("c1,c2", purchase.getStringExtra("cartIds"));
        assertEquals("false", purchase.getStringExtra("buyNow"));

        // In edit mode "+" sends the new count to the server (mtop.trade.updateBag); the other line stays checked…
        root.findViewById(com.taobao.android.trade.cart.R.id.btn_edit).performClick();
        settle();
        layout(root);
        find(list, com.taobao.android.trade.cart.R.id.cart_num_increase).performClick();
        settle();
        layout(root);
        assertEquals(3, cart.getJSONObject(0).getIntValue("quantity"));
        total = ((TextView) root.findViewById(com.taobao.android.trade.cart.R.id.closingcost_price)).getText().toString();
        assertTrue(total, total.contains(String.format("%.2f", item.getLongValue("activityPrice") * 4 / 100.0)));
        for (View check : all(list, com.taobao.android.trade.cart.R.id.goods_check)) {
            assertTrue(((android.widget.CheckBox) check).isChecked());
        }
        // …and deleting the checked lines, once confirmed, takes them out of the cart.
        layout(root);
        root.findViewById(com.taobao.android.trade.cart.R.id.cart_delelte_layout).performClick();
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
    }

    @Test
    public void aCountTheServerRefusesGoesBackToTheCartsCount() throws InterruptedException {
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("itemId", "520000000099");
        item.put("stock", 5);
        LocalServer.get().store().put("items", "520000000099", item);
        JSONArray cart = new JSONArray();
        cart.add(line("c9", "520000000099", 2));
        View root = openCartTab(cart);
        // Sold meanwhile: the server refuses 3, and the line shows the cart's 2 again.
        item.put("stock", 2);
        root.findViewById(com.taobao.android.trade.cart.R.id.btn_edit).performClick();
        settle();
        layout(root);
        ListView list = (ListView) root.findViewById(com.taobao.android.trade.cart.R.id.cart_listview);
        find(list, com.taobao.android.trade.cart.R.id.cart_num_increase).performClick();
        settle();
        layout(root);
        assertEquals(2, cart.getJSONObject(0).getIntValue("quantity"));
        assertEquals("2", ((TextView) find(list, com.taobao.android.trade.cart.R.id.btn_cart_edit_num)).getText().toString());
    }

    @Test
    public void aCountDialogCancelledAfterItsPlusKeepsTheLinesCount() throws InterruptedException {
        JSONArray cart = new JSONArray();
        cart.add(line("c7", "520000000001", 2));
        View root = openCartTab(cart);
        root.findViewById(com.taobao.android.trade.cart.R.id.btn_edit).performClick();
        settle();
        layout(root);
        ListView list = (ListView) root.findViewById(com.taobao.android.trade.cart.R.id.cart_listview);
        // "+" in the count dialog, then cancel: the line keeps 2, so the line's own "+" sends 3.
        find(list, com.taobao.android.trade.cart.R.id.btn_cart_edit_num).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(dialog, com.taobao.android.trade.cart.R.id.cart_dialog_num_increase).performClick();
        for (View v : views(dialog, new ArrayList<View>())) {
            if (v instanceof Button && app.getString(android.R.string.cancel).equals(((Button) v).getText().toString())) {
                v.performClick();
            }
        }
        settle();
        layout(root);
        find(list, com.taobao.android.trade.cart.R.id.cart_num_increase).performClick();
        settle();
        assertEquals(3, cart.getJSONObject(0).getIntValue("quantity"));
    }
}
