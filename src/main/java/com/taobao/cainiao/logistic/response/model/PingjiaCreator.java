/*
 * Parcelable.Creator for Pingjia that delegates unparcelling to the Pingjia(Parcel) constructor
 * and allocates empty arrays.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PingjiaCreator implements Parcelable.Creator<Pingjia> {
    @Override
    public Pingjia createFromParcel(Parcel source) {
        return new Pingjia(source);
    }

    @Override
    public Pingjia[] newArray(int size) {
        return new Pingjia[size];
    }
}
