/*
 * Holds a rating entry's texts, two flags and URLs, and parcels them field by field in a fixed
 * order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class Pingjia implements Parcelable,IMTOPDataObject {
	public String enterDesc;
	public boolean showPingjiaEnter;
	public boolean pingjiaStatus;
	public String jumpUrl;
	public String pingjiaUrlForFineStart;
    public String reasonDesc;

	public static final Parcelable.Creator<Pingjia> CREATOR = new PingjiaCreator();
	public Pingjia(){
		
	}
	protected Pingjia(Parcel parcel){
		enterDesc = parcel.readString();
		// Each flag takes one byte, and any nonzero byte reads as true. The flags are read in the
		// order written, showPingjiaEnter before pingjiaStatus, so swapping them on one side swaps
		// their values.
		showPingjiaEnter = parcel.readByte() != 0;
		pingjiaStatus = parcel.readByte() != 0;
		jumpUrl = parcel.readString();
		pingjiaUrlForFineStart = parcel.readString();
		reasonDesc = parcel.readString();
	}
	
	@Override
	public int describeContents(){
		return 0;
	}
	
	@Override
	public void writeToParcel(Parcel dest,int flags){
		dest.writeString(enterDesc);
		dest.writeByte((byte)(showPingjiaEnter ? 1 : 0));
		dest.writeByte((byte)(pingjiaStatus ? 1 : 0));
		dest.writeString(jumpUrl);
		dest.writeString(pingjiaUrlForFineStart);
		dest.writeString(reasonDesc);
	
	}
	
	
}
