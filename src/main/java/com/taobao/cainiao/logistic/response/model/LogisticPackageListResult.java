/*
 * Holds two lists of GoodsInfoEntity, SIGN and UNSIGN, and copies them through a Parcel as typed
 * lists. The Parcel constructor rebuilds both with GoodsInfoEntity.CREATOR in the same order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticPackageListResult implements Parcelable, IMTOPDataObject {
    public List<GoodsInfoEntity> SIGN;
    public List<GoodsInfoEntity> UNSIGN;

    public LogisticPackageListResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // SIGN must be written first, because the constructor reads it first. A null list is
        // written as length -1 and comes back null.
        dest.writeTypedList(this.SIGN);
        dest.writeTypedList(this.UNSIGN);
    }

    public static final Parcelable.Creator<LogisticPackageListResult> CREATOR = new LogisticPackageListResultCreator();

    protected LogisticPackageListResult(Parcel in) {
        this.SIGN = in.createTypedArrayList(GoodsInfoEntity.CREATOR);
        this.UNSIGN = in.createTypedArrayList(GoodsInfoEntity.CREATOR);
    }
}
