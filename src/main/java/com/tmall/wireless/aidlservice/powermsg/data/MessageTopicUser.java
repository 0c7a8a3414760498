/*
 * Carries one user's id, group nickname and join time between processes as an Android Parcelable;
 * writeToParcel flattens the fields and CREATOR rebuilds them through the Parcel constructor.
 */
package com.tmall.wireless.aidlservice.powermsg.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 消息里的关于用户的信息
 */
public class MessageTopicUser implements Parcelable {

    /**
     * 用户Id
     */
    public String userId;
    /**
     * 群组信息的昵称
     */
    public String nick;
    /**
     * 用户加入时间
     */
    public long addTime;

    public MessageTopicUser() {
    }

    public MessageTopicUser(Parcel in) {
         // Reads must match writeToParcel's order (userId, nick, addTime); changing either side
         // alone misassigns fields.
         this.userId = in.readString();
         this.nick = in.readString();
         this.addTime = in.readLong();
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are flattened.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(nick);
        dest.writeLong(addTime);
    }

    /**
     * Android looks up this static field to unmarshal instances.
     */
    public static final Creator<MessageTopicUser> CREATOR = new Creator<MessageTopicUser>() {

        @Override
        public MessageTopicUser createFromParcel(Parcel in) {
            return new MessageTopicUser(in);
        }

        @Override
        public MessageTopicUser[] newArray(int size) {
            return new MessageTopicUser[size];
        }

    };
}
