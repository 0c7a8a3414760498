/*
 * Android unmarshalling hook: each RegionInfo is rebuilt by its own Parcel constructor.
 */
package com.ali.user.mobile.register.adapter;

import android.os.Parcel;
import android.os.Parcelable;

final class RegionInfoCreator implements Parcelable.Creator<RegionInfo> {
    @Override
    public final RegionInfo createFromParcel(Parcel in) {
        return new RegionInfo(in);
    }

    @Override
    public final RegionInfo[] newArray(int size) {
        // Array slots start null and are filled by the caller.
        return new RegionInfo[size];
    }
}
