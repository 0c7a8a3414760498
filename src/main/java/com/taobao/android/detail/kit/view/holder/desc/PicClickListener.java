package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.ju.android.detail.util.ImageUrlUtil;
import com.taobao.android.detail.sdk.event.basic.GalleryEvent;
import com.taobao.android.detail.sdk.event.params.GalleryParams;
import com.taobao.android.trade.event.EventCenter;

import java.util.ArrayList;

/**
 * Opens the gallery for a single picture, with long press enabled.
 */
class PicClickListener implements View.OnClickListener {

    final PicWithTitleViewHolder holder;

    final String url;

    PicClickListener(PicWithTitleViewHolder picHolder,String url) {

        this.holder = picHolder;
        this.url = url;
    }

    @Override
    public void onClick(View v) {
        GalleryParams params = new GalleryParams();
        params.supportLongPress = true;
        params.index = 0;
        params.view = v;
        ArrayList<String> bigImages = new ArrayList<>(1);
        // The big image is the URL passed through ImageUrlUtil.decideUrl with 430, while the
        // source list keeps the raw URL. Each list holds one entry, so index 0 is the only valid
        // index.
        bigImages.add(ImageUrlUtil.decideUrl(url, 430));
        params.sourceImages.add(url);
        params.setBigImages(bigImages);
        // The gallery event is posted against the holder's activity.
        EventCenter.post(holder.activity, new GalleryEvent(params));
    }
}
