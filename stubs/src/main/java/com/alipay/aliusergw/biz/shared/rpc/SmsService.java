// Stand-in for the Alipay account gateway's SMS interface com.alipay.aliusergw.biz.shared.rpc.SmsService.
package com.alipay.aliusergw.biz.shared.rpc;

import com.alipay.aliusergw.biz.shared.processer.sms.SendSmsGwReq;
import com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes;
import com.alipay.aliusergw.biz.shared.processer.sms.VerifySmsGwReq;

public interface SmsService {
    SmsGwRes sendSms(SendSmsGwReq request);

    SmsGwRes verifySms(VerifySmsGwReq request);
}
