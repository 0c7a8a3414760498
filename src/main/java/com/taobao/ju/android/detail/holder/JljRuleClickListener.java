/*
 * Handles taps on the reward strip by opening a fixed rules page through the detail navigation
 * adapter, then recording a rule-button click with the item id, juId, page address and a fixed
 * title.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.view.View;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.detail.vmodel.JLJInfoViewModel;
import com.taobao.ju.track.builder.TrackBuilder2;

class JljRuleClickListener implements View.OnClickListener {
    final JljInfoHolder holder;
    /**
     * The model is captured at bind time, so the tracked ids come from that bind.
     */
    final JLJInfoViewModel model;

    JljRuleClickListener(JljInfoHolder holder, JLJInfoViewModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The holder records this context in createRootView, which has always run before the strip
        // can get this listener.
        DetailAdapterManager.navAdapter.navigateTo(holder.jljContext, "https://promo.example/act/rule", null);

        UserTrack.click(v, TrackBuilder2.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                .add(ParamType.PARAM_ITEM_ID.getName(), model.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), model.juId)
                .add(ParamType.PARAM_URL.getName(), "https://promo.example/act/rule")
                .add(ParamType.PARAM_TITLE.getName(), "奖励金"), false);
    }
}
