/*
 * Rebuilds ACDSDataSourceInfo objects from a Parcel and allocates typed arrays for them, as
 * Android's Parcelable.Creator contract requires.
 */
package com.taobao.acds.tql.aidl;

import android.os.Parcel;
import android.os.Parcelable;

final class ACDSDataSourceInfoCreator implements Parcelable.Creator<ACDSDataSourceInfo> {
   @Override
   public final ACDSDataSourceInfo[] newArray(int size) {
      return new ACDSDataSourceInfo[size];
   }

   @Override
   public final ACDSDataSourceInfo createFromParcel(Parcel parcel) {
      return new ACDSDataSourceInfo(parcel);
   }
}
