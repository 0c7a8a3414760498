/*
 * Right-hand menu button installed by setNavRightItem. Each click fires the configured JavaScript
 * event on the owner's web view, passing the menu type as JSON, and logs an H5 menu click with
 * URL, title and type.
 */
package com.taobao.ju.android.h5.ui;

import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.track.builder.TrackBuilder;

class MenuClickListener implements View.OnClickListener{

    final WebViewActionBarUpdater owner;
    final String type;
    final String eventName;
    /**
     * setNavRightItem passes its third argument as type and its second as eventName.
     */
    MenuClickListener(WebViewActionBarUpdater owner, String type, String eventName){
        this.owner=owner;
        this.type=type;
        this.eventName=eventName;
    }
    @Override
    public void onClick(View v) {
        // For type "share" the payload becomes {"type":"share"}; the event name is whatever the
        // page supplied when the button was set.
        JSONObject param = new JSONObject();
        param.put("type", type);
        WVCallBackContext.fireEvent(owner.webView, eventName, JSON.toJSONString(param));
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_MENU)
                .add(ParamType.PARAM_URL.getName(), owner.pageProps.url)
                .add(ParamType.PARAM_TITLE.getName(), owner.pageProps.title)
                .add(ParamType.PARAM_TYPE.getName(), type), false);
    }
}
