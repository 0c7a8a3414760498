// Stand-in for the cart kit's activity result parameter (com.alibaba.android.cart.kit.event.param.ActivityResultParam).
package com.alibaba.android.cart.kit.event.param;

import android.content.Intent;

public class ActivityResultParam {
    public final int mRequestCode;
    public final int mResultCode;
    public final Intent mData;

    public ActivityResultParam(int requestCode, int resultCode, Intent data) {
        mRequestCode = requestCode;
        mResultCode = resultCode;
        mData = data;
    }
}
