/*
 * Parcelable.Creator for SelfCabinet: createFromParcel calls the SelfCabinet(Parcel) constructor,
 * and newArray returns an empty array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class SelfCabinetCreator implements Parcelable.Creator<SelfCabinet> {
    @Override
    public SelfCabinet createFromParcel(Parcel source) {
        return new SelfCabinet(source);
    }

    @Override
    public SelfCabinet[] newArray(int size) {
        return new SelfCabinet[size];
    }
}
