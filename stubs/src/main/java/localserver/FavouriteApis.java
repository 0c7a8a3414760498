// Part of the server stand-in (localserver): the user's collection (remind me) of part 002, kept per user in the store's "collections" section by item id.
package localserver;

import com.alibaba.fastjson.JSONObject;

class FavouriteApis {

    static void register(LocalServer server) {
        server.register("mtop.ju.user.collection.add", FavouriteApis::add);
        server.register("mtop.ju.user.collection.remove", FavouriteApis::remove);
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
}
