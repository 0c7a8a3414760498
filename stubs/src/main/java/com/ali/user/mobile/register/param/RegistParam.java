// Stand-in for the sign-in SDK's com.ali.user.mobile.register.param.RegistParam: the parameters a registration starts
// with (the account typed at sign-in), parcelled through the held RegistParamCreator.
package com.ali.user.mobile.register.param;

import android.os.Parcel;
import android.os.Parcelable;

public class RegistParam implements Parcelable {

    public static final Creator<RegistParam> CREATOR = new RegistParamCreator();

    public String registAccount;

    public RegistParam() {
    }

    RegistParam(Parcel parcel) {
        registAccount = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(registAccount);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
