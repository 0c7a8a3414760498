// Part of the server stand-in (localserver): the cities that the life pages' city chooser lists.
package localserver;

import com.alibaba.fastjson.JSONObject;

class CityApis {

    static void register(LocalServer server) {
        server.store().load("localserver/city.json");
        server.registerPublic("mtop.ju.list.city.all", CityApis::cities);
    }

    /** The store's "cities" section's list: {model: [{code, nameCH, nameEN}, ...]}. */
    private static Object cities(JSONObject params, String userId, Store store) {
        JSONObject data = new JSONObject();
        data.put("model", store.section("cities").getJSONArray("all"));
        return data;
    }
}
