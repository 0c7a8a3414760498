/*
 * When a share menu entry is tapped, it fires a WindVane event on the host's web view, named by
 * callbackId, with the JSON payload {"type": type}. It then logs an H5 menu click with the page
 * url and title from host.props and the same type.
 */
package com.taobao.ju.android.h5.ui;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.param.TrackParamBuilder;

class ShareClickListener implements View.OnClickListener {

    /**
     * Set by the creator of the listener; fireEvent uses it as the event name that the page's
     * script receives.
     */
    final String callbackId;
    final WebTitleBarHelper host;
    /**
     * Sent both in the event payload and in the tracking record, so the page and the logs see the
     * same value.
     */
    final String type;

    ShareClickListener(WebTitleBarHelper host, String type, String callbackId) {
        this.host = host;
        this.type = type;
        this.callbackId = callbackId;
    }

    @Override
    public void onClick(View v) {
        JSONObject cb = new JSONObject();
        cb.put("type", type);
        WVCallBackContext.fireEvent(host.webView, callbackId, JSON.toJSONString(cb));
        TrackFacade.click(
                v,
                TrackParamBuilder.make(UTCtrlParam.H5_MENU).add(ParamType.PARAM_URL.getName(),
                        host.props.url).add(ParamType.PARAM_TITLE.getName(), host.props.title)
                        .add(ParamType.PARAM_TYPE.getName(), type).setAsPreSpm());

    }

}
