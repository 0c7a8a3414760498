/*
 * Carries a floating-window ad's id, image and link strings and copies them through a Parcel. The
 * three strings are written and read in declaration order, and nulls survive as null.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 物流详情飘窗
 */
public class LogisticDetailAdsFloatingDTO implements Parcelable, IMTOPDataObject {

    public String id;

    /**
     * 飘窗物料
     */
    public String hangPic;

    /**
     * 飘窗
     */
    public String hangLink;

    public LogisticDetailAdsFloatingDTO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the three reads in the Parcel constructor.
        dest.writeString(id);
        dest.writeString(hangPic);
        dest.writeString(hangLink);
    }

    public static final Parcelable.Creator<LogisticDetailAdsFloatingDTO> CREATOR = new LogisticDetailAdsFloatingDTOCreator();

    protected LogisticDetailAdsFloatingDTO(Parcel in) {
        id =  in.readString();
        this.hangPic = in.readString();
        this.hangLink = in.readString();
    }
}
