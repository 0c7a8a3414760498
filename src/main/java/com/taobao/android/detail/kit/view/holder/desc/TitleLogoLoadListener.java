/*
 * Hides the title holder's logo when its image fails to load; a successful load needs no action.
 */
package com.taobao.android.detail.kit.view.holder.desc;

import android.view.View;

import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageResult;

class TitleLogoLoadListener implements ImageLoadListener {

    final TitleViewHolder holder;

    TitleLogoLoadListener(final TitleViewHolder holder) {
        this.holder = holder;
    }


    @Override
    public void onSuccess(ImageResult imageLoadResult) {

    }

    @Override
    public void onFailure(ImageResult imageLoadResult) {
        // logoImage is package-private so this listener can reach it.
        holder.logoImage.setVisibility(View.GONE);
    }
}
