// Stand-in for the PowerMsg push service (com.taobao.tao.powermsg): there is no push server, so topics live in this
// process. Subscribing to a non-empty topic succeeds; a text or a count sent to a topic is dispatched at once to the
// dispatcher registered for its biz code (one a biz code: registering again replaces it), as the server would push it
// to the topic's subscribers.
package com.taobao.tao.powermsg.common;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PowerMsgService {
    public static final int RESULT_OK = 1000;
    public static final int RESULT_FAIL = 2000;
    public static final int TYPE_TEXT = 101;
    public static final int TYPE_COUNT = 102;

    private static final Map<Integer, IPowerMsgDispatcher> dispatchers = new HashMap<>();
    private static final Map<String, Set<String>> subscribers = new HashMap<>();
    private static final Map<String, Map<String, Object>> counts = new HashMap<>();

    public static synchronized void registerDispatcher(int bizCode, IPowerMsgDispatcher dispatcher) {
        dispatchers.put(bizCode, dispatcher);
    }

    /** No history is kept, so there is nothing to pull. */
    public static void pullMessages(int bizCode, String topic, int size, IPowerMsgCallback callback, Context context) {
    }

    public static void subscribe(int bizCode, String topic, String user, IPowerMsgCallback callback, Object... contexts) {
        boolean ok = topic != null && topic.length() > 0;
        if (ok) {
            synchronized (PowerMsgService.class) {
                Set<String> users = subscribers.get(topic);
                if (users == null) {
                    users = new LinkedHashSet<>();
                    subscribers.put(topic, users);
                }
                users.add(String.valueOf(user));
            }
        }
        if (callback != null) {
            callback.onResult(ok ? RESULT_OK : RESULT_FAIL, null, contexts);
        }
    }

    public static void unSubscribe(int bizCode, String topic, String user, IPowerMsgCallback callback, Object... contexts) {
        synchronized (PowerMsgService.class) {
            Set<String> users = subscribers.get(topic);
            if (users != null) {
                users.remove(String.valueOf(user));
            }
        }
        if (callback != null) {
            callback.onResult(RESULT_OK, null, contexts);
        }
    }

    /** The users subscribed to a topic, in the order they came. */
    public static synchronized List<String> getSubscribers(String topic) {
        Set<String> users = subscribers.get(topic);
        return users == null ? new ArrayList<String>() : new ArrayList<>(users);
    }

    public static void sendText(int bizCode, String topic, String from, String text) {
        TextPowerMessage message = new TextPowerMessage();
        message.bizCode = bizCode;
        message.type = TYPE_TEXT;
        message.topic = topic;
        message.from = from;
        message.timestamp = System.currentTimeMillis();
        message.text = text;
        message.data = text.getBytes(StandardCharsets.UTF_8);
        dispatch(message);
    }

    /** Adds value to the topic's total under key and pushes the totals. */
    public static void sendCount(int bizCode, String topic, String from, String key, long value) {
        CountPowerMessage message = new CountPowerMessage();
        synchronized (PowerMsgService.class) {
            Map<String, Object> totals = counts.get(topic);
            if (totals == null) {
                totals = new HashMap<>();
                counts.put(topic, totals);
            }
            Object old = totals.get(key);
            totals.put(key, (old == null ? 0L : (Long) old) + value);
            message.value = new HashMap<>(totals);
        }
        message.bizCode = bizCode;
        message.type = TYPE_COUNT;
        message.topic = topic;
        message.from = from;
        message.timestamp = System.currentTimeMillis();
        message.data = new byte[0];
        dispatch(message);
    }

    /** Any message, e.g. a system message of the live room, pushed to the biz code's dispatcher. */
    public static void dispatch(PowerMessage message) {
        IPowerMsgDispatcher dispatcher;
        synchronized (PowerMsgService.class) {
            dispatcher = dispatchers.get(message.bizCode);
        }
        if (dispatcher != null) {
            dispatcher.onDispatch(message);
        }
    }
}
