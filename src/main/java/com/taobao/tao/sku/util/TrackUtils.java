/*
 * Static bridge to the tracking adapter for control clicks and custom events. The adapter
 * reference is copied once when the class initializes. A later change to
 * DetailAdapterManager.trackAdapter is not seen here, and if the reference was null, every method
 * does nothing.
 */
package com.taobao.tao.sku.util;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;

import android.content.Context;
import android.util.Pair;

import com.taobao.android.detail.protocol.adapter.optional.ITrackAdapter;
import com.taobao.android.detail.protocol.model.constant.TrackType;

public class TrackUtils {

    private static ITrackAdapter trackAdapter;

    static {
        trackAdapter = DetailAdapterManager.trackAdapter;
    }

    /**
     * Sends the click with a null context.
     */
    public static void ctrlClicked(TrackType trackType, String content, String... args) {
        if (trackAdapter != null) {
            trackAdapter.ctrlClickedOnPage(null, trackType, content, args);
        }
    }

    /**
     * Sends an empty page name along with the context and the key-value params.
     */
    public static void ctrlClicked(Context context, String content, Pair<String, String>... params) {
        if (trackAdapter != null) {
            trackAdapter.ctrlClickedOnPage(context, "", content, params);
        }
    }

    /**
     * The two arguments after arg1 are sent as null.
     */
    public static void commitEvent(String page, int eventId, String arg1, String... args) {
        if (trackAdapter != null) {
            trackAdapter.commitEvent(page, eventId, arg1, null, null, args);
        }
    }
}
