// Part of the server stand-in (localserver): the user's collection (remind me) of part 002, kept per user in the store's "collections" section by item id,
// and listed by the favourites screen (mtop.ju.user.collection.all).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class FavouriteApis {

    static void register(LocalServer server) {
        server.register("mtop.ju.user.collection.add", FavouriteApis::add);
        server.register("mtop.ju.user.collection.remove", FavouriteApis::remove);
        server.register("mtop.ju.user.collection.all", FavouriteApis::all);
    }

    /** params itemId, juId, bizType: keeps the item in the user's collection. */
    private static Object add(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject collection = store.section("collections").getJSONObject(userId);
        if (collection == null) {
            collection = new JSONObject();
            store.put("collections", userId, collection);
        }
        JSONObject entry = new JSONObject();
        entry.put("itemId", params.getString("itemId"));
        entry.put("juId", params.getString("juId"));
        entry.put("bizType", params.getString("bizType"));
        collection.put(params.getString("itemId"), entry);
        return null;
    }

    /** params juId: drops the user's collected items of that Ju id. */
    private static Object remove(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject collection = store.section("collections").getJSONObject(userId);
        if (collection != null) {
            collection.values().removeIf(entry -> params.getString("juId").equals(((JSONObject) entry).getString("juId")));
        }
        return null;
    }

    /**
     * params queryType (1 all, 2 started, 3 not started yet): the user's collected items, each the summary of its record in the
     * store's "items" section (else just its ids), with total, currentPage, pageSize, totalPage.
     * An item has started when its baseinfo.ostime (ms) is missing or not after now.
     */
    private static Object all(JSONObject params, String userId, Store store) {
        JSONObject collection = store.section("collections").getJSONObject(userId);
        int queryType = params.getIntValue("queryType");
        long now = System.currentTimeMillis();
        JSONArray items = new JSONArray();
        for (Object value : collection == null ? new JSONObject().values() : collection.values()) {
            JSONObject entry = (JSONObject) value;
            JSONObject item = summary(store, entry.getString("itemId"));
            if (item == null) {
                JSONObject baseinfo = new JSONObject();
                baseinfo.put("itemId", entry.getString("itemId"));
                baseinfo.put("juId", entry.getString("juId"));
                item = new JSONObject();
                item.put("baseinfo", baseinfo);
            }
            String ostime = item.getJSONObject("baseinfo").getString("ostime");
            boolean started = ostime == null || ostime.isEmpty() || Long.parseLong(ostime) <= now;
            if (queryType <= 1 || (queryType == 2) == started) {
                items.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("items", items);
        data.put("total", items.size());
        data.put("currentPage", 1);
        data.put("pageSize", items.size());
        data.put("totalPage", 1);
        data.put("trackParams", new JSONObject());
        return data;
    }

    /** The list row (a deal summary) of the item record in the store's "items" section, or null; prices in yuan. */
    static JSONObject summary(Store store, String itemId) {
        JSONObject record = itemId == null ? null : store.section("items").getJSONObject(itemId);
        if (record == null) {
            return null;
        }
        JSONObject baseinfo = new JSONObject();
        baseinfo.put("itemId", itemId);
        baseinfo.put("juId", record.getString("juId"));
        baseinfo.put("ostime", record.getString("onlineStartTime"));
        baseinfo.put("oetime", record.getString("onlineEndTime"));
        JSONArray pics = record.getJSONArray("itemPics");
        baseinfo.put("picUrl", pics == null || pics.isEmpty() ? "" : pics.getString(0));
        JSONObject name = new JSONObject();
        name.put("shortName", record.getString("shortName"));
        name.put("longName", record.getString("longName"));
        name.put("title", record.getString("shortName"));
        JSONObject price = new JSONObject();
        price.put("actPrice", yuan(record.getLongValue("activityPrice")));
        price.put("origPrice", yuan(record.getLongValue("originalPrice")));
        JSONObject remind = new JSONObject();
        remind.put("soldCount", record.getIntValue("soldCount"));
        JSONObject item = new JSONObject();
        item.put("general", JSONObject.parseObject("{\"mixType\":1}"));
        item.put("baseinfo", baseinfo);
        item.put("name", name);
        item.put("price", price);
        item.put("remind", remind);
        return item;
    }

    private static String yuan(long cents) {
        return java.math.BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }
}
