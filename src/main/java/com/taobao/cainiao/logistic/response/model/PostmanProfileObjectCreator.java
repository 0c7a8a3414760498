/*
 * Rebuilds PostmanProfileObject instances by passing the Parcel to their Parcel constructor, and
 * newArray allocates a null-filled PostmanProfileObject array of the given size.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PostmanProfileObjectCreator implements Parcelable.Creator<PostmanProfileObject> {
    @Override
    public PostmanProfileObject createFromParcel(Parcel source) {
        return new PostmanProfileObject(source);
    }

    @Override
    public PostmanProfileObject[] newArray(int size) {
        return new PostmanProfileObject[size];
    }
}
