/*
 * Injectable Definition that supplies the current user id and a utdid looked up with a Context.
 */
package com.taobao.android.purchase.protocol.inject.definition;

import android.content.Context;

import com.taobao.tao.purchase.inject.Definition;

public interface MiscInfo extends Definition {
    String getUserId();

    String getUtdid(Context context);
}
