/*
 * Shows one image whose size is set by width and height ratios of the screen width, inside a white
 * LinearLayout built once in the constructor. bindImage computes the size first and then starts
 * the load, so the request uses the computed width. A model counts as invalid only when picUrl is
 * null; an empty string still passes.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.kit.model.constant.LayoutConstants;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.desc.RatioImageModel;

/**
 * 指定长宽比的图片展示
 */
public class RatioImageHolder extends DescHolder<RatioImageModel> {

    /**
     * Width chosen by applySize, used later as both request dimensions.
     */
    private int imageWidth;
    private AliImageView image;
    private LinearLayout container;

    public RatioImageHolder(Activity activity) {
        super(activity);
        container = new LinearLayout(activity);
        image = new AliImageView(activity);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // These params are later read and mutated in applySize, which relies on them being
        // non-null.
        container.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.setBackgroundColor(resources.getColor(R.color.detail_white));
    }

    private void applySize(RatioImageModel data) {
        int screenWidth = CommonUtils.screen_width;
        int width = 0;
        if (!TextUtils.isEmpty(data.widthRatio)) {
            try {
                // Example: screen 1080 with ratio "0.5" gives 540 minus (2 - 1) *
                // ITEM_PADDING_RIGHT; a ratio of 1 subtracts no padding.
                float fWidth = Float.parseFloat(data.widthRatio);
                //按比例计算宽度，再减去按比例折算的右侧间距
                width = (int) (screenWidth * fWidth) - (int) ((1.0f / fWidth - 1.0f) * LayoutConstants.ITEM_PADDING_RIGHT);
            } catch (Exception ignore) {
                // An unparseable ratio leaves width 0, which falls back to the full screen width
                // below.
                width = 0;
            }
        }
        int height = 0;
        if (!TextUtils.isEmpty(data.heightRatio)) {
            try {
                float fHeight = Float.parseFloat(data.heightRatio);
                // Example: 1080 * 0.5 gives 540. A bad value leaves height 0 and takes the default
                // below.
                height = (int) (screenWidth * fHeight);
            } catch (Exception ignore) {
            }
        }

        if (width <= 0) {
            width = screenWidth;
        }
        if (height <= 0) {
            // The default height is 19/40 of the screen width in integer math: 1080 gives 513.
            height = screenWidth * 19 / 40;
        }
        // The existing params are changed in place, then set again so the view picks up the new
        // size.
        ViewGroup.LayoutParams lp = image.getLayoutParams();
        lp.width = width;
        lp.height = height;
        imageWidth = width;
        image.setLayoutParams(lp);
    }

    @Override
    protected void fillData(RatioImageModel data) {
        bindImage(data);
    }

    @Override
    protected boolean isInvalidData(RatioImageModel model) {
        return hasNoPicUrl(model);
    }

    @Override
    protected View createView(RatioImageModel data) {
        return buildView(data);
    }

    protected View buildView(RatioImageModel data) {
        return container;
    }


    protected void bindImage(RatioImageModel data) {
        applySize(data);
        String picUrl = data.picUrl;

        ImageOptions options = new ImageOptions.Builder()
            .setImageResOnFail(R.drawable.detail_img_load_fail)
            .setSuccessImgScaleType(image.getScaleType())
            .build();
        // The request uses imageWidth for both sides rather than the computed height.
        ImageSize size = new ImageSize(imageWidth, imageWidth);
        loadImage(image, picUrl, size, null, options);
    }

    protected boolean hasNoPicUrl(RatioImageModel data) {
        // Only null counts as missing; an empty URL is still loaded.
        return data.picUrl == null;
    }


}
