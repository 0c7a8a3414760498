/*
 * Click listener for a ZhongrenHolder's rule entry. It navigates to the view model's group-buying
 * rule page URL, then records a click track carrying the item id, the ju id, that URL and a fixed
 * title.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class GroupBuyingRuleClickListener implements View.OnClickListener {

    final ZhongrenHolder parent;

    GroupBuyingRuleClickListener(ZhongrenHolder zhongrenArea) {
        this.parent = zhongrenArea;
    }

    @Override
    public void onClick(View view) {
        // This reads parent.mViewModel at click time, so the holder must have been filled before
        // the view can be clicked.
        DetailAdapterManager.navAdapter.navigateTo(parent.mContext, parent.mViewModel.groupbuyingRulePageUrl, null);

        UserTrack.click(view, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                .add(ParamType.PARAM_ITEM_ID.name, parent.mViewModel.itemId)
                .add(ParamType.PARAM_JU_ID.name, parent.mViewModel.juId)
                .add(ParamType.PARAM_URL.name, parent.mViewModel.groupbuyingRulePageUrl)
                .add(ParamType.PARAM_TITLE.name, "\u4f17\u4eba\u56e2"), false
        );
    }
}
