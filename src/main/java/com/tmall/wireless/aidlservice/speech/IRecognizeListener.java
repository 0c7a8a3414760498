/*
 * Base callback type for recognition events. Both callbacks have empty bodies, so a subclass
 * overrides only the ones it needs, and the protected constructors limit plain construction to
 * subclasses and this package. CREATOR builds instances through the Parcel constructor, which
 * reads nothing from the Parcel.
 */
package com.tmall.wireless.aidlservice.speech;

import android.os.Parcel;
import android.os.Parcelable;

public class IRecognizeListener implements Parcelable {

    protected IRecognizeListener() {

    }

    protected IRecognizeListener(Parcel in) {

    }

    public void writeToParcel(Parcel dest, int flags) {

    }

    public int describeContents() {
        return 0;
    }

    public void onServiceStatChanged(boolean activeMode, boolean isStateEarlier) {
    }

    public void onRecognizingResult(int type, IRecognizedResult result) {
    }

    public static final Creator<IRecognizeListener> CREATOR = new Creator<IRecognizeListener>() {
        @Override
        public IRecognizeListener createFromParcel(Parcel in) {
            return new IRecognizeListener(in);
        }

        @Override
        public IRecognizeListener[] newArray(int size) {
            return new IRecognizeListener[size];
        }
    };
}
