/*
 * Rebuilds LogisticTransitObject instances by passing the Parcel straight to their Parcel
 * constructor, and sizes arrays of them on request through newArray.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticTransitObjectCreator implements Parcelable.Creator<LogisticTransitObject> {
    @Override
    public LogisticTransitObject createFromParcel(Parcel source) {
        return new LogisticTransitObject(source);
    }

    @Override
    public LogisticTransitObject[] newArray(int size) {
        return new LogisticTransitObject[size];
    }
}
