package com.taobao.luaview.provider;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.luaview.view.imageview.BaseImageView;

import java.lang.ref.WeakReference;

/**
 * Image加载器
 */
public interface ImageProvider {

    /**
     * Load image
     * @param context
     * @param imageRef
     * @param src
     * @param callbackRef
     */
    void load(Context context, WeakReference<ImageView> imageRef, final String src, final WeakReference<BaseImageView.LoadCallback> callbackRef);

    /**
     * Preload image
     * @param context
     * @param src
     * @param callback
     */
    void preload(Context context, String src, final BaseImageView.LoadCallback callback);

    /**
     * Pause request
     * @param viewGroup
     * @param context
     */
    void pauseRequests(final ViewGroup viewGroup, final Context context);

    /**
     * Resume request
     *
     * @param viewGroup
     * @param context
     */
    void resumeRequests(final ViewGroup viewGroup, final Context context);

}
