package com.taobao.ju.android.live.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.live.R;
import com.taobao.ju.android.live.model.ChatMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat lines of a live: "nick: text", a follow notice, or the viewers who entered.
 */
public class ChatListAdapter extends RecyclerView.Adapter<ChatListAdapter.ChatViewHolder> {
    private final Context context;
    private final List<ChatMessage> messages = new ArrayList<>();

    public ChatListAdapter(Context context) {
        this.context = context;
    }

    public void addItem(ChatMessage message) {
        messages.add(message);
        notifyItemInserted(messages.size() - 1);
    }

    public void addItems(List<ChatMessage> items) {
        int start = messages.size();
        messages.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    @Override
    public ChatViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.jhs_live_chat_item, parent, false);
        return new ChatViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChatViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        switch (message.mType) {
            case ENTER:
                holder.text.setText(context.getString(R.string.jhs_live_chat_enter, message.mUserNick));
                holder.text.setBackgroundResource(R.drawable.jhs_live_chat_msg_follow_bg);
                break;
            case FOLLOW:
                holder.text.setText(message.mUserNick + " " + message.mContent.substring(3));
                holder.text.setBackgroundResource(R.drawable.jhs_live_chat_msg_follow_bg);
                break;
            default:
                holder.text.setText(message.mUserNick + ": " + message.mContent);
                holder.text.setBackgroundResource(R.drawable.jhs_live_chat_msg_text_bg);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    static class ChatViewHolder extends RecyclerView.ViewHolder {
        final TextView text;

        ChatViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.jhs_live_chat_item_text);
        }
    }
}
