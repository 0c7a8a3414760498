/*
 * Response wrapper for a LogisticsComplainData payload; getData returns it typed as Object, so
 * callers cast it or read the field.
 */
package com.taobao.cainiao.logistic.response;

import com.taobao.cainiao.logistic.response.model.LogisticsComplainData;

import mtopsdk.mtop.domain.BaseOutDo;

public class MtopCnwirelessCNLogisticDetailServiceQueryLogisticComplaintResponse extends BaseOutDo {
    public LogisticsComplainData data;

    @Override
    public Object getData() {

        return data;
    }
}
