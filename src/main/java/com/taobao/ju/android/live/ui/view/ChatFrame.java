/*
 * Shows live chat messages in a list stacked from the bottom and fills it by polling. Each
 * TYPE_MESSAGE asks the data provider for messages using the last seen id and a count of 5, tags
 * them, appends them and schedules the next poll one second later. attachToParent starts the loop;
 * pause stops it, resume restarts it at once and destroy ends it. New items scroll into view only
 * while the list is idle, so a user's scrolling is not interrupted.
 */
package com.taobao.ju.android.live.ui.view;

import android.content.Context;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.ChatMessage;
import com.taobao.ju.android.live.model.IDataProvider;
import com.taobao.ju.android.live.ui.adapter.ChatListAdapter;
import com.taobao.ju.android.live.utils.IHandler;
import com.taobao.ju.android.live.utils.MsgUtil;
import com.taobao.ju.android.live.utils.WeakHandler;

import java.util.ArrayList;

/**
 * chat frame
 */
public class ChatFrame implements IHandler {

    private static final String TAG = ChatFrame.class.getSimpleName();

    private RecyclerView messageList;

    private ChatListAdapter chatAdapter;

    private Context context;

    private WeakHandler handler = new WeakHandler(this);

    private IDataProvider dataProvider;

    /**
     * Id of the last message of the latest non-empty batch; 0 until the first one arrives.
     */
    private Long lastMessageId = 0L;

    private boolean attached = false;

    /**
     * Mirrors RecyclerView's scroll state; 0 is SCROLL_STATE_IDLE, the only state in which
     * auto-scroll happens.
     */
    int scrollState = 0;

    private boolean alive = false;

    public ChatFrame(Context context) {
        this.context = context;
    }

    public void attachToParent(ViewStub messageStub) {
        if (messageStub != null) {
            messageStub.setLayoutResource(R.layout.jhs_live_frame_message);
            messageList = (RecyclerView) messageStub.inflate();
            chatAdapter = new ChatListAdapter(context);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setStackFromEnd(true);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            messageList.setLayoutManager(layoutManager);
            messageList.setAdapter(chatAdapter);
            messageList.setOnScrollListener(new RecyclerView.OnScrollListener() {

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    scrollState = newState;
                }
            });
            attached = true;
            // dataProvider must be set before this first poll is handled, since handleMessage
            // calls it unconditionally.
            startPolling();
        }
    }

    public void setDataProvider(IDataProvider dataProvider) {
        this.dataProvider = dataProvider;
    }

    public void setOnTouchListener(View.OnTouchListener listener) {
        messageList.setOnTouchListener(listener);
    }

    public void hide() {
        messageList.setVisibility(View.GONE);
    }

    public void addItem(ChatMessage message) {
        if (attached) {
            // Clears the pending poll and reschedules it a second later, so a locally added
            // message pushes the next fetch back by a full second. Nothing happens before
            // attachToParent.
            handler.removeCallbacksAndMessages(null);
            chatAdapter.addItem(message);
            handler.sendEmptyMessageDelayed(TYPE_MESSAGE, 1000);
            if (scrollState == 0) {
                messageList.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
            }
        }
    }


    public boolean isAlive() {
        return alive;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }

    private static final int TYPE_MESSAGE = 1000;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case TYPE_MESSAGE:
                long lastMsgId = lastMessageId;
                ArrayList<ChatMessage> messages = dataProvider.syncGetMessages(lastMsgId, 5);
                if (messages != null && messages.size() > 0) {
                    for (ChatMessage msgItem : messages) {
                        // Content starting with SYS_PREFIX is shown as a follow notice, anything
                        // else as plain text.
                        if (msgItem.mContent.startsWith(MsgUtil.SYS_PREFIX)) {
                            msgItem.mType = ChatMessage.MessageType.FOLLOW;
                        } else {
                            msgItem.mType = ChatMessage.MessageType.TXT;
                        }

                    }
                    // Example: a batch ending with id 105 makes the next poll pass 105.
                    lastMessageId = messages.get(messages.size() - 1).mMessageId;
                }
                if (messages != null && messages.size() > 0) {
                    chatAdapter.addItems(messages);
                    if (scrollState == 0) {
                        messageList.getLayoutManager().scrollToPosition(chatAdapter.getItemCount() - 1);
                    }
                    // alive turns true the first time a poll returns messages; nothing here sets
                    // it back.
                    setAlive(true);
                }
                // Rescheduled on every poll, empty or not, keeping a single poll chain running.
                handler.sendEmptyMessageDelayed(TYPE_MESSAGE, 1000);
                break;

        }
    }

    private void startPolling() {
        // Clearing first keeps resume from starting a second chain alongside a pending poll.
        handler.removeCallbacksAndMessages(null);
        handler.sendEmptyMessage(TYPE_MESSAGE);
    }

    public void resume() {
        if (attached) {
            startPolling();
        }
    }


    public void pause() {
        if (attached) {
            handler.removeCallbacksAndMessages(null);
        }
    }


    public void destroy() {
        // Drops the handler after clearing its queue, and only if the frame was attached.
        if (attached && handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
