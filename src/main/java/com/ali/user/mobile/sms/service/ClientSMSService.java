package com.ali.user.mobile.sms.service;

import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.taobao.verify.Verifier;

/**
 *
 * 短信验证service
 *
 */
public interface ClientSMSService {
    /**
     * 注入类属性
     */
    Class<?> _inject_field__ = Boolean.TRUE ? String.class : Verifier.class;

    /**
     * Send SMS.
     * @param token
     * @param mobile
     * @param type
     * @return SmsGwRes
     */
    SmsGwRes        sendSms(String token, String mobile, String type);

    /**
     * Verify SMS.
     * @param mobile
     * @param ackCode
     * @return SmsGwRes
     */
    SmsGwRes verifySms(String mobile, String ackCode);
    
}
