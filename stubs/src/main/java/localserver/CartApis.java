// Part of the server stand-in (localserver): the cart page's APIs of 001's screens (mtop.trade.queryBag, updateBag),
// answered from the user's lines in the store's "carts" section (as mtop.trade.addBag keeps them) and the "items"
// they name: the cart as the cart engine reads it, components by key with the tree of keys (shops, their lines, each
// line's title, price and count; the sums of the checked lines).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.Map;

class CartApis {

    static void register(LocalServer server) {
        server.register("mtop.trade.queryBag", CartApis::queryBag);
        server.register("mtop.trade.updateBag", CartApis::updateBag);
    }

    /** The whole cart; the user's lines are few, so it is one page. */
    private static Object queryBag(JSONObject params, String userId, Store store) throws Api.Failure {
        return cart(lines(userId, store), store);
    }

    /**
     * params p: the engine's submit data {operate: {action: [keys]}, data: {key: {fields}}}; "update" sets a line's
     * count (at least 1, at most the stock), "deleteSome"/"deleteInvalid" drop the lines; each line in data keeps its
     * check as the page set it. Answers the cart as it is then.
     */
    private static Object updateBag(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject p = params.getString("p") == null ? null : JSON.parseObject(params.getString("p"));
        if (p == null || p.getJSONObject("operate") == null) {
            throw new Api.Failure("PARAM_ERROR", "参数错误");
        }
        JSONArray lines = lines(userId, store);
        JSONObject data = p.getJSONObject("data") == null ? new JSONObject() : p.getJSONObject("data");
        for (String key : data.keySet()) {
            JSONObject fields = data.getJSONObject(key) == null ? null : data.getJSONObject(key).getJSONObject("fields");
            JSONObject line = fields == null ? null : line(lines, fields.getString("cartId"));
            if (line != null) {
                line.put("checked", fields.getBooleanValue("checked"));
            }
        }
        for (String action : p.getJSONObject("operate").keySet()) {
            JSONArray keys = p.getJSONObject("operate").getJSONArray(action);
            for (int k = 0; keys != null && k < keys.size(); k++) {
                JSONObject component = data.getJSONObject(keys.getString(k));
                JSONObject fields = component == null ? null : component.getJSONObject("fields");
                JSONObject line = fields == null ? null : line(lines, fields.getString("cartId"));
                if (line == null) {
                    throw new Api.Failure("CART_ITEM_NOT_FOUND", "购物车中没有这个宝贝");
                }
                if ("update".equals(action)) {
                    JSONObject item = store.section("items").getJSONObject(line.getString("itemId"));
                    int stock = item == null ? 0 : TradeApis.stock(item, line.getString("skuId"));
                    int quantity = fields.getIntValue("quantity");
                    if (quantity < 1 || quantity > stock) {
                        throw new Api.Failure("QUANTITY_INVALID", "购买数量超出范围");
                    }
                    line.put("quantity", quantity);
                } else if ("deleteSome".equals(action) || "deleteInvalid".equals(action)) {
                    lines.remove(line);
                } else {
                    throw new Api.Failure("ACTION_NOT_SUPPORTED", "不支持的操作");
                }
            }
        }
        return cart(lines, store);
    }

    private static JSONArray lines(String userId, Store store) {
        JSONArray lines = store.section("carts").getJSONArray(userId);
        if (lines == null) {
            lines = new JSONArray();
            store.put("carts", userId, lines);
        }
        return lines;
    }

    private static JSONObject line(JSONArray lines, String cartId) {
        for (int i = 0; i < lines.size(); i++) {
            if (lines.getJSONObject(i).getString("cartId").equals(cartId)) {
                return lines.getJSONObject(i);
            }
        }
        return null;
    }

    /** The cart answer: the lines grouped by seller, a line valid while its item is in the store with stock. */
    private static JSONObject cart(JSONArray lines, Store store) {
        JSONObject data = new JSONObject();
        JSONObject structure = new JSONObject();
        JSONArray root = new JSONArray();
        structure.put("root_1", root);
        add(data, null, "root", "1", new JSONObject());

        JSONObject all = new JSONObject();
        all.put("title", "全部");
        all.put("value", lines.size());
        add(data, root, "allItem", "1", all);

        Map<String, JSONArray> shops = new LinkedHashMap<String, JSONArray>();
        // A shop is checked when it has valid lines and all of them are.
        Map<String, JSONObject> shopFields = new LinkedHashMap<String, JSONObject>();
        long total = 0;
        int checkedCount = 0;
        boolean allChecked = true;
        for (int i = 0; i < lines.size(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject item = store.section("items").getJSONObject(line.getString("itemId"));
            String sellerId = item == null ? "0" : item.getString("sellerId");
            JSONArray order = shops.get(sellerId);
            if (order == null) {
                JSONObject shop = new JSONObject();
                shop.put("sellerId", sellerId);
                shop.put("shopId", item == null ? null : item.getString("shopId"));
                shop.put("title", item == null || item.getString("shopName") == null ? sellerId : item.getString("shopName"));
                JSONArray shopChildren = new JSONArray();
                structure.put(add(data, root, "shop", sellerId, shop), shopChildren);
                shopFields.put(sellerId, shop);
                JSONObject coupons = store.section("shopCoupons").getJSONObject(sellerId);
                shop.put("hasBonus", coupons != null && coupons.getJSONArray("coupons") != null && !coupons.getJSONArray("coupons").isEmpty());
                JSONObject orderFields = new JSONObject();
                orderFields.put("sellerId", sellerId);
                order = new JSONArray();
                structure.put(add(data, shopChildren, "order", sellerId, orderFields), order);
                shops.put(sellerId, order);
            }
            String cartId = line.getString("cartId");
            String skuId = line.getString("skuId");
            int stock = item == null ? 0 : TradeApis.stock(item, skuId);
            boolean valid = stock > 0;
            int quantity = line.getIntValue("quantity");
            boolean checked = valid && line.getBooleanValue("checked");

            JSONObject itemFields = new JSONObject();
            itemFields.put("cartId", cartId);
            itemFields.put("itemId", line.getString("itemId"));
            itemFields.put("skuId", skuId);
            itemFields.put("quantity", quantity);
            itemFields.put("valid", valid);
            itemFields.put("checked", checked);
            itemFields.put("canBatchRemove", true);
            itemFields.put("juId", item == null ? null : item.getString("juId"));
            JSONArray children = new JSONArray();
            structure.put(add(data, order, "item", cartId, itemFields), children);

            JSONObject info = new JSONObject();
            info.put("title", item == null ? line.getString("itemId") : title(item));
            JSONArray pics = item == null ? null : item.getJSONArray("itemPics");
            info.put("pic", pics == null || pics.isEmpty() ? null : pics.getString(0));
            add(data, children, "itemInfo", cartId, info);

            long price = item == null ? 0 : TradeApis.price(item, skuId).movePointRight(2).longValue();
            JSONObject pay = new JSONObject();
            pay.put("price", price);
            pay.put("priceTitle", yuan(price));
            pay.put("favorablePrice", price);
            pay.put("favorablePriceTitle", yuan(price));
            pay.put("quantity", quantity);
            pay.put("totalFavorablePrice", price * quantity);
            pay.put("totalFavorablePriceTitle", yuan(price * quantity));
            add(data, children, "itemPay", cartId, pay);

            JSONObject count = new JSONObject();
            count.put("quantity", quantity);
            count.put("min", 1);
            count.put("max", stock);
            count.put("multiple", 1);
            count.put("editable", valid);
            add(data, children, "quantity", cartId, count);

            JSONObject delete = new JSONObject();
            delete.put("name", "删除");
            delete.put("action", "deleteSome");
            JSONObject operate = new JSONObject();
            operate.put("operateList", JSONArray.parseArray("[" + delete.toJSONString() + "]"));
            add(data, children, "itemOperate", cartId, operate);

            if (valid) {
                JSONObject shop = shopFields.get(sellerId);
                shop.put("checked", checked && (!shop.containsKey("checked") || shop.getBooleanValue("checked")));
                allChecked &= checked;
                if (checked) {
                    total += price * quantity;
                    checkedCount++;
                }
            }
        }
        JSONObject realPay = new JSONObject();
        realPay.put("price", total);
        realPay.put("priceTitle", yuan(total));
        realPay.put("postTitle", "不含运费");
        add(data, root, "realPay", "1", realPay);
        JSONObject realQuantity = new JSONObject();
        realQuantity.put("value", checkedCount);
        add(data, root, "realQuantity", "1", realQuantity);
        JSONObject checkAll = new JSONObject();
        checkAll.put("title", "全选");
        checkAll.put("checked", !lines.isEmpty() && allChecked);
        add(data, root, "checkAll", "1", checkAll);

        JSONObject hierarchy = new JSONObject();
        hierarchy.put("root", "root_1");
        hierarchy.put("structure", structure);
        JSONObject pageMeta = new JSONObject();
        pageMeta.put("pageNo", 1);
        pageMeta.put("hasMore", false);
        JSONObject answer = new JSONObject();
        answer.put("data", data);
        answer.put("hierarchy", hierarchy);
        answer.put("pageMeta", pageMeta);
        return answer;
    }

    private static String add(JSONObject data, JSONArray parent, String tag, String id, JSONObject fields) {
        JSONObject component = new JSONObject();
        component.put("tag", tag);
        component.put("id", id);
        component.put("type", "biz");
        component.put("fields", fields);
        data.put(tag + "_" + id, component);
        if (parent != null) {
            parent.add(tag + "_" + id);
        }
        return tag + "_" + id;
    }

    private static String title(JSONObject item) {
        return item.getString("longName") != null ? item.getString("longName") : item.getString("shortName");
    }

    private static String yuan(long cents) {
        return "￥" + BigDecimal.valueOf(cents, 2).toPlainString();
    }
}
