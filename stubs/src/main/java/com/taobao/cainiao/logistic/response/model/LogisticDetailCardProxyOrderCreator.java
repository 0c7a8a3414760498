// Stand-in for the cainiao logistics SDK's parcel factory of the held LogisticDetailCardProxyOrder (not in the tree): its Parcel constructor.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticDetailCardProxyOrderCreator implements Parcelable.Creator<LogisticDetailCardProxyOrder> {
    @Override
    public LogisticDetailCardProxyOrder createFromParcel(Parcel source) {
        return new LogisticDetailCardProxyOrder(source);
    }

    @Override
    public LogisticDetailCardProxyOrder[] newArray(int size) {
        return new LogisticDetailCardProxyOrder[size];
    }
}
