// Stand-in for the older sign-in SDK's register region com.ali.user.mobile.register.adapter.RegionInfo: a region's name,
// phone prefix, domain, index letter and phone-number pattern, parcelled between the register screens (003's held
// RegionInfoCreator reads it back).
package com.ali.user.mobile.register.adapter;

import android.os.Parcel;
import android.os.Parcelable;

public class RegionInfo implements Parcelable {

    public static final Parcelable.Creator<RegionInfo> CREATOR = new RegionInfoCreator();

    public String mRegionName;
    public String mRegionNumber;
    public String mDomain;
    public String mCharacter;
    public String mRegularExpression;
    public boolean isDisplayLetter;

    public RegionInfo() {
    }

    RegionInfo(Parcel in) {
        mRegionName = in.readString();
        mRegionNumber = in.readString();
        mDomain = in.readString();
        mCharacter = in.readString();
        mRegularExpression = in.readString();
        isDisplayLetter = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mRegionName);
        out.writeString(mRegionNumber);
        out.writeString(mDomain);
        out.writeString(mCharacter);
        out.writeString(mRegularExpression);
        out.writeInt(isDisplayLetter ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
