/*
 * Parcelable.Creator for ResultModel that delegates to the ResultModel(Parcel) constructor and
 * allocates null-filled arrays on request.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ResultModelCreator implements Parcelable.Creator<ResultModel> {
    @Override
    public ResultModel createFromParcel(Parcel source) {
        return new ResultModel(source);
    }

    @Override
    public ResultModel[] newArray(int size) {
        return new ResultModel[size];
    }
}
