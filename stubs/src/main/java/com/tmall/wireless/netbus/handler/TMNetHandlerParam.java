// Stand-in for tmall netbus's answer message (com.tmall.wireless.netbus.handler): one mtop answer for the request's
// listener, with its data bound to the wanted type when the call succeeded.
package com.tmall.wireless.netbus.handler;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.netbus.gate.mtop.TMNetMtopBaseRequest;
import com.tmall.wireless.netbus.netListener.ITMNetListener;
import com.tmall.wireless.netbus.netListener.ITMOriginalMtopListener;

import mtopsdk.mtop.domain.MtopResponse;

public class TMNetHandlerParam {
    public final Context mContext;
    public final TMNetMtopBaseRequest mRequest;
    public final ITMNetListener listener;
    public final MtopResponse mtopResponse;
    public final Class<?> mOutPutClassType;
    public final Object mJsonReflectBean;
    public final boolean isOriginalMtop;

    public TMNetHandlerParam(Context context, TMNetMtopBaseRequest request, ITMNetListener listener, MtopResponse response,
            Class<?> outputType) {
        mContext = context;
        mRequest = request;
        this.listener = listener;
        mtopResponse = response;
        mOutPutClassType = outputType;
        isOriginalMtop = listener instanceof ITMOriginalMtopListener;
        mJsonReflectBean = outputType != null && response.isApiSuccess() && response.getBytedata() != null
                ? JSON.parseObject(response.getBytedata(), outputType) : null;
    }
}
