package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticPackageItemObject from a parcel.
 */
final class LogisticPackageItemObjectCreator implements Parcelable.Creator<LogisticPackageItemObject> {

    @Override
    public LogisticPackageItemObject createFromParcel(Parcel in) {
        return new LogisticPackageItemObject(in);
    }

    @Override
    public LogisticPackageItemObject[] newArray(int size) {
        return new LogisticPackageItemObject[size];
    }
}
