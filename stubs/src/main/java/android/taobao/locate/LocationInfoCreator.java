// Stand-in for the locate SDK's LocationInfoCreator (android.taobao.locate): reads a LocationInfo back from a Parcel.
package android.taobao.locate;

import android.os.Parcel;
import android.os.Parcelable;

class LocationInfoCreator implements Parcelable.Creator<LocationInfo> {
    public LocationInfo createFromParcel(Parcel source) {
        return new LocationInfo(source);
    }

    public LocationInfo[] newArray(int size) {
        return new LocationInfo[size];
    }
}
