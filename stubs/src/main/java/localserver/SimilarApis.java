// Part of the server stand-in (localserver): the cart's similar items (part 001), mtop.ju.recommend.items.vo:
// the other items of the store's "items", nearest in deal price to the given one first.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class SimilarApis {

    static void register(LocalServer server) {
        server.register("mtop.ju.recommend.items.vo", SimilarApis::similar);
    }

    /** params.param: {"count", "itemId"}; answers {model: rows, trackParams}. */
    private static Object similar(JSONObject params, String userId, Store store) {
        JSONObject param = JSONObject.parseObject(params.getString("param"));
        String itemId = param.getString("itemId");
        JSONObject item = store.section("items").getJSONObject(itemId);
        long price = item == null ? 0 : item.getLongValue("activityPrice");
        List<String> others = new ArrayList<String>();
        for (String id : store.section("items").keySet()) {
            if (!id.equals(itemId)) {
                others.add(id);
            }
        }
        others.sort((a, b) -> Long.compare(Math.abs(store.section("items").getJSONObject(a).getLongValue("activityPrice") - price),
                Math.abs(store.section("items").getJSONObject(b).getLongValue("activityPrice") - price)));
        JSONArray model = new JSONArray();
        for (int i = 0; i < others.size() && i < param.getIntValue("count"); i++) {
            model.add(FavouriteApis.summary(store, others.get(i)));
        }
        JSONObject data = new JSONObject();
        data.put("model", model);
        data.put("trackParams", new JSONObject());
        return data;
    }
}
