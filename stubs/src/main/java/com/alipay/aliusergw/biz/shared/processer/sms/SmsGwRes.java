// Stand-in for the login gateway's answer type com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes: whether an SMS
// send or check succeeded, and its code.
package com.alipay.aliusergw.biz.shared.processer.sms;

public class SmsGwRes {
    public boolean success;
    public String code;
}
