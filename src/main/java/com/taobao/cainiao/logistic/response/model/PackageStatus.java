/*
 * Holds one package's status codes, descriptions and departure and destination names as public
 * string fields, and lets the object travel through an Android Parcel. writeToParcel and the
 * Parcel constructor handle the same eight strings in one fixed order, and CREATOR lets Android
 * rebuild instances from that stream.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class PackageStatus implements Parcelable, IMTOPDataObject {
    // 包裹状态编码
    public String           statusCode;
    // 包裹状态
    public String           status;
    // 包裹状态描述
    public String           desc;
    // 物流状态描述,描述类似 "盖章", "揽件" 这样的
    public String           progressbar;
    // 出发地详细地址
    public String           departureName;
    // 目的地详细地址
    public String           destinationName;
    // 现在的包裹投递状态描述
    public String           newStatusDesc;
    // 现在的包裹投递状态码
    public String           newStatusCode;

    public PackageStatus() {
    }

    /**
     * Parcel stores values by position, not by name, so this read order must match writeToParcel
     * exactly; adding or reordering a field in only one place shifts every later value into the
     * wrong field.
     */
    protected PackageStatus(Parcel in) {
        statusCode = in.readString();
        status = in.readString();
        desc = in.readString();
        progressbar = in.readString();
        departureName = in.readString();
        destinationName = in.readString();
        newStatusDesc = in.readString();
        newStatusCode = in.readString();
    }

    /**
     * Android finds this static field by its name to unparcel; newArray returns an array of the
     * requested size whose slots are all null.
     */
    public static final Creator<PackageStatus> CREATOR = new Creator<PackageStatus>() {
        @Override
        public PackageStatus createFromParcel(Parcel in) {
            return new PackageStatus(in);
        }

        @Override
        public PackageStatus[] newArray(int size) {
            return new PackageStatus[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are among the written fields.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are written as null and read back as null, so unset fields survive the
        // round trip.
        dest.writeString(statusCode);
        dest.writeString(status);
        dest.writeString(desc);
        dest.writeString(progressbar);
        dest.writeString(departureName);
        dest.writeString(destinationName);
        dest.writeString(newStatusDesc);
        dest.writeString(newStatusCode);
    }
}
