// Stand-in for the cainiao logistics SDK's CommonService (not in the tree): a parcelable type that the held logistics models
// carry; nothing reads its content.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CommonService implements Parcelable {
    public static final Creator<CommonService> CREATOR = new Creator<CommonService>() {
        @Override
        public CommonService createFromParcel(Parcel source) {
            return new CommonService();
        }

        @Override
        public CommonService[] newArray(int size) {
            return new CommonService[size];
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
