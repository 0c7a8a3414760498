/*
 * Static access to injected user and device info. Each getter returns null while no MiscInfo has
 * been injected, so callers must handle a missing user id or utdid.
 */
package com.taobao.android.purchase.protocol.inject.hooks;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.tao.purchase.inject.ExternalInject;

public class MiscFacade {

    @ExternalInject
    public static MiscInfo miscInfo;

    public static String getUserId() {
        return miscInfo != null ? miscInfo.getUserId() : null;
    }

    public static String getUtdid(Context context) {
        return miscInfo != null ? miscInfo.getUtdid(context) : null;
    }

}
