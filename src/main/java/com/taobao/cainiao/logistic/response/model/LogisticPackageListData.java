/*
 * Wraps a single LogisticPackageListResult and parcels it with writeParcelable, so a null result
 * is written as a null marker and restored as null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticPackageListData implements Parcelable, IMTOPDataObject {

    public LogisticPackageListResult result;

    public LogisticPackageListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.result, flags);
    }

    public static final Parcelable.Creator<LogisticPackageListData> CREATOR = new LogisticPackageListDataCreator();

    protected LogisticPackageListData(Parcel in) {
        // The result type's class loader lets readParcelable find the class name stored on write.
        this.result = in.readParcelable(LogisticPackageListResult.class.getClassLoader());
    }
}
