/*
 * Parcelable.Creator for LogisticsPackageItem: createFromParcel delegates to the
 * LogisticsPackageItem(Parcel) constructor, and newArray allocates an empty array of the given
 * length.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsPackageItemCreator implements Parcelable.Creator<LogisticsPackageItem> {
    @Override
    public LogisticsPackageItem createFromParcel(Parcel source) {
        return new LogisticsPackageItem(source);
    }

    @Override
    public LogisticsPackageItem[] newArray(int size) {
        return new LogisticsPackageItem[size];
    }
}
