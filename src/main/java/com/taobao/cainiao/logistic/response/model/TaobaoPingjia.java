/*
 * Holds up to three lines of left- and right-aligned text plus rating link data, all as strings,
 * and parcels them. Unlike in TBLogisticCourier, pingjiaExist and pingjiaExistType are strings
 * here, so any value, null included, passes through unchanged.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 淘宝配送评价
 */
public class TaobaoPingjia implements Parcelable,IMTOPDataObject{
	public static final Parcelable.Creator<TaobaoPingjia> CREATOR = new TaobaoPingjiaCreator();

	/**
	 * 左对齐文本信息
	 */
	public String  lineOneKey;
	/**
	 * 右对齐文本信息
	 */
	public String  lineOneValue;
	/**
	 * 第二行左对齐信息
	 */
	public String lineTwoKey;
	/**
	 * 第二行右对其信息
	 */
	public String lineTwoValue;
	
	/**
	 * 第三行左对其信息
	 */
	public String lineThreeKey;
	/**
	 * 第三行右对齐信息
	 */
	public String lineThreeValue;
	/**
	 * h5域名
	 */
	public String pingjiaDomainUrl;
	/**
	 * 是否存在
	 */
	public String pingjiaExist;
	/**
	 * 存在类型
	 */
	public String pingjiaExistType;
	/**
	 * 评价url路径
	 */
	public String pingjiaUrl;

	public TaobaoPingjia() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.lineOneKey);
		dest.writeString(this.lineOneValue);
		// Line three is written before line two. The Parcel constructor reads in this same order,
		// so the two must be edited together.
		dest.writeString(this.lineThreeKey);
		dest.writeString(this.lineThreeValue);
		dest.writeString(this.lineTwoKey);
		dest.writeString(this.lineTwoValue);
		dest.writeString(this.pingjiaDomainUrl);
		dest.writeString(this.pingjiaExist);
		dest.writeString(this.pingjiaExistType);
		dest.writeString(this.pingjiaUrl);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Each of the ten readString calls matches one writeString above, in order. A single mismatch
	 * would shift every later field.
	 */
	protected TaobaoPingjia(Parcel in) {
		this.lineOneKey = in.readString();
		this.lineOneValue = in.readString();
		this.lineThreeKey = in.readString();
		this.lineThreeValue = in.readString();
		this.lineTwoKey = in.readString();
		this.lineTwoValue = in.readString();
		this.pingjiaDomainUrl = in.readString();
		this.pingjiaExist = in.readString();
		this.pingjiaExistType = in.readString();
		this.pingjiaUrl = in.readString();
	}

}
