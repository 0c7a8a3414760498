/*
 * Describes a shipment's progress between a departure and a destination name, with a numeric
 * progress value, a map-mode flag and a distance, and round-trips it through a Parcel. The
 * constructor and writeToParcel walk all nine fields in one fixed order with matching types.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class DeliveryProgress implements Parcelable, IMTOPDataObject {
    public String departureName;
    public String destinationName;
    public int progressType;
    public float progress;
    /**
     * Still parceled in its slot. Dropping it from one method but not the other would shift
     * resultDesc and every field after it.
     */
    @Deprecated
    public String progressDesc;
    //结果页描述
    public String resultDesc;
    public boolean canEnterPackageMapMode;
    public String serviceLogoUrl;
    public int expressmanDistance;

    public DeliveryProgress() {

    }

    protected DeliveryProgress(Parcel in) {
        departureName = in.readString();
        destinationName = in.readString();
        progressType = in.readInt();
        progress = in.readFloat();
        progressDesc = in.readString();
        resultDesc = in.readString();
        // The boolean travels as one byte; any nonzero byte reads as true.
        canEnterPackageMapMode = in.readByte() != 0;
        serviceLogoUrl = in.readString();
        expressmanDistance = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(departureName);
        dest.writeString(destinationName);
        dest.writeInt(progressType);
        dest.writeFloat(progress);
        dest.writeString(progressDesc);
        dest.writeString(resultDesc);
        // Writes 1 for true and 0 for false, matching the byte read in the constructor.
        dest.writeByte((byte) (canEnterPackageMapMode ? 1 : 0));
        dest.writeString(serviceLogoUrl);
        dest.writeInt(expressmanDistance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeliveryProgress> CREATOR = new Creator<DeliveryProgress>() {
        @Override
        public DeliveryProgress createFromParcel(Parcel in) {
            return new DeliveryProgress(in);
        }

        @Override
        public DeliveryProgress[] newArray(int size) {
            return new DeliveryProgress[size];
        }
    };
}
