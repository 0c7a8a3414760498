/*
 * Parcelable creator that rebuilds ReGeocodeResult objects from a Parcel through the
 * ReGeocodeResult(Parcel) constructor. The untyped interface methods forward to the typed helpers
 * below.
 */
package com.amap.api.services.geocoder;

import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.verify.Verifier;

final class ReGeocodeResultCreator
  implements Parcelable.Creator
{
  ReGeocodeResultCreator()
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
    return createReGeocodeResult(parcel);
  }

  @Override
  public final Object[] newArray(int size)
  {
    return createResultArray(size);
  }

  public final ReGeocodeResult[] createResultArray(int size)
  {
    return null;
  }

  public final ReGeocodeResult createReGeocodeResult(Parcel parcel)
  {
    return new ReGeocodeResult(parcel);
  }
}
