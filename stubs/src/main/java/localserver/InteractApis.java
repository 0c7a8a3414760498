// Part of the server stand-in (localserver): the resource-page API that fills the interaction page and strip (box pages by location).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class InteractApis {

    static void register(LocalServer server) {
        server.store().load("localserver/interact.json");
        server.register("mtop.ju.resource.page.get", InteractApis::resourcePage);
    }

    /**
     * The page of the store's "resource" section whose location and version are the request's (version "1.0" when
     * none is sent): {model: the page's box tree}. A location without a page answers no model.
     */
    private static Object resourcePage(JSONObject params, String userId, Store store) {
        JSONArray pages = store.section("resource").getJSONArray("pages");
        String version = params.getString("version") == null ? "1.0" : params.getString("version");
        JSONObject data = new JSONObject();
        for (int i = 0; pages != null && i < pages.size(); i++) {
            JSONObject page = pages.getJSONObject(i);
            if (page.getString("location").equals(params.getString("location")) && version.equals(page.getString("version"))) {
                data.put("model", page.getJSONObject("model"));
                break;
            }
        }
        return data;
    }
}
