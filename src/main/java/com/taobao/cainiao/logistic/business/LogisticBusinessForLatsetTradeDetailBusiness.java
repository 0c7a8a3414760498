/*
 * Asks the server for the latest logistics state of a trade and reduces the reply to a
 * LatestLogisticInfo holding the status text and its update time. getLatestLogisticInfo stores the
 * caller's listener, then sends queryLogisForTradeDetail as request type 13 with this object
 * registered. The three callbacks act only on type 13 and forward success, error or system error
 * to the stored listener. Only one listener is held, so each call replaces the one that earlier
 * replies will reach.
 */
package com.taobao.cainiao.logistic.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.cainiao.logistic.listener.ILogisticDetailForTradeDetailListener;
import com.taobao.cainiao.logistic.request.MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse;
import com.taobao.cainiao.logistic.response.model.LatestLogisticInfo;
import com.taobao.cainiao.logistic.response.model.QueryLogisticForTradeDetailResponseData;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LogisticBusinessForLatsetTradeDetailBusiness implements IRemoteBaseListener {

    private Context mContext;
    private ILogisticDetailForTradeDetailListener mTradeDetailListener;

    public LogisticBusinessForLatsetTradeDetailBusiness(Context context) {
        mContext = context;
    }
    public void getLatestLogisticInfo(String tradeId, ILogisticDetailForTradeDetailListener listener) {
        // The listener is stored before the guard. A call with a null context or empty trade id
        // therefore sends no request but still replaces the previous listener.
        mTradeDetailListener = listener;
        if (mContext != null && !TextUtils.isEmpty(tradeId)) {
            MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest logisticsPackageDetailRequest = new MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest();
            logisticsPackageDetailRequest.setTradeId(tradeId);
            RemoteBusiness remoteBusiness = RemoteBusiness.build(logisticsPackageDetailRequest).registeListener(this);
            remoteBusiness.reqContext(mContext);
            remoteBusiness.startRequest(13, MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse.class);
        }
    }

    @Override
    public void onSystemError(int requestType, MtopResponse mtopResponse, Object o) {
        if (requestType == 13 && mTradeDetailListener != null) {
            mTradeDetailListener.onSystemError(mtopResponse);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (requestType == 13 && mTradeDetailListener != null) {
            MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse tradeDetailResponse = (MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse) baseOutDo;
            // A LatestLogisticInfo is always passed on success. If the response or its data is
            // null, its two fields stay as the object was created.
            LatestLogisticInfo transitObject = new LatestLogisticInfo();
            if (null != tradeDetailResponse) {
                QueryLogisticForTradeDetailResponseData data = tradeDetailResponse.getData();
                if (null != data) {
                    transitObject.lastestUpdateTimeDesc = data.lastestUpdateTimeDesc;
                    transitObject.statusDesc = data.statusDesc;
                }
            }
            mTradeDetailListener.onSuccess(transitObject);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
        if (requestType == 13 && mTradeDetailListener != null) {
            mTradeDetailListener.onError(mtopResponse);
        }
    }

}
