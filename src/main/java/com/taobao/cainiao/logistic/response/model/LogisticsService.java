/*
 * Describes one logistics service entry: names, texts, logo URLs, a status, a long timestamp and
 * an int source, kept private behind getters and setters. writeToParcel and the public Parcel
 * constructor copy the eleven fields to and from an Android Parcel in the same fixed sequence.
 * Strings use writeString and readString, and the two numeric fields use their sized calls.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsService implements Parcelable, IMTOPDataObject {

    private String serviceName;
    private String dateStr;
    private String serviceShow;
    /**
     * Stored as a long and parcelled with writeLong, so its full 64-bit value survives the round
     * trip.
     */
    private long timestamp;
    private String serviceId;
    private String serviceExplain;
    private String desc;
    private String serviceLogo;
    private String serviceExplainIconUrl;
    private String serviceStatus;
    /**
     * Written with writeInt and read with readInt. Changing it to a long would require changing
     * both calls.
     */
    private int source;

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getDateStr() {
        return dateStr;
    }

    public void setDateStr(String dateStr) {
        this.dateStr = dateStr;
    }

    public String getServiceShow() {
        return serviceShow;
    }

    public void setServiceShow(String serviceShow) {
        this.serviceShow = serviceShow;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceExplain() {
        return serviceExplain;
    }

    public void setServiceExplain(String serviceExplain) {
        this.serviceExplain = serviceExplain;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getServiceLogo() {
        return serviceLogo;
    }

    public void setServiceLogo(String serviceLogo) {
        this.serviceLogo = serviceLogo;
    }

    public String getServiceExplainIconUrl() {
        return serviceExplainIconUrl;
    }

    public void setServiceExplainIconUrl(String serviceExplainIconUrl) {
        this.serviceExplainIconUrl = serviceExplainIconUrl;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(String serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * Leaves every field at its default (strings null, timestamp 0, source 0) until the setters
     * fill them.
     */
    public LogisticsService() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.serviceName);
        dest.writeString(this.dateStr);
        dest.writeString(this.serviceShow);
        dest.writeLong(this.timestamp);
        dest.writeString(this.serviceId);
        dest.writeString(this.serviceExplain);
        dest.writeString(this.desc);
        dest.writeString(this.serviceLogo);
        dest.writeString(this.serviceExplainIconUrl);
        dest.writeString(this.serviceStatus);
        dest.writeInt(this.source);
    }

    public static final Creator<LogisticsService> CREATOR = new LogisticsServiceCreator();
    /**
     * Reads serviceShow before timestamp and timestamp before serviceId, mirroring writeToParcel.
     * A parcel with any other layout would hand values to the wrong fields.
     */
    public LogisticsService(Parcel in){
        this.serviceName = in.readString();
        this.dateStr = in.readString();
        this.serviceShow = in.readString();
        this.timestamp = in.readLong();
        this.serviceId = in.readString();
        this.serviceExplain = in.readString();
        this.desc = in.readString();
        this.serviceLogo = in.readString();
        this.serviceExplainIconUrl = in.readString();
        this.serviceStatus = in.readString();
        this.source = in.readInt();
    }


}
