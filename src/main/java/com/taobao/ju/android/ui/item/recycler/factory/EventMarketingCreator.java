/*
 * Builds marketing event rows by inflating jhs_item_recycler_event_marketing and wrapping the view
 * in an EventMarketingViewHolder linked to the adapter given.
 */
package com.taobao.ju.android.ui.item.recycler.factory;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.R;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.ViewHolderFactory2;
import com.taobao.ju.android.ui.item.recycler.viewholder.EventMarketingViewHolder;
import com.taobao.verify.Verifier;

/**
 * 营销活动Creator
 */
public class EventMarketingCreator extends ViewHolderFactory2<EventMarketingViewHolder> {

    public EventMarketingCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public EventMarketingViewHolder createViewHolder(BaseRecyclerAdapter adapter, ViewGroup parent) {
        // attachToRoot false lets the parent size the layout params while the recycler adds the
        // view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_item_recycler_event_marketing, parent, false);
        return new EventMarketingViewHolder(adapter, itemView);
    }
}
