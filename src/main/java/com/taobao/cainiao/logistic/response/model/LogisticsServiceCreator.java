/*
 * Parcelable.Creator for LogisticsService that builds each instance through its Parcel constructor
 * and allocates null-filled arrays through newArray.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsServiceCreator implements Parcelable.Creator<LogisticsService> {
    @Override
    public LogisticsService createFromParcel(Parcel source) {
        return new LogisticsService(source);
    }

    @Override
    public LogisticsService[] newArray(int size) {
        return new LogisticsService[size];
    }
}
