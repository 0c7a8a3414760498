/*
 * Close text shown on the right of an item-detail action bar. It finishes the hosting activity and
 * logs an item-detail close click with the item id, page URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class ItemDetailCloseClickListener implements View.OnClickListener{

    final WebViewActionBarUpdater owner;

    ItemDetailCloseClickListener(WebViewActionBarUpdater owner){
        this.owner=owner;
    }

    @Override
    public void onClick(View v) {
        owner.finishActivity();
        // As with the back button, a missing arguments bundle sends a null item id rather than
        // skipping the parameter.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Close)
                .add(ParamType.PARAM_ITEM_ID.getName(), owner.getFragmentArguments() != null ? owner.getFragmentArguments().getString("ITEM_ID") : null)
                .add(ParamType.PARAM_URL.getName(), owner.pageProps.url)
                .add(ParamType.PARAM_TITLE.getName(), owner.pageProps.title), false);
    }
}
