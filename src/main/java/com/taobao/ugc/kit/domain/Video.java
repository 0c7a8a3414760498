/*
 * Parcelable model for a video's remote and local URLs and its cover URLs, so instances can be put
 * in an Intent or Bundle.
 */
package com.taobao.ugc.kit.domain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * model for video
 *
 */
public class Video implements Parcelable {

    public String videoUrl;
    public String coverUrl;
    public String localCoverUrl;
    public String localVideoUrl;

    public Video(){}

    /**
     * Reads fields in the same order writeToParcel writes them. A new field must go at the same
     * position in both, or every later value shifts.
     */
    protected Video(Parcel in) {

        this.videoUrl = in.readString();
        this.coverUrl = in.readString();
        this.localCoverUrl = in.readString();
        this.localVideoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoUrl);
        dest.writeString(this.coverUrl);
        dest.writeString(this.localCoverUrl);
        dest.writeString(this.localVideoUrl);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
        @Override
        public Video createFromParcel(Parcel source) {
            return new Video(source);
        }

        @Override
        public Video[] newArray(int size) {
            return new Video[size];
        }
    };

    @Override
    public String toString() {
        // Prints only the remote URLs and leaves the local paths out.
        return "Video{" +
                "coverUrl='" + coverUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                '}';
    }
}
