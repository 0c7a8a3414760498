/*
 * String keys for register-flow data: the parameter list, the two from-register markers, region
 * info and letter. REGISTPARAM, REGION_INFO and LETTER have the same values as in
 * RegisterConstants.
 */
package com.ali.user.mobile.register;

import com.taobao.verify.Verifier;

public class RegistConstants {

    /**
     * 注册参数列表信息
     */
    public static final String REGISTPARAM      = "registParam";

    public static final String FROM_REGIST_KEY  = "from_register";

    public static final String UT_FROM_REGIST_KEY = "ut_from_register";

    // 地区信息
    public static final String REGION_INFO      = "region";

    public static final String LETTER           = "letter";

    public RegistConstants() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
}
