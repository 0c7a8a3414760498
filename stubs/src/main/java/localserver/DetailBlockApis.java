// Part of the server stand-in (localserver): the item page's other blocks (rights, nearby stores, recommendations), answered from the store's "items" section.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class DetailBlockApis {

    static void register(LocalServer server) {
        server.register("mtop.place.wap.poi.get", DetailBlockApis::nearestStore);
        server.register("mtop.taobao.weitao.venue.recommend.tbosimrec", DetailBlockApis::recommend);
    }

    /** Adds to a getDetail answer the blocks that the item's data has: its rights, its stores ("dinamic_o2o"), its recommendations. */
    static void putBlocks(JSONObject item, JSONObject answer) {
        JSONArray components = answer.getJSONObject("layout").getJSONArray("components");
        if (item.containsKey("rights")) {
            JSONObject rightsNode = new JSONObject();
            rightsNode.put("rights", item.get("rights"));
            rightsNode.put("passValue", "all");
            answer.put("rightsNode", rightsNode);
            components.add(component("rights"));
        }
        if (item.containsKey("stores")) {
            components.add(component("dinamic_o2o"));
        }
        if (item.containsKey("recommend")) {
            components.add(component("recommend_chaoshi"));
        }
    }

    private static JSONObject component(String key) {
        JSONObject component = new JSONObject();
        component.put("key", key);
        component.put("ID", key);
        return component;
    }

    /**
     * params itemId, longitude, latitude: the item's store nearest to that place ("model": name, address, poiUrl; the
     * distance when the place is known, else its price a person if it has one; "enterEnabled" when it has more stores); no model when it has none.
     */
    private static Object nearestStore(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemId"));
        JSONArray stores = item == null || !item.containsKey("stores") ? new JSONArray() : item.getJSONArray("stores");
        double lat = params.getDoubleValue("latitude");
        double lng = params.getDoubleValue("longitude");
        boolean located = lat != 0 || lng != 0;
        JSONObject nearest = null;
        double best = Double.MAX_VALUE;
        for (Object o : stores) {
            JSONObject shop = (JSONObject) o;
            double km = distanceKm(lat, lng, shop.getDoubleValue("latitude"), shop.getDoubleValue("longitude"));
            if (nearest == null || km < best) {
                nearest = shop;
                best = km;
            }
        }
        JSONObject answer = new JSONObject();
        if (nearest != null) {
            JSONObject model = new JSONObject();
            model.put("name", nearest.getString("name"));
            model.put("address", nearest.getString("address"));
            model.put("poiUrl", nearest.getString("poiUrl"));
            model.put("distanceEnabled", located);
            model.put("distanceText", String.format(java.util.Locale.US, "%.1fkm", best));
            model.put("perPriceEnabled", nearest.containsKey("perPrice"));
            model.put("perPriceText", nearest.getString("perPrice"));
            model.put("enterEnabled", stores.size() > 1);
            answer.put("model", model);
        }
        return answer;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * params itemId: the item's recommendations ("recommend": seeMore / buyMore, each a title and item ids), each
     * item id resolved to the stored item's title, price (yuan) and first picture; an id the store lacks is left out.
     */
    private static Object recommend(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject items = store.section("items");
        JSONObject item = items.getJSONObject(params.getString("itemId"));
        if (item == null || !item.containsKey("recommend")) {
            throw new Api.Failure("NO_RECOMMEND", "没有推荐");
        }
        JSONObject result = new JSONObject();
        for (String category : new String[]{"seeMore", "buyMore"}) {
            JSONObject given = item.getJSONObject("recommend").getJSONObject(category);
            if (given == null) {
                continue;
            }
            JSONArray datalist = new JSONArray();
            for (Object id : given.getJSONArray("itemIds")) {
                JSONObject other = items.getJSONObject(String.valueOf(id));
                if (other != null) {
                    JSONObject shown = new JSONObject();
                    shown.put("itemId", other.getString("itemId"));
                    shown.put("title", other.getString("shortName"));
                    shown.put("price", String.format(java.util.Locale.US, "%.2f", other.getLongValue("activityPrice") / 100.0));
                    JSONArray pics = other.getJSONArray("itemPics");
                    shown.put("picUrl", pics == null || pics.isEmpty() ? null : pics.getString(0));
                    datalist.add(shown);
                }
            }
            JSONObject shownCategory = new JSONObject();
            shownCategory.put("id", "seeMore".equals(category) ? "2015052019" : category);
            shownCategory.put("title", given.getString("title"));
            shownCategory.put("datalist", datalist);
            result.put(category, shownCategory);
        }
        JSONObject answer = new JSONObject();
        answer.put("resultValue", result);
        return answer;
    }
}
