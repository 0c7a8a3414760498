/*
 * Volley image request that first offers the raw response bytes and URL to a pluggable decoder.
 * Its class name comes from the static decoderClassName, which VolleyTaskDispatcher sets. The
 * class needs a no-argument constructor and a Bytes2BitmapIns(byte[], String) method, found by
 * reflection. A non-null bitmap from it becomes the successful response, with cache headers parsed
 * from the response; otherwise the stock ImageRequest decoding runs. The method and instance are
 * static, so all requests share one decoder.
 */
package com.taobao.phenix.volley;

import android.graphics.Bitmap;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.ImageRequest;
import com.taobao.util.reflect.ReflectionUtils;

import java.lang.reflect.Method;

public class DecodingImageRequest extends ImageRequest {
    static Method decodeMethod = null;
    static Object decoderInstance = null;
    static boolean decoderLookupFailed = false;
    static String decoderClassName;
    public DecodingImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight, Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
        super(url, listener, maxWidth, maxHeight, decodeConfig, errorListener);
    }

    // The configured decoder class is looked up only once.
    private boolean loadDecoder() {
        boolean ret = true;
        if ( decodeMethod == null || decoderInstance == null ) {
            if ( decoderLookupFailed ) {
                return false;
            }
            // Set before the attempt so every exit, including the early returns, blocks a retry.
            // After success the non-null method and instance skip this flag, so the lookup runs at
            // most once.
            decoderLookupFailed = true;
            // A null or empty class name counts as a failed lookup.
            if ( decoderClassName != null && decoderClassName.length() > 0 ) {
                Class<?> cls = null;
                try {
                    cls = Class.forName(decoderClassName);
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return false;
                }
                Method method = ReflectionUtils.getMethod(cls, "Bytes2BitmapIns", byte[].class, String.class);
                if ( method == null ) {
                    ret = false;
                } else {
                    Object o = null;
                    try {
                        o = cls.newInstance();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                        return false;
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                        return false;
                    }
                    decodeMethod = method;
                    decoderInstance = o;
                }
            } else {
                ret = false;
            }
        }
        return ret;
    }

    /**
     * Returns null when no decoder could be loaded, which sends parseNetworkResponse to the
     * fallback.
     */
    Bitmap decodeBitmap(byte[] data, String url) {
        Bitmap b = null;
        boolean ret = loadDecoder();
        if ( ret == true ) {
            b = (Bitmap) ReflectionUtils.invokeMethod(decodeMethod, decoderInstance, data, url);
        }
        return b;
    }

    @Override
    protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
        byte []data = response.data;
        Bitmap b = decodeBitmap(data,getUrl());
        if( b != null){
           return   Response.success(b, HttpHeaderParser.parseCacheHeaders(response));
        }
        return super.parseNetworkResponse(response);
    }
}
