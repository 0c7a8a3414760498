// Part of the server stand-in (localserver): the cities that the life pages' city chooser lists, and each city's areas.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CityApis {

    static void register(LocalServer server) {
        server.store().load("localserver/city.json");
        server.registerPublic("mtop.ju.list.city.all", CityApis::cities);
        server.registerPublic("mtop.ju.list.area.all", CityApis::areas);
    }

    /** The store's "cities" section's list: {model: [{code, nameCH, nameEN}, ...]}. */
    private static Object cities(JSONObject params, String userId, Store store) {
        JSONObject data = new JSONObject();
        data.put("model", store.section("cities").getJSONArray("all"));
        return data;
    }

    /** The areas of the city named params.cityNameCH: {model: [{cityId, regionId, regionName}, ...]}. */
    private static Object areas(JSONObject params, String userId, Store store) {
        String cityId = null;
        JSONArray cities = store.section("cities").getJSONArray("all");
        for (int i = 0; i < cities.size(); i++) {
            if (cities.getJSONObject(i).getString("nameCH").equals(params.getString("cityNameCH"))) {
                cityId = cities.getJSONObject(i).getString("code");
            }
        }
        JSONArray areas = new JSONArray();
        JSONArray all = store.section("cities").getJSONArray("areas");
        for (int i = 0; i < all.size(); i++) {
            if (all.getJSONObject(i).getString("cityId").equals(cityId)) {
                areas.add(all.getJSONObject(i));
            }
        }
        JSONObject data = new JSONObject();
        data.put("model", areas);
        return data;
    }
}
