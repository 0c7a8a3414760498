/*
 * Renders an offline-store card: a banner image with a title, a subtitle and an optional button
 * row. The constructor inflates the layout once and caches its child views. onCreateView hands
 * back that same frame, and onBindData fills it from an OfflineStoreViewModel through bindStore.
 * isInvalid marks the block invalid whenever the model has no image URL.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.ImageLoaderHelper;
import com.taobao.android.detail.protocol.utils.DetailConstants;
import com.taobao.android.detail.sdk.vmodel.desc.DescViewModel;
import com.taobao.android.detail.sdk.vmodel.desc.OfflineStoreViewModel;

public class OfflineStoreHolder extends BaseDescHolder {

    private FrameLayout contentFrame;
    private AliImageView itemImage;
    private AliImageView itemImageShaper;
    private RelativeLayout titleButtonLayout;
    private TextView titleText;
    private TextView subTitleText;
    private TextView buttonText;
    private AliImageView buttonIcon;

    @Override
    protected boolean isInvalid(DescViewModel data) {
        return hasNoImage((OfflineStoreViewModel) data);
    }

    @Override
    protected void onBindData(DescViewModel data) {
        bindStore((OfflineStoreViewModel) data);
    }

    @Override
    protected View onCreateView(DescViewModel data) {
        return getRootView((OfflineStoreViewModel) data);
    }

    /**
     * The layout is inflated only here, so every call to getRootView returns this one frame, and
     * bindStore writes into the views cached below.
     */
    public OfflineStoreHolder(Activity activity) {
        super(activity);

        contentFrame = (FrameLayout) View.inflate(activity, ResourceIds.layout.detail_desc_offline_store, null);
        itemImage = (AliImageView) contentFrame.findViewById(ResourceIds.id.itemPic);
        itemImageShaper = (AliImageView) contentFrame.findViewById(ResourceIds.id.itemPic_shaper);
        titleText = (TextView) contentFrame.findViewById(ResourceIds.id.tvTitle);
        subTitleText = (TextView) contentFrame.findViewById(ResourceIds.id.tvSubTitle);
        buttonText = (TextView) contentFrame.findViewById(ResourceIds.id.tvBtnTitle);
        buttonIcon = (AliImageView) contentFrame.findViewById(ResourceIds.id.tvBtnTitleIv);
        titleButtonLayout = (RelativeLayout) contentFrame.findViewById(ResourceIds.id.offline_title_btn_rt);
    }

    protected View getRootView(OfflineStoreViewModel data) {
        return contentFrame;
    }

    protected void bindStore(OfflineStoreViewModel data) {
        // The banner is full screen width, or four fifths of it when the model reports more than
        // one store, and its height is always half its width. For example, on a 1080 px screen
        // with number 2 it is 864 by 432, and with number 1 it is 1080 by 540.
        int imageWidth = DetailConstants.screen_width;
        if (data.number > 1) {
            imageWidth = imageWidth * 4 / 5;
        }

        titleText.setText(data.desc);
        subTitleText.setText(data.name);
        ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
        layoutParams.width = imageWidth;
        layoutParams.height = imageWidth / 2;
        itemImage.setLayoutParams(layoutParams);
        // The shaper view receives the very same LayoutParams object as the image, so the overlay
        // always matches the image size.
        itemImageShaper.setLayoutParams(layoutParams);
        // With a null URL nothing is loaded, and the image view keeps whatever it showed before.
        if (data.imgUrl != null) {
            ImageLoaderHelper.getLoader(activity).loadImage(itemImage, data.imgUrl);
        }

        // The button row is hidden only when both the icon and the text are empty. Otherwise this
        // method leaves the row's visibility as it found it.
        if (TextUtils.isEmpty(data.btnIcon) && TextUtils.isEmpty(data.btnText)) {
            titleButtonLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.btnIcon)) {
            buttonIcon.setVisibility(View.VISIBLE);
            ImageLoaderHelper.getLoader(activity).loadImage(buttonIcon, data.btnIcon);
        }

        buttonText.setText(data.btnText);
    }

    /**
     * Both null and empty URLs count as missing, and isInvalid relies on this check.
     */
    protected boolean hasNoImage(OfflineStoreViewModel data) {
        return TextUtils.isEmpty(data.imgUrl);
    }
}
