/*
 * Forwards user id and utdid lookups to an injected MiscInfo, returning null for both while none
 * is set.
 */
package com.taobao.android.purchase.protocol.inject.account;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.tao.purchase.inject.ExternalInject;

/**
 * 杂项信息
 */
public final class MiscInfoHolder {

    @ExternalInject
    public static MiscInfo miscInfo;

    /**
     * 用户Id
     *
     * @return userId
     */
    public static String getUserId() {
        return miscInfo != null
                ? miscInfo.getUserId()
                : null;
    }

    /**
     * The context is passed through to MiscInfo unchanged.
     */
    public static String getUtdid(Context context) {
        return miscInfo != null
                ? miscInfo.getUtdid(context)
                : null;
    }
}
