/*
 * Rebuilds ACDSTqlRequest objects from a Parcel and allocates typed arrays for them, as the
 * Parcelable.Creator contract requires.
 */
package com.taobao.acds.tql.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSTqlRequestCreator implements Parcelable.Creator<ACDSTqlRequest> {
   @Override
   public final ACDSTqlRequest[] newArray(int size) {
      return new ACDSTqlRequest[size];
   }

   @Override
   public final ACDSTqlRequest createFromParcel(Parcel parcel) {
      return new ACDSTqlRequest(parcel);
   }
}
