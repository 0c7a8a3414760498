// Part of the server stand-in (localserver): the sign-in gateway's cookie API,
// com.taobao.mtop.login.getWapLoginCookies: the signed-in user's web cookies, for the web pages' domain.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class LoginApis {

    static void register(LocalServer server) {
        server.register("com.taobao.mtop.login.getWapLoginCookies", LoginApis::wapCookies);
    }

    /** Asked with a session only (the gateway refuses others first); answers {result: ["name=value; Domain=...", ...]}. */
    private static Object wapCookies(JSONObject params, String userId, Store store) {
        JSONArray result = new JSONArray();
        result.add("unb=" + userId + "; Domain=.taobao.com; Path=/");
        result.add("cookie17=" + userId + "; Domain=.taobao.com; Path=/");
        JSONObject data = new JSONObject();
        data.put("result", result);
        return data;
    }
}
