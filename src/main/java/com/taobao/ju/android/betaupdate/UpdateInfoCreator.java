/*
 * Parcelable creator that rebuilds UpdateInfo objects from a Parcel and allocates UpdateInfo
 * arrays, with the untyped interface methods delegating to the typed ones.
 */
package com.taobao.ju.android.betaupdate;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return this.createUpdateInfo(parcel);
    }

    @Override
    public Object[] newArray(int i) {
        return this.createUpdateInfoArray(i);
    }

    public UpdateInfo createUpdateInfo(Parcel parcel) {
        return new UpdateInfo(parcel);
    }

    public UpdateInfo[] createUpdateInfoArray(int i) {
        return new UpdateInfo[i];
    }
}
