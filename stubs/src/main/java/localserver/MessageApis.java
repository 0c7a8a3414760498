// Part of the server stand-in (localserver): the message box (part 001): message types from the store's
// "messageTypes" section, the user's messages from its "messages" section ({userId, messageTypeId, title, summary,
// content (html), actionUrl, time (ms; answered as yyyy-MM-dd HH:mm:ss), read}, keyed by id).
package localserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class MessageApis {

    static void register(LocalServer server) {
        server.store().load("localserver/message.json");
        server.register("mtop.wmc.use.queryMessageService.queryMessageTypeList", MessageApis::typeList);
        server.register("mtop.wmc.use.queryMessageService.queryMessageListByMessageTypeId", MessageApis::messageList);
        server.register("mtop.wmc.use.queryMessageService.deleteMessage", MessageApis::delete);
    }

    /** Every message type, with the user's unread count and latest message of that type. */
    private static Object typeList(JSONObject params, String userId, Store store) {
        JSONArray list = new JSONArray();
        int allUnread = 0;
        for (Map.Entry<String, Object> type : store.section("messageTypes").entrySet()) {
            JSONObject item = new JSONObject(new LinkedHashMap<String, Object>((JSONObject) type.getValue()));
            item.put("id", type.getKey());
            List<JSONObject> messages = messagesOf(store, userId, type.getKey());
            int unread = 0;
            for (JSONObject message : messages) {
                unread += message.getBooleanValue("read") ? 0 : 1;
            }
            if (!messages.isEmpty()) {
                item.put("lastMessageSummary", messages.get(0).getString("summary"));
                item.put("lastMessageTime", time(messages.get(0).getLongValue("time")));
            }
            item.put("unReadMessageCount", unread);
            item.put("unReadPushMessageCount", unread);
            allUnread += unread;
            list.add(item);
        }
        JSONObject model = new JSONObject();
        model.put("list", list);
        model.put("allMessageTypeUnReadMessageCount", allUnread);
        JSONObject data = new JSONObject();
        data.put("model", model);
        return data;
    }

    /**
     * params messageTypeId, fromId, pageSize (0: 20): the user's messages of that type, newest first, starting after
     * the message fromId when given; the page answered is marked read.
     */
    private static Object messageList(JSONObject params, String userId, Store store) {
        List<JSONObject> messages = messagesOf(store, userId, params.getString("messageTypeId"));
        String fromId = params.getString("fromId");
        int start = 0;
        for (int i = 0; fromId != null && i < messages.size(); i++) {
            if (fromId.equals(messages.get(i).getString("id"))) {
                start = i + 1;
            }
        }
        int size = params.getIntValue("pageSize") > 0 ? params.getIntValue("pageSize") : 20;
        JSONArray list = new JSONArray();
        for (int i = start; i < messages.size() && i < start + size; i++) {
            JSONObject message = messages.get(i);
            store.section("messages").getJSONObject(message.getString("id")).put("read", true);
            message.put("isRead", "true");
            message.put("time", time(message.getLongValue("time")));
            list.add(message);
        }
        JSONObject model = new JSONObject();
        model.put("list", list);
        model.put("serverTime", String.valueOf(System.currentTimeMillis()));
        JSONObject data = new JSONObject();
        data.put("model", model);
        return data;
    }

    /** params ids (comma separated): deletes those of the user's messages. */
    private static Object delete(JSONObject params, String userId, Store store) {
        List<String> ids = Arrays.asList(String.valueOf(params.getString("ids")).split(","));
        store.section("messages").entrySet().removeIf(entry -> ids.contains(entry.getKey())
                && userId.equals(((JSONObject) entry.getValue()).getString("userId")));
        return new JSONObject();
    }

    /** The protocol's time text of a time in ms. */
    private static String time(long ms) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(ms));
    }

    /** Copies of the user's messages of one type (null: every type), each with its id, newest first. */
    private static List<JSONObject> messagesOf(Store store, String userId, String typeId) {
        List<JSONObject> messages = new ArrayList<JSONObject>();
        for (Map.Entry<String, Object> entry : store.section("messages").entrySet()) {
            JSONObject message = new JSONObject(new LinkedHashMap<String, Object>((JSONObject) entry.getValue()));
            if (userId.equals(message.getString("userId")) && (typeId == null || typeId.equals(message.getString("messageTypeId")))) {
                message.put("id", entry.getKey());
                messages.add(message);
            }
        }
        messages.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return messages;
    }
}
