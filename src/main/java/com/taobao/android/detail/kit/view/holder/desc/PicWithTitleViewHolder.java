/*
 * Shows a square picture with an optional title and opens a gallery of that picture when tapped.
 * The constructor inflates one reusable layout and prepares the display options. updateView calls
 * bindPicWithTitle, which sets the title, loads the image as a picWidth square and attaches a
 * PicClickListener for the URL; createView only returns the layout. shouldHide hides the item only
 * when the model's picUrl is null.
 */
package com.taobao.android.detail.kit.view.holder.desc;


import com.taobao.android.detail.kit.R;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.protocol.adapter.image.DisplayOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.vmodel.desc.BaseDesc;
import com.taobao.android.detail.sdk.vmodel.desc.TitlePicViewModel;

public class PicWithTitleViewHolder extends AbstractDescHolder {

    /**
     * Field initializers run after the superclass constructor, so resources is already available.
     * The value sets both dimensions of the requested image.
     */
    private int picWidth = resources.getDimensionPixelOffset(R.dimen.detail_desc_picwithtitle_picwidth);
    private LinearLayout layout;
    private TextView titleView;
    private AliImageView picView;
    private DisplayOptions imageOptions;

    public PicWithTitleViewHolder(Activity activity) {
        super(activity);

        layout = (LinearLayout) View.inflate(activity, R.layout.detail_desc_image_with_title, null);
        titleView = (TextView) layout.findViewById(R.id.title);
        picView = (AliImageView) layout.findViewById(R.id.image);
        // The loading and failed states show the same placeholder, and a loaded image is
        // center-cropped.
        imageOptions = new DisplayOptions.Builder().setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }

    @Override
    protected boolean shouldHide(BaseDesc data) {
        return isInvalid((TitlePicViewModel) data);
    }

    @Override
    protected void updateView(BaseDesc data) {
        bindPicWithTitle((TitlePicViewModel) data);
    }

    @Override
    protected View createView(BaseDesc data) {
        return renderView((TitlePicViewModel) data);
    }

    /**
     * 渲染带标题的图片
     *
     * @param picWithTitle 带标题图片数据
     */
    protected View renderView(TitlePicViewModel picWithTitle) {
        return layout;
    }

    /**
     * 设置带标题图片数据
     *
     * @param picWithTitle 带标题图片数据
     */
    protected void bindPicWithTitle(TitlePicViewModel picWithTitle) {
        String title = picWithTitle.title;
        String url = picWithTitle.picUrl;
        // An empty title hides the view so a previous bind's text is not shown.
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(null);
            titleView.setVisibility(View.GONE);
        }
        loadImage(picView, url, new ImageSize(picWidth, picWidth), null, imageOptions);
        // Each bind replaces the previous listener, so a tap always opens the URL of the latest
        // model.
        picView.setOnClickListener(new PicClickListener(this,url));
    }

    /**
     * 图片地址为空时无效
     *
     * @param picWithTitle 带标题图片数据
     */
    protected boolean isInvalid(TitlePicViewModel picWithTitle) {
        // Only a null URL counts as invalid; an empty string still passes and is bound.
        boolean result = false;
        if (picWithTitle.picUrl == null) {
            result = true;
        }
        return result;
    }

}
