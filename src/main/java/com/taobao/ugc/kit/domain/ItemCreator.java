/*
 * Raw-typed Parcelable.Creator for Item: createFromParcel and newArray delegate to typed helpers
 * that build an Item from the parcel or an Item array.
 */
package com.taobao.ugc.kit.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class ItemCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel in) {
        return fromParcel(in);
    }

    @Override
    public Object[] newArray(int size) {
        return createArray(size);
    }

    public Item fromParcel(Parcel in) {
        return new Item(in);
    }

    public Item[] createArray(int size) {
        return new Item[size];
    }
}
