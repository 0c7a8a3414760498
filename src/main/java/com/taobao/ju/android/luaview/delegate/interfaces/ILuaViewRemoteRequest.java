package com.taobao.ju.android.luaview.delegate.interfaces;

import android.content.Context;
import android.os.Bundle;

/**
 * Whether a page asks the page service first, the address it asks, and its degrade url.
 */
public interface ILuaViewRemoteRequest {
    boolean isRemoteRequest(Bundle params);

    String getDegradeUrl(Bundle params);

    String buildRemoteRequestUrl(Context context, Bundle params);
}
