/*
 * Shows one picture with an optional title in a description list, and opens a picture gallery when
 * the picture is tapped. The constructor inflates the layout, looks up the title and image views,
 * and builds one set of loading options that every bind reuses. fillData then sets the title,
 * loads the picture at a fixed square size and installs a click listener that posts a
 * PopPicGalleryEvent through EventCenter. getView always returns the same inflated root.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.R;
import com.taobao.ju.android.detail.util.ImageUrlUtil;
import com.taobao.android.detail.protocol.adapter.helper.ImageLoadingOptions;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.basic.PopPicGalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryDTO;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.PicWithTitleViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

public class ImageWithTitleViewHolder extends DescViewHolder {

    private LinearLayout rootLayout;
    private TextView titleView;
    /**
     * Read from resources during field initialization, after the super constructor has run, and
     * used as both width and height of the requested image.
     */
    private int imageWidth = mResources.getDimensionPixelOffset(R.dimen.detail_desc_picwithtitle_picwidth);
    private AliImageView imageView;
    private ImageLoadingOptions options;

    @Override
    protected final boolean isInValid(DescViewModel viewModel) {
        PicWithTitleViewModel vm = (PicWithTitleViewModel) viewModel;
        // Only a null URL is rejected; an empty string passes and is handed to loadImage.
        if (vm.picUrl == null) {
            return true;
        }
        return false;
    }

    @Override
    protected final void fillData(DescViewModel viewModel) {
        PicWithTitleViewModel vm = (PicWithTitleViewModel) viewModel;
        String title = vm.title;
        final String picUrl = vm.picUrl;
        // An empty title hides the view so a previous bind's text is not shown.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setText(null);
            titleView.setVisibility(View.GONE);
        }
        ImageSize imageSize = new ImageSize(imageWidth, imageWidth);
        loadImage(imageView, picUrl, imageSize, null, options);
        // A new listener replaces the old one on each bind and captures this bind's picUrl.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GalleryDTO dto = new GalleryDTO();
                dto.supportLongPress = true;
                dto.index = 0;
                dto.view = v;
                ArrayList<String> list = new ArrayList<String>(1);
                // The gallery gets a single image: bigImages holds the URL returned by
                // ImageUrlUtil.decideUrl with argument 430, sourceImages holds the unchanged URL,
                // and index 0 selects it.
                String bigPicUrl = ImageUrlUtil.decideUrl(picUrl, 430);
                list.add(bigPicUrl);
                dto.sourceImages.add(picUrl);
                dto.bigImages = list;
                EventCenter.post(mContext, new PopPicGalleryEvent(dto));
            }
        });
    }

    @Override
    protected final View getView(DescViewModel viewModel) {
        return rootLayout;
    }

    public ImageWithTitleViewHolder(Activity activity) {
        super(activity);
        rootLayout = (LinearLayout) View.inflate(activity, R.layout.detail_desc_image_with_title, null);
        titleView = (TextView) rootLayout.findViewById(R.id.title);
        imageView = (AliImageView) rootLayout.findViewById(R.id.image);
        // The failure drawable is also shown while loading, and loaded images are center-cropped.
        options = new ImageLoadingOptions.Builder()
                .setImageResOnFail(R.drawable.detail_img_load_fail)
                .setImageResOnLoading(R.drawable.detail_img_load_fail)
                .setSuccessImgScaleType(ImageView.ScaleType.CENTER_CROP)
                .build();
    }
}
