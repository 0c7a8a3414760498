// Part of the server stand-in (localserver): the A/B test server, from the store's "ant" section
// ({ver, ants: [experiment groups]}): a client whose config is older than the store's gets the whole config.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class AntApis {

    static void register(LocalServer server) {
        server.register("mtop.tmall.ant.api.antcoreserviceapi.allocateandtarget", AntApis::allocate);
    }

    /** {ret: "0", data: the config as JSON text, or "" when the client's version is the store's}. */
    private static Object allocate(JSONObject params, String userId, Store store) {
        JSONObject config = new JSONObject();
        config.put("ver", store.section("ant").getIntValue("ver"));
        JSONArray ants = store.section("ant").getJSONArray("ants");
        config.put("ants", ants == null ? new JSONArray() : ants);
        JSONObject answer = new JSONObject();
        answer.put("ret", "0");
        answer.put("data", params.getLongValue("ver") < config.getIntValue("ver") ? config.toJSONString() : "");
        return answer;
    }
}
