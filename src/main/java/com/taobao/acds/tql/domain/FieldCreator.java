/*
 * Unmarshals Field objects from a Parcel through the raw Parcelable.Creator interface, so both
 * methods are typed as Object.
 */
package com.taobao.acds.tql.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class FieldCreator implements Parcelable.Creator {
   @Override
   public final Object[] newArray(int size) {
      // The array is a real Field array even though the raw signature returns Object[].
      return new Field[size];
   }

   @Override
   public final Object createFromParcel(Parcel parcel) {
      return new Field(parcel);
   }
}
