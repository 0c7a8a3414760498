// Stand-in for the cainiao logistics SDK's parcel factory of the held LogisticPackageListData (not in the tree): its Parcel constructor.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticPackageListDataCreator implements Parcelable.Creator<LogisticPackageListData> {
    @Override
    public LogisticPackageListData createFromParcel(Parcel source) {
        return new LogisticPackageListData(source);
    }

    @Override
    public LogisticPackageListData[] newArray(int size) {
        return new LogisticPackageListData[size];
    }
}
