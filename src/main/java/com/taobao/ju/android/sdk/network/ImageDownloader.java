/*
 * Downloads an image or its raw bytes from a URL through a synchronous degradable network call,
 * making at most two attempts. Each attempt builds a fresh network object and request with a 5 s
 * connect timeout and a 10 s read timeout. Only status 200, 201 or 202 is accepted. When the body
 * is null, or for the bitmap variant when decoding yields null, the method sleeps one second and
 * tries again. A non-success status or any exception surfaces as InvokeException, while using up
 * both attempts returns null.
 */
package com.taobao.ju.android.sdk.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;

import anetwork.channel.Network;
import anetwork.channel.Request;
import anetwork.channel.Response;
import anetwork.channel.degrade.DegradableNetwork;
import anetwork.channel.entity.RequestImpl;

import com.taobao.ju.android.sdk.exception.InvokeException;
import com.taobao.ju.android.sdk.utils.ImageUtil;

/**
 * 图片下载类
 */
public class ImageDownloader {

    /**
     * The URL must be non-null because it is trimmed before the loop; the Context is used only to
     * reach its application context.
     */
    public static Bitmap getBitmapFromUrl(Context context, String imgUrl) throws InvokeException {
        int reTry = 1;
        byte[] tempCache = null;
        Bitmap bitmap = null;
        imgUrl = imgUrl.trim();

        try {
            // reTry starts at 1 and is incremented before each attempt, so the body runs for reTry
            // values 2 and 3, which is exactly two attempts.
            while (reTry <= 2) {
                reTry++;
                Network mMinNetwork = new DegradableNetwork(context.getApplicationContext());
                Request request = new RequestImpl(imgUrl);
                request.setConnectTimeout(5000);
                request.setReadTimeout(10000);
                Response response = mMinNetwork.syncSend(request, null);
                int responseCode = response.getStatusCode();
                if (responseCode == 200
                        || responseCode == 201
                        || responseCode == 202) {
                    tempCache = response.getBytedata();
                    if (tempCache != null) {
                        try {
                            // 682 is passed as both the requested width and the requested height
                            // for sampled decoding of the whole byte array.
                            bitmap = ImageUtil.decodeSampledBitmapFromByteArray(tempCache, 0, tempCache.length, 682, 682);
                        } catch(OutOfMemoryError e) {
                            // Running out of memory while decoding returns null at once and skips
                            // any remaining attempt.
                            return null;
                        }
                        if (bitmap != null) {
                            return bitmap;
                        } else {
                            // The sleep also runs after the second attempt, so a failed final
                            // decode adds one second before the method returns null.
                            SystemClock.sleep(1000);
                        }
                    } else {
                        SystemClock.sleep(1000);
                    }
                } else {
                    throw new InvokeException(responseCode, "download image error");
                }
            }
        } catch (Exception e) {
            throw new InvokeException(1099, e.toString(), e);
        }
        return null;
    }

    /**
     * Follows the same flow as getBitmapFromUrl but returns the response body without decoding, so
     * the first non-null body on a success status ends the method.
     */
    public static byte[] getDataFromUrl(Context context, String imgUrl) throws InvokeException {
        int reTry = 1;
        byte[] tempCache = null;
        imgUrl = imgUrl.trim();

        try {
            while (reTry <= 2) {
                reTry++;
                Network mMinNetwork = new DegradableNetwork(context.getApplicationContext());
                Request request = new RequestImpl(imgUrl);
                request.setConnectTimeout(5000);
                request.setReadTimeout(10000);
                Response response = mMinNetwork.syncSend(request, null);
                int responseCode = response.getStatusCode();
                if (responseCode == 200
                        || responseCode == 201
                        || responseCode == 202) {
                    tempCache = response.getBytedata();
                    if (tempCache != null) {
                            return tempCache;
                    } else {
                        SystemClock.sleep(1000);
                    }
                } else {
                    throw new InvokeException(responseCode, "download image error");
                }
            }
        } catch (Exception e) {
            throw new InvokeException(1099, e.toString(), e);
        }
        return null;
    }
}
