/*
 * Parcelable.Creator for TaobaoPingjia: createFromParcel delegates to the protected
 * TaobaoPingjia(Parcel) constructor, and newArray returns an empty array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class TaobaoPingjiaCreator implements Parcelable.Creator<TaobaoPingjia> {
    @Override
    public TaobaoPingjia createFromParcel(Parcel source) {
        return new TaobaoPingjia(source);
    }

    @Override
    public TaobaoPingjia[] newArray(int size) {
        return new TaobaoPingjia[size];
    }
}
