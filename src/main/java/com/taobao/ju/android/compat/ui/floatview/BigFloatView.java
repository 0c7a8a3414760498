/*
 * Big floating view that loads the info's imageUrl into its image view, using the given loader or,
 * when that is null, the shared one from ImageLoaderFactory. A load callback built around this
 * view is attached before loading starts.
 */
package com.taobao.ju.android.compat.ui.floatview;

import android.content.Context;
import android.view.View;

import com.taobao.ju.android.api.image.IJuImageLoader;
import com.taobao.jusdk.image.ImageLoaderFactory;
import com.taobao.ju.android.common.widget.JuImageView;

public class BigFloatView extends BigFloatViewBase implements View.OnClickListener {
    protected boolean showAfterImageLoaded = false;
    protected boolean adjustWithImageSizeFixWidth = false;

    protected IJuImageLoader mImageLoader;

    public BigFloatView(Context context, BigFloatViewInfo bigFloatViewInfo,
            IJuImageLoader imageLoader) {
        super(context, bigFloatViewInfo);
        showAfterImageLoaded = bigFloatViewInfo.showAfterImageLoaded;
        adjustWithImageSizeFixWidth = bigFloatViewInfo.adjustWithImageSizeFixWidth;
        if (imageLoader != null) {
            mImageLoader = imageLoader;
        } else {
            mImageLoader = ImageLoaderFactory.getSharedPhenixImageLoader();
        }
        init();
    }

    private void init() {
        ((JuImageView) mImageView)
                .setLoadCallback(new BigFloatLoadCallback(this));
        mImageLoader.setImageDrawable(mBigFloatViewInfo.imageUrl, mImageView);
        // With showAfterImageLoaded set, the view stays invisible inside its window until
        // something makes it visible again.
        if (showAfterImageLoaded) {
            setVisibility(View.INVISIBLE);
        }
    }

}
