/*
 * Response wrapper holding a GetLogisticByOrderData payload in a public field, which setData also
 * assigns.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.GetLogisticByOrderData;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisDetailByTradeIdResponse extends BaseOutDo {
    public GetLogisticByOrderData data;

    /**
     * The covariant return type spares callers a cast.
     */
    @Override
    public GetLogisticByOrderData getData() {
        return data;
    }

    public void setData(GetLogisticByOrderData data) {
        this.data = data;
    }
}
