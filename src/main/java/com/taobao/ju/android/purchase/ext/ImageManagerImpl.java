/*
 * Loads images for the purchase pages. The variant taking options routes each request through a
 * hidden JuImageView kept in the target view's tag, and that helper's callback copies the loaded
 * bitmap back onto the visible view.
 */
package com.taobao.ju.android.purchase.ext;

import android.text.TextUtils;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.trade.protocol.ImageLoadListener;
import com.taobao.android.trade.protocol.ImageManager;
import com.taobao.ju.android.common.util.ImageUrlHelper;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.tao.purchase.inject.Implementation;

@Implementation
public class ImageManagerImpl implements ImageManager {
    @Override
    public void loadImage(String url, AliImageView view) {
        view.setImageUrl(url);
    }

    @Override
    public void loadImage(String url, AliImageView view, com.taobao.android.trade.protocol.b ops) {
        loadImage(url, view, ops, null);
    }

    @Override
    public void loadImage(String url, AliImageView view, com.taobao.android.trade.protocol.b ops, ImageLoadListener l) {

        if (view != null) {
            // An empty or null URL clears the image and returns, so a reused view shows no stale
            // picture.
            if (TextUtils.isEmpty(url)) {
                view.setImageDrawable(null);
                return;
            }

            view.setImageBitmap(null);

            JuImageView juImageView = (JuImageView) view.getTag();

            // With options, a size-and-quality suffix built from their width and height is
            // appended to the URL; without options, the URL is used as given.
            String lastUrl = ops != null ? url + ImageUrlHelper.getImageSizeAndQuality(ops.width, ops.height) : url;

            // The helper is created once per view and cached in its tag, so later calls reuse it
            // and only change its URL.
            if (juImageView == null) {
                juImageView = new JuImageView(view.getContext());
                juImageView.setForceLoad(true);
                juImageView.setLoadCallback(new ImageLoadCallback(this, view));
                view.setTag(juImageView);
            }

            juImageView.setImageUrl(lastUrl);
        }
    }

}
