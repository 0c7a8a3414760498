// Stand-in for the cainiao logistics SDK's LastOneServiceProxyOrder (not in the tree): a parcelable type that the held logistics models
// carry; nothing reads its content.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LastOneServiceProxyOrder implements Parcelable {
    public static final Creator<LastOneServiceProxyOrder> CREATOR = new Creator<LastOneServiceProxyOrder>() {
        @Override
        public LastOneServiceProxyOrder createFromParcel(Parcel source) {
            return new LastOneServiceProxyOrder();
        }

        @Override
        public LastOneServiceProxyOrder[] newArray(int size) {
            return new LastOneServiceProxyOrder[size];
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
