// Part of the server stand-in (localserver): the interaction (hudong) API that the home page's shake asks for the activity on air.
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class HudongApis {

    static void register(LocalServer server) {
        server.store().load("localserver/hudong.json");
        server.register("mtop.ju.hudong.get", HudongApis::hudong);
    }

    /**
     * The activity of the store's "hudong" section that params.activityId names, or else the one on air now
     * (startTime <= now < endTime, epoch milliseconds): {code "1", model {id, name, actionUrl, ...}}. Without one,
     * code "0" and no model: the sound was not recognized, as with a voice request (authType 1) that carries no
     * recorded fingerprint (authCode).
     */
    private static Object hudong(JSONObject params, String userId, Store store) {
        if (params.containsKey("gameType")) {
            Object scanGame = ScanApis.answer(params, userId, store);
            return scanGame != null ? scanGame : VoiceApis.game(params, store);
        }
        JSONArray all = store.section("hudong").getJSONArray("activities");
        String activityId = params.getString("activityId");
        String authCode = params.getString("authCode");
        boolean silent = params.getIntValue("authType") == 1 && (authCode == null || authCode.isEmpty());
        long now = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        data.put("code", "0");
        data.put("message", "no activity");
        for (int i = 0; all != null && i < all.size(); i++) {
            JSONObject activity = all.getJSONObject(i);
            boolean named = activityId != null && !"-1".equals(activityId) && activityId.equals(activity.getString("id"));
            boolean onAir = !silent && activity.getLongValue("startTime") <= now && now < activity.getLongValue("endTime");
            if (named || onAir) {
                data.put("code", "1");
                data.put("message", "recognized");
                data.put("model", activity);
                break;
            }
        }
        return data;
    }
}
