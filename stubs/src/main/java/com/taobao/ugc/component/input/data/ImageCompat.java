// Stand-in for the UGC module's chosen image (com.taobao.ugc.component.input.data, not in the tree): its thumbnail url
// and its full picture's path; handed to the preview page in a parcel.
package com.taobao.ugc.component.input.data;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageCompat implements Parcelable {
    public String url;
    public String bigPic;

    public ImageCompat() {
    }

    protected ImageCompat(Parcel in) {
        url = in.readString();
        bigPic = in.readString();
    }

    public static final Creator<ImageCompat> CREATOR = new Creator<ImageCompat>() {
        @Override
        public ImageCompat createFromParcel(Parcel in) {
            return new ImageCompat(in);
        }

        @Override
        public ImageCompat[] newArray(int size) {
            return new ImageCompat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(bigPic);
    }
}
