/*
 * Rebuilds OnlineTouchSettingDTO objects by handing the Parcel to their Parcel constructor, and
 * newArray returns a null-filled OnlineTouchSettingDTO array of the requested size.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

final class OnlineTouchSettingDTOCreator implements Parcelable.Creator<OnlineTouchSettingDTO> {
    @Override
    public OnlineTouchSettingDTO createFromParcel(Parcel source) {
        return new OnlineTouchSettingDTO(source);
    }

    @Override
    public OnlineTouchSettingDTO[] newArray(int size) {
        return new OnlineTouchSettingDTO[size];
    }
}
