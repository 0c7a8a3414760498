/*
 * Parcelable.Creator for QueryLogisticForTradeDetailResponseData: each unparcel call hands the
 * Parcel to that class's Parcel constructor, and newArray allocates a
 * QueryLogisticForTradeDetailResponseData array whose slots all start null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class QueryLogisticForTradeDetailResponseDataCreator implements Parcelable.Creator<QueryLogisticForTradeDetailResponseData> {
    @Override
    public QueryLogisticForTradeDetailResponseData createFromParcel(Parcel source) {
        return new QueryLogisticForTradeDetailResponseData(source);
    }

    @Override
    public QueryLogisticForTradeDetailResponseData[] newArray(int size) {
        return new QueryLogisticForTradeDetailResponseData[size];
    }
}
