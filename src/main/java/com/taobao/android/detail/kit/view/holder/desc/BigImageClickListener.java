/*
 * Opens a one-image gallery when a product-info image is tapped and records the click. The
 * constructor captures the adapter, the tapped view and the image URL. onClick builds
 * GalleryParams from them and posts a GalleryEvent through EventCenter, scoped to the holder's
 * activity. It then sends a tracking call with the spm and scm of the holder's
 * ContentListViewModel.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.market.ActionTracker;
import com.taobao.ju.android.detail.util.ImageUrlUtil;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.detail.sdk.vmodel.desc.ContentListViewModel;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

class BigImageClickListener implements View.OnClickListener {
    final ProductInfoViewHolder.ProductInfoAdapter adapter;
    final AliImageView imageView;
    final String imageUrl;

    BigImageClickListener(ProductInfoViewHolder.ProductInfoAdapter adapter, AliImageView imageView, String url) {
        this.adapter = adapter;
        this.imageView = imageView;
        imageUrl = url;
    }

    @Override
    public void onClick(View v) {
        GalleryParams p = new GalleryParams();
        p.supportLongPress = true;
        p.index = 0;
        p.view = imageView;
        p.sourceImages.add(imageUrl);
        ArrayList<String> list = new ArrayList<String>();
        // The big-image list gets the URL passed through ImageUrlUtil.decideUrl with 430, while
        // sourceImages keeps the unchanged URL.
        list.add(ImageUrlUtil.decideUrl(imageUrl, 430));
        p.setBigImages(list);
        EventCenter.post(adapter.holder.activity, new GalleryEvent(p));

        ActionTracker.trackClickHangTagProductInfo(adapter.holder.activity, ((ContentListViewModel) adapter.holder.data).spm, ((ContentListViewModel) adapter.holder.data).scm);
    }
}
