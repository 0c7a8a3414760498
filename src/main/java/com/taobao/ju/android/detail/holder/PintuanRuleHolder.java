/*
 * Shows a full-width rule banner image that opens the rule page when tapped. createRootView builds
 * the only view, so it must run before bindView. bindView fills the view only when the model has a
 * rule URL. Otherwise the image and listener from any earlier bind stay in place.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.detail.vmodel.PintuanRuleViewModel;

public class PintuanRuleHolder extends DetailViewHolder<PintuanRuleViewModel> {

    private JuImageView imageView;

    public PintuanRuleHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        imageView = new JuImageView(context);
        // Full-width banner, 46 units tall.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CommonUtils.getSize(46));
        imageView.setLayoutParams(params);
        return imageView;
    }

    @Override
    protected void bindView(PintuanRuleViewModel data) {
        // The image and click target are set only when ruleUrl is non-empty. introIcon is loaded
        // as given, even if it is empty.
        if (data != null && !TextUtils.isEmpty(data.ruleUrl)) {
            imageView.setImageUrl(data.introIcon);
            final String ruleUrl = data.ruleUrl;
            // Each qualifying bind replaces the previous listener. The new one is given the URL
            // read from the model at bind time.
            imageView.setOnClickListener(new PintuanRuleClickListener(this, ruleUrl));
        }
    }

}
