package com.taobao.ju.android.order;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.login4android.api.Login;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.CellType;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.component.ComponentTag;
import com.taobao.order.component.ComponentType;
import com.taobao.order.component.biz.OrderOpComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.component.biz.StorageComponent;
import com.taobao.order.service.OrderOperateCallback;
import com.taobao.order.template.BasicInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;
import mtopsdk.mtop.domain.MtopResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules the order screens rest on: the order SDK's tabs query the user's orders by state, and operations change an order's state only where its state allows. */
@RunWith(RobolectricTestRunner.class)
public class OrderStatesTest {

    /** An order as checkout writes it into the server's "orders" section. */
    static JSONObject putOrder(String orderId, String buyer, String status, long createTime) {
        JSONObject item = new JSONObject();
        item.put("itemId", "520000000001");
        item.put("skuId", "0");
        item.put("title", "商品" + orderId);
        item.put("pic", "");
        item.put("price", "19.90");
        item.put("quantity", 2);
        JSONArray items = new JSONArray();
        items.add(item);
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("buyer", buyer);
        order.put("items", items);
        order.put("totalFee", "39.80");
        order.put("status", status);
        order.put("createTime", createTime);
        LocalServer.get().store().put("orders", orderId, order);
        return order;
    }

    /** Settles the engine's request: the server answers on a worker thread, the cells are parsed on another. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(30);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Records what the engine reports. */
    static class Result implements OrderOperateCallback {
        List<MainOrderCell> cells;
        MtopResponse response;
        MtopResponse error;
        BasicInfo alerted;
        String alert;
        boolean ended;

        public void onH5(BasicInfo info, String url, boolean current) {
        }

        public void onNativeUrl(BasicInfo info, StorageComponent component, Map<String, String> map) {
        }

        public void onNative(BasicInfo info, StorageComponent component, Map<String, Object> map) {
        }

        public void onMtopStart() {
        }

        public void onMtopEnd() {
            ended = true;
        }

        public void onMtopSystemError(BasicInfo info, MtopResponse response) {
            error = response;
        }

        public void onMtopError(BasicInfo info, MtopResponse response) {
            error = response;
        }

        public void onMtopSuccess(BasicInfo info, MtopResponse response, List<MainOrderCell> cells, PageComponent page) {
            this.cells = cells;
            this.response = response;
        }

        public void onAlert(BasicInfo info, StorageComponent component, String title, String msg) {
            alerted = info;
            alert = title;
        }

        public void onToast(BasicInfo info, StorageComponent component, String msg) {
        }
    }

    private static BasicInfo tab(String code) {
        for (BasicInfo tab : OrderEngine.getInstance().getTabInfos()) {
            if (code.equals(tab.code)) {
                return tab;
            }
        }
        throw new AssertionError("no tab " + code);
    }

    private static List<String> listed(String tabCode) throws InterruptedException {
        Result result = new Result();
        OrderEngine.getInstance().queryOrderList(RuntimeEnvironment.getApplication(), tab(tabCode), "1", result);
        settle();
        List<String> ids = new ArrayList<String>();
        for (MainOrderCell order : result.cells) {
            ids.add(order.getStorageComponent().getMainOrderId());
        }
        return ids;
    }

    private static MtopResponse operate(String orderId, String code) throws InterruptedException {
        BasicInfo info = new BasicInfo();
        info.code = code;
        info.eventId = "orderOperate";
        return trigger(orderId, info).error;
    }

    private static Result trigger(String orderId, BasicInfo info) throws InterruptedException {
        StorageComponent storage = new StorageComponent();
        storage.setMainOrderId(orderId);
        Result result = new Result();
        OrderEngine.getInstance().triggerEvent(RuntimeEnvironment.getApplication(), info, storage, result);
        settle();
        return result;
    }

    @Test
    public void eachTabListsTheUsersOrdersInItsStateNewestFirst() throws InterruptedException {
        Login.signIn("orderbuyer", "secret");
        String me = Login.getUserId();
        putOrder("t1", me, "WAIT_BUYER_PAY", 1000);
        putOrder("t2", me, "WAIT_BUYER_CONFIRM_GOODS", 2000);
        putOrder("t3", me, "WAIT_BUYER_PAY", 3000);
        putOrder("t4", "someone else", "WAIT_BUYER_PAY", 4000);

        assertEquals(List.of("t3", "t2", "t1"), listed("all"));
        assertEquals(List.of("t3", "t1"), listed("waitPay"));
        assertEquals(List.of("t2"), listed("waitConfirm"));

        Result result = new Result();
        OrderEngine.getInstance().queryOrderList(RuntimeEnvironment.getApplication(), tab("waitConfirm"), "1", result);
        settle();
        List<OrderCell> cells = result.cells.get(0).getOrderCells();
        assertEquals(CellType.HEAD, cells.get(0).getCellType());
        assertEquals(CellType.SUB, cells.get(1).getCellType());
        OrderOpComponent ops = (OrderOpComponent) cells.get(cells.size() - 1).getComponent(ComponentType.BIZ, ComponentTag.ORDEROP);
        assertEquals(List.of("viewLogistic", "delayTimeout", "confirmGood"), ops.getOrderOperate());
    }

    @Test
    public void anOrderIsCancelledOnlyWhileUnpaidAndDeletedOnlyOnceClosed() throws InterruptedException {
        Login.signIn("orderseller", "secret");
        String me = Login.getUserId();
        putOrder("s1", me, "WAIT_BUYER_PAY", 1000);
        putOrder("s2", me, "WAIT_BUYER_CONFIRM_GOODS", 2000);

        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", operate("s1", "delOrder").getRetCode());
        assertNull(operate("s1", "cancelOrder"));
        assertEquals("TRADE_CLOSED", LocalServer.get().store().section("orders").getJSONObject("s1").getString("status"));
        assertNull(operate("s1", "delOrder"));
        assertEquals(List.of("s2"), listed("all"));

        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", operate("s2", "cancelOrder").getRetCode());
        assertNull(operate("s2", "delayTimeout"));
        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", operate("s2", "delayTimeout").getRetCode());
        assertNull(operate("s2", "confirmGood"));
        assertEquals(List.of("s2"), listed("waitRate"));
    }

    @Test
    public void aPreSaleOrderPaysItsDepositBeforeTheRestAndIsNotCancelledOncePaid() throws InterruptedException {
        Login.signIn("presalebuyer", "secret");
        JSONObject order = putOrder("v1", Login.getUserId(), "WAIT_BUYER_PAY", 1000);
        order.put("presale", JSONObject.parseObject("{\"deposit\":\"10.00\"}"));
        OrderEngine engine = OrderEngine.getInstance();
        settle();

        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", trigger("v1", engine.getBasicInfoByEventCode("orderop", "confirmPay")).error.getRetCode());
        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", trigger("v1", engine.getBasicInfoByEventCode("orderop", "stepPayV2")).error.getRetCode());
        assertEquals("10.00", price(trigger("v1", engine.getBasicInfoByEventCode("orderop", "stepPay"))));

        order.getJSONObject("presale").put("depositPaid", true);
        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", operate("v1", "cancelOrder").getRetCode());
        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", trigger("v1", engine.getBasicInfoByEventCode("orderop", "stepPay")).error.getRetCode());
        assertEquals("29.80", price(trigger("v1", engine.getBasicInfoByEventCode("orderop", "confirmPay"))));
    }

    private static String price(Result paid) {
        return JSONObject.parseObject(new String(paid.response.getBytedata())).getJSONObject("data").getString("price");
    }

    @Test
    public void theTemplateRunsEachOrderButtonThroughItsEvent() throws InterruptedException {
        Login.signIn("orderpayer", "secret");
        String me = Login.getUserId();
        putOrder("p1", me, "WAIT_BUYER_PAY", 1000);
        putOrder("p2", me, "WAIT_BUYER_CONFIRM_GOODS", 2000);
        OrderEngine engine = OrderEngine.getInstance();
        settle();

        Result paid = trigger("p1", engine.getBasicInfoByEventCode("orderop", "pay"));
        JSONObject payment = JSONObject.parseObject(new String(paid.response.getBytedata())).getJSONObject("data");
        assertEquals("[\"p1\"]", payment.getJSONArray("orderIds").toJSONString());
        assertEquals("WAIT_BUYER_PAY", LocalServer.get().store().section("orders").getJSONObject("p1").getString("status"));
        assertEquals("FAIL_BIZ_ORDER_STATUS_ERROR", trigger("p2", engine.getBasicInfoByEventCode("orderop", "pay")).error.getRetCode());

        Result asked = trigger("p2", engine.getBasicInfoByEventCode("orderop", "delayTimeout"));
        assertEquals("确认延长收货时间?", asked.alert);
        assertFalse(LocalServer.get().store().section("orders").getJSONObject("p2").getBooleanValue("delayed"));
        assertNull(trigger("p2", asked.alerted).error);
        assertTrue(LocalServer.get().store().section("orders").getJSONObject("p2").getBooleanValue("delayed"));

        BasicInfo unknown = new BasicInfo();
        unknown.code = "remindLater";
        unknown.eventId = "remindLater";
        assertEquals("FAIL_BIZ_UNKNOWN_OPERATION", trigger("p2", unknown).error.getRetCode());
    }
}
