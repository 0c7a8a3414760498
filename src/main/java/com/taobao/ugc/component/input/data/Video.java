/*
 * Holds a video's URL, its cover URL, two business result strings and a template id. It implements
 * Parcelable so it can be passed between Android components. writeToParcel and the Parcel
 * constructor handle the five strings in one fixed order, which the two must keep in step.
 */
package com.taobao.ugc.component.input.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <pre>
 * 视频数据的实体类
 * </pre>
 */
public class Video implements Parcelable {

    public String videoUrl;

    public String coverUrl;

    public String videoBizResult;

    public String coverBizResult;

    public String templateId;

    public Video() {

    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering one side without the other would
     * put values into the wrong fields.
     */
    protected Video(Parcel in) {
        videoUrl = in.readString();
        coverUrl = in.readString();
        videoBizResult = in.readString();
        coverBizResult = in.readString();
        templateId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(coverUrl);
        dest.writeString(videoBizResult);
        dest.writeString(coverBizResult);
        dest.writeString(templateId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR to rebuild Video objects and arrays from
     * a Parcel.
     */
    public static final Creator<Video> CREATOR = new Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel in) {
            return new Video(in);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public String toString() {
        // The templateId field is left out of this text.
        return "Video{" +
                "coverBizResult='" + coverBizResult + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", coverUrl='" + coverUrl + '\'' +
                ", videoBizResult='" + videoBizResult + '\'' +
                '}';
    }
}
