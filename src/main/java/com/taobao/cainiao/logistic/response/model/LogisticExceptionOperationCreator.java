package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticExceptionOperation from a parcel.
 */
final class LogisticExceptionOperationCreator implements Parcelable.Creator<LogisticExceptionOperation> {

    @Override
    public LogisticExceptionOperation createFromParcel(Parcel in) {
        return new LogisticExceptionOperation(in);
    }

    @Override
    public LogisticExceptionOperation[] newArray(int size) {
        return new LogisticExceptionOperation[size];
    }
}
