/*
 * Receives live-room messages pushed through PowerMsgService and forwards chat and business events
 * to the listener registered for each message's topic. registerDispatcher installs a dispatcher
 * under BIZCODE whose callback posts every message to a main-looper Handler, and handleMessage
 * passes it on to handlePowerMessage. A listener stored by init for a topic is needed before
 * messages on that topic reach anyone; messages on other topics are dropped. pullMessages asks the
 * same service to fetch messages for a topic.
 */
package com.taobao.ju.android.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.ju.android.adapters.LiveDMAdapter;
import com.taobao.ju.android.common.box.extra.listener.ILiveDMMsgListener;
import com.taobao.ju.android.injectproviders.ILiveDMProvider;
import com.taobao.ju.android.sdk.Global;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;
import com.taobao.tao.powermsg.common.TextPowerMessage;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONObject;

@Implementation(target = LiveDMAdapter.class, injectType = InjectType.STATIC)
public class LiveDMImpl implements ILiveDMProvider {
    private static final String TAG = LiveDMImpl.class.getSimpleName();
    /**
     * Used both as the code the dispatcher is registered under and as the what value of the
     * Handler messages.
     */
    public static final int BIZCODE = 1;

    public static final int MSG_TYPE_CHAT = 101;
    public static final int MSG_TYPE_GIFT = 1009;
    public static final int MSG_TYPE_SHARE = 10003;
    public static final int MSG_TYPE_BIZ = 10004;
    public static final int studioMsg = 10002;

    public static final String KEY_LEAVE_FLAG = "liveVideoStreamBreak";
    public static final String KEY_BACK_FLAG = "liveVideoStreamRestore";

    public static final String KEY_GIFT = "liveGift";

    public static final String SYS_PREFIX = "⁂∰⏇";


    private IPowerMsgDispatcher mDispatcher;
    /**
     * Keyed by topic; init with an existing topic replaces the earlier listener.
     */
    private HashMap<String, ILiveDMMsgListener> mMsgListenerMap = new HashMap<String, ILiveDMMsgListener>();


    /**
     * Bound to the main looper, so handlePowerMessage and every listener callback run on the UI
     * thread whatever thread onDispatch fires on; msg.obj is cast without a check, so any message
     * posted here must carry a PowerMessage.
     */
    public Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            PowerMessage powerMessage = (PowerMessage) msg.obj;
            handlePowerMessage(powerMessage);
        }
    };

    @Override
    public void registerDispatcher() {
        mDispatcher = new IPowerMsgDispatcher() {
            @Override
            public void onDispatch(PowerMessage powerMessage) {
                // deliver on the main thread after a random delay of up to 4 seconds
                Message msg = mHandler.obtainMessage(BIZCODE);
                msg.obj = powerMessage;
                // nextInt(4000) gives 0 to 3999 ms, so one message drawn at 3000 ms and a later
                // one at 500 ms arrive in reverse order.
                mHandler.sendMessageDelayed(msg, new Random().nextInt(4000));

            }

            @Override
            public void onError(int i, Object o) {

            }
        };
        // Until this runs, messages pushed for BIZCODE do not reach this object.
        PowerMsgService.registerDispatcher(BIZCODE, mDispatcher);

    }

    @Override
    public void init(String topic, Object listener) {
        // A listener of another type throws ClassCastException here.
        mMsgListenerMap.put(topic, (ILiveDMMsgListener) listener);
    }

    @Override
    public void pullMessages(int bizCode, String topic, int duration) {
        // The duration is passed unchanged, with null as the fourth argument and the application
        // as context.
        PowerMsgService.pullMessages(bizCode, topic, duration, null, Global.getApplication());
    }

    /**
     * Type 101 delivers the text, type 10004 delivers only the event, and any other type is
     * ignored; both branches log and swallow their exceptions.
     */
    public void handlePowerMessage(PowerMessage powerMessage) {
        if (powerMessage == null || TextUtils.isEmpty(powerMessage.topic)) {
            return;
        }
        if (powerMessage.type == MSG_TYPE_CHAT) {

            try {
                // A chat-typed message that is not a TextPowerMessage fails this cast and is only
                // logged.
                TextPowerMessage message = (TextPowerMessage) powerMessage;
                JuLog.i(TAG, "handlePowerMessage---" + message.text);

                // texts starting with SYS_PREFIX are system messages and are not passed on
                if (mMsgListenerMap.get(powerMessage.topic) != null && !TextUtils.isEmpty(message.text) && !message.text.startsWith(SYS_PREFIX)) {
                    mMsgListenerMap.get(powerMessage.topic).onMessageReceived(MSG_TYPE_CHAT, message.text);
                }

            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        } else {

            try {
                if (powerMessage.type == MSG_TYPE_BIZ) {
                    // Decoded with the platform default charset; the text is logged, while the
                    // listener gets null as its payload, and null data throws into the catch
                    // below.
                    String strData = new String(powerMessage.data);

                    JuLog.i(TAG, "onDispatch  MSG_TYPE_BIZ data = " + strData);
                    if (mMsgListenerMap.get(powerMessage.topic) != null) {
                        mMsgListenerMap.get(powerMessage.topic).onMessageReceived(MSG_TYPE_BIZ, null);
                    }
                }


            } catch (Exception e) {
                JuLog.e(TAG, e);
            }
        }
    }



    /**
     * Returns the JSON "type" field, which optString makes "" when the key is absent; empty input
     * or unparsable text gives null.
     */
    public String parseLiveSystemMessageType(String data){
        if (!TextUtils.isEmpty(data)) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                String type = jsonObject.optString("type");
                return type;
            } catch (Exception e) {
                // not JSON: no system message type
            }
        }
        return null;

    }


}
