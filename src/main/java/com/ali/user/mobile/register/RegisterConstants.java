/*
 * Key strings for register-flow data: the opendialog flag, the parameter list, region and letter
 * keys, and the mobileno, nick and token extras.
 */
package com.ali.user.mobile.register;

import com.taobao.verify.Verifier;

public class RegisterConstants {

    public static final String REGISTER_OPENDIALOG = "opendialog";

    /**
     * 注册参数列表信息
     */
    public static final String REGISTPARAM         = "registParam";

    // 地区信息
    public static final String REGION_INFO         = "region";

    public static final String LETTER              = "letter";

    public static final String LETTER_STR          = "letter_str";

    /**
     * PayPasswordImplementActivity reads the "mobileno" and "token" extras as literal strings, so
     * changing the values here does not change what it reads.
     */
    public static final String REGISTER_MOBILENO   = "mobileno";
    public static final String REGISTER_NICK       = "nick";
    public static final String REGISTER_TOKEN      = "token";

    public RegisterConstants() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

}
