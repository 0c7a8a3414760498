/*
 * Parcelable.Creator for PackageStatus: createFromParcel calls the PackageStatus(Parcel)
 * constructor, and newArray allocates an array of null entries.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PackageStatusCreator implements Parcelable.Creator<PackageStatus> {
    @Override
    public PackageStatus createFromParcel(Parcel source) {
        return new PackageStatus(source);
    }

    @Override
    public PackageStatus[] newArray(int size) {
        return new PackageStatus[size];
    }
}
