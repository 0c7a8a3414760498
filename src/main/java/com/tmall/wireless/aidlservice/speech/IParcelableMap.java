/*
 * Holds a string-to-string map in the public realMap field and exposes a Parcelable CREATOR that
 * builds instances through the Parcel constructor. Only the map constructor assigns realMap;
 * writeToParcel writes nothing and the Parcel constructor reads nothing.
 */
package com.tmall.wireless.aidlservice.speech;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

public class IParcelableMap implements Parcelable {
    public Map<String, String> realMap;

    protected IParcelableMap(Parcel in) {
    }

    public IParcelableMap(Map<String, String> map) {
        this.realMap = map;
    }

    public void writeToParcel(Parcel dest, int flags) {
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<IParcelableMap> CREATOR = new Creator<IParcelableMap>() {
        @Override
        public IParcelableMap createFromParcel(Parcel in) {
            return new IParcelableMap(in);
        }

        @Override
        public IParcelableMap[] newArray(int size) {
            return new IParcelableMap[size];
        }
    };
}
