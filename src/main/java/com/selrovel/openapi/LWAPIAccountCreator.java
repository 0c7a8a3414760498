/*
 * Parcelable creator that rebuilds LWAPIAccount objects from a Parcel; the untyped interface
 * methods delegate to typed helpers that return LWAPIAccount directly.
 */
package com.selrovel.openapi;

import android.os.Parcel;
import android.os.Parcelable;

class LWAPIAccountCreator
  implements Parcelable.Creator
{
  public Object createFromParcel(Parcel paramParcel)
  {
    return createAccount(paramParcel);
  }

  public Object[] newArray(int paramInt)
  {
    return newAccountArray(paramInt);
  }

  public LWAPIAccount createAccount(Parcel paramParcel)
  {
    return new LWAPIAccount(paramParcel);
  }

  public LWAPIAccount[] newAccountArray(int paramInt)
  {
    return new LWAPIAccount[paramInt];
  }
}
