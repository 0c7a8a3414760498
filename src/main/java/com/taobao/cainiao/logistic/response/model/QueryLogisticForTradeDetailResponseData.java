/*
 * Carries two description strings, lastestUpdateTimeDesc then statusDesc, and moves them through
 * an Android Parcel in that order.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class QueryLogisticForTradeDetailResponseData implements Parcelable,
		IMTOPDataObject {
	public String lastestUpdateTimeDesc;
	public String statusDesc;

	public static final Parcelable.Creator<QueryLogisticForTradeDetailResponseData> CREATOR = new QueryLogisticForTradeDetailResponseDataCreator();
	public QueryLogisticForTradeDetailResponseData() {

	}

	/**
	 * Reads lastestUpdateTimeDesc before statusDesc, exactly as writeToParcel writes them.
	 * Swapping the order on one side would swap the two values.
	 */
	protected QueryLogisticForTradeDetailResponseData(Parcel in) {
		this.lastestUpdateTimeDesc = in.readString();
		this.statusDesc = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(lastestUpdateTimeDesc);
		dest.writeString(statusDesc);
	}

	@Override
	public int describeContents() {
		return 0;
	}

}
