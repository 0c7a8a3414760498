// Part of the server stand-in (localserver): the scan page's games on mtop.ju.hudong.get (2.0): gameType 6 a logo that the
// AR scan found (authCode the logo id), gameType 25 the face score of an uploaded photo (authCode the photo's url).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.zip.CRC32;

class ScanApis {

    static void register(LocalServer server) {
        server.store().load("localserver/scan.json");
    }

    /** The answer of a scan game, or null when the request is no scan game (another interaction). */
    static Object answer(JSONObject params, String userId, Store store) {
        int gameType = params.getIntValue("gameType");
        if (gameType == 6) {
            return logo(params.getString("authCode"), store);
        }
        if (gameType == 25) {
            return face(params.getString("authCode"), userId, store);
        }
        return null;
    }

    /** The store's "scanLogos" entry of the logo: {code 0, model {actionType, actionUrl, actionText}}; else code 1 with a tip. */
    private static Object logo(String logoId, Store store) {
        JSONObject logo = logoId == null ? null : store.section("scanLogos").getJSONObject(logoId);
        JSONObject data = new JSONObject();
        if (logo == null) {
            data.put("code", 1);
            data.put("model", JSONObject.parseObject("{\"tips\":\"这个Logo还没有活动哦\"}"));
        } else {
            data.put("code", 0);
            data.put("model", logo);
        }
        return data;
    }

    /**
     * The uploaded photo's score: 60 to 99, from its bytes; the face box is the photo's middle. Each user plays the
     * store's scanFace.dailyTimes a day (plays counted in "scanFacePlays" by user and day); the coins are the sum of
     * the scores over ten. Without the photo or plays left: code 1 and a message.
     */
    private static Object face(String photoUrl, String userId, Store store) {
        JSONObject data = new JSONObject();
        byte[] photo = photoUrl == null ? null : LocalServer.get().fetch(photoUrl);
        JSONObject game = store.section("scanFace");
        String key = userId + "@" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        JSONObject plays = store.section("scanFacePlays");
        int played = plays.getIntValue(key);
        int remain = game.getIntValue("dailyTimes") - played;
        if (photo == null || photo.length == 0) {
            data.put("code", 1);
            data.put("message", "照片没有上传成功，请重拍");
            return data;
        }
        if (remain <= 0) {
            data.put("code", 1);
            data.put("message", "今天的次数用完了，明天再来吧");
            return data;
        }
        CRC32 crc = new CRC32();
        crc.update(photo);
        int score = 60 + (int) (crc.getValue() % 40);
        plays.put(key, played + 1);
        JSONObject coins = store.section("scanFaceCoins");
        coins.put(userId, coins.getIntValue(userId) + score / 10);
        JSONObject extend = new JSONObject();
        extend.put("faceScore", score);
        extend.put("remainCount", remain - 1);
        extend.put("ownCoins", coins.getIntValue(userId));
        JSONObject faceInfo = new JSONObject();
        faceInfo.put("locations1", JSONArray.parseArray("[0.25,0.2,0.75,0.7]"));
        extend.put("faceInfo", faceInfo);
        JSONObject model = new JSONObject();
        model.put("extend", extend);
        model.put("tips", "颜值" + score + "分");
        model.put("actionUrl", game.getString("actionUrl"));
        data.put("code", 0);
        data.put("model", model);
        return data;
    }
}
