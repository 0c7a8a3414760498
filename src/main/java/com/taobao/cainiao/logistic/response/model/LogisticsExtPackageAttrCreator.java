/*
 * Rebuilds LogisticsExtPackageAttr objects by passing the Parcel to their Parcel constructor, and
 * newArray returns a LogisticsExtPackageAttr array with every slot null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class LogisticsExtPackageAttrCreator implements Parcelable.Creator<LogisticsExtPackageAttr> {
    @Override
    public LogisticsExtPackageAttr createFromParcel(Parcel source) {
        return new LogisticsExtPackageAttr(source);
    }

    @Override
    public LogisticsExtPackageAttr[] newArray(int size) {
        return new LogisticsExtPackageAttr[size];
    }
}
