/*
 * Receives live-room push messages from PowerMsgService and handles them on the main thread, where
 * they are only logged. registerDispatcher installs a dispatcher under business code BIZCODE that
 * reposts each message to a main-looper handler after a random delay, and the handler passes it to
 * handlePowerMessage. pullMessages requests earlier messages for a topic, and
 * parseLiveSystemMessageType reads the "type" field from a JSON string.
 */
package com.taobao.ju.android.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.ju.android.injectproviders.ILiveDMProvider;
import com.taobao.ju.android.providers.LiveDMBridge;
import com.taobao.ju.android.sdk.SdkContext;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.Random;

import org.json.JSONObject;

@Implementation(injectType = InjectType.STATIC, target = LiveDMBridge.class)
public class LiveDmProvider implements ILiveDMProvider {
    private static final String TAG = LiveDmProvider.class.getSimpleName();
    public static final int BIZCODE = 1;
    /**
     * 聊天消息类型ID
     */
    public static final int MSG_TYPE_CHAT = 101;
    /**
     * 分享消息类型ID
     */
    public static final int MSG_TYPE_SHARE = 10003;
    /**
     * 礼物消息类型ID
     */
    public static final int MSG_TYPE_GIFT = 1009;
    /**
     * 主播对应的类型ID
     */
    public final static int studioMsg = 10002;
    public static final int MSG_TYPE_BIZ = 10004;
    public static final String SYS_PREFIX = "\u2042\u2230\u23c7";
    public final static String KEY_LEAVE_FLAG = "liveVideoStreamBreak";
    public final static String KEY_BACK_FLAG = "liveVideoStreamRestore";
    /**
     * 礼物消息类型标识
     */
    public static final String KEY_GIFT = "liveGift";

    private IPowerMsgDispatcher dispatcher;


    @Override
    public void init(String topic, Object client) {
        //目前无需实现
    }

    @Override
    public void registerDispatcher() {

        dispatcher = new IPowerMsgDispatcher() {
            @Override
            public void onDispatch(final PowerMessage powerMessage) {
                // 随机延迟后在主线程处理
                Message msg = handler.obtainMessage(1);
                msg.obj = powerMessage;
                // Each message waits 0 to 3999 ms, so messages can be handled in a different order
                // from their arrival.
                handler.sendMessageDelayed(msg, new Random().nextInt(4000));
            }

            @Override
            public void onError(int error, Object data) {

            }
        };

        PowerMsgService.registerDispatcher(BIZCODE, dispatcher);
    }

    @Override
    public void pullMessages(int lastId, String topic, int size) {
        // No callback is passed, so this call returns nothing to this class directly.
        PowerMsgService.pullMessages(lastId, topic, size, null, SdkContext.getApplication());
    }

    /**
     * Bound to the main looper when the provider is constructed, so handlePowerMessage runs on the
     * UI thread whatever thread delivered the message.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            handlePowerMessage((PowerMessage) msg.obj);
        }
    };

    private void handlePowerMessage(PowerMessage message) {
        if (message == null) return;
        // Messages with a null or empty topic are dropped.
        if (TextUtils.isEmpty(message.topic)) return;
        try {
            int type = message.type;

            // Only chat and business types are acted on; other types fall through. The catch also
            // covers a chat-typed message that is not a TextPowerMessage, whose cast throws.
            switch (type) {
                case MSG_TYPE_CHAT:
                    TextPowerMessage msg = (TextPowerMessage) message;
                    Logger.i(TAG, "handlePowerMessage---" + msg.text);
                    break;
                case MSG_TYPE_BIZ:
                    // The payload bytes are decoded with the platform default charset.
                    String data = new String(message.data);
                    Logger.i(TAG, "onDispatch  MSG_TYPE_BIZ data = " + data);
                    break;
            }
        } catch (Exception e) {
            Logger.e(TAG, e);
        }
    }

    /**
     * 解析直播间系统消息类型
     */
    public String parseLiveSystemMessageType(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                JSONObject object = new JSONObject(str);
                // optString gives an empty string when "type" is absent; null comes back only for
                // empty input or text that fails to parse as JSON.
                String type = object.optString("type");
                return type;
            } catch (Exception e) {
                // 解析失败时返回null
            }
        }
        return null;
    }
}
