package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes LogisticDetailAdsEndCardDTO from a parcel.
 */
final class LogisticDetailAdsEndCardDTOCreator implements Parcelable.Creator<LogisticDetailAdsEndCardDTO> {

    @Override
    public LogisticDetailAdsEndCardDTO createFromParcel(Parcel in) {
        return new LogisticDetailAdsEndCardDTO(in);
    }

    @Override
    public LogisticDetailAdsEndCardDTO[] newArray(int size) {
        return new LogisticDetailAdsEndCardDTO[size];
    }
}
