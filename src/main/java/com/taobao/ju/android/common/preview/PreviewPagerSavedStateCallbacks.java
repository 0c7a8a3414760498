/*
 * Supplies the parcel callbacks for the pager's saved state. It rebuilds a SavedState from a
 * parcel with the given class loader, and it allocates typed SavedState arrays of a requested
 * size.
 */
package com.taobao.ju.android.common.preview;

import android.os.Parcel;
import android.support.v4.os.ParcelableCompatCreatorCallbacks;

import com.taobao.verify.Verifier;

final class PreviewPagerSavedStateCallbacks
  implements ParcelableCompatCreatorCallbacks<PreviewViewPager.SavedState>
{
  PreviewPagerSavedStateCallbacks()
  {
    if (Boolean.FALSE)
      String.valueOf(Verifier.class);
  }

  @Override
  public final PreviewViewPager.SavedState createFromParcel(Parcel parcel, ClassLoader loader)
  {
    return new PreviewViewPager.SavedState(parcel, loader);
  }

  @Override
  public final PreviewViewPager.SavedState[] newArray(int size)
  {
    return new PreviewViewPager.SavedState[size];
  }
}
