/*
 * Carries a banner ad's id, image and link strings and copies them through a Parcel. writeToParcel
 * and the Parcel constructor handle the three strings in declaration order, and a null string
 * stays null across the round trip.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 开屏红包广告
 */
public class LogisticDetailAdsBannerDTO implements Parcelable, IMTOPDataObject {

    public String id;

    /**
     * 开屏红包广告物料
     */
    public String bannerAdsLogo;

    /**
     * 开屏红包广告物料跳转
     */
    public String bannerLink;

    public LogisticDetailAdsBannerDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order of id, logo and link in step with the three reads below.
        dest.writeString(id);
        dest.writeString(bannerAdsLogo);
        dest.writeString(bannerLink);
    }

    public static final Parcelable.Creator<LogisticDetailAdsBannerDTO> CREATOR = new LogisticDetailAdsBannerDTOCreator();

    protected LogisticDetailAdsBannerDTO(Parcel in) {
        id =  in.readString();
        this.bannerAdsLogo = in.readString();
        this.bannerLink = in.readString();
    }
}
