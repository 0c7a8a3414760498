/*
 * Parcelable.Creator for ProxyOrder: createFromParcel calls the ProxyOrder(Parcel) constructor,
 * and newArray returns an empty array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ProxyOrderCreator implements Parcelable.Creator<ProxyOrder> {
    @Override
    public ProxyOrder createFromParcel(Parcel source) {
        return new ProxyOrder(source);
    }

    @Override
    public ProxyOrder[] newArray(int size) {
        return new ProxyOrder[size];
    }
}
