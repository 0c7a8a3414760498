package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticDetailNewAdsDO from a parcel.
 */
final class LogisticDetailNewAdsDOCreator implements Parcelable.Creator<LogisticDetailNewAdsDO> {

    @Override
    public LogisticDetailNewAdsDO createFromParcel(Parcel in) {
        return new LogisticDetailNewAdsDO(in);
    }

    @Override
    public LogisticDetailNewAdsDO[] newArray(int size) {
        return new LogisticDetailNewAdsDO[size];
    }
}
