/*
 * Rebuilds ACDSTqlResponse objects from a Parcel and allocates typed arrays for them, as the
 * Parcelable.Creator contract requires.
 */
package com.taobao.acds.tql.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSTqlResponseCreator implements Parcelable.Creator<ACDSTqlResponse> {
   @Override
   public final ACDSTqlResponse[] newArray(int size) {
      return new ACDSTqlResponse[size];
   }

   @Override
   public final ACDSTqlResponse createFromParcel(Parcel parcel) {
      return new ACDSTqlResponse(parcel);
   }
}
