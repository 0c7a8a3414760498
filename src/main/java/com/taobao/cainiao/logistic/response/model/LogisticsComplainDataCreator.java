/*
 * Creates LogisticsComplainData from a Parcel through its Parcel constructor, and newArray returns
 * a null-filled LogisticsComplainData array of the given size.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsComplainDataCreator implements Parcelable.Creator<LogisticsComplainData> {
    @Override
    public LogisticsComplainData createFromParcel(Parcel source) {
        return new LogisticsComplainData(source);
    }

    @Override
    public LogisticsComplainData[] newArray(int size) {
        return new LogisticsComplainData[size];
    }
}
