/*
 * Parcelable.Creator for TemporalityService: createFromParcel calls the protected
 * TemporalityService(Parcel) constructor, and newArray allocates an array of null slots.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TemporalityServiceCreator implements Parcelable.Creator<TemporalityService> {
    @Override
    public TemporalityService createFromParcel(Parcel source) {
        return new TemporalityService(source);
    }

    @Override
    public TemporalityService[] newArray(int size) {
        return new TemporalityService[size];
    }
}
