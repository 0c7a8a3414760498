/*
 * Renders a full-width image strip with a height of CommonUtils.getSize(46). A tap on it opens the
 * rule page and records a tracking event. fillData loads the image from introIcon and binds the
 * click only when ruleUrl is present. A model without a URL leaves the image and any earlier
 * listener untouched, even if it has an icon.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;
import com.taobao.ju.track.param.JParamBuilder;

//拼团规则
public class PintuanRuleViewHolder extends DetailViewHolder<PintuanRuleViewModel> {

    private JuImageView mBg;

    public PintuanRuleViewHolder(Context context){
        super(context);
    }

    @Override
    protected View getView(Context context){
        // The image view is the entire holder view, so the tap target covers the whole strip.
        mBg = new JuImageView(context);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(46));
        mBg.setLayoutParams(lp);

        return mBg;
    }

    @Override
    protected void fillData(PintuanRuleViewModel viewModel){
        if (viewModel == null || TextUtils.isEmpty(viewModel.ruleUrl) ) {
            return;
        }

        // The image is set before the listener, but both are skipped together by the early return
        // above.
        mBg.setImageUrl(viewModel.introIcon);
        // The URL used for navigation is the one captured here. The tracking call reads itemId,
        // juId and ruleUrl from mViewModel when the click happens.
        final String ruleUrl = viewModel.ruleUrl;
        mBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Navigation goes through the shared nav adapter with no extra parameters (the
                // third argument is null).
                DetailAdapterManager.navAdapter.navigateTo(mContext,ruleUrl,null);

                JUT.click(
                        v,
                        JParamBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_RULE)
                                .add(ParamType.PARAM_ITEM_ID.name,
                                        mViewModel.itemId)
                                .add(ParamType.PARAM_JU_ID.name,
                                        mViewModel.juId)
                                .add(ParamType.PARAM_URL.name,
                                        mViewModel.ruleUrl)
                                .add(ParamType.PARAM_TITLE.name,"juDuoDuo"),
                        false);
            }
        });
    }

}
