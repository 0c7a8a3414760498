// Part of the server stand-in (localserver): the item detail APIs of part 002, answered from the store's "items" section.
package localserver;

import com.alibaba.fastjson.JSONObject;

class DetailApis {

    static void register(LocalServer server) {
        server.store().load("localserver/detail.json");
        server.register("mtop.ju.detail.get", DetailApis::juDetail);
        server.register("mtop.taobao.detail.getDetail", DetailApis::detail);
        server.register("mtop.taobao.detail.getdesc", DetailApis::description);
        server.register("mtop.taobao.detail.getdesc.recommend", DetailApis::descriptionRecommend);
    }

    /** params itemId or juId; answers the item kept under its item id, found by either id, with isCollected for the user. */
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
        answer.put("isCollected", userId != null && store.section("collections").getJSONObject(userId) != null
                && store.section("collections").getJSONObject(userId).containsKey(item.getString("itemId")));
        return answer;
    }

    /** params itemNumId; answers the page's NodeBundle: the layout (title and price, the Ju blocks) and the item node built from the item. */
    private static Object detail(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemNumId"));
        if (item == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        com.alibaba.fastjson.JSONArray components = new com.alibaba.fastjson.JSONArray();
        for (String key : new String[]{"jhs_title", "jhs_price"}) {
            JSONObject component = new JSONObject();
            component.put("key", key);
            component.put("ID", key);
            components.add(component);
        }
        JSONObject layout = new JSONObject();
        layout.put("components", components);
        JSONObject itemNode = new JSONObject();
        itemNode.put("itemId", item.getString("itemId"));
        itemNode.put("title", item.containsKey("longName") ? item.getString("longName") : item.getString("shortName"));
        itemNode.put("images", item.get("itemPics"));
        JSONObject answer = new JSONObject();
        answer.put("layout", layout);
        answer.put("itemNode", itemNode);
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
