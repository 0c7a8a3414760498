// Stand-in for the Alipay cashier's result memo texts (outside code that can't be had).
package com.alipay.android.app.helper;

public class MemoHelper {

    public static MemoHelper create() {
        return new MemoHelper();
    }

    public String getMemoUserCancel() {
        return "用户取消";
    }
}
