/*
 * Parcelable.Creator for LogisticsDetailGoodsDO: createFromParcel delegates to the
 * LogisticsDetailGoodsDO(Parcel) constructor, and newArray allocates an array of null slots.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsDetailGoodsDOCreator implements Parcelable.Creator<LogisticsDetailGoodsDO> {
    @Override
    public LogisticsDetailGoodsDO createFromParcel(Parcel source) {
        return new LogisticsDetailGoodsDO(source);
    }

    @Override
    public LogisticsDetailGoodsDO[] newArray(int size) {
        return new LogisticsDetailGoodsDO[size];
    }
}
