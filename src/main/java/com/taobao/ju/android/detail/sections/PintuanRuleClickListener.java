/*
 * Click listener for a PintuanInfoHolder. It navigates to the model's rule URL, then records a
 * click track with the item id, the ju id, that URL and a fixed title.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackBuilder2;

class PintuanRuleClickListener implements View.OnClickListener {

    final PintuanInfoHolder holder;

    PintuanRuleClickListener(PintuanInfoHolder pintuanInfoHolder) {
        this.holder = pintuanInfoHolder;
    }

    @Override
    public void onClick(View view) {
        // This uses holder.mViewModel as set by the latest fillData, so the holder must be filled
        // before the image is clicked.
        DetailAdapterManager.navAdapter.navigateTo(holder.mContext, holder.mViewModel.ruleUrl, null);
        UserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                        .add(ParamType.PARAM_ITEM_ID.name, holder.mViewModel.itemId)
                        .add(ParamType.PARAM_JU_ID.name, holder.mViewModel.juId)
                        .add(ParamType.PARAM_URL.name, holder.mViewModel.ruleUrl)
                        .add(ParamType.PARAM_TITLE.name, "\u805a\u591a\u591a"), false
        );
    }
}
