/*
 * Holds one entry of a logistics trace as twenty-two public string fields and one int colour, and
 * turns it into an Android Parcel and back. writeToParcel and the protected Parcel constructor
 * form a matched pair that walk the fields in declaration order. CREATOR is the hook through which
 * Parcel rebuilds instances.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

/**
 * 轨迹内容
 */
public class TraceDetailItem implements Parcelable, IMTOPDataObject {
	/**
	 * Parcel looks this field up by name through reflection, so it must stay public, static, final
	 * and named CREATOR for unparcelling to work.
	 */
	public static final Parcelable.Creator<TraceDetailItem> CREATOR = new TraceDetailItemCreator();

	public String section;

	public String tpCode;

	public String time;

	public String standerdDesc;

	public String action;

	public String mailNo;

	public String operator;

	public String desc;

	public String eventType;

	public String orderCode;

	public String buyerNick;

	public String sellerId;

	public String orderId;

	public String tradeId;

	public String logisType;

	public String feature;

	public String platForm;

	public String gmtCreate;

	public String rowKey;

	public String ocurrTimeStr;

	public String warnString;

	public String sectionIcon;

	/**
	 * Unlike the string fields, which stay null when unset, this primitive defaults to 0 and is
	 * always written, so it never reads back as null.
	 */
	public int backgroundColor;

	@Override
	public int describeContents() {
		// No file descriptors are written, so no content flags are reported.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Twenty-two strings are written in this fixed order, followed by one int. The Parcel
		// constructor reads the same sequence, so a new field must be added at the same position
		// in both.
		dest.writeString(this.section);
		dest.writeString(this.tpCode);
		dest.writeString(this.time);
		dest.writeString(this.standerdDesc);
		dest.writeString(this.action);
		dest.writeString(this.mailNo);
		dest.writeString(this.operator);
		dest.writeString(this.desc);
		dest.writeString(this.eventType);
		dest.writeString(this.orderCode);
		dest.writeString(this.buyerNick);
		dest.writeString(this.sellerId);
		dest.writeString(this.orderId);
		dest.writeString(this.tradeId);
		dest.writeString(this.logisType);
		dest.writeString(this.feature);
		dest.writeString(this.platForm);
		dest.writeString(this.gmtCreate);
		dest.writeString(this.rowKey);
		dest.writeString(this.ocurrTimeStr);
		dest.writeString(this.warnString);
		dest.writeString(this.sectionIcon);
		dest.writeInt(this.backgroundColor);
	}

	/**
	 * Leaves every string field null and backgroundColor 0 until the caller fills them in.
	 */
	public TraceDetailItem() {
	}

	/**
	 * Reads back in the order writeToParcel wrote. A null written by writeString comes back as
	 * null from readString, so unset fields survive the round trip unchanged.
	 */
	protected TraceDetailItem(Parcel in) {
		this.section = in.readString();
		this.tpCode = in.readString();
		this.time = in.readString();
		this.standerdDesc = in.readString();
		this.action = in.readString();
		this.mailNo = in.readString();
		this.operator = in.readString();
		this.desc = in.readString();
		this.eventType = in.readString();
		this.orderCode = in.readString();
		this.buyerNick = in.readString();
		this.sellerId = in.readString();
		this.orderId = in.readString();
		this.tradeId = in.readString();
		this.logisType = in.readString();
		this.feature = in.readString();
		this.platForm = in.readString();
		this.gmtCreate = in.readString();
		this.rowKey = in.readString();
		this.ocurrTimeStr = in.readString();
		this.warnString = in.readString();
		this.sectionIcon = in.readString();
		this.backgroundColor = in.readInt();
	}
}
