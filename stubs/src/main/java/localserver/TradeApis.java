// Part of the server stand-in (localserver): the checkout's APIs of part 008 (build, adjust and create an order),
// answered from the store's "items" (price and stock), "carts", "addresses" (a list a user, kept by AddressApis), the shop
// coupons that the user has fetched ("shopCoupons", "couponFetches", kept by PromotionApis) and "orders" sections.
// The order page's answer is the checkout engine's form: data (one component a key), hierarchy (root and structure: the
// address, a block a line bought (item, with its itemInfo, itemPay and quantity), the delivery methods when a line's item
// keeps some ("delivery": [{id, name, price}], the chosen one's price added to the total), the gifts when a line's item comes
// with some ("gifts": {summary, maxGiftQuantity, items: [{id, title, pic, quantity}]}: the picked ones go with the order),
// a date row when it takes a wished delivery date ("deliveryDate": {title, days}: from tomorrow on, that many days; the
// picked date goes with the order), the coupon, the installment plan when a line's item offers one ("installment": {number of installments: fee rate}: the
// chosen number's fee, the order's sum so far times its rate, is added to the total), real pay, submit) and
// linkage (the lines bought, and the keys whose change asks the server again).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

class TradeApis {

    static void register(LocalServer server) {
        server.register("mtop.trade.buildOrder", TradeApis::buildOrder);
        server.register("mtop.trade.adjustBuildOrder", TradeApis::adjustBuildOrder);
        server.register("mtop.trade.createOrder", TradeApis::createOrder);
    }

    /**
     * params buyNow, itemId, skuId, quantity (buy now) or cartIds (from the cart, comma separated), addressId: the
     * order page for those lines and the user's addresses (the given one, else the default, else the first); exParams'
     * life_order_location.addressId (an address picked on a location address page) gives the address too; its groupId (a
     * group joined on the item page) prices the lines at the item's groupBuy price.
     */
    static Object buildOrder(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONArray lines = new JSONArray();
        if ("false".equals(params.getString("buyNow")) && params.getString("cartIds") != null) {
            JSONArray cart = store.section("carts").getJSONArray(userId);
            for (String cartId : params.getString("cartIds").split(",")) {
                for (int i = 0; cart != null && i < cart.size(); i++) {
                    if (cartId.equals(cart.getJSONObject(i).getString("cartId"))) {
                        lines.add(line(cart.getJSONObject(i).getString("itemId"), cart.getJSONObject(i).getString("skuId"),
                                cart.getJSONObject(i).getIntValue("quantity"), cartId));
                    }
                }
            }
        } else {
            lines.add(line(params.getString("itemId"), params.getString("skuId"), params.getIntValue("quantity"), null));
        }
        if (lines.isEmpty()) {
            throw new Api.Failure("NO_ITEM", "没有可购买的商品");
        }
        String addressId = params.getString("addressId");
        JSONObject exParams = params.getString("exParams") == null ? null : JSON.parseObject(params.getString("exParams"));
        if (addressId == null && exParams != null && exParams.getJSONObject("life_order_location") != null) {
            addressId = exParams.getJSONObject("life_order_location").getString("addressId");
        }
        for (int i = 0; exParams != null && exParams.getString("groupId") != null && i < lines.size(); i++) {
            lines.getJSONObject(i).put("groupId", exParams.getString("groupId"));
        }
        return page(lines, addressId, true, null, new JSONArray(), 0, -1, userId, store);
    }

    /** params params: the engine's data after a change (the operator's key among them): the page recomputed. */
    static Object adjustBuildOrder(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject submitted = JSON.parseObject(params.getString("params"));
        return page(changedLines(submitted), selectedAddress(submitted), useCoupon(submitted), selectedDelivery(submitted),
                pickedGifts(submitted), installmentNum(submitted), wishedDate(submitted), userId, store);
    }

    /**
     * params params: the engine's submit data: checks each line's stock, takes it off, keeps the order in "orders"
     * (status WAIT_BUYER_PAY) and drops bought cart lines; answers the order id and what the cashier needs.
     */
    static Object createOrder(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject submitted = JSON.parseObject(params.getString("params"));
        JSONArray lines = changedLines(submitted);
        JSONObject address = address(selectedAddress(submitted), userId, store);
        if (address == null) {
            throw new Api.Failure("NO_ADDRESS", "请先设置收货地址");
        }
        JSONArray items = new JSONArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject item = item(line.getString("itemId"), store);
            int quantity = line.getIntValue("quantity");
            if (quantity > stock(item, line.getString("skuId"))) {
                throw new Api.Failure("OUT_OF_STOCK", item.getString("shortName") + " 库存不足");
            }
            JSONObject bought = new JSONObject();
            bought.put("itemId", item.getString("itemId"));
            bought.put("skuId", line.getString("skuId"));
            bought.put("title", title(item));
            bought.put("pic", pic(item));
            bought.put("price", price(item, line).toPlainString());
            bought.put("quantity", quantity);
            items.add(bought);
            total = total.add(price(item, line).multiply(BigDecimal.valueOf(quantity)));
        }
        JSONObject delivery = delivery(lines, selectedDelivery(submitted), store);
        if (delivery != null) {
            total = total.add(yuan(delivery, "price"));
        }
        JSONArray gifts = pickedGifts(submitted);
        JSONObject offer = gifts(lines, store);
        if (!gifts.isEmpty() && offer != null && offer.getIntValue("maxGiftQuantity") > 0 && gifts.size() > offer.getIntValue("maxGiftQuantity")) {
            throw new Api.Failure("GIFT_OVER_LIMIT", "最多可选" + offer.getIntValue("maxGiftQuantity") + "件赠品");
        }
        long wished = wishedDate(submitted);
        JSONObject dates = deliveryDates(lines, store);
        if (dates != null && wished > 0 && (wished < firstDate() || wished > lastDate(dates))) {
            throw new Api.Failure("DATE_OUT_OF_RANGE", dates.getString("title") + "不在可选范围内");
        }
        JSONObject coupon = useCoupon(submitted) ? coupon(lines, userId, store) : null;
        if (coupon != null) {
            total = total.subtract(yuan(coupon, "amount"));
            JSONObject fetches = store.section("couponFetches").getJSONObject(userId);
            fetches.put(coupon.getString("uuid"), fetches.getIntValue(coupon.getString("uuid")) - 1);
        }
        BigDecimal poundage = poundage(lines, installmentNum(submitted), total, store);
        if (poundage != null) {
            total = total.add(poundage);
        }
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            takeStock(item(line.getString("itemId"), store), line.getString("skuId"), line.getIntValue("quantity"));
            dropCartLine(store.section("carts").getJSONArray(userId), line.getString("cartId"));
        }
        String orderId = String.valueOf(8000000000L + store.section("orders").size() + 1);
        JSONObject order = new JSONObject();
        order.put("orderId", orderId);
        order.put("buyer", userId);
        order.put("items", items);
        order.put("totalFee", total.setScale(2).toPlainString());
        order.put("status", "WAIT_BUYER_PAY");
        order.put("createTime", System.currentTimeMillis());
        order.put("address", address);
        if (coupon != null) {
            order.put("coupon", coupon.getString("uuid"));
        }
        if (!gifts.isEmpty()) {
            order.put("gifts", gifts);
        }
        if (dates != null && wished > 0) {
            order.put("deliveryDate", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.CHINA).format(new java.util.Date(wished)));
        }
        if (poundage != null) {
            order.put("installmentNum", installmentNum(submitted));
            order.put("poundage", poundage.toPlainString());
        }
        if (delivery != null) {
            order.put("deliveryMethod", delivery.getString("id"));
            order.put("postFee", yuan(delivery, "price").setScale(2).toPlainString());
        }
        store.put("orders", orderId, order);
        JSONObject answer = new JSONObject();
        answer.put("bizOrderId", orderId);
        answer.put("simplePay", "true");
        answer.put("signStr", "orderId=" + orderId + "&totalFee=" + order.getString("totalFee"));
        return answer;
    }

    private static JSONObject line(String itemId, String skuId, int quantity, String cartId) {
        JSONObject line = new JSONObject();
        line.put("itemId", itemId);
        line.put("skuId", skuId == null ? "" : skuId);
        line.put("quantity", Math.max(1, quantity));
        line.put("cartId", cartId);
        return line;
    }

    /** The lines kept in the linkage, with the quantities that the page's quantity components now hold. */
    private static JSONArray changedLines(JSONObject submitted) throws Api.Failure {
        JSONObject linkage = submitted == null ? null : submitted.getJSONObject("linkage");
        JSONArray lines = linkage == null || linkage.getJSONObject("common") == null ? null
                : linkage.getJSONObject("common").getJSONArray("lines");
        if (lines == null) {
            throw new Api.Failure("PARAM_ERROR", "订单数据有误");
        }
        JSONObject data = submitted.getJSONObject("data");
        for (int i = 0; i < lines.size(); i++) {
            JSONObject quantity = data == null ? null : data.getJSONObject("quantity_" + i);
            if (quantity != null && quantity.getJSONObject("fields") != null) {
                lines.getJSONObject(i).put("quantity", quantity.getJSONObject("fields").getIntValue("quantity"));
            }
        }
        return lines;
    }

    private static String selectedAddress(JSONObject submitted) {
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject address = data == null ? null : data.getJSONObject("address_1");
        return address == null || address.getJSONObject("fields") == null ? null
                : address.getJSONObject("fields").getString("selectedId");
    }

    private static String selectedDelivery(JSONObject submitted) {
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject delivery = data == null ? null : data.getJSONObject("deliveryMethod_1");
        return delivery == null || delivery.getJSONObject("fields") == null ? null
                : delivery.getJSONObject("fields").getString("selectedId");
    }

    /** The delivery methods of the first line whose item keeps some: that id's, else the first; null without any. */
    private static JSONObject delivery(JSONArray lines, String deliveryId, Store store) throws Api.Failure {
        JSONArray methods = deliveryMethods(lines, store);
        for (int i = 0; methods != null && i < methods.size(); i++) {
            if (methods.getJSONObject(i).getString("id").equals(deliveryId)) {
                return methods.getJSONObject(i);
            }
        }
        return methods == null || methods.isEmpty() ? null : methods.getJSONObject(0);
    }

    private static JSONArray deliveryMethods(JSONArray lines, Store store) throws Api.Failure {
        for (int i = 0; i < lines.size(); i++) {
            JSONArray methods = item(lines.getJSONObject(i).getString("itemId"), store).getJSONArray("delivery");
            if (methods != null) {
                return methods;
            }
        }
        return null;
    }

    /** The wished delivery date that the page's date row holds; -1 for none. */
    private static long wishedDate(JSONObject submitted) {
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject date = data == null ? null : data.getJSONObject("deliveryDate_1");
        return date == null || date.getJSONObject("fields") == null || !date.getJSONObject("fields").containsKey("selectedDate")
                ? -1 : date.getJSONObject("fields").getLongValue("selectedDate");
    }

    /** The wished-date offer of the first line whose item takes one; null without any. */
    private static JSONObject deliveryDates(JSONArray lines, Store store) throws Api.Failure {
        for (int i = 0; i < lines.size(); i++) {
            JSONObject dates = item(lines.getJSONObject(i).getString("itemId"), store).getJSONObject("deliveryDate");
            if (dates != null) {
                return dates;
            }
        }
        return null;
    }

    /** Tomorrow's start, the first day that a wished date may take. */
    private static long firstDate() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The end of the offer's last day. */
    private static long lastDate(JSONObject dates) {
        return firstDate() + dates.getIntValue("days") * 86400000L - 1;
    }

    /** The number of installments that the page's plan has chosen; 0 for none. */
    private static int installmentNum(JSONObject submitted) {
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject plan = data == null ? null : data.getJSONObject("installmentPicker_1");
        JSONArray details = plan == null || plan.getJSONObject("fields") == null ? null
                : plan.getJSONObject("fields").getJSONArray("details");
        return details == null || details.isEmpty() ? 0 : details.getJSONObject(0).getIntValue("selectedNum");
    }

    /** The installment rates of the first line whose item offers some; null without any. */
    private static JSONObject installment(JSONArray lines, Store store) throws Api.Failure {
        for (int i = 0; i < lines.size(); i++) {
            JSONObject rates = item(lines.getJSONObject(i).getString("itemId"), store).getJSONObject("installment");
            if (rates != null) {
                return rates;
            }
        }
        return null;
    }

    /** The fee of paying that sum in that many installments; null when none is chosen or offered. */
    private static BigDecimal poundage(JSONArray lines, int num, BigDecimal sum, Store store) throws Api.Failure {
        JSONObject rates = installment(lines, store);
        String rate = rates == null ? null : rates.getString(String.valueOf(num));
        return rate == null ? null : sum.multiply(new BigDecimal(rate)).setScale(2, BigDecimal.ROUND_HALF_UP);
    }

    /** The ids of the gifts that the page's gift row has picked. */
    private static JSONArray pickedGifts(JSONObject submitted) {
        JSONArray picked = new JSONArray();
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject activity = data == null ? null : data.getJSONObject("activity_1");
        JSONArray gifts = activity == null || activity.getJSONObject("fields") == null ? null
                : activity.getJSONObject("fields").getJSONArray("gifts");
        for (int i = 0; gifts != null && i < gifts.size(); i++) {
            if (gifts.getJSONObject(i).getBooleanValue("selected")) {
                picked.add(gifts.getJSONObject(i).getString("id"));
            }
        }
        return picked;
    }

    /** The gifts of the first line whose item comes with some; null without any. */
    private static JSONObject gifts(JSONArray lines, Store store) throws Api.Failure {
        for (int i = 0; i < lines.size(); i++) {
            JSONObject gifts = item(lines.getJSONObject(i).getString("itemId"), store).getJSONObject("gifts");
            if (gifts != null) {
                return gifts;
            }
        }
        return null;
    }

    /** Whether the page keeps its coupon ticked; a page without a coupon row takes the best one. */
    private static boolean useCoupon(JSONObject submitted) {
        JSONObject data = submitted == null ? null : submitted.getJSONObject("data");
        JSONObject coupon = data == null ? null : data.getJSONObject("coupon_1");
        return coupon == null || coupon.getJSONObject("fields") == null || coupon.getJSONObject("fields").getBooleanValue("selected");
    }

    /**
     * The user's best fetched coupon for the lines: of the coupons of each line's seller that the user holds, those whose
     * "start" the seller's lines reach, the one with the largest "amount"; null when there is none.
     */
    static JSONObject coupon(JSONArray lines, String userId, Store store) throws Api.Failure {
        JSONObject fetches = userId == null ? null : store.section("couponFetches").getJSONObject(userId);
        Map<String, BigDecimal> sums = new LinkedHashMap<String, BigDecimal>();
        for (int i = 0; fetches != null && i < lines.size(); i++) {
            JSONObject item = item(lines.getJSONObject(i).getString("itemId"), store);
            BigDecimal sum = price(item, lines.getJSONObject(i)).multiply(BigDecimal.valueOf(lines.getJSONObject(i).getIntValue("quantity")));
            String sellerId = item.getString("sellerId");
            sums.put(sellerId, sums.containsKey(sellerId) ? sums.get(sellerId).add(sum) : sum);
        }
        JSONObject best = null;
        for (Map.Entry<String, BigDecimal> seller : sums.entrySet()) {
            JSONObject shop = store.section("shopCoupons").getJSONObject(seller.getKey());
            JSONArray coupons = shop == null ? null : shop.getJSONArray("coupons");
            for (int i = 0; coupons != null && i < coupons.size(); i++) {
                JSONObject coupon = coupons.getJSONObject(i);
                if (fetches.getIntValue(coupon.getString("uuid")) > 0 && coupon.getString("amount") != null
                        && seller.getValue().compareTo(yuan(coupon, "start")) >= 0
                        && (best == null || yuan(coupon, "amount").compareTo(yuan(best, "amount")) > 0)) {
                    best = coupon;
                }
            }
        }
        return best;
    }

    private static BigDecimal yuan(JSONObject coupon, String key) {
        return new BigDecimal(coupon.getString(key));
    }

    private static JSONObject page(JSONArray lines, String addressId, boolean useCoupon, String deliveryId, JSONArray pickedGifts,
            int installmentNum, long wishedDate, String userId, Store store) throws Api.Failure {
        JSONArray addresses = store.section("addresses").getJSONArray(userId);
        if (addresses == null || addresses.isEmpty()) {
            throw new Api.Failure("NO_ADDRESS", "请先设置收货地址");
        }
        JSONObject data = new JSONObject();
        JSONArray children = new JSONArray();
        JSONArray request = new JSONArray();
        JSONObject structure = new JSONObject();

        JSONArray options = new JSONArray();
        for (int i = 0; i < addresses.size(); i++) {
            JSONObject a = addresses.getJSONObject(i);
            JSONObject option = new JSONObject();
            option.put("deliveryAddressId", a.getString("deliverId"));
            option.put("fullName", a.getString("fullName"));
            option.put("mobile", a.getString("mobile"));
            option.put("provinceName", a.getString("province"));
            option.put("cityName", a.getString("city"));
            option.put("areaName", a.getString("area"));
            option.put("addressDetail", a.getString("addressDetail"));
            options.add(option);
        }
        JSONObject address = address(addressId, userId, store);
        JSONObject addressFields = new JSONObject();
        addressFields.put("options", options);
        addressFields.put("selectedId", address.getString("deliverId"));
        add(data, children, "address", "1", "biz", addressFields);
        request.add("address_1");

        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject item = item(line.getString("itemId"), store);
            String skuId = line.getString("skuId");
            int stock = stock(item, skuId);
            if (stock <= 0) {
                throw new Api.Failure("OUT_OF_STOCK", title(item) + " 已售罄");
            }
            int quantity = Math.min(line.getIntValue("quantity"), stock);
            line.put("quantity", quantity);
            BigDecimal price = price(item, line);

            JSONObject info = new JSONObject();
            info.put("itemId", item.getString("itemId"));
            info.put("skuId", skuId);
            info.put("title", title(item));
            info.put("pic", pic(item));
            info.put("price", price.toPlainString());
            info.put("quantity", quantity);
            JSONObject lineFields = new JSONObject();
            lineFields.put("itemId", item.getString("itemId"));
            lineFields.put("skuId", skuId);
            add(data, children, "item", String.valueOf(i), "biz", lineFields);
            JSONArray parts = new JSONArray();
            structure.put("item_" + i, parts);
            add(data, parts, "itemInfo", String.valueOf(i), "biz", info);
            JSONObject pay = new JSONObject();
            BigDecimal sum = price.multiply(BigDecimal.valueOf(quantity));
            pay.put("price", sum.setScale(2).toPlainString());
            pay.put("afterPromotionPrice", price.toPlainString());
            pay.put("quantity", String.valueOf(quantity));
            add(data, parts, "itemPay", String.valueOf(i), "biz", pay);
            JSONObject quantityFields = new JSONObject();
            quantityFields.put("quantity", String.valueOf(quantity));
            quantityFields.put("min", 1);
            quantityFields.put("max", stock);
            add(data, parts, "quantity", String.valueOf(i), "biz", quantityFields);
            request.add("quantity_" + i);
            total = total.add(sum);
            count += quantity;
        }
        JSONObject offer = gifts(lines, store);
        if (offer != null) {
            JSONArray gifts = new JSONArray();
            for (int i = 0; offer.getJSONArray("items") != null && i < offer.getJSONArray("items").size(); i++) {
                JSONObject gift = JSON.parseObject(offer.getJSONArray("items").getJSONObject(i).toJSONString());
                gift.put("selected", pickedGifts.contains(gift.getString("id")));
                gifts.add(gift);
            }
            JSONObject giftFields = new JSONObject();
            giftFields.put("name", "赠品");
            giftFields.put("summary", offer.getString("summary"));
            giftFields.put("maxGiftQuantity", offer.getIntValue("maxGiftQuantity"));
            giftFields.put("gifts", gifts);
            giftFields.put("giftsTip", "暂无可选赠品");
            add(data, children, "activity", "1", "biz", giftFields);
        }
        JSONObject dates = deliveryDates(lines, store);
        if (dates != null) {
            JSONObject dateFields = new JSONObject();
            dateFields.put("title", dates.getString("title"));
            dateFields.put("beginDate", firstDate());
            dateFields.put("endDate", lastDate(dates));
            dateFields.put("selectedDate", wishedDate);
            add(data, children, "deliveryDate", "1", "datepicker", dateFields);
            request.add("deliveryDate_1");
        }
        JSONObject delivery = delivery(lines, deliveryId, store);
        if (delivery != null) {
            JSONObject deliveryFields = new JSONObject();
            deliveryFields.put("title", "配送方式");
            deliveryFields.put("options", deliveryMethods(lines, store));
            deliveryFields.put("selectedId", delivery.getString("id"));
            add(data, children, "deliveryMethod", "1", "biz", deliveryFields);
            request.add("deliveryMethod_1");
            total = total.add(yuan(delivery, "price"));
        }
        JSONObject coupon = coupon(lines, userId, store);
        if (coupon != null) {
            String value = "-\uffe5" + yuan(coupon, "amount").setScale(2).toPlainString();
            JSONObject option = new JSONObject();
            option.put("id", coupon.getString("uuid"));
            option.put("storeName", coupon.getString("title"));
            option.put("type", "店铺优惠券");
            option.put("value", value);
            JSONObject couponFields = new JSONObject();
            couponFields.put("totalValue", value);
            couponFields.put("detailTitle", "优惠明细");
            couponFields.put("options", new JSONArray());
            couponFields.getJSONArray("options").add(option);
            couponFields.put("selectedId", coupon.getString("uuid"));
            couponFields.put("selected", useCoupon);
            add(data, children, "coupon", "1", "biz", couponFields);
            request.add("coupon_1");
            if (useCoupon) {
                total = total.subtract(yuan(coupon, "amount"));
            }
        }
        JSONObject rates = installment(lines, store);
        if (rates != null) {
            JSONArray plans = new JSONArray();
            for (String num : rates.keySet()) {
                JSONObject option = new JSONObject();
                option.put("num", Integer.parseInt(num));
                option.put("title", num + "期");
                BigDecimal fee = poundage(lines, Integer.parseInt(num), total, store);
                option.put("subtitle", "每期\uffe5" + total.add(fee).divide(new BigDecimal(num), 2, BigDecimal.ROUND_HALF_UP).toPlainString());
                option.put("poundage", fee.toPlainString());
                plans.add(option);
            }
            JSONObject detail = new JSONObject();
            detail.put("shopName", "聚划算");
            detail.put("orderPrice", total.setScale(2).toPlainString());
            detail.put("selectedNum", rates.containsKey(String.valueOf(installmentNum)) ? installmentNum : 0);
            detail.put("options", plans);
            JSONObject plan = new JSONObject();
            plan.put("title", "分期付款");
            plan.put("desc", detail.getIntValue("selectedNum") == 0 ? "不分期" : detail.getIntValue("selectedNum") + "期");
            plan.put("pageTitle", "分期购详情");
            plan.put("poundageTitle", "手续费");
            plan.put("totalPayTitle", "合计");
            plan.put("currencySymbol", "\uffe5");
            plan.put("details", new JSONArray());
            plan.getJSONArray("details").add(detail);
            add(data, children, "installmentPicker", "1", "biz", plan);
            request.add("installmentPicker_1");
            BigDecimal fee = poundage(lines, detail.getIntValue("selectedNum"), total, store);
            if (fee != null) {
                total = total.add(fee);
            }
        }
        JSONObject realPay = new JSONObject();
        realPay.put("price", total.setScale(2).toPlainString());
        realPay.put("quantity", String.valueOf(count));
        add(data, children, "realPay", "1", "biz", realPay);
        JSONObject submit = new JSONObject();
        submit.put("submitTitle", "提交订单");
        add(data, children, "submitOrder", "1", "biz", submit);

        JSONObject root = new JSONObject();
        root.put("tag", "confirmOrder");
        root.put("id", "1");
        root.put("type", "block");
        data.put("confirmOrder_1", root);
        structure.put("confirmOrder_1", children);
        JSONObject hierarchy = new JSONObject();
        hierarchy.put("root", "confirmOrder_1");
        hierarchy.put("structure", structure);
        JSONObject common = new JSONObject();
        common.put("lines", lines);
        JSONObject linkage = new JSONObject();
        linkage.put("common", common);
        linkage.put("request", request);
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        answer.put("hierarchy", hierarchy);
        answer.put("linkage", linkage);
        return answer;
    }

    private static void add(JSONObject data, JSONArray children, String tag, String id, String type, JSONObject fields) {
        JSONObject component = new JSONObject();
        component.put("tag", tag);
        component.put("id", id);
        component.put("type", type);
        component.put("status", "normal");
        component.put("submit", true);
        component.put("fields", fields);
        data.put(tag + "_" + id, component);
        children.add(tag + "_" + id);
    }

    /** The user's address of that id, else the default one, else the first; null without addresses. */
    static JSONObject address(String addressId, String userId, Store store) {
        JSONArray addresses = store.section("addresses").getJSONArray(userId);
        JSONObject found = null;
        for (int i = 0; addresses != null && i < addresses.size(); i++) {
            JSONObject a = addresses.getJSONObject(i);
            if (a.getString("deliverId").equals(addressId)) {
                return a;
            }
            if (found == null || (a.getIntValue("status") == 1 && found.getIntValue("status") != 1)) {
                found = a;
            }
        }
        return found;
    }

    private static JSONObject item(String itemId, Store store) throws Api.Failure {
        JSONObject item = itemId == null ? null : store.section("items").getJSONObject(itemId);
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "商品不存在");
        }
        return item;
    }

    static String title(JSONObject item) {
        return item.getString("longName") != null ? item.getString("longName") : item.getString("shortName");
    }

    static String pic(JSONObject item) {
        JSONArray pics = item.getJSONArray("itemPics");
        return pics == null || pics.isEmpty() ? null : pics.getString(0);
    }

    private static JSONObject sku(JSONObject item, String skuId) {
        JSONObject core = item.getJSONObject("skuCoreNode");
        JSONObject skus = core == null ? null : core.getJSONObject("sku2info");
        return skus == null ? null : skus.getJSONObject(skuId == null || skuId.isEmpty() ? "0" : skuId);
    }

    /** The sku's price text, else the item's activity price (in cents). */
    static BigDecimal price(JSONObject item, String skuId) {
        JSONObject sku = sku(item, skuId);
        if (sku != null && sku.getJSONObject("priceData") != null && sku.getJSONObject("priceData").getString("priceText") != null) {
            return new BigDecimal(sku.getJSONObject("priceData").getString("priceText")).setScale(2);
        }
        return BigDecimal.valueOf(item.getLongValue("activityPrice"), 2);
    }

    /** A line of a group (its groupId, from buildOrder's exParams) at the group's price, else price(item, skuId). */
    private static BigDecimal price(JSONObject item, JSONObject line) {
        JSONObject groupBuy = item.getJSONObject("groupBuy");
        return groupBuy != null && line.getString("groupId") != null ? BigDecimal.valueOf(groupBuy.getLongValue("price"), 2)
                : price(item, line.getString("skuId"));
    }

    /** The sku's quantity, else the item's "stock"; an item that keeps neither has no limit. */
    static int stock(JSONObject item, String skuId) {
        JSONObject sku = sku(item, skuId);
        if (sku != null && sku.containsKey("quantity")) {
            return sku.getIntValue("quantity");
        }
        return item.containsKey("stock") ? item.getIntValue("stock") : Integer.MAX_VALUE;
    }

    private static void takeStock(JSONObject item, String skuId, int quantity) {
        JSONObject sku = sku(item, skuId);
        if (sku != null && sku.containsKey("quantity")) {
            sku.put("quantity", sku.getIntValue("quantity") - quantity);
        } else if (item.containsKey("stock")) {
            item.put("stock", item.getIntValue("stock") - quantity);
        }
    }

    private static void dropCartLine(JSONArray cart, String cartId) {
        for (int i = 0; cart != null && cartId != null && i < cart.size(); i++) {
            if (cartId.equals(cart.getJSONObject(i).getString("cartId"))) {
                cart.remove(i);
                return;
            }
        }
    }
}
