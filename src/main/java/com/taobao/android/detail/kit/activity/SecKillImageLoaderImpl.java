/*
 * Loads seckill question images for the SDK answer view through the app's shared image loader
 * adapter. AliImageView targets get a loading placeholder and a failure image; any other ImageView
 * just shows the failure image without loading the URL.
 */
package com.taobao.android.detail.kit.activity;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.widget.ImageView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadOptions;
import com.taobao.sdk.seckill.SeckillImageLoader;

class SecKillImageLoaderImpl implements SeckillImageLoader {
    final SecKillAnswerActivity activity;

    SecKillImageLoaderImpl(SecKillAnswerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // Only AliImageView is accepted by the adapter call, hence the type check.
        if (imageView instanceof AliImageView) {
            ImageLoadOptions.Builder imageOptionsBuilder = new ImageLoadOptions.Builder();
            ImageLoadOptions build = imageOptionsBuilder
                    .setFailurePlaceholderResId(R.drawable.detail_seckill_qstloadfail)
                    .setLoadingPlaceholderResId(R.drawable.detail_picture_load)
                    .build();
            DetailAdapterManager.imageLoaderAdapter.loadImage(url, (AliImageView) imageView, build, null);
        } else {
            imageView.setImageResource(R.drawable.detail_seckill_qstloadfail);
        }
    }

    @Override
    public void release() {

    }
}
