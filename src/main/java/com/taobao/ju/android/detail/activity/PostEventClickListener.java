/*
 * Posts a ShareEvent through EventCenter for the held activity on every click of the view it is
 * attached to; no click is recorded.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.ShareEvent;

class PostEventClickListener implements View.OnClickListener{

    final ItemDetailActivity activity;

    PostEventClickListener(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(activity, new ShareEvent());
    }
}
