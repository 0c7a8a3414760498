/*
 * Wraps one nested OnlineTouchSettingDTO and parcels it as a single Parcelable entry.
 */
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class LogisticsExtPackageAttr implements Parcelable, IMTOPDataObject {
    public OnlineTouchSettingDTO OnlineTouchSettingDTO;

    public static final Parcelable.Creator<LogisticsExtPackageAttr> CREATOR = new LogisticsExtPackageAttrCreator();

    public LogisticsExtPackageAttr(){}

    protected LogisticsExtPackageAttr(Parcel in) {
        // The class literal is fully qualified so that it names the type and not the field that
        // shares its simple name. A null field written by writeToParcel comes back as null.
        this.OnlineTouchSettingDTO = in.readParcelable(com.taobao.cainiao.logistic.response.model.OnlineTouchSettingDTO.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(OnlineTouchSettingDTO, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
