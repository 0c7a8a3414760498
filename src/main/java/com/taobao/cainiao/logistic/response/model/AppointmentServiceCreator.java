/*
 * Parcelable.Creator for AppointmentService: createFromParcel hands the Parcel to the
 * AppointmentService(Parcel) constructor, and newArray allocates an empty array of the requested
 * size.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class AppointmentServiceCreator implements Parcelable.Creator<AppointmentService> {
    @Override
    public AppointmentService createFromParcel(Parcel source) {
        return new AppointmentService(source);
    }

    @Override
    public AppointmentService[] newArray(int size) {
        return new AppointmentService[size];
    }
}
