// Stand-in for the cainiao logistics SDK's auth-code answer data (not in the tree): a type that the held
// ResultModelCreator rebuilds from a parcel; nothing reads its content.
package com.taobao.cainiao.logistic.response.model;

import android.os.Parcel;

public class ResultModel {
    public ResultModel() {
    }

    public ResultModel(Parcel in) {
    }
}
