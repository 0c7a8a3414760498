// Part of the server stand-in (localserver): the atmosphere API, the recent purchases that a page's floating bar shows.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

class AtmosphereApis {

    static void register(LocalServer server) {
        server.registerPublic("mtop.ju.atmosphere.get.by.limit", AtmosphereApis::buyingList);
    }

    /**
     * The entries of the store's "atmosphere" section "buyings" for the page params.uri (an entry without a uri
     * belongs to every page), newer than params.timestamp (epoch milliseconds, 0: all), newest first, at most
     * params.n: {model [{icon, desc, actionUrl, textColor}, ...]}.
     */
    private static Object buyingList(JSONObject params, String userId, Store store) {
        JSONArray all = store.section("atmosphere").getJSONArray("buyings");
        String uri = params.getString("uri");
        long since = params.getLongValue("timestamp");
        int limit = params.containsKey("n") ? params.getIntValue("n") : 10;
        List<JSONObject> picked = new ArrayList<JSONObject>();
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject buying = all.getJSONObject(i);
            String page = buying.getString("uri");
            if ((page == null || page.equals(uri)) && buying.getLongValue("time") > since) {
                picked.add(buying);
            }
        }
        picked.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        JSONObject data = new JSONObject();
        data.put("model", new JSONArray(new ArrayList<Object>(picked.subList(0, Math.min(limit, picked.size())))));
        return data;
    }
}
