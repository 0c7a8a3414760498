/*
 * Fetches the summary logistics state of one trade and passes it on in the shape of a full
 * logistics-detail response. getLogisticR sends the queryLogisForTradeDetail request for the
 * stored order id as request type 4, with this object as listener. onSuccess turns the reply's
 * statusDesc and lastestUpdateTimeDesc into one bag holding one transit entry and wraps it in a
 * queryLogisDetailByTradeId response. It then hands that to the listener given at construction,
 * which can read it like the full detail result, for example through LogisticBagHelper.getBagList.
 */
package com.taobao.cainiao.logistic.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.cainiao.logistic.request.MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse;
import com.taobao.cainiao.logistic.response.model.GetLogisticByOrderData;
import com.taobao.cainiao.logistic.response.model.LogisticBagObject;
import com.taobao.cainiao.logistic.response.model.LogisticTransitObject;
import com.taobao.cainiao.logistic.response.model.QueryLogisticForTradeDetailResponseData;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class LogisticBusiness implements IRemoteListener {
    private Context mContext;
    private String mOrderId;
    private boolean mArchive = false;
    /**
     * Receives the converted result. When it is null, replies and errors are dropped.
     */
    private IRemoteListener mTradeDetailListener;

    public LogisticBusiness(Context context, String orderId, boolean archive, IRemoteListener tradeDetailListener) {
        mOrderId = orderId;
        mArchive = archive;
        mContext = context;
        mTradeDetailListener = tradeDetailListener;
    }

    /**
     * Same as the four-argument constructor with archive set to false.
     */
    public LogisticBusiness(Context context, String orderId, IRemoteListener tradeDetailListener) {
        this(context, orderId, false, tradeDetailListener);
    }

    /**
     * Maps request type 4 to "logisticDetail" and any other value to its decimal text, so 12
     * becomes "12".
     */
    private String requestTypeToString(int requestType) {
        String result = null;
        switch (requestType) {
            case 4:
                result = "logisticDetail";
                break;
        }
        if (result == null) {
            result = Integer.toString(requestType);
        }
        return result;
    }

    /**
     * Sends nothing unless mailNo is non-null and the stored order id is non-empty. The request
     * carries only the order id, set as its trade id, and the reply arrives in onSuccess or
     * onError.
     */
    public void getLogisticR(final Object param, String mailNo) {
        if (mailNo != null && !TextUtils.isEmpty(mOrderId)) {
            MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest logisticsPackageDetailRequest = new MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailRequest();
            logisticsPackageDetailRequest.setTradeId(mOrderId);
            RemoteBusiness remoteBusiness = RemoteBusiness.build(logisticsPackageDetailRequest).registeListener(this);
            remoteBusiness.reqContext(mContext);
            // Type 4 tags this request and both callbacks filter on it, so changing it here means
            // changing them too.
            remoteBusiness.startRequest(4, MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse.class);
        }
    }

    @Override
    public void onSuccess(int requestType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (requestType == 4 && mTradeDetailListener != null) {
            // The cast relies on the response class passed to startRequest. A null baseOutDo
            // leaves detailResponse without data, and it is still forwarded.
            MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse tradeDetailResponse = (MtopCnwirelessCNLogisticDetailServiceQueryLogisForTradeDetailResponse) baseOutDo;
            MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse detailResponse = new MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse();
            if (null != tradeDetailResponse) {
                QueryLogisticForTradeDetailResponseData data = tradeDetailResponse.getData();
                ArrayList<LogisticBagObject> bagList = null;
                // A bag is built only when at least one of the two texts is non-empty; otherwise
                // orderList stays null and getBagList yields an empty list. Example: statusDesc
                // set and time empty gives one bag whose single transit has that message and an
                // empty time.
                if (null != data && (!TextUtils.isEmpty(data.lastestUpdateTimeDesc) || !TextUtils.isEmpty(data.statusDesc))) {
                    bagList = new ArrayList<LogisticBagObject>();
                    LogisticBagObject bagObject = new LogisticBagObject();

                    ArrayList<LogisticTransitObject> transitList = new ArrayList<LogisticTransitObject>();
                    LogisticTransitObject transitObject = new LogisticTransitObject();
                    transitObject.message = data.statusDesc;
                    transitObject.time = data.lastestUpdateTimeDesc;
                    transitList.add(transitObject);

                    bagObject.transitList = transitList;
                    bagList.add(bagObject);
                }
                GetLogisticByOrderData orderData = new GetLogisticByOrderData();
                orderData.orderList = bagList;

                detailResponse.setData(orderData);
            }
            mTradeDetailListener.onSuccess(requestType, mtopResponse, detailResponse, o);
        }
    }


    @Override
    public void onError(int requestType, MtopResponse mtopResponse, Object o) {
        // Only errors for request type 4 are passed to the listener, when one is set.
        if (requestType == 4 && mTradeDetailListener != null) {
            mTradeDetailListener.onError(requestType, mtopResponse, o);
        }
    }
}
