// Stand-in for the push SDK's Subscibe (android.taobao.agoo.client.DO.Subscibe, in no part): a subscription, handed
// between the push service and the app's push intent service as a Parcelable list; no push channel runs.
package android.taobao.agoo.client.DO;

import android.os.Parcel;
import android.os.Parcelable;

public class Subscibe implements Parcelable {

    public static final Creator<Subscibe> CREATOR = new Creator<Subscibe>() {
        @Override
        public Subscibe createFromParcel(Parcel source) {
            return new Subscibe();
        }

        @Override
        public Subscibe[] newArray(int size) {
            return new Subscibe[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
