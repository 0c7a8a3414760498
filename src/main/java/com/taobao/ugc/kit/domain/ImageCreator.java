/*
 * Raw-typed Parcelable.Creator for Image: createFromParcel and newArray delegate to typed helpers
 * that build an Image from the parcel or an Image array of the given size.
 */
package com.taobao.ugc.kit.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ImageCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Image fromParcel(Parcel in) {
        return new Image(in);
    }

    public Image[] createArray(int size) {
        return new Image[size];
    }
}
