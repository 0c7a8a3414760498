package com.taobao.jusdk.base.net;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.taobao.ju.android.sdk.AppContext;
import com.taobao.ju.android.sdk.network.ImageDownloader;

/**
 * Loads a picture from its url through the app's network, decoded with the given options.
 */
public class BitmapLoader {

    /**
     * A null context takes the application's. Returns null when the body can't be fetched or decoded.
     */
    public static Bitmap getBitmapFromUrl(String url, Context context, BitmapFactory.Options options) throws Exception {
        byte[] data = ImageDownloader.getDataFromUrl(context != null ? context : AppContext.getContext(), url);
        return data == null ? null : BitmapFactory.decodeByteArray(data, 0, data.length, options);
    }
}
