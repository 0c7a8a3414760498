// Part of the server stand-in (localserver): the APIs of my profile (order badges, savings, unread messages, seller check).
package localserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

class ProfileApis {

    static void register(LocalServer server) {
        server.register("com.taobao.mtop.order.getordercount", ProfileApis::orderCount);
        server.register("mtop.ju.user.saveup.get", ProfileApis::saveUp);
        server.register("mtop.wmc.use.queryMessageService.queryUnReadMessageCount", ProfileApis::unreadCount);
        server.register("mtop.taobao.juSeller.isSeller", (params, userId, store) -> {
            JSONObject data = new JSONObject();
            data.put("result", userId != null && store.section("sellers").getBooleanValue(userId));
            return data;
        });
    }

    /**
     * params.statusList: [{status}, ...]; counts the user's orders (store section "orders", as checkout writes them) in each
     * of the badges' statuses (0 unpaid, 6 unshipped, 1 on its way, 7 to rate).
     */
    private static Object orderCount(JSONObject params, String userId, Store store) {
        JSONArray statuses = JSON.parseArray(params.getString("statusList"));
        JSONArray list = new JSONArray();
        for (int i = 0; statuses != null && i < statuses.size(); i++) {
            String status = statuses.getJSONObject(i).getString("status");
            int count = 0;
            for (Object value : store.section("orders").values()) {
                JSONObject order = (JSONObject) value;
                if (userId != null && userId.equals(order.getString("buyer")) && !order.getBooleanValue("deleted")
                        && status.equals(OrderApis.badgeStatus(order))) {
                    count++;
                }
            }
            JSONObject entry = new JSONObject();
            entry.put("status", status);
            entry.put("count", String.valueOf(count));
            list.add(entry);
        }
        JSONObject data = new JSONObject();
        data.put("orderCountList", list);
        return data;
    }

    /** The user's order count and what those orders saved, in cents: (originalPrice - price) * quantity summed. */
    private static Object saveUp(JSONObject params, String userId, Store store) throws Api.Failure {
        if (userId == null) {
            throw new Api.Failure("FAIL_SYS_SESSION_EXPIRED", "请先登录");
        }
        int orders = 0;
        long saved = 0;
        for (Object value : store.section("orders").values()) {
            JSONObject order = (JSONObject) value;
            if (userId.equals(order.getString("buyer"))) {
                orders++;
                int quantity = order.containsKey("quantity") ? order.getIntValue("quantity") : 1;
                saved += (order.getLongValue("originalPrice") - order.getLongValue("price")) * quantity;
            }
        }
        JSONObject data = new JSONObject();
        data.put("orderNum", String.valueOf(orders));
        data.put("saveMoney", String.valueOf(saved));
        return data;
    }

    /** Counts the user's unread messages (store section "messages"), of one type when params.messageTypeId is given. */
    private static Object unreadCount(JSONObject params, String userId, Store store) {
        String type = params.getString("messageTypeId");
        int count = 0;
        for (Object value : store.section("messages").values()) {
            JSONObject message = (JSONObject) value;
            if (userId != null && userId.equals(message.getString("userId")) && !message.getBooleanValue("read")
                    && (type == null || type.equals(message.getString("messageTypeId")))) {
                count++;
            }
        }
        JSONObject model = new JSONObject();
        model.put("count", count);
        JSONObject data = new JSONObject();
        data.put("model", model);
        return data;
    }
}
