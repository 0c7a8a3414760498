// Part of the server stand-in (localserver): the bulldozer flow API that gives a server-driven page its frame (pages,
// sections, nav, theme, templates) and each section's items.
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class BulldozerApis {

    static void register(LocalServer server) {
        server.store().load("localserver/bulldozer.json");
        server.register("mtop.ju.pipe.flow.query", BulldozerApis::flow);
    }

    /**
     * params.id names a frame of the store's "bulldozerFrames" section (a scene: the page's frame) or a chord of
     * "bulldozerChords" (a section: one page of its items). Anything else is an error.
     */
    private static Object flow(JSONObject params, String userId, Store store) throws Api.Failure {
        String id = params.getString("id");
        JSONObject frame = store.section("bulldozerFrames").getJSONObject(id);
        if (frame != null) {
            return frame;
        }
        JSONObject chord = store.section("bulldozerChords").getJSONObject(id);
        if (chord == null) {
            throw new Api.Failure("FAIL_BIZ_FLOW_NOT_FOUND", "no frame or chord " + id);
        }
        String variables = params.getString("variables");
        return items(chord, variables == null ? new JSONObject() : JSON.parseObject(variables));
    }

    /**
     * The chord's items that match the variables on each of its filterKeys (a key the variables leave out or empty
     * matches all), page "page" (1-based, default 1) of pageSize: {items, currentPage, totalPage}, with the chord's
     * popup on the first page.
     */
    private static JSONObject items(JSONObject chord, JSONObject variables) {
        JSONArray all = chord.getJSONArray("items");
        JSONArray keys = chord.getJSONArray("filterKeys");
        JSONArray matching = new JSONArray();
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject item = all.getJSONObject(i);
            boolean match = true;
            for (int k = 0; keys != null && k < keys.size(); k++) {
                String want = variables.getString(keys.getString(k));
                if (want != null && !want.isEmpty() && !want.equals(item.getString(keys.getString(k)))) {
                    match = false;
                }
            }
            if (match) {
                matching.add(item);
            }
        }
        int size = chord.getIntValue("pageSize") > 0 ? chord.getIntValue("pageSize") : Math.max(matching.size(), 1);
        int page = Math.max(variables.getIntValue("page"), 1);
        JSONArray items = new JSONArray();
        for (int i = (page - 1) * size; i < matching.size() && i < page * size; i++) {
            items.add(matching.get(i));
        }
        JSONObject data = new JSONObject();
        data.put("items", items);
        data.put("currentPage", page);
        data.put("totalPage", (matching.size() + size - 1) / size);
        if (page == 1 && chord.containsKey("popup")) {
            data.put("popup", chord.getJSONObject("popup"));
        }
        return data;
    }
}
