/*
 * Shows one full-width image bar, whose image view is created on the first bind that has a URL and
 * reused afterwards. fillData loads the URL into that view, then applies the style keyed by the
 * component style plus "ImageBar" to the root in the model's theme group, whether or not a URL was
 * present.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.theme.ThemeEngine;
import com.taobao.android.detail.kit.utils.ImageLoaderCenter;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.utils.DetailModelUtils;
import com.taobao.android.detail.sdk.vmodel.main.ImageBarViewModel;
import com.tmall.stylekit.manager.RenderManager;

public class ImageBarViewHolder extends DetailViewHolder<ImageBarViewModel> {

    private FrameLayout mRootView;
    private AliImageView mImageView;

    public ImageBarViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        // Built in code rather than inflated, matching parent width and wrapping its content
        // height.
        mRootView = new FrameLayout(context);
        mRootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return mRootView;
    }

    @Override
    protected void fillData(ImageBarViewModel viewModel) {
        // An empty URL leaves any image from an earlier bind in place.
        if (!TextUtils.isEmpty(viewModel.url)) {
            if (mImageView == null) {
                mImageView = new AliImageView(mContext);
                // The width is fixed to the screen width when the view is created.
                mImageView.setLayoutParams(new ViewGroup.LayoutParams(CommonUtils.screen_width,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                mRootView.addView(mImageView);
            }
            ImageSize imageSize = new ImageSize(-1, -1);
            imageSize.isFixWidth = true;
            ImageLoaderCenter.getLoader(mContext).loadImage(mImageView, viewModel.url, imageSize);
        }

        String style = DetailModelUtils.nullToEmpty(viewModel.component.style);
        String themeGroup = ThemeEngine.getThemeGroup(viewModel.themeGroup);
        // The render key is the component style prefixed to "ImageBar", so each style gets its own
        // ImageBar rules.
        RenderManager.getInstance().renderSingleView(mRootView, style + "ImageBar", themeGroup);
    }
}
