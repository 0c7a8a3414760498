/*
 * Handles the result of a shake data request. On success it logs, opens the returned action URL
 * through Nav and records a shake-button click carrying the item id and URL. The before, end,
 * error and exception callbacks are empty, so a failed request leads to no navigation and no
 * tracking.
 */
package com.taobao.ju.android.compat.ui.shake;

import api.mtop.ju.model.hudong.Response;

import com.alibaba.akita.a.d;
import com.taobao.aliadapter.a.b;
import com.taobao.android.nav.Nav;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.track.c.c;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

class ShakeDataListener implements INetListener {
    final ShakeHelper.MyOnShakeListener outer;

    ShakeDataListener(
            ShakeHelper.MyOnShakeListener shakeListener) {
        super();

        this.outer = shakeListener;
    }

    public void onUITaskEnd(int requestType, Object requestContext) throws GenericException {
    }

    public void onSuccess(int requestType, MtopResponse response, BaseOutDo outDo, Object requestContext) throws GenericException {
        String tag = "ShakeHelper";
        String message = "示例应用摇一摇访问数据成功";
        d.i(tag, message);
        // The payload is cast to HudongData; when it is null, nothing is navigated or tracked.
        Response.HudongData data = (Response.HudongData) outDo.getData();
        if(data != null) {
            String actionUrl = data.getActionUrl();
            Nav.from(new b().a()).b(actionUrl);
            // The tag parameter falls back to null when the payload has no model, so the click is
            // still recorded with the URL alone.
            com.taobao.jusdk.usertrack.a.click(c.make(UTCtrlParam.JRT_BTN_SHAKE)
                    .b(ParamType.PARAM_TAG.getName(), data.model == null ? null : data.model.id)
                    .b(ParamType.PARAM_URL.getName(), actionUrl));
        }
    }

    public void onUIBefore(int requestType, Object requestContext) throws GenericException {
    }

    public void onError(int requestType, MtopResponse response, Object requestContext) throws GenericException {
    }

    public void onException(int requestType, Object requestContext, GenericException exception) {
    }
}
