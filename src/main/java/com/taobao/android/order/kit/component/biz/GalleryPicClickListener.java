/*
 * Click listener for the gallery picture: it posts event 10 through the holder, with an
 * OrderRequest whose url is the picture's href, captured when GalleryHolder bound it.
 */
package com.taobao.android.order.kit.component.biz;

import android.view.View;

import com.taobao.android.order.kit.request.OrderRequest;
import com.taobao.order.component.detail.GalleryComponent;

class GalleryPicClickListener implements View.OnClickListener {

    final GalleryHolder  holder;
    final GalleryComponent.GalleryPicture picture;

    GalleryPicClickListener(GalleryHolder holder, GalleryComponent.GalleryPicture pic) {
        this.holder = holder;
        this.picture = pic;
    }

    @Override
    public void onClick(View view) {
        holder.postEvent(10, new OrderRequest().setUrl(picture.href));
    }

}
