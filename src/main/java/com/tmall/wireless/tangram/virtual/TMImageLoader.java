/*
 * Routes image loads through one static IImageSetter. setImageSetter must run before any
 * doLoadImageUrl call, and a later call replaces the setter for every caller.
 */
package com.tmall.wireless.tangram.virtual;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.android.imagecompat.AliImageView;
import com.tmall.wireless.tangram.util.IImageSetter;
import com.tmall.wireless.tangram.util.Preconditions;

public class TMImageLoader {
    private static IImageSetter imageSetter;

    public static void setImageSetter(@NonNull IImageSetter imageSetter) {
        TMImageLoader.imageSetter = imageSetter;
    }

    public static void doLoadImageUrl(@NonNull AliImageView imageView, @Nullable String url) {
    	// Fails through Preconditions when no setter has been registered, so the load is never
    	// attempted.
    	Preconditions.checkState(imageSetter != null, "ImageSetter must be initialized before calling image load");

        imageSetter.doLoadImageUrl(imageView, url);
    }
}
