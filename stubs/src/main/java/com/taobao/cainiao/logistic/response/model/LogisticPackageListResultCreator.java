// Stand-in for the cainiao logistics SDK's parcel factory of the held LogisticPackageListResult (not in the tree): its Parcel constructor.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticPackageListResultCreator implements Parcelable.Creator<LogisticPackageListResult> {
    @Override
    public LogisticPackageListResult createFromParcel(Parcel source) {
        return new LogisticPackageListResult(source);
    }

    @Override
    public LogisticPackageListResult[] newArray(int size) {
        return new LogisticPackageListResult[size];
    }
}
