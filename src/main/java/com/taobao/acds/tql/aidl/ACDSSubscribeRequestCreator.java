/*
 * Rebuilds ACDSSubscribeRequest objects from a Parcel and allocates typed arrays for them, as
 * Android's Parcelable.Creator contract requires.
 */
package com.taobao.acds.tql.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSSubscribeRequestCreator implements Parcelable.Creator<ACDSSubscribeRequest> {
   @Override
   public final ACDSSubscribeRequest[] newArray(int size) {
      return new ACDSSubscribeRequest[size];
   }

   @Override
   public final ACDSSubscribeRequest createFromParcel(Parcel parcel) {
      return new ACDSSubscribeRequest(parcel);
   }
}
