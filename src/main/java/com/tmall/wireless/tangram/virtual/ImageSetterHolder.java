/*
 * Holds one process-wide image loader in a static field and sends every image load request to it.
 * setImageSetter must run before the first doLoadImageUrl call, and a later call replaces the
 * loader for all callers.
 */
package com.tmall.wireless.tangram.virtual;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.tangram.util.IImageSetter;
import com.tmall.wireless.tangram.util.Preconditions;

public class ImageSetterHolder {
    private static IImageSetter imageSetter;

    public static void setImageSetter(@NonNull IImageSetter setter) {
        imageSetter = setter;
    }

    public static void doLoadImageUrl(@NonNull AliImageView view, @Nullable String path) {
        Preconditions.checkState(imageSetter != null, "ImageSetter must be initialized before calling image load");
        imageSetter.doLoadImageUrl(view, path);
    }
}
