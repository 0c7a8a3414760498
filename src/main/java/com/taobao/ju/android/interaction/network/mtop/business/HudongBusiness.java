/*
 * Sends the two interaction MTOP calls through BaseBusiness.startRequest. Each call passes a
 * request-type id, its parameters, the caller's listener and the matching Response class for
 * parsing. getHudong takes its parameters from the interact key; getHudongConfig sends a default
 * config request.
 */
package com.taobao.ju.android.interaction.network.mtop.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.injectproviders.IInteractSDKProvider;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.Request;

public class HudongBusiness extends BaseBusiness {
    public final static String TAG = HudongBusiness.class.getName();

    public HudongBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    /**
     * Request-type ids given to startRequest to tell the two calls apart.
     */
    public final static int GET_HUDONG = 1810;
    public final static int GET_HUDONG_CONFIG = 1811;

    /**
     * A null key sends nothing, so the listener is never called. key.key must be a decimal integer
     * string: "3" gives gameType 3, while anything else makes Integer.valueOf throw
     * NumberFormatException. activityId keeps its default of -1.
     */
    public void getHudong(IInteractSDKProvider.InteractKey key, INetListener listener) {
        if (key != null) {
            com.taobao.ju.android.interaction.network.mtop.model.hudongget.Request params = new Request();
            params.gameType = Integer.valueOf(key.key);
            params.authCode = key.value;
            startRequest(GET_HUDONG, params, listener, com.taobao.ju.android.interaction.network.mtop.model.hudongget.Response.class);
        }
    }

    public void getHudongConfig(INetListener listener) {
        com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.Request params = new com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.Request();
        startRequest(GET_HUDONG_CONFIG, params, listener, com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.Response.class);
    }
}
