/*
 * Supplies the current user id and the device utdid to the purchase module by delegating to the
 * login and config adapters; the annotation registers it statically against MiscFacade.
 */
package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.android.purchase.protocol.inject.hooks.MiscFacade;
import com.taobao.ju.android.adapters.AliConfigAdapter;
import com.taobao.ju.android.adapters.AliLoginAdapter;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

@Implementation(injectType = InjectType.STATIC, target = MiscFacade.class)
public class MiscProvider implements MiscInfo {
    @Override
    public String getUserId() {
        return AliLoginAdapter.getUserId();
    }

    @Override
    public String getUtdid(Context aContext) {
        return AliConfigAdapter.getUtdid(aContext);
    }
}
