package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticDetailAdsFloatingDTO from a parcel.
 */
final class LogisticDetailAdsFloatingDTOCreator implements Parcelable.Creator<LogisticDetailAdsFloatingDTO> {

    @Override
    public LogisticDetailAdsFloatingDTO createFromParcel(Parcel in) {
        return new LogisticDetailAdsFloatingDTO(in);
    }

    @Override
    public LogisticDetailAdsFloatingDTO[] newArray(int size) {
        return new LogisticDetailAdsFloatingDTO[size];
    }
}
