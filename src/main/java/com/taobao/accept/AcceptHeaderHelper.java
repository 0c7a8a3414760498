/*
 * Encodes an accept value with a new AcceptEncoder for the given Context and logs it, never
 * letting an Exception escape to the caller.
 */
package com.taobao.accept;

import android.content.Context;

import com.taobao.accept.header.encoder.AcceptEncoder;

import com.taobao.accept.header.log.TraceLog;

public final class AcceptHeaderHelper {

    private static final String LOG_TAG = AcceptHeaderHelper.class.getName();

    public static String getAccept(Context context) {
        // Stays empty if encoding throws, so callers then get "" rather than null.
        String data = "";

        try {
            data = new AcceptEncoder(context,null).encode(null);

            TraceLog.Logd(LOG_TAG, "[accept] is :" + data);

        } catch (Exception e) {
            TraceLog.Loge(LOG_TAG, "[traceData] error:" + e.getMessage());
        }
        return data;
    }
}
