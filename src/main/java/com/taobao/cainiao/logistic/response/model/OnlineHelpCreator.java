/*
 * Parcelable.Creator for OnlineHelp: unparcelling calls the OnlineHelp(Parcel) constructor, and
 * newArray returns an empty array.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OnlineHelpCreator implements Parcelable.Creator<OnlineHelp> {
    @Override
    public OnlineHelp createFromParcel(Parcel source) {
        return new OnlineHelp(source);
    }

    @Override
    public OnlineHelp[] newArray(int size) {
        return new OnlineHelp[size];
    }
}
