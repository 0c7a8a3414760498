// Part of the server stand-in (localserver): the SKU job's APIs of part 002 (add to cart, area lists, joining a group),
// answered from the store's "items", "carts", "areas" and "groupJoins" sections.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class SkuApis {

    static void register(LocalServer server) {
        server.store().load("localserver/sku.json");
        server.register("mtop.trade.addBag", SkuApis::addBag);
        server.register("com.taobao.detail.arealist", SkuApis::areaList);
        server.register("com.taobao.detail.c.arealist", SkuApis::areaList);
        server.register("mtop.ju.group.join", SkuApis::joinGroup);
    }

    /**
     * params itemId, skuId, quantity, serviceId, areaId, exParams: puts the item into the user's cart (the "carts"
     * section, a list a user); the same item and sku adds up its quantity. Answers the line's cartId and the cart's count.
     */
    private static Object addBag(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = item(params.getString("itemId"), store);
        if (!item.getBooleanValue("canAddCart")) {
            throw new Api.Failure("ITEM_CANNOT_ADD_CART", "该宝贝不支持加入购物车");
        }
        int quantity = params.getIntValue("quantity");
        if (quantity <= 0) {
            throw new Api.Failure("QUANTITY_INVALID", "购买数量不正确");
        }
        JSONArray cart = store.section("carts").getJSONArray(userId);
        if (cart == null) {
            cart = new JSONArray();
            store.put("carts", userId, cart);
        }
        String skuId = params.getString("skuId") == null ? "" : params.getString("skuId");
        JSONObject line = null;
        int count = 0;
        for (int i = 0; i < cart.size(); i++) {
            JSONObject l = cart.getJSONObject(i);
            if (l.getString("itemId").equals(item.getString("itemId")) && l.getString("skuId").equals(skuId)) {
                line = l;
            }
            count += l.getIntValue("quantity");
        }
        if (line == null) {
            line = new JSONObject();
            line.put("cartId", item.getString("itemId") + "_" + skuId + "_" + cart.size());
            line.put("itemId", item.getString("itemId"));
            line.put("skuId", skuId);
            cart.add(line);
        }
        line.put("quantity", line.getIntValue("quantity") + quantity);
        line.put("serviceId", params.getString("serviceId"));
        line.put("areaId", params.getString("areaId"));
        line.put("exParams", params.getString("exParams"));
        JSONObject answer = new JSONObject();
        answer.put("cartId", line.getString("cartId"));
        answer.put("cartCount", count + quantity);
        return answer;
    }

    /** params areaId: the areas under it in the "areas" section (an empty areaId, the top level "root"), as branches. */
    private static Object areaList(JSONObject params, String userId, Store store) throws Api.Failure {
        String areaId = params.getString("areaId");
        JSONArray branches = store.section("areas").getJSONArray(areaId == null || areaId.isEmpty() ? "root" : areaId);
        if (branches == null) {
            throw new Api.Failure("AREA_NOT_FOUND", "地址不存在");
        }
        JSONObject answer = new JSONObject();
        answer.put("branches", branches);
        return answer;
    }

    /**
     * params itemNumId, exParams {action}: joins the user to the item's group while the item is on sale, kept in the
     * "groupJoins" section; answers isSuccess and the order's tgKey, or isSuccess false with the reason.
     */
    private static Object joinGroup(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = item(params.getString("itemNumId"), store);
        JSONObject answer = new JSONObject();
        long now = System.currentTimeMillis();
        if (now < item.getLongValue("onlineStartTime")) {
            answer.put("isSuccess", false);
            answer.put("errorMessage", "活动还未开始");
            return answer;
        }
        if (item.containsKey("onlineEndTime") && now > item.getLongValue("onlineEndTime")) {
            answer.put("isSuccess", false);
            answer.put("errorMessage", "活动已结束");
            return answer;
        }
        JSONObject joins = store.section("groupJoins").getJSONObject(userId);
        if (joins == null) {
            joins = new JSONObject();
            store.put("groupJoins", userId, joins);
        }
        JSONObject exParams = JSON.parseObject(params.getString("exParams"));
        String tgKey = item.getString("juId") + "_" + userId + "_" + (joins.size() + 1);
        JSONObject join = new JSONObject();
        join.put("tgKey", tgKey);
        join.put("action", exParams == null ? null : exParams.getString("action"));
        joins.put(item.getString("itemId"), join);
        JSONObject out = new JSONObject();
        out.put("tgKey", tgKey);
        answer.put("isSuccess", true);
        answer.put("params", out);
        return answer;
    }

    /** The item's SKU nodes kept with it in the store (skuBaseNode: props and the sku of each prop path; skuCoreNode: each sku's stock and price), for the detail answer; an item with them has a SKU page (featureNode.showSku). */
    static void putSkuNodes(JSONObject item, JSONObject answer) {
        answer.getJSONObject("featureNode").put("showSku", item.containsKey("skuBaseNode"));
        for (String node : new String[]{"skuBaseNode", "skuCoreNode"}) {
            if (item.containsKey(node)) {
                answer.put(node, item.get(node));
            }
        }
    }

    private static JSONObject item(String itemId, Store store) throws Api.Failure {
        JSONObject item = itemId == null ? null : store.section("items").getJSONObject(itemId);
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        return item;
    }
}
