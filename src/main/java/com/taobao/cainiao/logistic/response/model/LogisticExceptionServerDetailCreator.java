package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticExceptionServerDetail from a parcel.
 */
final class LogisticExceptionServerDetailCreator implements Parcelable.Creator<LogisticExceptionServerDetail> {

    @Override
    public LogisticExceptionServerDetail createFromParcel(Parcel in) {
        return new LogisticExceptionServerDetail(in);
    }

    @Override
    public LogisticExceptionServerDetail[] newArray(int size) {
        return new LogisticExceptionServerDetail[size];
    }
}
