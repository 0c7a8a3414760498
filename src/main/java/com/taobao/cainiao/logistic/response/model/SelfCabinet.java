/*
 * Holds isGuiPackage and six string fields, and copies them through an Android Parcel in one fixed
 * order, with the flag first and the strings after.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class SelfCabinet implements Parcelable, IMTOPDataObject {

    public boolean isGuiPackage;
    public String guestPhone;
    public String guiCode;
    public String guiName;
    public String guiLng;
    public String guiLat;
    /**
     * A String despite its flag-like name, so it is parcelled with writeString and may be null.
     */
    public String isShowDirectOpenButton;

    public static final Parcelable.Creator<SelfCabinet> CREATOR = new SelfCabinetCreator();

    protected SelfCabinet(Parcel in) {
        this.isGuiPackage = in.readByte() != 0;
        this.guestPhone = in.readString();
        this.guiCode = in.readString();
        this.guiName = in.readString();
        this.guiLng = in.readString();
        this.guiLat = in.readString();
        this.isShowDirectOpenButton = in.readString();
    }

    public SelfCabinet() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The boolean goes first as a single byte, 1 or 0, and the constructor reads any nonzero
        // byte back as true.
        dest.writeByte((byte) (isGuiPackage ? 1 : 0));
        dest.writeString(guestPhone);
        dest.writeString(guiCode);
        dest.writeString(guiName);
        dest.writeString(guiLng);
        dest.writeString(guiLat);
        dest.writeString(isShowDirectOpenButton);
    }
}
