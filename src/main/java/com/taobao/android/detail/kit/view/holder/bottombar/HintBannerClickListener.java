/*
 * Posts an open-URL event with the holder's hintUrl, read at click time, so the most recent banner
 * binding decides which URL opens.
 */
package com.taobao.android.detail.kit.view.holder.bottombar;

import android.view.View;

import com.taobao.android.detail.sdk.event.basic.CommonOpenUrlEvent;
import com.taobao.android.trade.event.EventCenter;

class HintBannerClickListener implements View.OnClickListener {
    final BottomBarHolder outer;
    HintBannerClickListener(BottomBarHolder holder){
        outer = holder;
    }

    @Override
    public void onClick(View view) {
        EventCenter.post(outer.mContext, new CommonOpenUrlEvent(outer.hintUrl));
    }
}
