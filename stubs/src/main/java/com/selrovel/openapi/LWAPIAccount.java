// Stand-in for the Laiwang share SDK's account: the account and mode that a share request comes from, carried in a
// Parcel through the held LWAPIAccountCreator (no Laiwang app is installed, so none arrives).
package com.selrovel.openapi;

import android.os.Parcel;
import android.os.Parcelable;

public class LWAPIAccount implements Parcelable {
    public static final Parcelable.Creator CREATOR = new LWAPIAccountCreator();

    public final String account;
    public final int mode;

    LWAPIAccount(Parcel in) {
        account = in.readString();
        mode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(account);
        out.writeInt(mode);
    }
}
