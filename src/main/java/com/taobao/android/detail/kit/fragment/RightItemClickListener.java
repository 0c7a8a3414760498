package com.taobao.android.detail.kit.fragment;

import android.text.TextUtils;
import android.view.View;

import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;

/**
 * Opens the link of the right-list entry at the position fixed when the listener was created. The
 * position indexes the outer fragment's rightModelList, which must still hold that entry. An empty
 * or null link does nothing.
 */
class RightItemClickListener implements View.OnClickListener {
    final RightListFragment.RightListAdapter adapter;
    final int position;

    RightItemClickListener(RightListFragment.RightListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        String openUrl = adapter.outer.rightModelList.get(position).link;
        if (!TextUtils.isEmpty(openUrl)) {
            CommonOpenUrlEvent commonOpenUrlEvent = new CommonOpenUrlEvent(openUrl);
            EventCenter.post(adapter.outer.context, commonOpenUrlEvent);
        }
    }
}
