/*
 * Opens a rules page on tap, then records a rule-button click tagged with the holder's itemId,
 * juId, rule address and a fixed title.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class PintuanRuleClickListener implements View.OnClickListener {
    final PintuanRuleHolder holder;
    final String ruleUrl;

    PintuanRuleClickListener(PintuanRuleHolder holder, String ruleUrl) {
        this.holder = holder;
        this.ruleUrl = ruleUrl;
    }

    @Override
    public void onClick(View v) {
        // Navigation uses the ruleUrl captured when the listener was built, while the tracking
        // below reads ruleUrl from holder.data at tap time.
        DetailAdapterManager.navAdapter.navigateTo(holder.context, ruleUrl, null);

        UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                .add(ParamType.PARAM_ITEM_ID.getName(), holder.data.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), holder.data.juId)
                .add(ParamType.PARAM_URL.getName(), holder.data.ruleUrl)
                .add(ParamType.PARAM_TITLE.getName(), "juDuoDuo"), false);
    }
}
