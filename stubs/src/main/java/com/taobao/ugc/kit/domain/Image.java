// Stand-in for the UGC kit's picture bean (com.taobao.ugc.kit.domain, not in the tree): its web url and its local
// path, parcelled through the held ImageCreator.
package com.taobao.ugc.kit.domain;

import android.os.Parcel;
import android.os.Parcelable;

public class Image implements Parcelable {
    public String url;
    public String localPath;

    public Image() {
    }

    Image(Parcel in) {
        url = in.readString();
        localPath = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(localPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator CREATOR = new ImageCreator();
}
