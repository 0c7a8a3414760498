/*
 * Shows one square picture with an optional title for a description entry. The constructor
 * inflates the layout and builds the image options once. createView returns that same root view,
 * and bindData fills in the title, loads the picture and attaches a click listener. accepts
 * delegates to isPicMissing, which is true only when the model's picture URL is null.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.ju.android.detail.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.DetailResources;
import com.taobao.android.detail.protocol.adapter.helper.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.DescModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicWithTitleModel;

public class PicWithTitleHolder extends DescHolder {
    private LinearLayout rootView;

    private TextView titleView;

    private AliImageView image;

    /**
     * Field initializers run after the super constructor returns, so the inherited resources are
     * available here.
     */
    private int picSize = resources.getDimensionPixelOffset(R.dimen.detail_desc_picwithtitle_picwidth);

    private ImageOptions imageOptions;

    public PicWithTitleHolder(Activity activity) {
        super(activity);

        rootView = (LinearLayout) View.inflate(activity, R.layout.detail_desc_image_with_title, null);
        titleView = (TextView) rootView.findViewById(R.id.title);
        image = (AliImageView) rootView.findViewById(R.id.image);

        imageOptions = new ImageOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    @Override
    protected boolean accepts(DescModel data) {
        return isPicMissing((PicWithTitleModel) data);
    }

    @Override
    protected void bindData(DescModel data) {
        bindContent((PicWithTitleModel) data);
    }

    @Override
    protected View createView(DescModel data) {
        return getRootView((PicWithTitleModel) data);
    }

    /**
     * The model is not used; this returns the single view inflated in the constructor.
     */
    protected View getRootView(PicWithTitleModel model) {
        return rootView;
    }

    protected void bindContent(PicWithTitleModel model) {
        String title = model.title;
        String url = model.picUrl;

        // An empty title leaves the title view with whatever visibility the layout gave it.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        // The picture is requested as a picSize square, and the click listener receives the same
        // URL.
        loadImage(image, url, new ImageSize(picSize, picSize), null, imageOptions);
        image.setOnClickListener(new PicClickListener(this, url));
    }

    /**
     * Only null counts as missing; an empty string counts as present.
     */
    protected boolean isPicMissing(PicWithTitleModel model) {
        if (model.picUrl == null) {
            return true;
        }

        return false;
    }
}
