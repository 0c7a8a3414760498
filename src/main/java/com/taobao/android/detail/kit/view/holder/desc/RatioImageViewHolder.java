/*
 * Shows a single image whose size is given as fractions of the screen width. updateView first
 * calls applySize, which turns the model's widthRatio and heightRatio strings into pixel sizes and
 * stores the width. It then loads the picture with a fail drawable and the image view's
 * centre-crop scale type. The block is hidden only when picUrl is null; an empty string still goes
 * to the loader.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailKitResources.ColorRes;
import com.taobao.android.detail.kit.DetailKitResources.DrawableRes;
import com.taobao.android.detail.kit.model.constant.DetailConstants;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.RatioPicViewModel;

/**
 * 定比图:占宽高比的百分比
 */
public class RatioImageViewHolder extends AbstractDescHolder<RatioPicViewModel> {

    private AliImageView imageView;
    private LinearLayout container;
    private int imageWidth;

    public RatioImageViewHolder(Activity activity) {
        super(activity);
        container = new LinearLayout(activity);

        imageView = new AliImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Adding with explicit LayoutParams means applySize finds non-null params to modify.
        container.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container.setBackgroundColor(resources.getColor(ColorRes.detail_white));
    }

    @Override
    protected View createView(RatioPicViewModel descViewModel) {
        return container;
    }

    @Override
    protected void updateView(RatioPicViewModel descViewModel) {
        applySize(descViewModel);
        String picUrl = descViewModel.picUrl;
        DisplayOptions options = new DisplayOptions.Builder()
                .setImageResOnFail(DrawableRes.detail_img_load_fail)
                .setSuccessImgScaleType(imageView.getScaleType())
                .build();
        // The requested decode size is square, using the width for both sides.
        loadImage(imageView, picUrl, new ImageSize(imageWidth, imageWidth), null, options);
    }

    @Override
    protected boolean shouldHide(RatioPicViewModel descViewModel) {
        return descViewModel.picUrl == null;
    }

    private void applySize(RatioPicViewModel ratioPicViewModel) {
        int defaultWidth = CommonUtils.screen_width;
        int width = 0, height = 0;
        if (!TextUtils.isEmpty(ratioPicViewModel.widthRatio)) {
            try {
                float widthRatio = Float.parseFloat(ratioPicViewModel.widthRatio);
                // Subtracts a padding share that grows as the ratio shrinks. On a 1080 screen,
                // ratio 0.5 gives 540 minus ITEM_PADDING_RIGHT, and ratio 1 gives 1080 with
                // nothing subtracted.
                width = (int) (widthRatio * defaultWidth) - (int) ((1 / widthRatio - 1) * DetailConstants.ITEM_PADDING_RIGHT);
            } catch (Exception e) {
                width = 0;
            }
        }
        if (!TextUtils.isEmpty(ratioPicViewModel.heightRatio)) {
            try {
                float heightRatio = Float.parseFloat(ratioPicViewModel.heightRatio);
                // Height is also relative to the screen width, not to the image width: 0.5 on a
                // 1080 screen gives 540.
                height = (int) (heightRatio * defaultWidth);
            } catch (Exception e) {
                height = 0;
            }
        }
        //给一个默认值
        if (width <= 0) {
            width = defaultWidth;
        }
        //给一个默认值
        if (height <= 0) {
            // Integer math: on a 1080 screen, 1080 * 19 / 40 = 513.
            height = defaultWidth * 19 / 40;
        }
        //设置宽高
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        imageWidth = width;
        imageView.setLayoutParams(layoutParams);
    }

}
