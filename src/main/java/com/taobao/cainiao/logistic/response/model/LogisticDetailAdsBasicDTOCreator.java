package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticDetailAdsBasicDTO from a parcel.
 */
final class LogisticDetailAdsBasicDTOCreator implements Parcelable.Creator<LogisticDetailAdsBasicDTO> {

    @Override
    public LogisticDetailAdsBasicDTO createFromParcel(Parcel in) {
        return new LogisticDetailAdsBasicDTO(in);
    }

    @Override
    public LogisticDetailAdsBasicDTO[] newArray(int size) {
        return new LogisticDetailAdsBasicDTO[size];
    }
}
