package com.taobao.ju.android.jutrade;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.JuAppCommon;
import com.taobao.ju.android.address.view.AddressListActivity;
import com.taobao.ju.android.address.view.ModifyAddressActivity;
import com.taobao.ju.android.common.widget.wheelview.WheelView;
import com.taobao.login4android.api.Login;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order page's rules: a quantity change asks the server again (within the stock); no address, the buyer adds one first. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseRulesTest {

    private static View quantityRow(View view) {
        if (view.getId() == R.id.iv_increase) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = quantityRow(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aQuantityChangeRecomputesTheOrderUpToTheStock() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("stock", 3);
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 2);

        quantityRow(page.getWindow().getDecorView()).performClick();
        PurchaseTest.settle();
        assertEquals("\uffe5147.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());

        quantityRow(page.getWindow().getDecorView()).performClick();
        PurchaseTest.settle();
        assertEquals("已达到最大购买数量", ShadowToast.getTextOfLatestToast());
        assertEquals("\uffe5147.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
    }

    /** The start, with its url plugin that maps the address web pages to the native address list. */
    private static void startApp() {
        Application app = RuntimeEnvironment.getApplication();
        ReflectionHelpers.setStaticField(JuApp.class, "mJuAppCommon", null);
        JuAppCommon common = ReflectionHelpers.callInstanceMethod(app, "getJuAppCommon");
        common.onPreCreate();
        common.onCreate();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
    }

    /**
     * The address row opens the address web page, which the start's url plugin maps to the native address list
     * (misc data Url_Map, default asset); the row picked there (request 52) goes into the order.
     */
    @Test
    public void anAddressPickedOnTheAddressPageBecomesTheOrdersAddress() throws InterruptedException {
        startApp();
        PurchaseTest.putAddress();
        JSONObject office = new JSONObject();
        office.put("deliverId", "office2");
        office.put("fullName", "李四");
        office.put("mobile", "13900000000");
        office.put("province", "北京");
        office.put("city", "北京市");
        office.put("area", "海淀区");
        office.put("addressDetail", "中关村大街二十号");
        LocalServer.get().store().section("addresses").getJSONArray(Login.getUserId()).add(office);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);
        assertTrue(PurchaseTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("收货人：张三"));

        clickRow(page, "收货人：张三");
        ShadowActivity.IntentForResult pick = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(52, pick.requestCode);
        assertEquals(AddressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, pick.intent).setup().get();
        PurchaseTest.settle();
        ListView rows = (ListView) list.findViewById(R.id.jhs_address_list);
        assertEquals(2, rows.getAdapter().getCount());
        rows.getAdapter().getView(1, null, rows).performClick();
        assertTrue(list.isFinishing());

        shadowOf(page).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        PurchaseTest.settle();
        List<String> shown = PurchaseTest.texts(page.getWindow().getDecorView(), new ArrayList<String>());
        assertTrue(shown.toString(), shown.contains("收货人：李四"));
    }

    /**
     * The location address pages' results: 1001/1002 pick the given address id in the engine (asked again), 1003/1004
     * build the order again with the address and place in its exParams; 1003 without data closes the page.
     */
    @Test
    public void theLocationAddressPagesResultsChangeTheOrdersAddress() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject office = JSONObject.parseObject("{\"deliverId\":\"office2\",\"fullName\":\"李四\",\"mobile\":\"13900000000\","
                + "\"province\":\"北京\",\"city\":\"北京市\",\"area\":\"海淀区\",\"addressDetail\":\"中关村大街二十号\"}");
        LocalServer.get().store().section("addresses").getJSONArray(Login.getUserId()).add(office);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);

        addressResult(page, 1004, new android.content.Intent().putExtra("addressid", "office2").putExtra("lon", "116.3").putExtra("lat", "39.9"));
        assertTrue(PurchaseTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("收货人：李四"));
        addressResult(page, 1001, new android.content.Intent().putExtra("addressid", "home1").putExtra("lon", "120.1").putExtra("lat", "30.2"));
        assertTrue(PurchaseTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("收货人：张三"));
        addressResult(page, 1003, null);
        assertTrue(page.isFinishing());
    }

    private static void addressResult(JuPurchaseActivity page, int requestCode, android.content.Intent data) throws InterruptedException {
        ReflectionHelpers.callInstanceMethod(page, "onActivityResult", ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, android.app.Activity.RESULT_OK),
                ReflectionHelpers.ClassParameter.from(android.content.Intent.class, data));
        PurchaseTest.settle();
    }

    /**
     * A shop coupon that the buyer has fetched comes off the order while its row is ticked (its detail lists it); the
     * order uses it up.
     */
    @Test
    public void aFetchedShopCouponComesOffTheOrderWhileTicked() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONArray addresses = LocalServer.get().store().section("addresses").getJSONArray(Login.getUserId());
        Login.signIn("couponbuyer", "secret");
        LocalServer.get().store().put("addresses", Login.getUserId(), addresses);
        JSONObject fetched = new JSONObject();
        fetched.put("c5", 1);
        LocalServer.get().store().put("couponFetches", Login.getUserId(), fetched);
        JSONObject item = JSONObject.parseObject(LocalServer.get().store().section("items").getJSONObject("520000000001").toJSONString());
        item.put("stock", 10);
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 3);
        TextView total = (TextView) page.findViewById(R.id.tv_total_price);
        assertEquals("\uffe5142.00", total.getText().toString());
        withText(page.getWindow().getDecorView(), "优惠明细").performClick();
        PopupWindow detail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView coupons = (ListView) detail.getContentView().findViewById(R.id.lv_coupon);
        assertNotNull(withText(coupons.getAdapter().getView(0, null, coupons), "满99减5元"));
        detail.dismiss();

        clickRow(page, "-\uffe55.00");
        PurchaseTest.settle();
        assertEquals("\uffe5147.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        clickRow(page, "-\uffe55.00");
        PurchaseTest.settle();
        assertEquals("\uffe5142.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject(orderId);
        assertEquals("142.00", order.getString("totalFee"));
        assertEquals("c5", order.getString("coupon"));
        assertEquals(0, fetched.getIntValue("c5"));
    }

    /** The item's delivery methods make a row; the one picked in its panel adds its fee to the order (asked again). */
    @Test
    public void aPickedDeliveryMethodAddsItsFeeToTheOrder() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject original = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONObject item = JSONObject.parseObject(original.toJSONString());
        item.put("delivery", JSONArray.parseArray("[{\"id\":\"express\",\"name\":\"快递 免邮\",\"price\":\"0.00\"},"
                + "{\"id\":\"ems\",\"name\":\"EMS \uffe515.00\",\"price\":\"15.00\"}]"));
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 2);
        assertEquals("\uffe598.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());

        clickRow(page, "快递 免邮");
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView options = (ListView) panel.getContentView().findViewById(R.id.lv_list);
        assertEquals(2, options.getAdapter().getCount());
        ((android.widget.CheckBox) options.getAdapter().getView(1, null, options).findViewById(R.id.cb_check)).setChecked(true);
        PurchaseTest.settle();
        assertEquals("\uffe5113.00", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        assertNotNull(withText(page.getWindow().getDecorView(), "EMS \uffe515.00"));

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject(orderId);
        assertEquals("113.00", order.getString("totalFee"));
        assertEquals("ems", order.getString("deliveryMethod"));
        LocalServer.get().store().put("items", "520000000001", original);
    }

    /** The item's gifts make a row; the gifts picked in its panel (up to its limit) and saved go with the order. */
    @Test
    public void giftsPickedInTheGiftPanelGoWithTheOrder() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject original = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONObject item = JSONObject.parseObject(original.toJSONString());
        item.put("gifts", JSONObject.parseObject("{\"summary\":\"买就送，最多选2件\",\"maxGiftQuantity\":2,\"items\":["
                + "{\"id\":\"g1\",\"title\":\"帆布袋\",\"quantity\":1},{\"id\":\"g2\",\"title\":\"袜子\",\"quantity\":2},"
                + "{\"id\":\"g3\",\"title\":\"贴纸\",\"quantity\":1}]}"));
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);

        clickRow(page, "选择赠品");
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView gifts = (ListView) panel.getContentView().findViewById(R.id.lv_gift);
        assertEquals(4, gifts.getAdapter().getCount());
        gifts.performItemClick(null, 1, 1);
        gifts.performItemClick(null, 3, 3);
        panel.getContentView().findViewById(R.id.btn_save).performClick();
        assertTrue(!panel.isShowing());

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        assertEquals("[\"g1\",\"g3\"]", LocalServer.get().store().section("orders").getJSONObject(orderId).getJSONArray("gifts").toJSONString());
        LocalServer.get().store().put("items", "520000000001", original);
    }

    /** A gift that is gone (已领完) shows no box in the gift panel: a tap on its row doesn't pick it for the order. */
    @Test
    public void aGoneGiftTappedInTheGiftPanelStaysOutOfTheOrder() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject original = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONObject item = JSONObject.parseObject(original.toJSONString());
        item.put("gifts", JSONObject.parseObject("{\"summary\":\"买就送，最多选2件\",\"maxGiftQuantity\":2,\"items\":["
                + "{\"id\":\"g1\",\"title\":\"帆布袋\",\"quantity\":1},{\"id\":\"g2\",\"title\":\"袜子\",\"quantity\":2,\"valid\":false}]}"));
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);

        clickRow(page, "选择赠品");
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView gifts = (ListView) panel.getContentView().findViewById(R.id.lv_gift);
        gifts.performItemClick(null, 1, 1);
        gifts.performItemClick(null, 2, 2);
        panel.getContentView().findViewById(R.id.btn_save).performClick();

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        assertEquals("[\"g1\"]", LocalServer.get().store().section("orders").getJSONObject(orderId).getJSONArray("gifts").toJSONString());
        LocalServer.get().store().put("items", "520000000001", original);
    }

    /** The item's installment plan makes a row; the number chosen and saved in its panel adds its fee to the order. */
    @Test
    public void aChosenInstallmentPlanAddsItsFeeToTheOrder() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject original = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONObject item = JSONObject.parseObject(original.toJSONString());
        item.put("installment", JSONObject.parseObject("{\"3\":\"0.02\",\"6\":\"0.05\"}"));
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 2);

        clickRow(page, "不分期");
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView plans = (ListView) panel.getContentView().findViewById(R.id.lv_installment);
        View shop = plans.getAdapter().getView(0, null, plans);
        View six = withText(shop, "6期");
        while (!six.hasOnClickListeners()) {
            six = (View) six.getParent();
        }
        six.performClick();
        assertEquals("\uffe54.90", ((TextView) panel.getContentView().findViewById(R.id.tv_poundage)).getText().toString());
        panel.getContentView().findViewById(R.id.btn_save).performClick();
        PurchaseTest.settle();
        assertEquals("\uffe5102.90", ((TextView) page.findViewById(R.id.tv_total_price)).getText().toString());
        assertNotNull(withText(page.getWindow().getDecorView(), "6期"));

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject(orderId);
        assertEquals("102.90", order.getString("totalFee"));
        assertEquals(6, order.getIntValue("installmentNum"));
        LocalServer.get().store().put("items", "520000000001", original);
    }

    /** An item that takes a wished delivery date makes a date row; the date picked in its panel goes with the order. */
    @Test
    public void aWishedDatePickedInTheDatePanelGoesWithTheOrder() throws InterruptedException {
        PurchaseTest.putAddress();
        JSONObject original = LocalServer.get().store().section("items").getJSONObject("520000000001");
        JSONObject item = JSONObject.parseObject(original.toJSONString());
        item.put("deliveryDate", JSONObject.parseObject("{\"title\":\"期望送达日期\",\"days\":7}"));
        LocalServer.get().store().put("items", "520000000001", item);
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);

        clickRow(page, "未选择");
        PopupWindow panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        long wished = System.currentTimeMillis() + 3 * 86400000L;
        ((com.taobao.android.purchase.kit.view.widget.DatePickerBoard) panel.getContentView().findViewById(R.id.ll_date_picker_board)).setCurrentDate(wished);
        panel.getContentView().findViewById(R.id.tv_OK).performClick();
        PurchaseTest.settle();
        String day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(wished));
        assertNotNull(withText(page.getWindow().getDecorView(), day));

        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        assertEquals(day, LocalServer.get().store().section("orders").getJSONObject(orderId).getString("deliveryDate"));
        LocalServer.get().store().put("items", "520000000001", original);
    }

    private static void clickRow(JuPurchaseActivity page, String text) {
        View row = withText(page.getWindow().getDecorView(), text);
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Its confirm opens the add-address web page (request 69), mapped to the native list in its one-address mode: the
     * address added there answers RESULT_OK, and the order is built again with it and can be confirmed.
     */
    @Test
    public void withoutAnAddressTheBuyerIsAskedForOneAndTheAddedOneTakesTheOrder() throws InterruptedException {
        startApp();
        Login.signIn("noaddress", "secret");
        LocalServer.get().store().put("addresses", Login.getUserId(), new JSONArray());
        JuPurchaseActivity page = PurchaseTest.openPurchase("520000000001", 1);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(dialog != null && dialog.isShowing());

        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult add = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(69, add.requestCode);
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, add.intent).setup().get();
        PurchaseTest.settle();
        list.findViewById(R.id.jhs_bt_add_address).performClick();
        ShadowActivity.IntentForResult form = shadowOf(list).getNextStartedActivityForResult();
        ModifyAddressActivity edit = Robolectric.buildActivity(ModifyAddressActivity.class, form.intent).setup().get();
        PurchaseTest.settle();
        ((EditText) edit.findViewById(R.id.jhs_et_address_name)).setText("王五");
        ((EditText) edit.findViewById(R.id.jhs_et_address_mobile)).setText("13700000000");
        ((EditText) edit.findViewById(R.id.jhs_et_address_detail)).setText("中关村大街二十号");
        ((View) edit.findViewById(R.id.jhs_tv_address_area).getParent()).performClick();
        ((WheelView) edit.findViewById(R.id.jhs_address_province_selector)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        edit.findViewById(R.id.jhs_rl_right).performClick();
        PurchaseTest.settle();
        shadowOf(list).receiveResult(form.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertTrue(list.isFinishing());

        shadowOf(page).receiveResult(add.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        PurchaseTest.settle();
        assertTrue(PurchaseTest.texts(page.getWindow().getDecorView(), new ArrayList<String>()).contains("收货人：王五"));
        page.findViewById(R.id.btn_confirm).performClick();
        PurchaseTest.settle();
        String orderId = shadowOf(page).getNextStartedActivityForResult().intent.getStringExtra("signStr").replaceAll("orderId=(\\d+).*", "$1");
        assertEquals("王五", LocalServer.get().store().section("orders").getJSONObject(orderId).getJSONObject("address").getString("fullName"));
    }
}
