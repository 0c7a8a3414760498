// Stand-in for the SSO SDK's image loader com.taobao.android.ssologinwrapper.remote.RemoteImageRequest: the url's bytes
// come from the server stand-in (this machine) and are decoded; null when there are none.
package com.taobao.android.ssologinwrapper.remote;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import localserver.LocalServer;

public class RemoteImageRequest {

    public Bitmap getBitmap(String url) {
        byte[] bytes = url == null ? null : LocalServer.get().fetch(url);
        return bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
