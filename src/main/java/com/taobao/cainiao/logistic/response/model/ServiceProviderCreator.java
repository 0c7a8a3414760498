/*
 * Parcelable.Creator for ServiceProvider: createFromParcel calls the protected
 * ServiceProvider(Parcel) constructor, and newArray allocates a null-filled array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ServiceProviderCreator implements Parcelable.Creator<ServiceProvider> {
    @Override
    public ServiceProvider createFromParcel(Parcel source) {
        return new ServiceProvider(source);
    }

    @Override
    public ServiceProvider[] newArray(int size) {
        return new ServiceProvider[size];
    }
}
