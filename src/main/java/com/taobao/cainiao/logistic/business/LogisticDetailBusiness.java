/*
 * Sends two remote requests through RemoteBusiness: a logistics-detail query by trade id, and a
 * pickup SMS cancel request carrying the caller's refer value. Both bind the stored Context to the
 * request and register the caller's listener, which receives the result. Nothing is sent when the
 * context is null, and the detail query also skips an empty trade id.
 */
package com.taobao.cainiao.logistic.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.cainiao.logistic.request.MtopCainiaoWirelessTouchSettingUpgradeRequest;
import com.taobao.cainiao.logistic.request.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest;
import com.taobao.cainiao.logistic.response.MtopCainiaoWirelessTouchSettingUpgradeResponse;
import com.taobao.cainiao.logistic.response.MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse;
import com.taobao.tao.remotebusiness.IRemoteListener;
import com.taobao.tao.remotebusiness.RemoteBusiness;

public class LogisticDetailBusiness {
    public static final String COME_FROM_SHOUTAO_LD_PAGE = "4";// 物流详情页
    public static final String COME_FROM_SHOUTAO_LD_CART_PAGE = "9";// 物流详情页
    private Context             mContext;

    public LogisticDetailBusiness(Context cor) {
        mContext = cor;
    }

    /**
     * 获取物流详情
     */
    public void getLogisticDetail(String tradeId, IRemoteListener listener) {
        if (mContext == null || TextUtils.isEmpty(tradeId)) {
            return;
        }
        MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest request = new MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdRequest();
        // The trade id is sent as the order id of the detail query.
        request.setOrderId(tradeId);

        RemoteBusiness business = RemoteBusiness.build(request).registeListener(listener);
        business.reqContext(mContext);
        // The response class passed here is the type the result is delivered as; cancelPickUpSms
        // passes its own type and the number 14 instead of 12.
        business.startRequest(12, MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse.class);
    }


    public void cancelPickUpSms(IRemoteListener listener, String refer) {
        if (mContext == null) {
            return;
        }
        MtopCainiaoWirelessTouchSettingUpgradeRequest request = new MtopCainiaoWirelessTouchSettingUpgradeRequest();
        request.setRefer(refer);
        // The cancel flag is always 1 on this path, so this method can only request cancellation.
        request.setCancel(1L);
        RemoteBusiness business = RemoteBusiness.build(request).registeListener(listener);
        business.reqContext(mContext);
        business.startRequest(14,
                MtopCainiaoWirelessTouchSettingUpgradeResponse.class);
    }


}
