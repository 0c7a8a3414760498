/*
 * Models a live-stream detail reply: getData returns a LiveDetailData that nests a broadcaster, an
 * item list, stream-quality choices and a shop record. Every nested class implements Parcelable so
 * the whole tree can pass between Android components. Each one pairs a Parcel constructor with
 * writeToParcel, and the two must handle the same fields in the same order. The parent reads its
 * children through their CREATORs or through readParcelable, so changing one child's field order
 * changes the byte layout the parent expects.
 */
package com.taobao.ju.android.common.model.livedetail;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class LiveDetailResponse extends BaseOutDo {
	public LiveDetailData data;

    @Override
	public LiveDetailData getData() {
		return data;
	}

	/**
	 * Top-level payload, which implements both the MTOP data marker interface and Parcelable.
	 */
	public static class LiveDetailData implements Parcelable, IMTOPDataObject {
		//基本信息
		public String id;
		public String channelId;
		public int type;
		/**
		 * Starts at -1 so that a reply without a status can be told apart from a real 0.
		 */
		public int status = -1;
		public String title;
		public String inputStreamUrl;
		public String coverImg;
		public String roomNum;

		public String groupChatNum;

		public String location;
		public String longAndLat;

		public long startTime;
		public long endTime;

		public long joinCount;
		public long totalJoinCount;
		public long parseCount;
		public String accountId;

		public long appointmentTime;
		public long timeLength;

		// 直播地址
		public String liveUrl;
		public String replayUrl;
		//多质量选择
		public ArrayList<QualitySelectItem> liveUrlList;
		// 主播信息
		public BroadCaster broadCaster;

		// 单品信息
		public List<LiveItem> itemList = new ArrayList<LiveItem>();

		public DarenShopInfo darenShopInfo;

		public LiveDetailData() {
		}

		/**
		 * Reads fields in the sequence writeToParcel writes them, which is not declaration order:
		 * liveUrl and replayUrl follow roomNum, and groupChatNum follows longAndLat. A new field
		 * must go in at the same position in both methods, or every later value shifts and is read
		 * as the wrong type.
		 */
		protected LiveDetailData(Parcel in) {
			id = in.readString();
			channelId = in.readString();
			type = in.readInt();
			status = in.readInt();
			title = in.readString();
			inputStreamUrl = in.readString();
			coverImg = in.readString();
			roomNum = in.readString();
			liveUrl = in.readString();
			replayUrl = in.readString();
			location = in.readString();
			longAndLat = in.readString();
			groupChatNum = in.readString();
			startTime = in.readLong();
			endTime = in.readLong();
			joinCount = in.readLong();
			totalJoinCount = in.readLong();
			parseCount = in.readLong();
			accountId = in.readString();
			appointmentTime = in.readLong();
			timeLength = in.readLong();
			// writeParcelable stored the class name, and readParcelable uses it with BroadCaster's
			// class loader to find its CREATOR. A written null comes back as null.
			broadCaster = in.readParcelable(BroadCaster.class.getClassLoader());
			// Pairs with writeTypedList, which stores no class names, so every element is rebuilt
			// as a LiveItem through LiveItem.CREATOR.
			itemList = in.createTypedArrayList(LiveItem.CREATOR);
			darenShopInfo = in.readParcelable(DarenShopInfo.class.getClassLoader());
            // Read untyped with the outer class's loader, which can also load the nested
            // QualitySelectItem. Each element is rebuilt from the class name that writeList
            // stored.
            liveUrlList=in.readArrayList(LiveDetailResponse.class.getClassLoader());
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(id);
			dest.writeString(channelId);
			dest.writeInt(type);
			dest.writeInt(status);
			dest.writeString(title);
			dest.writeString(inputStreamUrl);
			dest.writeString(coverImg);
			dest.writeString(roomNum);
			dest.writeString(liveUrl);
			dest.writeString(replayUrl);
			dest.writeString(location);
			dest.writeString(longAndLat);
			dest.writeString(groupChatNum);
			dest.writeLong(startTime);
			dest.writeLong(endTime);
			dest.writeLong(joinCount);
			dest.writeLong(totalJoinCount);
			dest.writeLong(parseCount);
			dest.writeString(accountId);
			dest.writeLong(appointmentTime);
			dest.writeLong(timeLength);
			dest.writeParcelable(broadCaster, flags);
			dest.writeTypedList(itemList);
			dest.writeParcelable(darenShopInfo, flags);
			// Written last to match the final read in the Parcel constructor.
			dest.writeList(liveUrlList);
		}

		/**
		 * Required by Parcelable: createFromParcel delegates to the Parcel constructor, and
		 * newArray only allocates an array.
		 */
		public static final Parcelable.Creator<LiveDetailData> CREATOR = new Parcelable.Creator<LiveDetailData>() {
			public LiveDetailData createFromParcel(Parcel in) {
				return new LiveDetailData(in);
			}

			public LiveDetailData[] newArray(int size) {
				return new LiveDetailData[size];
			}
		};
	}

	/**
	 * Broadcaster record with four string fields followed by four booleans, each boolean stored as
	 * one byte.
	 */
	public static class BroadCaster implements Parcelable, IMTOPDataObject {
		public String accountId;
		public String accountName;
		public String headImg;
		public String accountDes;
		public boolean canPublishLiveVideo;

		public boolean hot;
		public boolean follow;
		public boolean v;

		public BroadCaster() {
		}

		protected BroadCaster(Parcel in) {
			accountId = in.readString();
			accountName = in.readString();
			headImg = in.readString();
			accountDes = in.readString();
			// Any nonzero byte reads back as true, so the 1 or 0 written in writeToParcel
			// round-trips.
			canPublishLiveVideo = in.readByte() != 0;
			hot = in.readByte() != 0;
			follow = in.readByte() != 0;
			v = in.readByte() != 0;
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(accountId);
			dest.writeString(accountName);
			dest.writeString(headImg);
			dest.writeString(accountDes);
			dest.writeByte((byte) (canPublishLiveVideo ? 1 : 0));
			dest.writeByte((byte) (hot ? 1 : 0));
			dest.writeByte((byte) (follow ? 1 : 0));
			dest.writeByte((byte) (v ? 1 : 0));
		}

		public static final Parcelable.Creator<BroadCaster> CREATOR = new Parcelable.Creator<BroadCaster>() {
			public BroadCaster createFromParcel(Parcel in) {
				return new BroadCaster(in);
			}

			public BroadCaster[] newArray(int size) {
				return new BroadCaster[size];
			}
		};
	}

	/**
	 * A single item shown in the live room, parcelled as id, title, image and then price.
	 */
	public static class LiveItem implements Parcelable,IMTOPDataObject {
		public long itemId;
		public String itemTitle;
		public String itemImg;
		/**
		 * A float, so a price such as 9.9 is held as the nearest float value rather than an exact
		 * decimal.
		 */
		public float discountPrice;

		public LiveItem() {
		}

		protected LiveItem(Parcel in) {
			itemId = in.readLong();
			itemTitle = in.readString();
			itemImg = in.readString();
			discountPrice = in.readFloat();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeLong(itemId);
			dest.writeString(itemTitle);
			dest.writeString(itemImg);
			dest.writeFloat(discountPrice);
		}

		public static final Parcelable.Creator<LiveItem> CREATOR = new Parcelable.Creator<LiveItem>() {
			public LiveItem createFromParcel(Parcel in) {
				return new LiveItem(in);
			}

			public LiveItem[] newArray(int size) {
				return new LiveItem[size];
			}
		};
	}

	/**
	 * Stream-quality choice. The parcel stores name before flvUrl, the reverse of declaration
	 * order, and both methods must keep that order.
	 */
	public static class QualitySelectItem implements Parcelable, IMTOPDataObject {

		public  String flvUrl;
		public  String name;

		public QualitySelectItem() {
		}


		protected QualitySelectItem(Parcel in) {

			name = in.readString();
			flvUrl = in.readString();

		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {

			dest.writeString(name);
			dest.writeString(flvUrl);


		}

		public static final Creator<QualitySelectItem> CREATOR = new Creator<QualitySelectItem>() {
			@Override
			public QualitySelectItem createFromParcel(Parcel in) {
				return new QualitySelectItem(in);
			}

			@Override
			public QualitySelectItem[] newArray(int size) {
				return new QualitySelectItem[size];
			}
		};
	}

	/**
	 * Shop record whose fan count is a long and whose follow flag is a 1 or 0 byte.
	 */
	public static class DarenShopInfo implements  Parcelable, IMTOPDataObject {
		public String shopId;
		public String userId;
		public String shopLogo;
		public String shopName;
		public long fansNmu;
		public boolean follow;

		public DarenShopInfo() {}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(shopId);
			dest.writeString(userId);
			dest.writeString(shopLogo);
			dest.writeString(shopName);
			dest.writeLong(fansNmu);
			dest.writeByte(follow ? (byte) 1 : (byte) 0);
		}

		/**
		 * Declared after writeToParcel, but reads the same six fields in the same order.
		 */
		protected DarenShopInfo(Parcel in) {
			shopId = in.readString();
			userId = in.readString();
			shopLogo = in.readString();
			shopName = in.readString();
			fansNmu = in.readLong();
			follow = in.readByte() != 0;
		}

		public static final Parcelable.Creator<DarenShopInfo> CREATOR = new Parcelable.Creator<DarenShopInfo>() {
			public DarenShopInfo createFromParcel(Parcel in) {
				return new DarenShopInfo(in);
			}

			public DarenShopInfo[] newArray(int size) {
				return new DarenShopInfo[size];
			}
		};
	}
}
