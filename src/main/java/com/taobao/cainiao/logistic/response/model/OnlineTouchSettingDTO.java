/*
 * Holds two int settings, an upgrade flag and four display strings, and copies them through an
 * Android Parcel in one shared field order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OnlineTouchSettingDTO implements Parcelable, IMTOPDataObject {
    public int ggCancelSMS;
    public int stCancelSMS;

    public boolean showUpgrade;
    public String welfareImage;
    public String toastLightText;
    public String toastText;
    public String action;

    public static final Parcelable.Creator<OnlineTouchSettingDTO> CREATOR = new OnlineTouchSettingDTOCreator();

    public OnlineTouchSettingDTO() {

    }

    /**
     * Reads the two ints first, then the flag as a byte where any nonzero value means true, then
     * the four strings, mirroring writeToParcel.
     */
    protected OnlineTouchSettingDTO(Parcel in) {
        this.ggCancelSMS = in.readInt();
        this.stCancelSMS = in.readInt();
        this.showUpgrade = in.readByte() != 0;
        this.welfareImage = in.readString();
        this.toastLightText = in.readString();
        this.toastText = in.readString();
        this.action = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ggCancelSMS);
        dest.writeInt(stCancelSMS);
        // Writes 1 for true and 0 for false in a single byte, matching the readByte check in the
        // constructor.
        dest.writeByte((byte) (showUpgrade ? 1 : 0));
        dest.writeString(welfareImage);
        dest.writeString(toastLightText);
        dest.writeString(toastText);
        dest.writeString(action);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
