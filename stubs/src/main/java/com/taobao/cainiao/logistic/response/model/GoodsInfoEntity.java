// Stand-in for the cainiao logistics SDK's GoodsInfoEntity (not in the tree): a parcelable type that the held logistics models
// carry; nothing reads its content.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsInfoEntity implements Parcelable {
    public static final Creator<GoodsInfoEntity> CREATOR = new Creator<GoodsInfoEntity>() {
        @Override
        public GoodsInfoEntity createFromParcel(Parcel source) {
            return new GoodsInfoEntity();
        }

        @Override
        public GoodsInfoEntity[] newArray(int size) {
            return new GoodsInfoEntity[size];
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
