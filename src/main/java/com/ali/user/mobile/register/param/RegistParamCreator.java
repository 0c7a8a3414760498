/*
 * Rebuilds RegistParam objects from a Parcel by passing it to RegistParam's Parcel constructor,
 * and allocates RegistParam arrays of the requested size.
 */
package com.ali.user.mobile.register.param;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册参数的 Parcelable 构造器
 *@ClassName: RegistParamCreator
 */
final class RegistParamCreator implements Parcelable.Creator<RegistParam> {
    @Override
    public final RegistParam[] newArray(int size) {
        // Every slot of the new array starts as null.
        return new RegistParam[size];
    }

    @Override
    public final RegistParam createFromParcel(Parcel parcel) {
        return new RegistParam(parcel);
    }
}
