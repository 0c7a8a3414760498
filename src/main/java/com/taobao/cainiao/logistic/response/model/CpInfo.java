/*
 * Holds four strings about the carrier and round-trips them through a Parcel. The constructor
 * reads them in the order writeToParcel writes them, and CREATOR hands that constructor to the
 * framework.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class CpInfo implements Parcelable, IMTOPDataObject {
    public String tpCode;
    public String tpName;
    public String tpContact;
    public String cpLogUrl;

    public CpInfo() {

    }

    /**
     * Null strings written by writeToParcel come back as null here.
     */
    protected CpInfo(Parcel in) {
        tpCode = in.readString();
        tpName = in.readString();
        tpContact = in.readString();
        cpLogUrl = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tpCode);
        dest.writeString(tpName);
        dest.writeString(tpContact);
        dest.writeString(cpLogUrl);
    }

    public static final Creator<CpInfo> CREATOR = new Creator<CpInfo>() {
        @Override
        public CpInfo createFromParcel(Parcel in) {
            return new CpInfo(in);
        }

        @Override
        public CpInfo[] newArray(int size) {
            return new CpInfo[size];
        }
    };
}
