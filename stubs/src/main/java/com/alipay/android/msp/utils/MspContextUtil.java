// Stand-in for the Alipay cashier's context helper (com.alipay.android.msp.utils, in no part): the signed-in user.
package com.alipay.android.msp.utils;

import com.taobao.login4android.api.Login;

public class MspContextUtil {

    public static String getUserId() {
        return Login.getUserId();
    }
}
