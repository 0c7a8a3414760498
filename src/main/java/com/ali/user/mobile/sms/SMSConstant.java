/*
 * Holds the intent-extra key names for the SMS verification flow; SMSBizActivity reads the phone
 * number under MOBILEFORSMS.
 */
package com.ali.user.mobile.sms;

import com.taobao.verify.Verifier;

/**
 *短信验证常量
 *
 */
public class SMSConstant {
    /**
     *分配给用户的token
     */
    public static final String TOKEN            = "token";
    
    /**
     * 获取验证码的手机号
     */
    public static final String MOBILEFORSMS     = "mobileForSms";

    public SMSConstant() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }
    
}
