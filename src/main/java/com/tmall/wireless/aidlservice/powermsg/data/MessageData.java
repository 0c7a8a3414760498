/*
 * Message record passed between processes, holding routing values such as topic, sender and
 * receiver, a timestamp, tags, and a payload as either bytes or text. The Parcel constructor reads
 * exactly the sequence writeToParcel writes, and the creator builds instances through that
 * constructor.
 */
package com.tmall.wireless.aidlservice.powermsg.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.UnsupportedEncodingException;

public class MessageData implements Parcelable {
	/** 是否需要回ACK包 */
	public boolean needAck;
	/** 是否发送完整tags */
	public boolean sendFullTags;
	/** 消息优先级 */
	public int priority;
	/** QoS等级 */
	public int qosLevel;
	/** 消息体类型 */
	public int type = -1;
	/** 推送主题 */
	public String topic;
	/** 用户Id */
	public String userId;
	/** 消息业务码 */
	public int bizCode;
	/** 发送方 */
	public String from;
	/** 接收方 */
	public String to;
	/** 时间戳 */
	public long timestamp;
	/**
	 * 订阅主题列表，默认携带"tm"
	 */
	public String[] tags = { "tm" };
	/** 消息内容 */
	public byte[] data;
	/** 文本消息 */
	public String text;
	/** 消息Id */
	public String messageId;

	public MessageData() {
	}

	/**
	 * Reads type, topic, userId, bizCode, from, to, timestamp, tags, data and text in the exact
	 * order writeToParcel writes them. Changing one side without the other shifts every later
	 * field.
	 */
	public MessageData(Parcel in) {
		type = in.readInt();
		topic = in.readString();
		userId = in.readString();
		bizCode = in.readInt();
		from = in.readString();
		to = in.readString();
		timestamp = in.readLong();
		tags = in.createStringArray();
		data = in.createByteArray();
		text = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(type);
		dest.writeString(topic);
		dest.writeString(userId);
		dest.writeInt(bizCode);
		dest.writeString(from);
		dest.writeString(to);
		dest.writeLong(timestamp);
		dest.writeStringArray(tags);
		dest.writeByteArray(data);
		dest.writeString(text);
	}

	public static final Parcelable.Creator<MessageData> CREATOR = new Parcelable.Creator<MessageData>() {

		@Override
		public MessageData createFromParcel(Parcel in) {
			return parseParcel(in);
		}

		@Override
		public MessageData[] newArray(int size) {
			return newTypedArray(size);
		}

		public MessageData parseParcel(Parcel in) {
			return new MessageData(in);
		}

		public MessageData[] newTypedArray(int size) {
			return new MessageData[size];
		}
	};

	/**
	 * Shows the byte payload, decoded with the platform default charset, when it is present, and
	 * otherwise the text field; for example, topic "a", type 2 and text "hi" give [a, 2, hi].
	 */
	@Override
	public String toString() {
		if (data != null) {
			return "[" + topic + ", " + type + ", " + new String(data) + "]";
		} else {
			return "[" + topic + ", " + type + ", " + text + "]";
		}
	}

	/**
	 * Decodes data as UTF-8; if that charset is reported unsupported, the result stays the empty
	 * string.
	 */
	public String getMessage() {
		String txt = "";
		try {
			txt = new String(data, "UTF-8");
		} catch (UnsupportedEncodingException e) {
		}
		return txt;
	}
}
