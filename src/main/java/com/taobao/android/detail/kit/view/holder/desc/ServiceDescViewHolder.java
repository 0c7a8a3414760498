/*
 * Fills an inflated service-info card (icon, title, subtitle, tips) from an InfoViewModel and
 * makes the whole card clickable when the model has a jump URL. The views are found once in the
 * constructor and reused on each bind, and createView returns the same root view every time.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.InfoViewModel;

/**
 * 服务信息类型的描述视图，有jumpUrl时点击跳转。
 */
public class ServiceDescViewHolder extends AbstractDescHolder {

    private View rootView;
    private AliImageView iconView;
    private TextView titleView;
    private TextView subtitleView;
    private TextView tipsView;

    public ServiceDescViewHolder(Activity activity) {
        super(activity);
        rootView = View.inflate(activity,
                R.layout.detail_desc_miaoshifu, null);

        iconView = (AliImageView) rootView
                .findViewById(R.id.icon);
        titleView = (TextView) rootView
                .findViewById(R.id.title);
        subtitleView = (TextView) rootView
                .findViewById(R.id.subtitle);
        tipsView = (TextView) rootView
                .findViewById(R.id.tips);
    }

    @Override
    protected View createView(BaseDesc viewModel) {
        return bindService((InfoViewModel) viewModel);
    }

    @Override
    protected boolean shouldHide(BaseDesc descViewModel) {
        // Delegates to acceptsService, which returns false here.
        return acceptsService((InfoViewModel) descViewModel);
    }

    @Override
    protected void updateView(BaseDesc viewModel) {
    }

    protected View bindService(InfoViewModel info) {
        // An empty icon URL skips loading and leaves the icon as inflated.
        if (!TextUtils.isEmpty(info.iconUrl)) {
            ImageLoaders.getLoader(activity).loadImage(iconView,
                    info.iconUrl);
        }

        // An empty title or subtitle hides that view rather than showing blank text; empty tips
        // keep the layout's own text.
        if (!TextUtils.isEmpty(info.title)) {
            titleView.setText(info.title);
        } else {
            titleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.subTitle)) {
            subtitleView.setText(info.subTitle);
        } else {
            subtitleView.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(info.tips)) {
            tipsView.setText(info.tips);
        }

        // Without a jump URL no listener is set; otherwise the listener gets this holder, the URL
        // and the whole model.
        if (!TextUtils.isEmpty(info.jumpUrl)) {
            final String jumpUrl = info.jumpUrl;
            rootView.setOnClickListener(new ServiceClickListener(this, jumpUrl, info));
        }

        return rootView;
    }

    protected boolean acceptsService(InfoViewModel info) {
        return false;
    }
}
