/*
 * Sends two network requests through the inherited startRequest: one carries an auth code to fetch
 * interaction data, the other fetches interaction configuration with an empty request model, each
 * tagged with its own integer id.
 */
package com.taobao.ju.android.voice.biz;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.Request;
import com.taobao.ju.android.interaction.network.mtop.model.hudongget.Response;

public class VoicePasswordBusiness extends BaseBusiness {

    public static final String TAG = VoicePasswordBusiness.class.getName();
    /**
     * These ids are passed first to startRequest and must stay distinct so the two calls can be
     * told apart.
     */
    public static final int GET_HUDONG = 1801;
    public static final int GET_HUDONG_CONFIG = 1802;

    public VoicePasswordBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * The auth code is copied into the request as given, with no null or empty check here.
     */
    public void getHudong(String authCode, INetListener netListener) {
        final Request req = new Request();
        req.authCode = authCode;
        startRequest(GET_HUDONG, req, netListener, Response.class);
    }

    public void getHudongConfig(INetListener netListener) {
        // Fully qualified names are needed because these Request and Response classes share simple
        // names with the imported ones.
        startRequest(GET_HUDONG_CONFIG, new com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.Request(), netListener, com.taobao.ju.android.interaction.network.mtop.model.hudongconfig.Response.class);
    }
}
