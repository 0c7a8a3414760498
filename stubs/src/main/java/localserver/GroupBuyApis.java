// Part of the server stand-in (localserver): part 002's group buys on the item page, computed from what the stored item
// keeps: "groupBuy" (size, price in cents, rule, its open "groups" with their members) for a group of a few buyers (拼团),
// "groupbuyingPeopleNumber" for a group of the whole sale (众人团, its soldCount counts who joined).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Locale;

class GroupBuyApis {

    static void register(LocalServer server) {
        server.register("mtop.myju.juduoduo.join.check", GroupBuyApis::joinCheck);
    }

    /** The getDetail answer's group blocks: info, open groups and rule with the group's buy bar; the whole-sale group's progress. */
    static void putLayout(JSONObject item, JSONObject answer) {
        JSONArray components = answer.getJSONObject("layout").getJSONArray("components");
        if (item.containsKey("groupBuy")) {
            components.addAll(DetailApis.components("jhs_pintuan_info", "jhs_pintuan_square", "jhs_pintuan_rule"));
            JSONObject bottomBar = answer.getJSONObject("layout").getJSONObject("bottomBar");
            bottomBar.put("children", DetailApis.components("jhs_pintuan_button"));
            bottomBar.getJSONArray("children").getJSONObject(0).put("mapping", JSONObject.parseObject("{\"widthRatio\":\"1\"}"));
        }
        if (item.getIntValue("groupbuyingPeopleNumber") > 0) {
            components.addAll(DetailApis.components("jhs_zhongren"));
            JSONObject pinTuan = new JSONObject();
            pinTuan.put("joinedPerson", item.getIntValue("soldCount"));
            answer.put("vertical", new JSONObject());
            answer.getJSONObject("vertical").put("pinTuan", pinTuan);
        }
    }

    /** The ju detail answer's juDuoDuo: group and single prices, rule, and the open groups (not full, not ended) with the people each lacks. */
    static void putJuDuoDuo(JSONObject item, JSONObject answer) {
        JSONObject groupBuy = item.getJSONObject("groupBuy");
        if (groupBuy == null) {
            return;
        }
        JSONObject juDuoDuo = new JSONObject();
        for (String key : new String[]{"ruleUrl", "promContent", "introIcon"}) {
            juDuoDuo.put(key, groupBuy.getString(key));
        }
        juDuoDuo.put("multi", price(groupBuy.getIntValue("size") + "人团", groupBuy.getLongValue("price")));
        juDuoDuo.put("single", price("单独购买", item.getLongValue("activityPrice")));
        JSONArray open = new JSONArray();
        for (Object o : groups(groupBuy)) {
            JSONObject group = (JSONObject) o;
            int rest = groupBuy.getIntValue("size") - group.getJSONArray("members").size();
            if (rest > 0 && group.getLongValue("endTime") > System.currentTimeMillis()) {
                JSONObject shown = new JSONObject();
                shown.put("groupId", group.getString("groupId"));
                shown.put("leaderNick", group.getString("leaderNick"));
                shown.put("userIcon", group.getString("leaderIcon"));
                shown.put("endTime", group.getString("endTime"));
                shown.put("restCount", String.valueOf(rest));
                open.add(shown);
            }
        }
        juDuoDuo.put("recommendTuan", open);
        answer.put("juDuoDuo", juDuoDuo);
    }

    /**
     * params itemId, groupId (none: the user starts a group of 24 hours): puts the user into the group and answers code 1
     * with the group for the order (params groupId); code 2 with the reason when the group is unknown, ended or full, or
     * the user is in it already.
     */
    private static Object joinCheck(JSONObject params, String userId, Store store) throws Api.Failure {
        JSONObject item = store.section("items").getJSONObject(params.getString("itemId"));
        if (item == null || item.getJSONObject("groupBuy") == null) {
            throw new Api.Failure("ITEM_NOT_FOUND", "宝贝不存在");
        }
        JSONObject groupBuy = item.getJSONObject("groupBuy");
        JSONArray groups = groups(groupBuy);
        String groupId = params.getString("groupId");
        JSONObject group = null;
        if (groupId == null || groupId.isEmpty()) {
            group = new JSONObject();
            group.put("groupId", item.getString("itemId") + "_" + (groups.size() + 1));
            group.put("leaderNick", userId);
            group.put("endTime", System.currentTimeMillis() + 24 * 3600 * 1000L);
            group.put("members", new JSONArray());
            groups.add(group);
        }
        for (int i = 0; group == null && i < groups.size(); i++) {
            group = groups.getJSONObject(i).getString("groupId").equals(groupId) ? groups.getJSONObject(i) : null;
        }
        JSONObject answer = new JSONObject();
        answer.put("code", 2);
        if (group == null || group.getLongValue("endTime") <= System.currentTimeMillis()) {
            answer.put("resultMsg", "该团已结束，请参加其他团");
        } else if (group.getJSONArray("members").contains(userId)) {
            answer.put("resultMsg", "您已在该团中");
        } else if (group.getJSONArray("members").size() >= groupBuy.getIntValue("size")) {
            answer.put("resultMsg", "该团已满员，请参加其他团");
        } else {
            group.getJSONArray("members").add(userId);
            answer.put("code", 1);
            answer.put("params", JSONArray.parseArray("[{\"key\":\"groupId\",\"value\":\"" + group.getString("groupId") + "\"}]"));
        }
        return answer;
    }

    private static JSONArray groups(JSONObject groupBuy) {
        if (groupBuy.getJSONArray("groups") == null) {
            groupBuy.put("groups", new JSONArray());
        }
        return groupBuy.getJSONArray("groups");
    }

    private static JSONObject price(String text, long cents) {
        JSONObject price = new JSONObject();
        price.put("text", text);
        price.put("price", String.format(Locale.US, "%.2f", cents / 100.0));
        return price;
    }
}
