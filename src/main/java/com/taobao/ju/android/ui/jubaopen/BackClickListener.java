/*
 * Closes the item list screen when its back control is tapped, and for the SELLERGOODS list type
 * also records a click event tagged with the activity's item id and ju id.
 */
package com.taobao.ju.android.ui.jubaopen;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class BackClickListener implements View.OnClickListener {
    final ItemListActivity activity;

    BackClickListener(ItemListActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
        // Only SELLERGOODS is tracked; any other list type just finishes the activity without a
        // click event.
        switch (activity.mListType) {
            case SELLERGOODS:
                UserTrack.click(v, TrackBuilder.make(UTCtrlParam.SELLERGOODS_BACK)
                        .add(ParamType.PARAM_ITEM_ID.getName(), activity.mItemId).add(ParamType.PARAM_JU_ID.getName(), activity.mJuId), false);
                break;
        }
    }
}
