/*
 * Parcelable creator that rebuilds StreetNumber objects from a Parcel through the
 * StreetNumber(Parcel) constructor. The untyped interface methods forward to the typed helpers
 * below.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.verify.Verifier;

final class StreetNumberCreator
  implements Parcelable.Creator
{
  StreetNumberCreator()
  {
    // Boolean.FALSE unboxes to false, so this block never runs.
    if (Boolean.FALSE)
    {
      String.valueOf(Verifier.class);
    }
  }

  @Override
  public final Object createFromParcel(Parcel parcel)
  {
    return createStreetNumber(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createStreetNumberArray(size);
  }

  public final StreetNumber createStreetNumber(Parcel parcel)
  {
    return new StreetNumber(parcel);
  }

  public final StreetNumber[] createStreetNumberArray(int size)
  {
    return null;
  }
}
