// Part of the server stand-in (localserver): the gateway's anti-attack check. An API named in the store's "antiattack"
// section ({api: {code, image}}) is locked: each call is refused with FAIL_SYS_USER_VALIDATE and the check code's
// picture url and check url in its data; the check page (http://localhost/checkcode/check?api=&code=) compares the
// typed code with the lock's, and a right code lifts the lock.
package localserver;

import com.alibaba.fastjson.JSONObject;

class AntiAttackApis {

    static void register(LocalServer server) {
        server.page("/checkcode/check", (query, store) -> {
            JSONObject lock = store.section("antiattack").getJSONObject(query.get("api"));
            boolean right = lock != null && lock.getString("code").equals(query.get("code"));
            if (right) {
                store.section("antiattack").remove(query.get("api"));
            }
            return String.valueOf(right);
        });
    }

    /** The data of a locked API's refusal, or null when the API is not locked. */
    static JSONObject challenge(String api, Store store) {
        JSONObject lock = store.section("antiattack").getJSONObject(api);
        if (lock == null) {
            return null;
        }
        JSONObject data = new JSONObject();
        data.put("imageUrl", lock.getString("image"));
        data.put("checkPath", "http://localhost/checkcode/check?api=" + api);
        return data;
    }
}
