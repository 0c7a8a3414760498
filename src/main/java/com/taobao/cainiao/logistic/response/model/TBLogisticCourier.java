/*
 * Holds a courier's rating state and profile behind getters and setters, and parcels them for
 * Android. The five private fields are written and read in a fixed order that differs from their
 * declaration: flag, type, profile, then the two URLs. The writer and the reader must change
 * together.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Description : 淘宝物流配送人员信息
 */
public class TBLogisticCourier implements Parcelable,IMTOPDataObject {
    public static final Creator<TBLogisticCourier> CREATOR = new TBLogisticCourierCreator();
    private boolean pingjiaExist;
    private PostmanProfileObject postmanProfileBO;
    private int pingjiaExistType;
    private String pingjiaDomainUrl;
    private String pingjiaUrl;

    public boolean isPingjiaExist() {
        return pingjiaExist;
    }

    public void setPingjiaExist(boolean pingjiaExist) {
        this.pingjiaExist = pingjiaExist;
    }

    public PostmanProfileObject getPostmanProfileBO() {
        return postmanProfileBO;
    }

    public void setPostmanProfileBO(PostmanProfileObject postmanProfileBO) {
        this.postmanProfileBO = postmanProfileBO;
    }

    public int getPingjiaExistType() {
        return pingjiaExistType;
    }

    public void setPingjiaExistType(int pingjiaExistType) {
        this.pingjiaExistType = pingjiaExistType;
    }

    public String getPingjiaDomainUrl() {
        return pingjiaDomainUrl;
    }

    public void setPingjiaDomainUrl(String pingjiaDomainUrl) {
        this.pingjiaDomainUrl = pingjiaDomainUrl;
    }

    public String getPingjiaUrl() {
        return pingjiaUrl;
    }

    public void setPingjiaUrl(String pingjiaUrl) {
        this.pingjiaUrl = pingjiaUrl;
    }

    public TBLogisticCourier() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is stored as byte 1, and any non-zero byte reads back as true.
        dest.writeByte(this.pingjiaExist ? (byte) 1 : (byte) 0);
        dest.writeInt(this.pingjiaExistType);
        // The nested profile is written with flags 0 rather than the flags received. A null
        // profile reads back as null.
        dest.writeParcelable(this.postmanProfileBO, 0);
        dest.writeString(this.pingjiaDomainUrl);
        dest.writeString(this.pingjiaUrl);
    }

    /**
     * This constructor is public, while the other Parcel constructors shown are protected. It
     * mirrors writeToParcel field for field and uses PostmanProfileObject's class loader for the
     * nested object.
     */
    public TBLogisticCourier(Parcel in) {
        this.pingjiaExist = in.readByte() != 0;
        this.pingjiaExistType = in.readInt();
        this.postmanProfileBO = in.readParcelable(PostmanProfileObject.class.getClassLoader());
        this.pingjiaDomainUrl = in.readString();
        this.pingjiaUrl = in.readString();
    }

}
