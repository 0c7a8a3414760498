/*
 * Click handler for ZhongrenHolder's card. It opens the group-buying rule page from the holder's
 * model, then records a rule-button click with the item id, ju id, that URL and a fixed title.
 */
package com.taobao.ju.android.detail.holder;

import android.view.View;

import com.taobao.android.detail.protocol.adapter.AdapterRegistry;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.ParamBuilder;

class RuleClickListener implements View.OnClickListener {
    final ZhongrenHolder holder;

    public void onClick(View view) {
        // Reads holder.model at click time, so it uses the model bound last. bindView only
        // installs this listener after binding a non-null model.
        AdapterRegistry.getNavAdapter().navigateTo(holder.mContext, holder.model.groupbuyingRulePageUrl, null);
        UserTrack.click(view, ParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_RULE).add(ParamType.PARAM_ITEM_ID.getName(), holder.model.itemId).add(ParamType.PARAM_JU_ID.getName(), holder.model.juId).add(ParamType.PARAM_URL.getName(), holder.model.groupbuyingRulePageUrl).add(ParamType.PARAM_TITLE.getName(), "\u4F17\u4EBA\u56E2"), false);
    }

    RuleClickListener(ZhongrenHolder zhongrenholder) {
        holder = zhongrenholder;
    }
}
