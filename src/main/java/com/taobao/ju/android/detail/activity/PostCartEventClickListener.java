/*
 * Posts a GoCartEvent through EventCenter for the held activity on every click. This is the same
 * event CartClickListener posts, but no click is recorded.
 */
package com.taobao.ju.android.detail.activity;

import android.view.View;

import com.taobao.android.trade.event.EventCenter;
import com.taobao.ju.android.detail.event.GoCartEvent;

class PostCartEventClickListener implements View.OnClickListener{
    final ItemDetailActivity activity;


    PostCartEventClickListener(ItemDetailActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(activity, new GoCartEvent());
    }
}
