/*
 * Shows a picture with an optional title above a gallery hook. The constructor inflates the layout
 * and builds one shared set of image options with center-crop and a failure placeholder.
 * bindPicture sets the title, loads the picture at a square size of picWidth, and installs a click
 * listener that opens the gallery. isInvalid rejects only a model whose picture URL is null.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ImageUrlUtils;
import com.taobao.android.trade.protocol.ImageOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicWithTitleViewModel;
import com.taobao.android.trade.event.EventBus;

import java.util.ArrayList;

/**
 * 图文展示（带有标题）
 *
 *
 */
public class PicWithTitleHolder extends BaseDescHolder {

    private LinearLayout container;

    private TextView titleView;
    private AliImageView picView;

    private ImageOptions imageOptions;
    /**
     * Square decode size for the picture, read from a dimension resource when the holder is
     * created.
     */
    private int picWidth = resources.getDimensionPixelOffset(ResourceIds.dimen.detail_desc_picwithtitle_picwidth);

    /**
     * create view and return
     *
     * @param viewModel
     * @return
     */
    @Override
    protected View createView(DescViewModel viewModel) {
        return getRootView((PicWithTitleViewModel) viewModel);
    }

    /**
     * bind data to view
     *
     * @param viewModel
     */
    @Override
    protected void bindData(DescViewModel viewModel) {
        bindPicture((PicWithTitleViewModel) viewModel);
    }

    /**
     * 校验是否为不完整数据
     *
     * @param viewModel
     * @return
     */
    @Override
    protected boolean isInvalid(DescViewModel viewModel) {
        return hasNoPicture((PicWithTitleViewModel) viewModel);
    }

    public PicWithTitleHolder(Activity activity) {
        super(activity);

        container = (LinearLayout) View.inflate(activity, ResourceIds.layout.detail_desc_image_with_title, null);
        titleView = (TextView) container.findViewById(ResourceIds.id.title);
        picView = (AliImageView) container.findViewById(ResourceIds.id.image);

        // Built once and reused on every bind. The failure image also serves as the loading
        // placeholder.
        imageOptions = new ImageOptions.Builder()
                .setImageResOnFail(ResourceIds.drawable.detail_img_load_fail)
                .setImageResOnLoading(ResourceIds.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();

    }

    /**
     * Get the root view
     *
     * @param viewModel
     * @return
     */
    protected View getRootView(PicWithTitleViewModel viewModel) {
        return container;
    }

    /**
     * Bind picture
     *
     * @param viewModel
     */
    protected void bindPicture(PicWithTitleViewModel viewModel) {
        String title = viewModel.title;
        final String picUrl = viewModel.picUrl;

        // The title becomes visible only when it is non-empty. Otherwise its visibility and text
        // stay as the layout or a previous bind left them.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        }

        loadImage(picView, picUrl,
                  new ImageSize(picWidth, picWidth), null, imageOptions);


        // picUrl is final so the listener captures the URL of this bind. A later bind replaces the
        // listener with one holding the new URL.
        picView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Builds a one-image gallery request starting at index 0, with long press enabled
                // and the tapped view passed along.
                final GalleryParams params = new GalleryParams();
                params.supportLongPress = true;
                params.index = 0;
                params.view = view;

                final ArrayList<String> originImageUrls = new ArrayList<String>(1);

                // The large image is the URL from decideUrl with argument 430, while the source
                // list keeps the original picUrl.
                originImageUrls.add(ImageUrlUtils.decideUrl(picUrl, 430));
                params.sourceImages.add(picUrl);
                params.setBigImages(originImageUrls);
                // The gallery is opened through the event bus for this context, not by starting a
                // screen directly.
                EventBus.post(context, new GalleryEvent(params));
            }
        });
    }

    /**
     * Judge whether lack of picture
     *
     * @param viewModel
     * @return
     */
    protected boolean hasNoPicture(PicWithTitleViewModel viewModel) {
        // Only null counts as missing, so an empty URL still reaches loadImage.
        return viewModel.picUrl == null;
    }

}
