/*
 * Sends a search message as a local broadcast, but only when the "TIA_SEARCH" flag in the
 * "TIAConfigPrefs" preferences is true; it defaults to false.
 */
package com.tmall.wireless.module.search.xutils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v4.content.LocalBroadcastManager;

public class TiaSearchMessenger {

    public static boolean isShowSearchMsg(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("TIAConfigPrefs", Context.MODE_PRIVATE);
        return prefs.getBoolean("TIA_SEARCH", false);
    }

    /**
     * The intent carries the tag "Search", the message and a false flag on a fixed action; a local
     * broadcast stays inside the app process. Any exception, such as one from a null context, is
     * swallowed.
     */
    public static void postMessage(Context context, String msg, boolean delay) {
        try {
            if(isShowSearchMsg(context)) {
                Intent intent = new Intent();
                intent.setAction("com.tmall.TIA.FRONT");
                intent.putExtra("Tag", "Search");
                intent.putExtra("Msg", msg);
                intent.putExtra("Flag", false);
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
                if(manager != null) {
                    manager.sendBroadcast(intent);
                }
            }
        } catch (Exception e) {
            // ignore
        }
    }
}
