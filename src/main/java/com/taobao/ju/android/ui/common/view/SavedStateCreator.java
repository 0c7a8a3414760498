/*
 * Parcel callbacks that rebuild VerticalViewPager.SavedState: createFromParcel hands the parcel
 * and class loader to the SavedState constructor, and newArray allocates a typed array of the
 * requested size.
 */
package com.taobao.ju.android.ui.common.view;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.taobao.verify.Verifier;

final class SavedStateCreator implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState> {
    SavedStateCreator() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public VerticalViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new VerticalViewPager.SavedState(in, loader);
    }

    @Override
    public VerticalViewPager.SavedState[] newArray(int size) {
        return new VerticalViewPager.SavedState[size];
    }
}
