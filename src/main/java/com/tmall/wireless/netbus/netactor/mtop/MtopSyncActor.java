/*
 * Runs an mtop request synchronously on the calling thread and returns either the raw MtopResponse
 * or a parsed object. call builds or reuses the builder, applies any custom domain and blocks on
 * syncRequest. Unless the output class is exactly MtopResponse, handleSyncMtopResponse records the
 * headers, runs anti-attack handling and parses the body with fastjson.
 */
package com.tmall.wireless.netbus.netactor.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tmall.wireless.netbus.base.TMNetBaseRequest;
import com.tmall.wireless.netbus.base.TMNetGateType;
import com.tmall.wireless.netbus.gate.mtop.MtopConfig;
import com.tmall.wireless.netbus.util.NetBusUtil;

import java.util.concurrent.Callable;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public class MtopSyncActor extends MtopBaseActor implements Callable {
    private static final long serialVersionUID = 1L;

    public MtopSyncActor(Context context, TMNetBaseRequest request, Class<?> clazzType) {
        super(context, request, clazzType);
    }

    @Override
    public Object call() throws Exception {
        Object result = null;

        // For a non-MTOP gate, call returns null without sending anything.
        if (TMNetGateType.MTOP != this.mRequest.getGateType()) {
            return result;
        }

        if (null == this.mBuidler) {
            this.mBuidler = Mtop.instance(this.mContext)
                    .build(this.mRequest, MtopConfig.mTtid).reqMethod(this.getMtopHttpType(this.mRequest.getHttpType()));
        }
        if (!TextUtils.isEmpty(this.mRequest.getmCustomDomain())) {
            this.mBuidler.setCustomDomain(this.mRequest.getmCustomDomain());
        }
        MtopResponse mtopResponse = this.mBuidler.syncRequest();
        result = mtopResponse;

        // When the output class is MtopResponse, the headers are not stored and anti-attack
        // handling is skipped; a null output class still takes the branch below.
        if (MtopResponse.class != this.mOutputClassType) {
            result = this.handleSyncMtopResponse(mtopResponse);
        }

        return result;
    }

    /**
     * Returns null when the API call failed. With a null output class it returns the raw response;
     * otherwise it parses the byte body into that class and passes true for its "success" field to
     * invokeResponseField.
     */
    private Object handleSyncMtopResponse(MtopResponse mtopResponse) {
        Object object = null;

        this.mHeaders = mtopResponse.getHeaderFields();
        NetBusUtil.handleAntiAttack(this.mContext, mtopResponse);

        if (mtopResponse.isApiSuccess()) {
            /*
             * 尝试解析成 对应的响应类型的结果
             */
            if (null == this.mOutputClassType) {
                object = mtopResponse;
            } else {
                object = JSON.parseObject(mtopResponse.getBytedata(), this.mOutputClassType);
            }

            if (object != null) {
                // set the success status to the data object.
                NetBusUtil.invokeResponseField(object, "success", mtopResponse.isApiSuccess());
            }
        }
        return object;
    }
}
