/*
 * Parcelable.Creator for TBLogisticCourier that passes the Parcel to the public
 * TBLogisticCourier(Parcel) constructor and allocates empty arrays.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TBLogisticCourierCreator implements Parcelable.Creator<TBLogisticCourier> {
    @Override
    public TBLogisticCourier createFromParcel(Parcel source) {
        return new TBLogisticCourier(source);
    }

    @Override
    public TBLogisticCourier[] newArray(int size) {
        return new TBLogisticCourier[size];
    }
}
