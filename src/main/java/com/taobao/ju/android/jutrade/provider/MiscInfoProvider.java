package com.taobao.ju.android.jutrade.provider;

import android.content.Context;

import com.taobao.android.purchase.protocol.inject.definition.MiscInfo;
import com.taobao.android.purchase.protocol.inject.hooks.MiscFacade;
import com.taobao.ju.android.providers.JuTtidProvider;
import com.taobao.ju.android.providers.UserSession;
import com.taobao.tao.purchase.inject.Implementation;
import com.taobao.tao.purchase.inject.InjectType;

/**
 * Injected statically into MiscFacade, so the purchase core reads user id and utdid from the
 * app's own session.
 */
@Implementation(injectType = InjectType.STATIC, target = MiscFacade.class)
public class MiscInfoProvider implements MiscInfo{


    @Override
    public String getUserId() {
        return UserSession.getUserId();
    }

    @Override
    public String getUtdid(Context context) {
        return JuTtidProvider.getUtdid(context);
    }
}
