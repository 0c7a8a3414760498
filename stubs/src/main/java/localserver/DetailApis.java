// Part of the server stand-in (localserver): the item detail APIs of part 002, answered from the store's "items" section.
package localserver;

import com.alibaba.fastjson.JSONObject;

class DetailApis {

    static void register(LocalServer server) {
        server.store().load("localserver/detail.json");
        server.register("mtop.ju.detail.get", DetailApis::juDetail);
        server.register("mtop.taobao.detail.getDetail", DetailApis::detail);
        server.register("mtop.taobao.detail.getdesc", DetailApis::description);
        server.register("mtop.wdetail.getItemRates", DetailApis::rates);
        server.register("mtop.taobao.detail.getdesc.recommend", DetailApis::descriptionRecommend);
    }

    /** params itemId or juId; answers the item kept under its item id, found by either id, with isCollected for the user; before its start it shows as not started (0), after its end as ended (4), else in its own state (1 on sale, 2 has chance, 3 sold out). */
    private static Object juDetail(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject items = store.section("items");
        String itemId = params.getString("itemId");
        String juId = params.getString("juId");
        JSONObject item = itemId == null ? null : items.getJSONObject(itemId);
        for (String key : items.keySet()) {
            if (item == null && juId != null && juId.equals(items.getJSONObject(key).getString("juId"))) {
                item = items.getJSONObject(key);
            }
        }
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        JSONObject answer = new JSONObject();
        answer.putAll(item);
        long now = System.currentTimeMillis();
        if (now < item.getLongValue("onlineStartTime") || now > item.getLongValue("onlineEndTime")) {
            answer.put("itemDisplayStatus", now < item.getLongValue("onlineStartTime") ? 0 : 4);
        }
        answer.put("isCollected", userId != null && store.section("collections").getJSONObject(userId) != null
                && store.section("collections").getJSONObject(userId).containsKey(item.getString("itemId")));
        GroupBuyApis.putJuDuoDuo(item, answer);
        return answer;
    }

    /** params itemNumId; answers the page's NodeBundle computed from the item: the layout (gallery with the item's 360° view url if it has one, title, price, tags, the deal's activities if it has any, the Ju bottom bar (its cart button's tap an add_cart_clicked action), or the flash-sale button when the item's sale has a start time), item, seller, trade (wait for start, buy and cart enabled) and Ju nodes; the shop's coupon entry when the seller has coupons. */
    private static Object detail(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemNumId"));
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        JSONObject layout = new JSONObject();
        layout.put("components", components("pic_gallery", "jhs_title", "jhs_price", "jhs_tag"));
        if (item.containsKey("marketingActivities") && !item.getJSONArray("marketingActivities").isEmpty()) {
            layout.getJSONArray("components").addAll(components("jhs_marketing"));
        }
        if (item.containsKey("spatialVideoUrl")) {
            JSONObject gallery = new JSONObject();
            gallery.put("spatialVideoUrl", item.getString("spatialVideoUrl"));
            layout.getJSONArray("components").getJSONObject(0).put("mapping", gallery);
        }
        JSONObject bottomBar = new JSONObject();
        bottomBar.put("key", "bottom_bar_group_jhs");
        bottomBar.put("children", components("jhs_cart_button", "jhs_buy_button"));
        for (Object button : bottomBar.getJSONArray("children")) {
            JSONObject mapping = new JSONObject();
            mapping.put("widthRatio", "0.5");
            ((JSONObject) button).put("mapping", mapping);
        }
        bottomBar.getJSONArray("children").getJSONObject(0).put("actions", com.alibaba.fastjson.JSONArray.parseArray("[{\"type\":\"add_cart_clicked\"}]"));
        JSONObject sale = store.section("seckill").getJSONObject(item.getString("itemId"));
        JSONObject featureNode = new JSONObject();
        if (sale != null && sale.containsKey("startTime")) {
            bottomBar.put("children", components("bottom_bar_seckill"));
            JSONObject mapping = new JSONObject();
            mapping.put("startTime", sale.getLongValue("startTime"));
            mapping.put("quantity", sale.getIntValue("stock"));
            bottomBar.getJSONArray("children").getJSONObject(0).put("mapping", mapping);
            featureNode.put("secKill", true);
        }
        layout.put("bottomBar", bottomBar);
        JSONObject itemNode = new JSONObject();
        itemNode.put("itemId", item.getString("itemId"));
        itemNode.put("title", item.containsKey("longName") ? item.getString("longName") : item.getString("shortName"));
        itemNode.put("images", item.get("itemPics"));
        itemNode.put("commentCount", item.containsKey("rates") ? item.getJSONArray("rates").size() : 0);
        JSONObject sellerNode = new JSONObject();
        sellerNode.put("userId", item.getString("sellerId"));
        sellerNode.put("shopId", item.getString("shopId"));
        sellerNode.put("shopType", item.getIntValue("shopType"));
        boolean waiting = System.currentTimeMillis() < item.getLongValue("onlineStartTime");
        JSONObject tradeNode = new JSONObject();
        tradeNode.put("isWaitForStart", waiting);
        tradeNode.put("startTime", item.getLongValue("onlineStartTime"));
        tradeNode.put("isBuyEnable", !waiting);
        tradeNode.put("isCartEnable", !waiting && item.getBooleanValue("canAddCart"));
        JSONObject verticalNode = new JSONObject();
        verticalNode.put("jhsNode", new JSONObject());
        JSONObject answer = new JSONObject();
        answer.put("layout", layout);
        answer.put("itemNode", itemNode);
        answer.put("sellerNode", sellerNode);
        answer.put("tradeNode", tradeNode);
        answer.put("verticalNode", verticalNode);
        JSONObject propsNode = new JSONObject();
        propsNode.put("props", item.containsKey("props") ? item.get("props") : new com.alibaba.fastjson.JSONArray());
        answer.put("propsNode", propsNode);
        JSONObject rateNode = new JSONObject();
        rateNode.put("keywords", new com.alibaba.fastjson.JSONArray());
        answer.put("rateNode", rateNode);
        answer.put("featureNode", featureNode);
        answer.put("shippingNode", new JSONObject());
        SkuApis.putSkuNodes(item, answer);
        GroupBuyApis.putLayout(item, answer);
        DetailBlockApis.putBlocks(item, answer);
        PromotionApis.putCouponEntry(item, answer, store);
        return answer;
    }

    static com.alibaba.fastjson.JSONArray components(String... keys) {
        com.alibaba.fastjson.JSONArray components = new com.alibaba.fastjson.JSONArray();
        for (String key : keys) {
            JSONObject component = new JSONObject();
            component.put("key", key);
            component.put("ID", key);
            components.add(component);
        }
        return components;
    }

    /**
     * params auctionNumId, rateType (1 good, 0 normal, -1 bad; none: all), pageNo, pageSize (default 1, 20): the item's
     * rates ("rates") of that type, one page of them, with the counts of each type and the total.
     */
    private static Object rates(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("auctionNumId"));
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        com.alibaba.fastjson.JSONArray all = item.containsKey("rates") ? item.getJSONArray("rates") : new com.alibaba.fastjson.JSONArray();
        com.alibaba.fastjson.JSONArray matching = new com.alibaba.fastjson.JSONArray();
        int[] counts = new int[3];
        for (Object o : all) {
            JSONObject rate = (JSONObject) o;
            counts[rate.getIntValue("rateType") + 1]++;
            if (params.getString("rateType") == null || params.getString("rateType").equals(rate.getString("rateType"))) {
                JSONObject shown = new JSONObject();
                for (String key : new String[]{"userId", "userNick", "userStar", "headPicUrl", "annoy", "rateType", "feedback", "feedbackDate"}) {
                    shown.put(key, rate.containsKey(key) ? rate.getString(key) : "");
                }
                shown.putAll(rate);
                matching.add(shown);
            }
        }
        int page = params.getString("pageNo") == null ? 1 : params.getIntValue("pageNo");
        int size = params.getString("pageSize") == null ? 20 : params.getIntValue("pageSize");
        com.alibaba.fastjson.JSONArray rateList = new com.alibaba.fastjson.JSONArray();
        for (int i = (page - 1) * size; i < Math.min(page * size, matching.size()); i++) {
            rateList.add(matching.get(i));
        }
        JSONObject answer = new JSONObject();
        answer.put("total", String.valueOf(matching.size()));
        answer.put("feedAllCount", String.valueOf(all.size()));
        answer.put("feedGoodCount", String.valueOf(counts[2]));
        answer.put("feedNormalCount", String.valueOf(counts[1]));
        answer.put("feedBadCount", String.valueOf(counts[0]));
        answer.put("rateList", rateList);
        return answer;
    }

    /** params itemId; answers the description's layout components kept with the item ("descComponents"), none if it has none. */
    private static Object description(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemId"));
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        JSONObject answer = new JSONObject();
        answer.put("components", item.containsKey("descComponents") ? item.get("descComponents") : new com.alibaba.fastjson.JSONArray());
        return answer;
    }

    /** params itemId; answers the recommendation components kept with the item ("descRecommend"), none if it has none. */
    private static Object descriptionRecommend(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemId"));
        JSONObject answer = new JSONObject();
        answer.put("desc_recommend_seemore_linjia", item != null && item.containsKey("descRecommend") ? item.get("descRecommend") : new com.alibaba.fastjson.JSONArray());
        return answer;
    }
}
