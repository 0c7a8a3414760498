/*
 * Keeps one process-wide registry that ties topic strings to listeners and moves incoming push
 * packets onto the main thread. subscribe and unsubscribe, both synchronized on the instance,
 * maintain the topic list, the listener map and a count of active topics. The first subscription
 * creates a main-looper Handler and registers the dispatcher, and removing the last topic clears
 * both. The dispatcher wraps each packet in a Message for that Handler, and handleMessage converts
 * it into a DWPowerMessageObj for the listener of its topic.
 */
package com.taobao.avplayer.push;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.taobao.avplayer.common.IDWSubscribeMSGListener;
import com.taobao.avplayer.common.IDWUnsubscribeMSGListener;
import com.taobao.avplayer.core.model.DWPowerMessageObj;
import com.taobao.login4android.api.Login;
import com.taobao.taobaoavsdk.util.AVLog;
import com.taobao.tao.powermsg.common.IPowerMsgCallback;
import com.taobao.tao.powermsg.common.IPowerMsgDispatcher;
import com.taobao.tao.powermsg.common.PowerMessage;
import com.taobao.tao.powermsg.common.PowerMsgService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PushInteractiveController implements Handler.Callback {

    private static PushInteractiveController instance = null;
    private static final int MSG_DISPATCH = 1;
    /**
     * Counts distinct subscribed topics, because empty and duplicate topics return before the
     * increment; at 0 the handler is null.
     */
    private AtomicInteger refCount = new AtomicInteger(0);
    private Handler handler;
    private List<String> topics = new ArrayList<>();
    private Map<String, IDWSubscribeMSGListener> listeners = new HashMap<>();

    private PushInteractiveController() {
    }

    /**
     * Lazily created under the class lock, so concurrent first calls get the same object.
     */
    public static synchronized PushInteractiveController getInstance() {
        if (instance == null) {
            instance = new PushInteractiveController();
        }
        return instance;
    }


    public synchronized void subscribe(String topic, IDWSubscribeMSGListener listener) {
        // A topic already in the list is ignored entirely, so the listener first given for it is
        // kept.
        if (TextUtils.isEmpty(topic) || topics.contains(topic)) {
            return;
        }
        // Only the step from 0 to 1 sets up delivery: subscribing topic A then topic B creates the
        // Handler on A alone.
        if (refCount.incrementAndGet() == 1) {
            handler = new Handler(Looper.getMainLooper(), this);
            PowerMsgService.registerDispatcher(14, dispatcher);
        }

        IPowerMsgCallback callback = new IPowerMsgCallback() {
            @Override
            public void onResult(int i, Map<String, Object> map, Object... objects) {
                AVLog.d("DWPushInteractiveController", "subscribe IPowerMsgCallback:" + i);
            }
        };

        PowerMsgService.subscribe(14, topic, Login.getNick(), callback);
        topics.add(topic);
        listeners.put(topic, listener);
    }

    public synchronized void unsubscribe(String topic, IDWUnsubscribeMSGListener listener) {
        // Only topics present in the list get removed, which keeps refCount equal to the list
        // size.
        if (TextUtils.isEmpty(topic) || !topics.contains(topic)) {
            return;
        }
        // When the last topic goes, pending dispatch messages are dropped and the Handler is
        // cleared, so packets still arriving find handler null and are discarded.
        if (refCount.decrementAndGet() <= 0) {
            PowerMsgService.registerDispatcher(14, null);
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
                handler = null;
            }
        }
        IPowerMsgCallback callback = new IPowerMsgCallback() {
            @Override
            public void onResult(int i, Map<String, Object> map, Object... objects) {
                AVLog.d("DWPushInteractiveController", "unsubscribe IPowerMsgCallback:" + i);
            }
        };
        PowerMsgService.unSubscribe(14, topic, Login.getNick(), callback);
        topics.remove(topic);
        listeners.remove(topic);
    }

    private IPowerMsgDispatcher dispatcher = new IPowerMsgDispatcher() {
        @Override
        public void onDispatch(PowerMessage packet) {
            if (packet != null) {
                AVLog.d("DWPushInteractiveController", "IPowerMsgDispatcher onDispatch:" + packet);
                // Locking on the controller orders this check against unsubscribe, so no message
                // is queued to a Handler that was just torn down.
                synchronized (PushInteractiveController.this) {
                    if (handler == null) {
                        return;
                    }
                    Message message = handler.obtainMessage();
                    message.what = MSG_DISPATCH;
                    message.obj = packet;
                    message.sendToTarget();
                }
            }
        }

        @Override
        public void onError(int i, Object o) {
            if (i == -3006) {
                AVLog.d("DWPushInteractiveController", "IPowerMsgDispatcher onError:" + i);
            }

        }
    };

    private void dispatchMessage(PowerMessage packet) {
        // Packets without a topic are reported back to PowerMsgService with code 502 instead of
        // being delivered; packets whose topic has no listener are dropped without a report.
        if (TextUtils.isEmpty(packet.topic)) {
            PowerMsgService.report(14, packet, 502);
        } else {
            IDWSubscribeMSGListener listener = listeners.get(packet.topic);
            if (listener != null) {
                DWPowerMessageObj obj = new DWPowerMessageObj();
                obj.type = packet.type;
                obj.messageId = packet.messageId;
                obj.priority = packet.priority;
                obj.qosLevel = packet.qosLevel;
                obj.userId = packet.userId;
                obj.needAck = packet.needAck;
                obj.bizCode = packet.bizCode;
                obj.topic = packet.topic;
                obj.from = packet.from;
                obj.to = packet.to;
                obj.timestamp = packet.timestamp;
                obj.sendFullTags = packet.sendFullTags;
                obj.tags = packet.tags;
                obj.data = packet.data;
                listener.onMSGReceived(packet.topic, obj);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_DISPATCH:
                dispatchMessage((PowerMessage) msg.obj);
                break;
        }
        // Returning true marks every message as handled, including any with an unknown what value.
        return true;
    }
}
