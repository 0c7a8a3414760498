/*
 * Holds a show flag and a URL for an online help entry and parcels both.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class OnlineHelp implements Parcelable,IMTOPDataObject{
	public boolean show;
	public String url;
	
	public boolean isShow(){
		return show;
	}
	public void setShow(boolean show){
		this.show = show;
	}
	public String getUrl(){
		return url;
	}
	public void setUrl(String url){
		this.url = url;
	}
	
	public static final Parcelable.Creator<OnlineHelp> CREATOR = new OnlineHelpCreator();
	public OnlineHelp(){
		
	}
	
	@Override
	public void writeToParcel(Parcel dest,int flags){
		// True is written as 0 and false as 1, and the Parcel constructor reads 0 back as true, so
		// both sides must change together.
		dest.writeInt(show ? 0 : 1);
		dest.writeString(url);
	}
	@Override
	public int describeContents(){
		return 0;
	}
	public OnlineHelp(Parcel in){
		this.show = in.readInt() == 0;
		this.url = in.readString();
	}
}
