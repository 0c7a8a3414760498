/*
 * Builds the combined activity and channel row. It inflates
 * jhs_item_recycler_event_activity_and_channel and wraps it in an
 * EventActivityAndChannelViewHolder that keeps the calling adapter.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.EventActivityAndChannelViewHolder;
import com.taobao.verify.Verifier;

/**
 * 活动、频道Creator
 */
public class EventActivityAndChannelCreator extends ViewHolderFactory2<EventActivityAndChannelViewHolder> {

    public EventActivityAndChannelCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public EventActivityAndChannelViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // The inflated view takes the parent's layout params but is not attached here, since the
        // recycler does that.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_event_activity_and_channel, parent, false);
        return new EventActivityAndChannelViewHolder(adapter, itemView);
    }
}
