/*
 * Parcelable.Creator for LogisticsAds: each unparcel call delegates to the LogisticsAds(Parcel)
 * constructor, and newArray returns a null-filled array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsAdsCreator implements Parcelable.Creator<LogisticsAds> {
    @Override
    public LogisticsAds createFromParcel(Parcel source) {
        return new LogisticsAds(source);
    }

    @Override
    public LogisticsAds[] newArray(int size) {
        return new LogisticsAds[size];
    }
}
