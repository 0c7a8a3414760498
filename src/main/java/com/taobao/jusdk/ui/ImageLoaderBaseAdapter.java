/*
 * Base list adapter that keeps the image loader handed in at construction, so subclasses can reach
 * it through the protected field or getImageLoader() when binding rows.
 */
package com.taobao.jusdk.ui;

import android.content.Context;

import com.taobao.ju.android.sdk.widget.BaseListAdapter;
import com.taobao.ju.android.api.image.IJuImageLoader;

public abstract class ImageLoaderBaseAdapter<T> extends BaseListAdapter<T> {

    protected IJuImageLoader mJuImageLoader;

    public IJuImageLoader getImageLoader() {
        return mJuImageLoader;
    }

    public ImageLoaderBaseAdapter(Context context, IJuImageLoader juImageLoader) {
        super(context);
        mContext = context;
        mJuImageLoader = juImageLoader;
    }
}
