/*
 * Fills a store banner with an image, a description line, a name line and an optional button made
 * of an icon and text. The views are found once in the constructor, and getContentView returns the
 * same container each time. fillData sizes the image from the screen width, then loads the images
 * and sets the texts. isInvalid rejects models whose imgUrl is empty.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.ImageLoaders;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.OfflineStoreViewModel;

/**
 * 描述区官方线下门店
 */
public class OfflineStoreHolder extends AbstractDescHolder<OfflineStoreViewModel> {
    private FrameLayout container;
    private AliImageView picView;
    private AliImageView picShaperView;
    private TextView titleView;
    private TextView subTitleView;
    private TextView btnTitleView;
    private AliImageView btnIconView;
    private RelativeLayout btnContainer;

    public OfflineStoreHolder(Activity activity) {
        super(activity);
        container = (FrameLayout) View.inflate(activity,
                R.layout.detail_desc_offline_store, null);
        picView = (AliImageView) container.findViewById(R.id.itemPic);
        picShaperView = (AliImageView) container
                .findViewById(R.id.itemPic_shaper);
        titleView = (TextView) container.findViewById(R.id.tvTitle);
        subTitleView = (TextView) container.findViewById(R.id.tvSubTitle);

        btnTitleView = (TextView) container.findViewById(R.id.tvBtnTitle);
        btnIconView = (AliImageView) container.findViewById(R.id.tvBtnTitleIv);
        btnContainer = (RelativeLayout) container.findViewById(R.id.offline_title_btn_rt);
    }

    @Override
    protected View getContentView(OfflineStoreViewModel data) {
        return container;
    }

    @Override
    protected void fillData(OfflineStoreViewModel desc) {
        // The image spans the full screen, or 4/5 of it when number > 1. For example, 1080 becomes
        // (1080 << 2) / 5 = 864 and the height 432.
        int w = CommonUtils.screen_width;
        if (desc.number > 1) {
            w = (w << 2) / 5;
        }
        titleView.setText(desc.desc);
        subTitleView.setText(desc.name);
        ViewGroup.LayoutParams params = picView.getLayoutParams();
        // The height is always half the width, a 2:1 banner.
        int h = w / 2;
        params.width = w;
        params.height = h;
        picView.setLayoutParams(params);
        //圆角图片，layoutparams必须一致
        picShaperView.setLayoutParams(params);
        // isInvalid has already rejected empty URLs, so this only guards against null.
        if (desc.imgUrl != null) {
            ImageLoaders.getLoader(activity).loadImage(picView, desc.imgUrl);
        }

        // In this method the button area is only ever hidden, never shown again.
        if (TextUtils.isEmpty(desc.btnIcon) && TextUtils.isEmpty(desc.btnText)) {
            //btn图标和文字都为空,则不显示btn布局
            btnContainer.setVisibility(View.GONE);
        }

        // The icon view is made visible and loaded only when btnIcon is set.
        if (!TextUtils.isEmpty(desc.btnIcon)) {
            btnIconView.setVisibility(View.VISIBLE);
            ImageLoaders.getLoader(activity).loadImage(btnIconView, desc.btnIcon);
        }
        // The text is set even when null or empty.
        btnTitleView.setText(desc.btnText);
    }

    @Override
    protected boolean isInvalid(OfflineStoreViewModel data) {
        return TextUtils.isEmpty(data.imgUrl);
    }
}
