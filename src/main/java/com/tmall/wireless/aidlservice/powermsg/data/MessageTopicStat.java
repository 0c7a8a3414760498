/*
 * Five integer counters for a message topic, carried across processes as a Parcelable. The Parcel
 * constructor reads them in the order writeToParcel writes them, and the creator builds instances
 * through that constructor.
 */
package com.tmall.wireless.aidlservice.powermsg.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageTopicStat implements Parcelable {

	public int visitNum;
	public int onlineNum;
	public int totalNum;
	public int msgNum;
	public int digNum;

	/**
	 * Leaves every counter at zero.
	 */
	public MessageTopicStat() {
	}

	public MessageTopicStat(Parcel source) {
		this.visitNum = source.readInt();
		this.onlineNum = source.readInt();
		this.totalNum = source.readInt();
		this.msgNum = source.readInt();
		this.digNum = source.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(visitNum);
		dest.writeInt(onlineNum);
		dest.writeInt(totalNum);
		dest.writeInt(msgNum);
		dest.writeInt(digNum);
	}

	/**
	 * parseParcel and newTypedArray back createFromParcel and newArray; an array returned by
	 * newArray holds only nulls until it is filled.
	 */
	public static final Parcelable.Creator<MessageTopicStat> CREATOR = new Parcelable.Creator<MessageTopicStat>() {
		@Override
		public MessageTopicStat createFromParcel(Parcel in) {
			return parseParcel(in);
		}

		@Override
		public MessageTopicStat[] newArray(int size) {
			return newTypedArray(size);
		}

		public MessageTopicStat parseParcel(Parcel in) {
			return new MessageTopicStat(in);
		}

		public MessageTopicStat[] newTypedArray(int size) {
			return new MessageTopicStat[size];
		}
	};

}
