/*
 * Carries a trace entry's type, link and background icon as a Parcelable data object;
 * writeToParcel writes the three fields and the Parcel constructor reads them back, so any field
 * added or reordered must change in both places.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class TraceAbility implements Parcelable,IMTOPDataObject {

    /**
     * Factory that rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<TraceAbility> CREATOR = new TraceAbilityCreator();

    /**
     * Boxed so it can be null; writeValue and readValue keep that null across a parcel round trip.
     */
    public Integer type;

    public String taceabilityUrl;

    public String backgroundIcon;

    public TraceAbility() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor reads these fields back in this same order.
        dest.writeValue(this.type);
        dest.writeString(this.taceabilityUrl);
        dest.writeString(this.backgroundIcon);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    protected TraceAbility(Parcel in) {
        this.type = (Integer) in.readValue(Integer.class.getClassLoader());
        this.taceabilityUrl = in.readString();
        this.backgroundIcon= in.readString();
    }
}
