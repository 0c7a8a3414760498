/*
 * Handles taps on the promotion row: it opens a rule page with the holder's context, then logs a
 * rule-button click that carries the item id, ju id and rule URL.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder2;

class PintuanInfoRuleClickListener implements View.OnClickListener {
    final PintuanInfoHolder holder;
    /**
     * This never changes for a given listener. A later bind with a rule URL installs a new
     * listener instead of changing this one.
     */
    final String ruleUrl;

    PintuanInfoRuleClickListener(PintuanInfoHolder holder, String ruleUrl) {
        this.holder = holder;
        this.ruleUrl = ruleUrl;
    }

    @Override
    public void onClick(View v) {
        // Navigation uses the ruleUrl captured at bind time. The tracked ids and URL are read from
        // holder.data when the click happens.
        DetailAdapterManager.navAdapter.navigateTo(holder.pintuanContext, ruleUrl, null);

        // The title sent is a fixed label, not a value from the model.
        UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                .add(ParamType.PARAM_ITEM_ID.getName(), holder.data.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), holder.data.juId)
                .add(ParamType.PARAM_URL.getName(), holder.data.ruleUrl)
                .add(ParamType.PARAM_TITLE.getName(), "juDuoDuo"), false);
    }
}
