/*
 * Receives live-room push messages and hands them to per-room listeners on the main thread.
 * registerDispatcher registers a PowerMsgDispatcher under BIZCODE with PowerMsgService, and that
 * dispatcher posts each incoming PowerMessage to messageHandler. LiveMessageHandler then calls
 * back into handlePowerMessage on the main looper. handlePowerMessage looks up the listener that
 * init stored for the message's topic. A room must be passed to init before its messages arrive,
 * or those messages are silently dropped.
 */
package com.taobao.ju.android.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.taobao.ju.android.bridge.LiveDMFacade;
import com.taobao.ju.android.common.box.extra.listener.ILiveDMMsgListener;
import com.taobao.ju.android.injectproviders.ILiveDMProvider;
import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;

import org.json.JSONObject;

@Implementation(target = LiveDMFacade.class, injectType = InjectType.STATIC)
public class LiveDMProviderImpl implements ILiveDMProvider {

    private static final String logTag = LiveDMProviderImpl.class.getSimpleName();

    public static final String SYS_PREFIX = "\u2042\u2230\u23c7";
    public static final int studioMsg = 10002;
    public static final int MSG_TYPE_CHAT = 101;
    public static final int MSG_TYPE_GIFT = 1009;
    public static final int MSG_TYPE_SHARE = 10003;
    public static final int MSG_TYPE_BIZ = 10004;

    public static final String KEY_BACK_FLAG = "liveVideoStreamRestore";
    public static final String KEY_LEAVE_FLAG = "liveVideoStreamBreak";
    public static final String KEY_GIFT = "liveGift";

    public static final int BIZCODE = 1;

    /**
     * Keyed by room topic, holding one listener per room: calling init again with the same room
     * replaces the earlier listener. handlePowerMessage treats a missing or null entry as "no
     * listener".
     */
    private HashMap<String, ILiveDMMsgListener> listenersByTopic = new HashMap<String, ILiveDMMsgListener>();
    private IPowerMsgDispatcher dispatcher;
    /**
     * Bound to the main looper, so every handlePowerMessage call reached through this handler runs
     * on the UI thread.
     */
    Handler messageHandler = new LiveMessageHandler(this, Looper.getMainLooper());

    @Override
    public void registerDispatcher() {
        // A new dispatcher is created on each call and registered under the same BIZCODE.
        dispatcher = new PowerMsgDispatcher(this);

        PowerMsgService.registerDispatcher(BIZCODE, dispatcher);
    }

    @Override
    public void init(String room, Object listener) {
        // The cast throws ClassCastException if the listener is not an ILiveDMMsgListener.
        listenersByTopic.put(room, (ILiveDMMsgListener)listener);
    }

    @Override
    public void pullMessages(int BIZCODE, String room, int count) {
        // The BIZCODE parameter shadows the class constant, so the caller's value is what reaches
        // PowerMsgService.
        PowerMsgService.pullMessages(BIZCODE, room, count, null, AppContext.getApplication());
    }

    /**
     * Chat messages are forwarded with their text, business messages are forwarded with a null
     * payload, and every other type is ignored. Any exception, such as a chat-typed message that
     * is not a TextPowerMessage, is logged and swallowed.
     */
    final void handlePowerMessage(PowerMessage msg) {
        if (msg == null || TextUtils.isEmpty(msg.topic)) {
            return;
        }

        try {
            if (msg.type == MSG_TYPE_CHAT) {
                TextPowerMessage message = (TextPowerMessage) msg;
                LogUtil.i(logTag, "handlePowerMessage---" + message.text);
                // Chat text that is empty or starts with SYS_PREFIX is dropped even when a
                // listener exists.
                if (listenersByTopic.get(msg.topic) != null && !TextUtils.isEmpty(message.text) && !message.text.startsWith(SYS_PREFIX)) {
                    listenersByTopic.get(msg.topic).onMessageReceived(MSG_TYPE_CHAT, message.text);
                }
            } else if (msg.type == MSG_TYPE_BIZ) {
                // The payload is decoded with the platform default charset and only logged; the
                // listener receives no data.
                String data =  new String(msg.data);
                LogUtil.i(logTag, "onDispatch  MSG_TYPE_BIZ data = " + data);
                if (listenersByTopic.get(msg.topic) != null) {
                    listenersByTopic.get(msg.topic).onMessageReceived(MSG_TYPE_BIZ, null);
                }
            }

        } catch (Exception e) {
            LogUtil.e(logTag, e);
        }
    }

    /**
     * Returns the JSON "type" field. For example, '{"type":"x"}' gives "x" and '{}' gives "" via
     * optString. Non-JSON input such as "abc" is caught and gives null, as does empty or null
     * text.
     */
    public String parseLiveSystemMessageType(String text) {
        String liveSystemMessageType = null;
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject message = new JSONObject(text);
                liveSystemMessageType = message.optString("type");
            } catch (Exception e) {
            }
        }
        return liveSystemMessageType;
    }
}
