/*
 * Parcelable.Creator for TraceAbility that delegates unparcelling to the TraceAbility(Parcel)
 * constructor and allocates null-filled arrays.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TraceAbilityCreator implements Parcelable.Creator<TraceAbility> {
    @Override
    public TraceAbility createFromParcel(Parcel source) {
        return new TraceAbility(source);
    }

    @Override
    public TraceAbility[] newArray(int size) {
        return new TraceAbility[size];
    }
}
