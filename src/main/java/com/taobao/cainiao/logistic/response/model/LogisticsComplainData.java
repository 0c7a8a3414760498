/*
 * Carries a complaint entry's flag, status code and URL, and moves them through an Android Parcel,
 * writing and reading the three fields in one fixed order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsComplainData implements Parcelable,IMTOPDataObject {
	public boolean showComplaintEnter;
	public int complaintStatus;
	public String complaintUrl;
	
	public static final Parcelable.Creator<LogisticsComplainData> CREATOR = new LogisticsComplainDataCreator();
	public LogisticsComplainData(){}
	protected LogisticsComplainData(Parcel parcel){
		// The flag travels as one byte, and any nonzero byte reads back as true, which matches the
		// 1 or 0 that writeToParcel writes.
		showComplaintEnter = parcel.readByte() != 0;
		complaintStatus = parcel.readInt();
		complaintUrl = parcel.readString();
	}
	
	@Override
	public int describeContents(){
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest,int flags){
		dest.writeByte((byte)(showComplaintEnter ? 1 : 0));
		dest.writeInt(complaintStatus);
		dest.writeString(complaintUrl);
	
	}
	
	
}
