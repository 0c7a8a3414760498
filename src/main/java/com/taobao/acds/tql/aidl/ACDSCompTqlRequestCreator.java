/*
 * Rebuilds ACDSCompTqlRequest objects from a Parcel and allocates typed arrays for them, as
 * Android's Parcelable.Creator contract requires.
 */
package com.taobao.acds.tql.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSCompTqlRequestCreator implements Parcelable.Creator<ACDSCompTqlRequest> {
   @Override
   public final ACDSCompTqlRequest[] newArray(int size) {
      return new ACDSCompTqlRequest[size];
   }

   @Override
   public final ACDSCompTqlRequest createFromParcel(Parcel parcel) {
      return new ACDSCompTqlRequest(parcel);
   }
}
