package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticDetailAdsBannerDTO from a parcel.
 */
final class LogisticDetailAdsBannerDTOCreator implements Parcelable.Creator<LogisticDetailAdsBannerDTO> {

    @Override
    public LogisticDetailAdsBannerDTO createFromParcel(Parcel in) {
        return new LogisticDetailAdsBannerDTO(in);
    }

    @Override
    public LogisticDetailAdsBannerDTO[] newArray(int size) {
        return new LogisticDetailAdsBannerDTO[size];
    }
}
