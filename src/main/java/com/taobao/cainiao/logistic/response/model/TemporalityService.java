/*
 * Parcelable model for a service entry with a type code, three text fields, a visibility flag and
 * a nested Complaint. writeToParcel and the protected Parcel constructor handle the six fields in
 * declaration order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * Description: 暂时服务
 */
public class TemporalityService implements Parcelable ,IMTOPDataObject{

    public static final Parcelable.Creator<TemporalityService> CREATOR = new TemporalityServiceCreator();

    public int type;

    /**
     * 描述名称
     */
    public String serviceName;

    /**
     * 描述信息
     */
    public String desc;


    /**
     * 日期信息
     */
    public String date;

    /**
     * 是否展示
     */
    public boolean isShow;

    /**
     * 投诉相关
     */
    public Complaint complaint;

    /**
     * 默认构造器
     */
    public TemporalityService() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.serviceName);
        dest.writeString(this.desc);
        dest.writeString(this.date);
        // isShow is stored as byte 1 or 0, and any non-zero byte reads back as true.
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.complaint, flags);
    }

    protected TemporalityService(Parcel in) {
        this.type = in.readInt();
        this.serviceName = in.readString();
        this.desc = in.readString();
        this.date = in.readString();
        this.isShow = in.readByte() != 0;
        // Complaint's class loader resolves the nested object. A null complaint written by
        // writeParcelable reads back as null.
        this.complaint = in.readParcelable(Complaint.class.getClassLoader());
    }
}
