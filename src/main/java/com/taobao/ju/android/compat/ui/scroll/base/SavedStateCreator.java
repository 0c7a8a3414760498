/*
 * Parcelable creator for ScrollContainer.SavedState. The untyped createFromParcel and newArray
 * delegate to typed helpers, which build the state from the parcel or an array of the requested
 * size.
 */
package com.taobao.ju.android.compat.ui.scroll.base;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public Object createFromParcel(Parcel source) {
        return createSavedState(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newSavedStateArray(size);
    }

    public ScrollContainer.SavedState createSavedState(Parcel source) {
        return new ScrollContainer.SavedState(source);
    }

    public ScrollContainer.SavedState[] newSavedStateArray(int size) {
        return new ScrollContainer.SavedState[size];
    }
}
