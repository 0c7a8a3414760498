// Part of the server stand-in (localserver): the voice password and the interaction layers (mtop.ju.hudong.get with a
// gameType, mtop.ju.hudong.getConfig).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class VoiceApis {

    static void register(LocalServer server) {
        server.store().load("localserver/voice.json");
        server.register("mtop.ju.hudong.getConfig", VoiceApis::config);
    }

    /** Game 3 is the voice password; the other games answer an interaction layer. */
    static Object game(JSONObject params, Store store) {
        return params.getIntValue("gameType") == 3 ? password(params, store) : layer(params, store);
    }

    /**
     * The store's "hudong" layer of the request's game (params.gameType) whose authCode is the request's, compared as
     * the passwords are: {code 1, model: its model with the gameType}; none: code 0 and no model.
     */
    static Object layer(JSONObject params, Store store) {
        String gameType = params.getString("gameType");
        String code = normalize(params.getString("authCode"));
        JSONArray layers = store.section("hudong").getJSONArray("layers");
        JSONObject data = new JSONObject();
        data.put("code", 0);
        data.put("message", "no layer");
        for (int i = 0; layers != null && i < layers.size(); i++) {
            JSONObject layer = layers.getJSONObject(i);
            if (gameType.equals(layer.getString("gameType")) && code.equals(normalize(layer.getString("authCode")))) {
                JSONObject model = new JSONObject();
                model.putAll(layer.getJSONObject("model"));
                model.put("gameType", gameType);
                data.put("code", 1);
                data.put("message", "found");
                data.put("model", model);
                break;
            }
        }
        return data;
    }

    /**
     * The store's "voice" password that the spoken text (params.authCode) says, compared without spaces, punctuation
     * or case: {code 1, model {tips, actionUrl}}; none: code 0 and no model.
     */
    static Object password(JSONObject params, Store store) {
        String said = normalize(params.getString("authCode"));
        JSONArray passwords = store.section("voice").getJSONArray("passwords");
        JSONObject data = new JSONObject();
        data.put("code", 0);
        data.put("message", "unknown password");
        for (int i = 0; !said.isEmpty() && passwords != null && i < passwords.size(); i++) {
            JSONObject password = passwords.getJSONObject(i);
            if (said.equals(normalize(password.getString("password")))) {
                JSONObject model = new JSONObject();
                model.put("tips", password.getString("tips"));
                model.put("actionUrl", password.getString("actionUrl"));
                data.put("code", 1);
                data.put("message", "recognized");
                data.put("model", model);
                break;
            }
        }
        return data;
    }

    /** The passwords that can be said now: {code 1, model {cmds: [password, ...]}}. */
    private static Object config(JSONObject params, String userId, Store store) {
        JSONArray passwords = store.section("voice").getJSONArray("passwords");
        JSONArray cmds = new JSONArray();
        for (int i = 0; passwords != null && i < passwords.size(); i++) {
            cmds.add(passwords.getJSONObject(i).getString("password"));
        }
        JSONObject model = new JSONObject();
        model.put("cmds", cmds);
        JSONObject data = new JSONObject();
        data.put("code", 1);
        data.put("model", model);
        return data;
    }

    private static String normalize(String text) {
        return text == null ? "" : text.replaceAll("[\\p{P}\\p{S}\\s]", "").toLowerCase();
    }
}
