// Part of the server stand-in (localserver): the live videos of part 007, kept in the store's "lives" section by live id,
// the gift list of the "liveGift" section, and gifts sent for the users' reward points ("rewardPoints").
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;

import java.nio.charset.StandardCharsets;

import java.util.ArrayList;
import java.util.List;

class LiveApis {

    static void register(LocalServer server) {
        server.store().load("localserver/live.json");
        server.register("mtop.guide.video.liveDetail", LiveApis::detail);
        server.register("mtop.guide.video.broadCaster.videoList", LiveApis::videoList);
        server.register("mtop.uzjump.taoke.item.check", LiveApis::taokeCheck);
        server.register("mtop.tblive.fee.queryitems", LiveApis::giftList);
        server.register("mtop.taobao.rewardService.queryRewardPointByType", LiveApis::rewardPoint);
        server.register("mtop.taobao.rewardservice.generateOutOrderId", LiveApis::outOrderId);
        server.register("mtop.taobao.rewardService.createRewardTask", LiveApis::rewardTask);
    }

    /** params liveId, creatorId: the live of that id, or else the creator's latest live. */
    private static Object detail(JSONObject params, String userId, Store store) throws Api.Failure {
        String liveId = params.getString("liveId");
        JSONObject live = liveId == null ? null : store.section("lives").getJSONObject(liveId);
        if (live == null && params.getString("creatorId") != null) {
            List<JSONObject> lives = livesOf(store, params.getString("creatorId"));
            live = lives.isEmpty() ? null : lives.get(0);
        }
        if (live == null) {
            throw new Api.Failure("FAIL_BIZ_LIVE_NOT_EXIST", "直播不存在");
        }
        return live;
    }

    /** params accountId, s (offset), n (size): the broadcaster's lives, newest first. */
    private static Object videoList(JSONObject params, String userId, Store store) {
        List<JSONObject> lives = livesOf(store, params.getString("accountId"));
        int from = Math.min(params.getIntValue("s"), lives.size());
        int to = Math.min(from + Math.max(params.getIntValue("n"), 0), lives.size());
        JSONArray result = new JSONArray();
        for (JSONObject live : lives.subList(from, to)) {
            JSONObject video = new JSONObject();
            video.put("id", live.getLong("id"));
            video.put("status", live.getIntValue("status"));
            video.put("creatTime", live.getLongValue("startTime"));
            video.put("title", live.getString("title"));
            video.put("totalJoinCount", live.getIntValue("totalJoinCount"));
            JSONArray items = live.getJSONArray("itemList");
            video.put("recommendItemNum", items == null ? 0 : items.size());
            result.add(video);
        }
        JSONObject data = new JSONObject();
        data.put("result", result);
        return data;
    }

    /** params accountId, itemId: whether the item is one that the broadcaster's lives show. */
    private static Object taokeCheck(JSONObject params, String userId, Store store) {
        long itemId = params.getLongValue("itemId");
        boolean shown = false;
        for (JSONObject live : livesOf(store, params.getString("accountId"))) {
            JSONArray items = live.getJSONArray("itemList");
            for (int i = 0; items != null && i < items.size(); i++) {
                shown |= items.getJSONObject(i).getLongValue("itemId") == itemId;
            }
        }
        JSONObject data = new JSONObject();
        data.put("itemId", itemId);
        data.put("result", shown);
        return data;
    }

    /** params broadcasterId: the gifts that can be sent in a live, with their reward campaign. */
    private static Object giftList(JSONObject params, String userId, Store store) {
        return store.section("liveGift");
    }

    /** params userId: the user's reward points (section "rewardPoints", by user id; none is 0). */
    private static Object rewardPoint(JSONObject params, String userId, Store store) {
        JSONObject point = new JSONObject();
        point.put("point", store.section("rewardPoints").getLongValue(userId));
        point.put("total", point.getLongValue("point"));
        JSONObject data = new JSONObject();
        data.put("result", point);
        return data;
    }

    /** A new order id for a reward task. */
    private static Object outOrderId(JSONObject params, String userId, Store store) {
        JSONObject data = new JSONObject();
        data.put("result", userId + "-" + System.nanoTime());
        return data;
    }

    /**
     * params activityId (the gift), outOrderId, talentId, bizMap (comboNum, groupChatNum, senderNick): takes the gift's
     * price from the user's points, once per order id, and pushes the gift to the chat room's topic.
     */
    private static Object rewardTask(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject gift = null;
        JSONArray gifts = store.section("liveGift").getJSONArray("itemList");
        for (int i = 0; gifts != null && i < gifts.size(); i++) {
            if (gifts.getJSONObject(i).getString("taskId").equals(params.getString("activityId"))) {
                gift = gifts.getJSONObject(i);
            }
        }
        if (gift == null) {
            throw new Api.Failure("FAIL_BIZ_ACTIVITY_NOT_EXIST", "礼物不存在");
        }
        String orderId = params.getString("outOrderId");
        if (orderId == null || store.section("rewardOrders").containsKey(orderId)) {
            throw new Api.Failure("FAIL_BIZ_ORDER_ID_INVALID", "订单号无效");
        }
        long points = store.section("rewardPoints").getLongValue(userId);
        long price = gift.getLongValue("price");
        if (points < price) {
            throw new Api.Failure("FAIL_BIZ_POINT_NOT_ENOUGH", "余额不足");
        }
        store.put("rewardPoints", userId, points - price);
        store.put("rewardOrders", orderId, params);
        JSONObject bizMap = params.getJSONObject("bizMap") == null ? new JSONObject() : params.getJSONObject("bizMap");
        JSONObject message = new JSONObject();
        message.put("type", "liveGift");
        message.put("taskId", gift.getString("taskId"));
        message.put("senderId", userId);
        message.put("senderNick", bizMap.getString("senderNick"));
        message.put("comboNum", bizMap.getIntValue("comboNum"));
        PowerMessage push = new PowerMessage();
        push.bizCode = 1;
        push.type = 10002;
        push.topic = bizMap.getString("groupChatNum");
        push.from = userId;
        push.timestamp = System.currentTimeMillis();
        push.data = message.toJSONString().getBytes(StandardCharsets.UTF_8);
        PowerMsgService.dispatch(push);
        JSONObject result = new JSONObject();
        result.put("point", String.valueOf(points - price));
        result.put("activityId", gift.getString("taskId"));
        result.put("exchangeOrderId", orderId);
        JSONObject data = new JSONObject();
        data.put("result", result);
        return data;
    }

    /** The lives of a broadcaster (its account id), newest first. */
    private static List<JSONObject> livesOf(Store store, String accountId) {
        List<JSONObject> lives = new ArrayList<>();
        for (Object value : store.section("lives").values()) {
            JSONObject live = (JSONObject) value;
            JSONObject caster = live.getJSONObject("broadCaster");
            String owner = caster != null ? caster.getString("accountId") : live.getString("accountId");
            if (owner != null && owner.equals(accountId)) {
                lives.add(live);
            }
        }
        lives.sort((a, b) -> Long.compare(b.getLongValue("startTime"), a.getLongValue("startTime")));
        return lives;
    }
}
