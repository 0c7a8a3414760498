package com.taobao.ju.android.order;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.pay.PayTask;
import com.taobao.android.order.kit.adapter.OrderListAdapter;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.order.ui.MyOrdersActivity;
import com.taobao.ju.android.order.ui.OrderDetailActivity;
import com.taobao.ju.android.ui.common.JuWindVaneActivity;
import com.taobao.login4android.api.Login;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.basic.CheckBoxComponent;
import com.taobao.order.component.biz.StorageComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The buttons of an order on my orders and on its detail: pay, confirm receipt, logistics, rating, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Opens my orders for a new user holding one order, and taps the order's button. */
    private ListView tapOnMyOrders(String orderId, String status, String button) throws InterruptedException {
        return tapOnMyOrders(orderId, status, button, null);
    }

    private ListView tapOnMyOrders(String orderId, String status, String button, String presale) throws InterruptedException {
        Login.signIn("buyer" + orderId, "secret");
        OrderStatesTest.putOrder(orderId, Login.getUserId(), status, 1000).put("presale", JSONObject.parseObject(presale));
        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        ListView list = (ListView) MyOrdersTest.startNext(MyOrdersActivity.class).findViewById(R.id.jhs_order_listview);
        MyOrdersTest.shown(list, button);
        MyOrdersTest.tap(list, button);
        return list;
    }

    private Intent nextStarted() throws InterruptedException {
        for (int i = 0; i < 50 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            OrderStatesTest.settle();
        }
        return shadowOf(app).getNextStartedActivity();
    }

    private static String status(String orderId) throws InterruptedException {
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject(orderId);
        String status = order.getString("status");
        for (int i = 0; i < 50 && status.equals(order.getString("status")); i++) {
            OrderStatesTest.settle();
        }
        return order.getString("status");
    }

    @Test
    public void payingFromTheListHandsTheOrderToTheCashierAndAPaidOrderWaitsForDelivery() throws InterruptedException {
        PayTask.answerNextPaid();
        tapOnMyOrders("a1", "WAIT_BUYER_PAY", "付款");
        assertEquals("WAIT_SELLER_SEND_GOODS", status("a1"));
        Intent paid = nextStarted();
        assertEquals(JuWindVaneActivity.class.getName(), paid.getComponent().getClassName());
        assertTrue(paid.getDataString(), paid.getDataString().startsWith(EnvConfig.getPaySuccessUrl() + "?"));
        assertTrue(paid.getDataString(), paid.getDataString().contains("parentOrderId=a1"));
    }

    @Test
    public void theReceiptIsConfirmedFromTheOrdersDetailThroughTheCashier() throws InterruptedException {
        Login.signIn("receiver", "secret");
        OrderStatesTest.putOrder("a2", Login.getUserId(), "WAIT_BUYER_CONFIRM_GOODS", 1000);
        Bundle extras = new Bundle();
        extras.putString("bizOrderId", "a2");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/order_detail");
        OrderDetailActivity detail = MyOrdersTest.startNext(OrderDetailActivity.class);
        MyOrdersTest.shown((ListView) detail.findViewById(R.id.jhs_order_listview), "商品a2");
        View bottomBar = detail.findViewById(R.id.jhs_order_bottomBar);

        MyOrdersTest.tap(bottomBar, "确认收货");
        OrderStatesTest.settle();
        assertEquals("WAIT_BUYER_CONFIRM_GOODS", LocalServer.get().store().section("orders").getJSONObject("a2").getString("status"));

        PayTask.answerNextPaid();
        MyOrdersTest.tap(bottomBar, "确认收货");
        assertEquals("TRADE_FINISHED", status("a2"));
    }

    @Test
    public void anOrderOnItsWayShowsItsLogisticsPage() throws InterruptedException {
        tapOnMyOrders("a3", "WAIT_BUYER_CONFIRM_GOODS", "查看物流");
        Intent logistics = nextStarted();
        assertEquals(JuWindVaneActivity.class.getName(), logistics.getComponent().getClassName());
        assertEquals(EnvConfig.getLogisticUrl() + "a3", logistics.getDataString());
    }

    @Test
    public void aFinishedOrderOpensItsRatingPageAndClosingItReloadsTheOrders() throws InterruptedException {
        tapOnMyOrders("a4", "TRADE_FINISHED", "评价");
        Intent rating = nextStarted();
        assertEquals(JuWindVaneActivity.class.getName(), rating.getComponent().getClassName());
        assertEquals(EnvConfig.getRateUrl() + "a4", rating.getDataString());

        final List<Intent> reloads = new ArrayList<Intent>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                reloads.add(intent);
            }
        }, new IntentFilter("action_order_list_refresh"));
        ActivityController<JuWindVaneActivity> page = Robolectric.buildActivity(JuWindVaneActivity.class, rating).setup();
        OrderStatesTest.settle();
        assertTrue(reloads.isEmpty());
        page.pause().stop().destroy();
        OrderStatesTest.settle();
        assertEquals(1, reloads.size());
    }

    @Test
    public void aClosedOrderIsDeletedOnceTheBuyerConfirms() throws InterruptedException {
        ListView list = tapOnMyOrders("a5", "TRADE_CLOSED", "删除订单");
        OrderStatesTest.settle();
        Dialog asked = ShadowDialog.getLatestDialog();
        asked.findViewById(com.taobao.ju.android.R.id.jhs_jui_dialog_positive).performClick();
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject("a5");
        for (int i = 0; i < 50 && !order.getBooleanValue("deleted"); i++) {
            OrderStatesTest.settle();
        }
        assertTrue(order.getBooleanValue("deleted"));
        List<String> shown = MyOrdersTest.shown(list);
        for (int i = 0; i < 50 && shown.contains("商品a5"); i++) {
            OrderStatesTest.settle();
            shown = MyOrdersTest.shown(list);
        }
        assertFalse(shown.toString(), shown.contains("商品a5"));
    }

    @Test
    public void theDetailShowsTheAddressTheOrderNumberAndTheLatestTraceOfAShippedOrder() throws InterruptedException {
        Login.signIn("tracker", "secret");
        JSONObject order = OrderStatesTest.putOrder("a6", Login.getUserId(), "WAIT_BUYER_CONFIRM_GOODS", 1000);
        order.put("address", JSONObject.parseObject("{\"fullName\":\"张三\",\"mobile\":\"13800000000\",\"province\":\"浙江省\","
                + "\"city\":\"杭州市\",\"area\":\"西湖区\",\"addressDetail\":\"文三路1号\"}"));
        order.put("logistics", JSONObject.parseObject("{\"partnerName\":\"顺丰速运\",\"mailNo\":\"SF100\",\"transitList\":["
                + "{\"time\":\"2026-12-14 10:00:00\",\"message\":\"快件已揽收\"},{\"time\":\"2026-12-15 08:00:00\",\"message\":\"快件派送中\"}]}"));
        Bundle extras = new Bundle();
        extras.putString("bizOrderId", "a6");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/order_detail");
        OrderDetailActivity detail = MyOrdersTest.startNext(OrderDetailActivity.class);
        List<String> shown = MyOrdersTest.shown((ListView) detail.findViewById(R.id.jhs_order_listview), "快件派送中");
        assertTrue(shown.toString(), shown.contains("快件派送中"));
        assertTrue(shown.toString(), shown.contains("2026-12-15 08:00:00"));
        assertTrue(shown.toString(), shown.contains("张三"));
        assertTrue(shown.toString(), shown.contains("收货地址：浙江省杭州市西湖区文三路1号"));
        assertTrue(shown.toString(), shown.contains("a6"));
    }

    @Test
    public void unpaidOrdersTickedOnTheirTabArePaidTogether() throws InterruptedException {
        Login.signIn("batchbuyer", "secret");
        OrderStatesTest.putOrder("b1", Login.getUserId(), "WAIT_BUYER_PAY", 1000);
        OrderStatesTest.putOrder("b2", Login.getUserId(), "WAIT_BUYER_PAY", 2000);
        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        MyOrdersActivity orders = MyOrdersTest.startNext(MyOrdersActivity.class);
        View unpaidTab = orders.getSupportFragmentManager().findFragmentById(R.id.jhs_order_my_fragment)
                .getChildFragmentManager().findFragmentByTag("FragmentStatePagerAdapter1").getView();
        MyOrdersTest.shown((ListView) unpaidTab.findViewById(R.id.jhs_order_listview), "商品b1");
        for (CheckBox box : checkBoxes(unpaidTab, new ArrayList<CheckBox>())) {
            box.performClick();
        }
        OrderStatesTest.settle();
        Button payTogether = (Button) unpaidTab.findViewById(R.id.jhs_order_batch_btn);
        assertEquals("合并付款", payTogether.getText().toString());
        assertTrue(payTogether.isShown());

        PayTask.answerNextPaid();
        payTogether.performClick();
        assertEquals("WAIT_SELLER_SEND_GOODS", status("b1"));
        assertEquals("WAIT_SELLER_SEND_GOODS", LocalServer.get().store().section("orders").getJSONObject("b2").getString("status"));
    }

    @Test
    public void groupedOrdersListedWithNothingTickedStayTickable() {
        OrderCell head = new OrderCell(JSONObject.parseObject("{\"cellType\":\"head\",\"cellData\":[{\"type\":\"checkBox\","
                + "\"id\":\"checkbox_1\",\"fields\":{\"checked\":false,\"disabled\":false}}]}"));
        head.setStorageComponent(new StorageComponent(JSONObject.parseObject("{\"type\":\"storage\",\"fields\":{\"group\":\"g1\"}}")));
        new OrderListAdapter().addData(Collections.singletonList(head));
        assertFalse(((CheckBoxComponent) head.getComponent(ComponentType.CHECKBOX, null)).getCheckBoxField().disabled);
    }

    @Test
    public void theDetailCopiesTheOrderNumber() throws InterruptedException {
        Login.signIn("copier", "secret");
        OrderStatesTest.putOrder("a8", Login.getUserId(), "WAIT_SELLER_SEND_GOODS", 1000);
        Bundle extras = new Bundle();
        extras.putString("bizOrderId", "a8");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/order_detail");
        OrderDetailActivity detail = MyOrdersTest.startNext(OrderDetailActivity.class);
        ListView cells = (ListView) detail.findViewById(R.id.jhs_order_listview);
        MyOrdersTest.shown(cells, "复制");
        MyOrdersTest.tap(cells, "复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a8", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("订单号已复制成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPreSaleOrderPaysItsDepositThenTheRestFromTheTailSheet() throws InterruptedException {
        PayTask.answerNextPaid();
        tapOnMyOrders("ps1", "WAIT_BUYER_PAY", "付款", "{\"deposit\":\"10.00\"}");
        JSONObject order = LocalServer.get().store().section("orders").getJSONObject("ps1");
        for (int i = 0; i < 50 && !order.getJSONObject("presale").getBooleanValue("depositPaid"); i++) {
            OrderStatesTest.settle();
        }
        assertTrue(order.getJSONObject("presale").getBooleanValue("depositPaid"));
        assertEquals("WAIT_BUYER_PAY", order.getString("status"));

        JuNavigator.from(app).toUri("jhs://go/ju/my_orders");
        ListView list = (ListView) MyOrdersTest.startNext(MyOrdersActivity.class).findViewById(R.id.jhs_order_listview);
        MyOrdersTest.shown(list, "付款");
        MyOrdersTest.tap(list, "付款");
        for (int i = 0; i < 50 && shadowOf(app).getLatestPopupWindow() == null; i++) {
            OrderStatesTest.settle();
        }
        View sheet = shadowOf(app).getLatestPopupWindow().getContentView();
        ListView rows = (ListView) sheet.findViewById(com.taobao.android.order.kit.R.id.step_pay_listview);
        assertTrue(MyOrdersTest.shown(rows, "尾款").contains("尾款"));
        PayTask.answerNextPaid();
        MyOrdersTest.tap(sheet, "确认付尾款");
        assertEquals("WAIT_SELLER_SEND_GOODS", status("ps1"));
    }

    private static List<CheckBox> checkBoxes(View view, List<CheckBox> into) {
        if (view instanceof CheckBox && view.isShown()) {
            into.add((CheckBox) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            checkBoxes(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void theDetailContactsTheSellerByChatOrPhone() throws InterruptedException {
        Login.signIn("caller", "secret");
        JSONObject order = OrderStatesTest.putOrder("a7", Login.getUserId(), "WAIT_SELLER_SEND_GOODS", 1000);
        order.put("sellerNick", "聚划算小店");
        order.put("sellerPhone", "0571-88880000");
        Bundle extras = new Bundle();
        extras.putString("bizOrderId", "a7");
        JuNavigator.from(app).withExtras(extras).toUri("jhs://go/ju/order_detail");
        OrderDetailActivity detail = MyOrdersTest.startNext(OrderDetailActivity.class);
        ListView cells = (ListView) detail.findViewById(R.id.jhs_order_listview);
        MyOrdersTest.shown(cells, "联系卖家");

        MyOrdersTest.tap(cells, "联系卖家");
        Intent chat = nextStarted();
        assertEquals(JuWindVaneActivity.class.getName(), chat.getComponent().getClassName());
        String chatUrl = EnvConfig.getWangwangUrl();
        assertTrue(chat.getDataString(), chat.getDataString().startsWith(chatUrl.substring(0, chatUrl.indexOf("%s")))
                && chat.getDataString().endsWith("---a7") && chat.getDataString().length() > String.format(chatUrl, "", "a7").length());

        MyOrdersTest.tap(cells, "拨打电话");
        Intent call = nextStarted();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0571-88880000", call.getDataString());
    }
}
