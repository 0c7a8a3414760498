package com.taobao.ju.android.common.jui.page;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

/**
 * Creator callbacks for VerticalViewPager.SavedState: a parcel becomes a state through its
 * constructor with the given class loader, and newArray returns an array of the requested length
 * with null slots.
 */
final class VerticalPagerSavedStateCallbacks
  implements ParcelableCompatCreatorCallbacks<VerticalViewPager.SavedState>
{
  public VerticalViewPager.SavedState createFromParcel(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    return new VerticalViewPager.SavedState(paramParcel, paramClassLoader);
  }

  public VerticalViewPager.SavedState[] newArray(int paramInt)
  {
    return new VerticalViewPager.SavedState[paramInt];
  }
}
