package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticBagObject from a parcel.
 */
final class LogisticBagObjectCreator implements Parcelable.Creator<LogisticBagObject> {

    @Override
    public LogisticBagObject createFromParcel(Parcel in) {
        return new LogisticBagObject(in);
    }

    @Override
    public LogisticBagObject[] newArray(int size) {
        return new LogisticBagObject[size];
    }
}
