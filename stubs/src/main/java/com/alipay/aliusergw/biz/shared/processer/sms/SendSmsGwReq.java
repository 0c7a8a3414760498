// Stand-in for the Alipay account gateway's request com.alipay.aliusergw.biz.shared.processer.sms.SendSmsGwReq.
package com.alipay.aliusergw.biz.shared.processer.sms;

public class SendSmsGwReq {
    public String appKey;
    public String mobile;
    public String type;
    public String token;
}
