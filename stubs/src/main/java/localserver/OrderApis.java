// Part of the server stand-in (localserver): the signed-in user's orders of part 006, from the store's "orders" section
// (keyed by order id; checkout writes them): the bought list by tab and page, one order's detail, and the operations
// that change an order's state, answered as the order SDK's cells (storage, head, sub, pay, orderop).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class OrderApis {

    static final String WAIT_BUYER_PAY = "WAIT_BUYER_PAY";
    static final String WAIT_SELLER_SEND_GOODS = "WAIT_SELLER_SEND_GOODS";
    static final String WAIT_BUYER_CONFIRM_GOODS = "WAIT_BUYER_CONFIRM_GOODS";
    static final String TRADE_FINISHED = "TRADE_FINISHED";
    static final String TRADE_CLOSED = "TRADE_CLOSED";

    private static final int PAGE_SIZE = 10;

    /** What the buyer is told once an operation is done. */
    private static final Map<String, String> DONE = Map.of("cancelOrder", "订单已取消", "delOrder", "订单已删除",
            "confirmGood", "已确认收货", "delayTimeout", "已延长收货时间", "notifyDelivery", "已提醒卖家发货");

    static void register(LocalServer server) {
        server.register("mtop.order.queryBoughtList", OrderApis::boughtList);
        server.register("mtop.order.queryDetail", OrderApis::detail);
        server.register("mtop.order.doOp", OrderApis::operate);
        server.register("mtop.order.doAny", OrderApis::operate);
        server.register("mtop.order.doPay", OrderApis::pay);
        server.register("mtop.order.queryTail", OrderApis::tail);
        server.register("mtop.cnwireless.CNLogisticDetailService.queryLogisDetailByTradeId", OrderApis::traces);
        server.register("mtop.logistic.getLogisticByOrderId", OrderApis::packages);
    }

    /**
     * params tabCode (all, waitPay, waitSend, waitConfirm, waitRate), page (from 1), condition (a search: JSON whose
     * itemTitle a goods' title holds): the user's orders, newest first.
     */
    private static Object boughtList(JSONObject params, String userId, Store store) throws Api.Failure {
        List<JSONObject> orders = new ArrayList<JSONObject>();
        String condition = params.getString("condition");
        String title = condition == null || condition.isEmpty() ? null : JSONObject.parseObject(condition).getString("itemTitle");
        for (Object value : store.section("orders").values()) {
            JSONObject order = (JSONObject) value;
            if (userId.equals(order.getString("buyer")) && !order.getBooleanValue("deleted")
                    && inTab(order, params.getString("tabCode")) && (title == null || holdsTitle(order, title))) {
                orders.add(order);
            }
        }
        orders.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        int page = params.getString("page") == null ? 1 : Math.max(1, Integer.parseInt(params.getString("page")));
        JSONArray group = new JSONArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(orders.size(), page * PAGE_SIZE); i++) {
            JSONArray cells = cells(orders.get(i));
            if ("waitPay".equals(params.getString("tabCode"))) {
                // Unpaid orders are ticked on their tab to be paid together (the template's batchPay).
                JSONObject checkBox = new JSONObject();
                checkBox.put("type", "checkBox");
                checkBox.put("id", "checkbox_1");
                checkBox.put("fields", JSONObject.parseObject("{\"checked\":false,\"disabled\":false}"));
                cells.getJSONObject(1).getJSONArray("cellData").add(checkBox);
            }
            JSONObject entry = new JSONObject();
            entry.put(orders.get(i).getString("orderId"), cells);
            group.add(entry);
        }
        JSONObject pageFields = new JSONObject();
        pageFields.put("currentPage", page);
        pageFields.put("pageSize", PAGE_SIZE);
        pageFields.put("totalNumber", orders.size());
        JSONObject meta = new JSONObject();
        meta.put("page", component("page", pageFields));
        return answer(group, meta);
    }

    /** params bizOrderId: the cells of one of the user's orders. */
    private static Object detail(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject order = order(params.getString("bizOrderId"), userId, store);
        // The detail adds to the list's cells: the logistics row (its holder asks the latest trace of the order's
        // package, once shipped), the delivery address that checkout wrote, and the order's number and time.
        JSONArray cells = cells(order);
        JSONObject address = order.getJSONObject("address");
        if (address != null) {
            JSONObject fields = new JSONObject();
            fields.put("name", address.getString("fullName"));
            fields.put("mobilephone", address.getString("mobile"));
            StringBuilder value = new StringBuilder();
            for (String key : new String[]{"province", "city", "area", "addressDetail"}) {
                value.append(address.getString(key) == null ? "" : address.getString(key));
            }
            fields.put("value", value.toString());
            cells.add(2, cell("address", component("address", fields)));
        }
        if (order.getJSONObject("logistics") != null) {
            cells.add(2, cell("holder", component("logisticsholder", new JSONObject())));
        }
        if (order.getString("sellerNick") != null) {
            // Contact the seller: the chat, and a call where the seller gave a phone (the storage's phone).
            JSONArray values = new JSONArray();
            values.add("talkww");
            if (order.getString("sellerPhone") != null) {
                values.add("talkphone");
            }
            JSONObject talk = new JSONObject();
            talk.put("values", values);
            cells.add(cells.size() - 1, cell("talkseller", component("talkseller", talk)));
        }
        JSONArray labels = new JSONArray();
        JSONObject number = label("订单编号：", order.getString("orderId"));
        number.put("copy", true);
        labels.add(number);
        labels.add(label("创建时间：", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(order.getLongValue("createTime")))));
        JSONObject info = new JSONObject();
        info.put("labels", labels);
        cells.add(cells.size() - 1, cell("orderinfo", component("orderinfo", info)));
        JSONArray group = new JSONArray();
        JSONObject entry = new JSONObject();
        entry.put(order.getString("orderId"), cells);
        group.add(entry);
        JSONObject pageFields = new JSONObject();
        pageFields.put("currentPage", 1);
        pageFields.put("pageSize", 1);
        pageFields.put("totalNumber", 1);
        JSONObject meta = new JSONObject();
        meta.put("page", component("page", pageFields));
        return answer(group, meta);
    }

    /**
     * params code (pay, helpPay, confirmGood, batchPay; a pre-sale order's stepPay for its deposit, confirmPay for the
     * rest), orderId (batchPay: several, comma-separated): the payment to make (only while unpaid; to confirm a
     * receipt, only while the goods are on their way). The orders' state changes when the cashier tells that the
     * payment was made (paid).
     */
    private static Object pay(JSONObject params, String userId, Store store) throws Api.Failure {
        String code = params.getString("code");
        boolean confirm = "confirmGood".equals(code);
        List<String> orderIds = new ArrayList<String>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO;
        for (String orderId : String.valueOf(params.getString("orderId")).split(",")) {
            JSONObject order = order(orderId, userId, store);
            require(order.getString("status").equals(confirm ? WAIT_BUYER_CONFIRM_GOODS : WAIT_BUYER_PAY),
                    confirm ? "订单不在待收货状态" : "订单不在待付款状态");
            JSONObject presale = confirm ? null : order.getJSONObject("presale");
            require(presale == null ? confirm || !"stepPay".equals(code) && !"confirmPay".equals(code)
                    : "stepPay".equals(code) ? !presale.getBooleanValue("depositPaid")
                    : "confirmPay".equals(code) && presale.getBooleanValue("depositPaid"), "订单不在待付款状态");
            orderIds.add(orderId);
            java.math.BigDecimal fee = new java.math.BigDecimal(order.getString("totalFee"));
            total = total.add(presale == null ? fee : "stepPay".equals(code) ? deposit(presale) : fee.subtract(deposit(presale)));
        }
        String totalFee = total.setScale(2).toPlainString();
        JSONObject result = new JSONObject();
        result.put("canPay", true);
        result.put("orderIds", new JSONArray(new ArrayList<Object>(orderIds)));
        result.put("price", totalFee);
        // As checkout's createOrder answers: the order screens hand signStr (with simplePay) on to the cashier.
        result.put("simplePay", true);
        result.put("signStr", "orderId=" + String.join(",", orderIds) + "&totalFee=" + totalFee
                + "&code=" + params.getString("code"));
        return result;
    }

    private static java.math.BigDecimal deposit(JSONObject presale) {
        return new java.math.BigDecimal(presale.getString("deposit"));
    }

    /**
     * params mainOrderId: what is left to pay on a pre-sale order whose deposit is paid (its deposit, the rest, the
     * total), with the buttons that pay it or close the sheet.
     */
    private static Object tail(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject order = order(params.getString("mainOrderId"), userId, store);
        JSONObject presale = order.getJSONObject("presale");
        require(WAIT_BUYER_PAY.equals(order.getString("status")) && presale != null && presale.getBooleanValue("depositPaid"),
                "订单不在待付尾款状态");
        java.math.BigDecimal fee = new java.math.BigDecimal(order.getString("totalFee"));
        JSONArray rows = new JSONArray();
        rows.add(label("定金", deposit(presale).setScale(2).toPlainString()));
        JSONObject rest = label("尾款", fee.subtract(deposit(presale)).setScale(2).toPlainString());
        rest.put("highLight", true);
        rows.add(rest);
        JSONObject result = new JSONObject();
        result.put("title", "支付尾款");
        result.put("mainOrderId", order.getString("orderId"));
        result.put("detailInfo", rows);
        result.put("op", JSONArray.parseArray("[\"cancel\",\"confirmPay\"]"));
        return result;
    }

    /**
     * params orderId: the order's package as the seller's shipment wrote it ("logistics": partnerName, mailNo,
     * transitList of time and message, oldest first); an order not shipped has none.
     */
    private static Object traces(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject logistics = order(params.getString("orderId"), userId, store).getJSONObject("logistics");
        JSONArray orderList = new JSONArray();
        if (logistics != null) {
            orderList.add(logistics);
        }
        JSONObject answer = new JSONObject();
        answer.put("orderList", orderList);
        return answer;
    }

    private static JSONObject label(String name, String value) {
        JSONObject label = new JSONObject();
        label.put("name", name);
        label.put("value", value);
        return label;
    }

    /** params orderId: the same package, as the order's logistic orders with their bags. */
    private static Object packages(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject order = order(params.getString("orderId"), userId, store);
        JSONArray orderList = new JSONArray();
        if (order.getJSONObject("logistics") != null) {
            JSONArray bags = new JSONArray();
            bags.add(order.getJSONObject("logistics"));
            JSONObject logisticOrder = new JSONObject();
            logisticOrder.put("logisticNo", order.getString("orderId"));
            logisticOrder.put("bagList", bags);
            orderList.add(logisticOrder);
        }
        JSONObject answer = new JSONObject();
        answer.put("wlb", false);
        answer.put("orderList", orderList);
        return answer;
    }

    /**
     * The cashier's notice of a payment made, by its sign string (orderId, code): an unpaid order waits for delivery
     * (a pre-sale order's deposit leaves it unpaid until the rest is paid), an order whose receipt was confirmed is
     * finished.
     */
    static void paid(String orderInfo, Store store) {
        Map<String, String> fields = new HashMap<String, String>();
        for (String pair : String.valueOf(orderInfo).split("&")) {
            int split = pair.indexOf('=');
            if (split > 0) {
                fields.put(pair.substring(0, split), pair.substring(split + 1));
            }
        }
        for (String orderId : String.valueOf(fields.get("orderId")).split(",")) {
            JSONObject order = store.section("orders").getJSONObject(orderId);
            String status = order == null ? null : order.getString("status");
            if ("confirmGood".equals(fields.get("code"))) {
                if (WAIT_BUYER_CONFIRM_GOODS.equals(status)) {
                    order.put("status", TRADE_FINISHED);
                }
            } else if ("stepPay".equals(fields.get("code"))) {
                if (WAIT_BUYER_PAY.equals(status) && order.getJSONObject("presale") != null) {
                    order.getJSONObject("presale").put("depositPaid", true);
                }
            } else if (WAIT_BUYER_PAY.equals(status)) {
                order.put("status", WAIT_SELLER_SEND_GOODS);
            }
        }
    }

    /**
     * params code, orderId, map (the cancel reason): cancelOrder (only while unpaid), delOrder (only once finished or closed), confirmGood (only
     * while waiting for the buyer's receipt), delayTimeout (the same, once), notifyDelivery (only while unshipped); also
     * mtop.order.doAny, the template's fallback for an operation it has no event for.
     */
    private static Object operate(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject order = order(params.getString("orderId"), userId, store);
        String status = order.getString("status");
        String code = params.getString("code");
        if ("cancelOrder".equals(code)) {
            require(WAIT_BUYER_PAY.equals(status) && (order.getJSONObject("presale") == null
                    || !order.getJSONObject("presale").getBooleanValue("depositPaid")), "只有待付款的订单可以取消");
            order.put("status", TRADE_CLOSED);
            order.put("cancelReason", params.getString("map"));
        } else if ("delOrder".equals(code)) {
            require(TRADE_FINISHED.equals(status) || TRADE_CLOSED.equals(status), "交易未结束的订单不能删除");
            order.put("deleted", true);
        } else if ("confirmGood".equals(code)) {
            require(WAIT_BUYER_CONFIRM_GOODS.equals(status), "订单不在待收货状态");
            order.put("status", TRADE_FINISHED);
        } else if ("delayTimeout".equals(code)) {
            require(WAIT_BUYER_CONFIRM_GOODS.equals(status) && !order.getBooleanValue("delayed"), "每笔订单只能延长一次");
            order.put("delayed", true);
        } else if ("notifyDelivery".equals(code)) {
            require(WAIT_SELLER_SEND_GOODS.equals(status), "订单不在待发货状态");
            order.put("deliveryNotified", true);
        } else {
            throw new Api.Failure("FAIL_BIZ_UNKNOWN_OPERATION", "不支持的操作");
        }
        JSONObject result = new JSONObject();
        result.put("code", "SUCCESS");
        result.put("msg", DONE.get(code));
        return result;
    }

    private static boolean holdsTitle(JSONObject order, String title) {
        JSONArray items = order.getJSONArray("items");
        for (int i = 0; items != null && i < items.size(); i++) {
            if (String.valueOf(items.getJSONObject(i).getString("title")).contains(title)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inTab(JSONObject order, String tabCode) {
        String status = order.getString("status");
        if ("waitPay".equals(tabCode)) {
            return WAIT_BUYER_PAY.equals(status);
        } else if ("waitSend".equals(tabCode)) {
            return WAIT_SELLER_SEND_GOODS.equals(status);
        } else if ("waitConfirm".equals(tabCode)) {
            return WAIT_BUYER_CONFIRM_GOODS.equals(status);
        } else if ("waitRate".equals(tabCode)) {
            return TRADE_FINISHED.equals(status) && !order.getBooleanValue("rated");
        }
        return true;
    }

    private static JSONObject order(String orderId, String userId, Store store) throws Api.Failure {
        JSONObject order = orderId == null ? null : store.section("orders").getJSONObject(orderId);
        if (order == null || !userId.equals(order.getString("buyer")) || order.getBooleanValue("deleted")) {
            throw new Api.Failure("FAIL_BIZ_ORDER_NOT_FOUND", "订单不存在");
        }
        return order;
    }

    private static void require(boolean allowed, String message) throws Api.Failure {
        if (!allowed) {
            throw new Api.Failure("FAIL_BIZ_ORDER_STATUS_ERROR", message);
        }
    }

    /** The profile badge an order counts under (0 unpaid, 6 unshipped, 1 on its way, 7 to rate), or null. */
    static String badgeStatus(JSONObject order) {
        String status = order.getString("status");
        if (WAIT_BUYER_PAY.equals(status)) {
            return "0";
        } else if (WAIT_SELLER_SEND_GOODS.equals(status)) {
            return "6";
        } else if (WAIT_BUYER_CONFIRM_GOODS.equals(status)) {
            return "1";
        }
        return TRADE_FINISHED.equals(status) && !order.getBooleanValue("rated") ? "7" : null;
    }

    /** The operation codes an order offers in its state (the order template's orderop codes). */
    static List<String> operations(JSONObject order) {
        List<String> codes = new ArrayList<String>();
        String status = order.getString("status");
        if (WAIT_BUYER_PAY.equals(status) && order.getJSONObject("presale") != null) {
            // A pre-sale order: its deposit first (stepPay), then the rest through the tail sheet (stepPayV2).
            if (order.getJSONObject("presale").getBooleanValue("depositPaid")) {
                codes.add("stepPayV2");
            } else {
                codes.add("stepPay");
                codes.add("cancelOrder");
            }
        } else if (WAIT_BUYER_PAY.equals(status)) {
            codes.add("pay");
            codes.add("cancelOrder");
        } else if (WAIT_SELLER_SEND_GOODS.equals(status)) {
            codes.add("notifyDelivery");
        } else if (WAIT_BUYER_CONFIRM_GOODS.equals(status)) {
            codes.add("viewLogistic");
            if (!order.getBooleanValue("delayed")) {
                codes.add("delayTimeout");
            }
            codes.add("confirmGood");
        } else {
            if (TRADE_FINISHED.equals(status) && !order.getBooleanValue("rated")) {
                codes.add("rateOrder");
            }
            codes.add("delOrder");
        }
        return codes;
    }

    private static String statusText(String status) {
        switch (status == null ? "" : status) {
            case WAIT_BUYER_PAY: return "等待买家付款";
            case WAIT_SELLER_SEND_GOODS: return "买家已付款";
            case WAIT_BUYER_CONFIRM_GOODS: return "卖家已发货";
            case TRADE_FINISHED: return "交易成功";
            case TRADE_CLOSED: return "交易关闭";
            default: return status;
        }
    }

    /** One order as cells: storage (ids, state), head (seller, state), one sub per item, pay (total), orderop. */
    private static JSONArray cells(JSONObject order) {
        JSONArray cells = new JSONArray();
        JSONArray items = order.getJSONArray("items") == null ? new JSONArray() : order.getJSONArray("items");
        JSONObject storage = new JSONObject();
        storage.put("mainOrderId", order.getString("orderId"));
        storage.put("statusCode", order.getString("status"));
        storage.put("sellerId", order.getString("sellerId"));
        storage.put("sellerNick", order.getString("sellerNick"));
        storage.put("phone", order.getString("sellerPhone"));
        storage.put("archive", "false");
        JSONArray subOrderIds = new JSONArray();
        JSONArray auctionIds = new JSONArray();
        for (int i = 0; i < items.size(); i++) {
            subOrderIds.add(order.getString("orderId") + "-" + i);
            auctionIds.add(items.getJSONObject(i).getString("itemId"));
        }
        storage.put("subOrderIds", subOrderIds);
        storage.put("subAuctionIds", auctionIds);
        cells.add(cell("storage", component("storage", storage)));

        JSONObject seller = new JSONObject();
        seller.put("shopName", order.getString("sellerNick"));
        seller.put("nick", order.getString("sellerNick"));
        JSONObject status = new JSONObject();
        status.put("code", order.getString("status"));
        status.put("text", statusText(order.getString("status")));
        cells.add(cell("head", component("seller", seller), component("status", status)));

        for (int i = 0; i < items.size(); i++) {
            JSONObject item = items.getJSONObject(i);
            JSONObject fields = new JSONObject();
            fields.put("title", item.getString("title"));
            fields.put("pic", item.getString("pic"));
            fields.put("quantity", item.getString("quantity"));
            fields.put("skuText", item.getString("skuText"));
            JSONObject price = new JSONObject();
            price.put("promotion", item.getString("price"));
            fields.put("priceInfo", price);
            JSONObject component = component("item", fields);
            component.put("id", "item_" + (i + 1));
            cells.add(cell("sub", component));
        }

        JSONObject total = new JSONObject();
        total.put("prefix", "实付款：￥");
        total.put("value", order.getString("totalFee"));
        JSONObject pay = new JSONObject();
        pay.put("actualFee", total);
        cells.add(cell("pay", component("pay", pay)));

        JSONObject ops = new JSONObject();
        ops.put("values", operations(order));
        cells.add(cell("orderop", component("orderop", ops)));
        return cells;
    }

    private static JSONObject cell(String cellType, JSONObject... components) {
        JSONObject cell = new JSONObject();
        cell.put("cellType", cellType);
        JSONArray data = new JSONArray();
        for (JSONObject component : components) {
            data.add(component);
        }
        cell.put("cellData", data);
        return cell;
    }

    private static JSONObject component(String tag, JSONObject fields) {
        JSONObject component = new JSONObject();
        component.put("type", "biz");
        component.put("tag", tag);
        component.put("id", tag + "_1");
        component.put("fields", fields);
        return component;
    }

    private static JSONObject answer(JSONArray group, JSONObject meta) {
        JSONObject data = new JSONObject();
        data.put("group", group);
        data.put("meta", meta);
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        return answer;
    }
}
