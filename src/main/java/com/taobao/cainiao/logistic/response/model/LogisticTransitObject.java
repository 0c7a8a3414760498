/*
 * Carries nine strings for one transit step: time, message, status text and icon, and five further
 * description and icon strings. It copies them through a Parcel in declaration order.
 * LogisticBagObject holds these in transitList and writes them as a typed list.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticTransitObject implements Parcelable, IMTOPDataObject {

    public String time;
    public String message;

    public String statusDesc;
    public String statusIcon;

    public String jKBasicDesc;
    public String jKIcon;

    public String jKStatusDesc;
    public String jKIcon2;

    public String jKStationDesc;


    public LogisticTransitObject() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nine writes here and the nine reads below must stay in the same order, or every
        // later string lands in the wrong field.
        dest.writeString(this.time);
        dest.writeString(this.message);
        dest.writeString(this.statusDesc);
        dest.writeString(this.statusIcon);
        dest.writeString(this.jKBasicDesc);
        dest.writeString(this.jKIcon);
        dest.writeString(this.jKStatusDesc);
        dest.writeString(this.jKIcon2);
        dest.writeString(this.jKStationDesc);
    }

    public static final Parcelable.Creator<LogisticTransitObject> CREATOR = new LogisticTransitObjectCreator();

    /**
     * Reads the nine strings in write order, and nulls written as length -1 come back null.
     */
    protected LogisticTransitObject(Parcel in) {
        this.time = in.readString();
        this.message = in.readString();
        this.statusDesc = in.readString();
        this.statusIcon = in.readString();
        this.jKBasicDesc = in.readString();
        this.jKIcon = in.readString();
        this.jKStatusDesc = in.readString();
        this.jKIcon2 = in.readString();
        this.jKStationDesc = in.readString();
    }
}
