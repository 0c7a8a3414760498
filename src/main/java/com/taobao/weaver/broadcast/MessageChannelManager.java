/*
 * Keeps one process-wide registry mapping channel names to weak references to MessageChannel
 * objects. Channels add and remove themselves through register and unregister; postMessage
 * delivers to every live channel of the sender's name except the sender, and postMessageAll
 * delivers to all of them. Every access to the map is synchronized on it, and the weak references
 * let unclosed channels be collected, with dead entries pruned during unregister.
 */
package com.taobao.weaver.broadcast;

import android.content.Context;

import com.taobao.weex.utils.WXLogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MessageChannelManager {

    private static MessageChannelManager mInstance;
    private static final Object mLock = new Object();
    private Context context;
    private final HashMap<String, ArrayList<WeakReference<MessageChannel>>> mReceivers = new HashMap<>();

    private MessageChannelManager(Context context) {
        this.context = context;
    }

    /**
     * Stores the application context rather than the one passed in, so an Activity given here is
     * not held by the singleton; contexts passed on later calls are ignored.
     */
    public static MessageChannelManager getInstance(Context context) {
        if (mInstance == null) {
            synchronized (mLock) {
                if (mInstance == null) {
                    mInstance = new MessageChannelManager(context.getApplicationContext());
                }
            }
        }
        return mInstance;
    }

    /**
     * 注册监听事件
     *
     * @param messageChannel messageChannel
     */
    void register(MessageChannel messageChannel) {
        synchronized (mReceivers) {
            if (messageChannel != null) {
                ArrayList<WeakReference<MessageChannel>> list = mReceivers.get(messageChannel.channel);
                if (list == null) {
                    list = new ArrayList<>();
                    mReceivers.put(messageChannel.channel, list);
                }
                // A channel registered twice gets two entries and receives each message twice;
                // unregister removes both because it compares by identity.
                list.add(new WeakReference<>(messageChannel));
            }
        }
    }

    /**
     * 注销监听事件
     *
     * @param from from
     */
    void unregister(MessageChannel from) {
        synchronized (mReceivers) {
            if (from != null) {
                ArrayList<WeakReference<MessageChannel>> list = mReceivers.get(from.channel);
                if (list != null) {
                    for (final Iterator<WeakReference<MessageChannel>> i = list.iterator(); i.hasNext(); ) {
                        final WeakReference<MessageChannel> weakRef = i.next();
                        final MessageChannel target = weakRef.get();
                        // Also prunes references whose channel was already collected; nothing else
                        // in this class clears dead entries.
                        if (target == null || target == from) {
                            i.remove();
                        }
                    }

                    // Removing the emptied list keeps getAllChannel from reporting a name with no
                    // channels left.
                    if (list.size() == 0) {
                        mReceivers.remove(from.channel);
                    }
                }
            }
        }
    }

    /**
     * 发送消息
     *
     * @param from    from
     * @param message message
     */
    void postMessage(MessageChannel from, Object message) {
        synchronized (mReceivers) {
            if (from != null) {
                String channel = from.channel;
                ArrayList<WeakReference<MessageChannel>> list = mReceivers.get(channel);
                if (list != null) {
                    try {
                        // Iterating a copy lets a receiver open or close channels during delivery,
                        // since the lock is reentrant on this thread, without a
                        // ConcurrentModificationException on the live list.
                        for (WeakReference<MessageChannel> aList : new ArrayList<>(list)) {
                            MessageChannel target = aList.get();
                            if (target != null && target != from) {
                                target.onMessage(message);
                            }
                        }
                    } catch (Exception e) {
                        WXLogUtils.e("MessageChannelManager", e);
                    }
                }
            }
        }
    }

    /**
     * 向指定频道的所有通道发送消息
     *
     * @param channel channel
     * @param message message
     */
    public void postMessageAll(String channel, Object message) {
        // Unlike postMessage this takes a bare name and has no sender to skip, so every live
        // channel under it is called.
        synchronized (mReceivers) {
            ArrayList<WeakReference<MessageChannel>> list = mReceivers.get(channel);
            if (list != null) {
                try {
                    for (WeakReference<MessageChannel> aList : new ArrayList<>(list)) {
                        MessageChannel target = aList.get();
                        if (target != null) {
                            target.onMessage(message);
                        }
                    }
                } catch (Exception e) {
                    WXLogUtils.e("MessageChannelManager", e);
                }
            }
        }
    }

    public List<String> getAllChannel() {
        synchronized (mReceivers) {
            Set<Map.Entry<String, ArrayList<WeakReference<MessageChannel>>>> output =
                    mReceivers.entrySet();
            List<String> ret = new ArrayList<>(output.size());
            for (Map.Entry<String, ArrayList<WeakReference<MessageChannel>>> entry : output) {
                ret.add(entry.getKey());
            }
            return ret;
        }
    }
}
