// Part of the server stand-in (localserver): the APIs that the start calls (server time, misc data such as the tab bar and theme).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class CommonApis {

    static void register(LocalServer server) {
        server.store().load("localserver/common.json");
        server.register("mtop.common.getTimestamp", (params, userId, store) -> {
            JSONObject data = new JSONObject();
            data.put("t", String.valueOf(System.currentTimeMillis()));
            return data;
        });
        server.register("mtop.ju.config.miscdata.gets", CommonApis::miscData);
    }

    /** params.param: [{group, key}, ...]; answers the entries that the store's "misc" section holds under "group_key". */
    private static Object miscData(JSONObject params, String userId, Store store) {
        JSONArray keys = JSON.parseArray(params.getString("param"));
        JSONObject misc = store.section("misc");
        JSONArray model = new JSONArray();
        for (int i = 0; keys != null && i < keys.size(); i++) {
            String group = keys.getJSONObject(i).getString("group");
            String key = keys.getJSONObject(i).getString("key");
            Object value = misc.get(group + "_" + key);
            if (value != null) {
                JSONObject item = new JSONObject();
                item.put("groupName", group);
                item.put("dataKey", key);
                item.put("dataValue", value instanceof String ? value : JSON.toJSONString(value));
                model.add(item);
            }
        }
        JSONObject data = new JSONObject();
        data.put("model", model);
        return data;
    }
}
