/*
 * Holds one goods line of a package (names, quantity, value, ids, URLs and status) and copies it
 * into and out of an Android Parcel. The Parcel constructor reads the eleven fields in exactly the
 * sequence that writeToParcel writes them, so any field that is added or moved must change in both
 * places.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsDetailGoodsDO implements Parcelable, IMTOPDataObject {
	public String goodsName;
	public long goodsQuantity;
	public long itemValue;
	public String allPicUrl;
	public String taobaoGoodUrl;
	public long orderGoodsId;
	public String sellProperty;
	public String packageName;
	public String feature;
	public long goodsStatus;
	public String itemId;

	public static final Parcelable.Creator<LogisticsDetailGoodsDO> CREATOR = new LogisticsDetailGoodsDOCreator();

	public LogisticsDetailGoodsDO() {

	}

	/**
	 * CREATOR uses this constructor when a parcel is unmarshalled. Each read consumes the next
	 * value, so a mismatch in order or type shifts every later field.
	 */
	protected LogisticsDetailGoodsDO(Parcel in) {
		this.goodsName = in.readString();
		this.goodsQuantity = in.readLong();
		this.itemValue = in.readLong();

		this.allPicUrl = in.readString();
		this.taobaoGoodUrl = in.readString();
		this.orderGoodsId = in.readLong();
		this.sellProperty = in.readString();
		this.packageName = in.readString();
		this.feature = in.readString();
		this.goodsStatus = in.readLong();
		this.itemId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(goodsName);
		dest.writeLong(goodsQuantity);
		dest.writeLong(itemValue);

		dest.writeString(allPicUrl);
		dest.writeString(taobaoGoodUrl);
		dest.writeLong(orderGoodsId);
		dest.writeString(sellProperty);
		dest.writeString(packageName);
		dest.writeString(feature);
		dest.writeLong(goodsStatus);
		dest.writeString(itemId);
	}

}
