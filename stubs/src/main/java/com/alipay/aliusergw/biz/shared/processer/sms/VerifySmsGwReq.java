// Stand-in for the Alipay account gateway's request com.alipay.aliusergw.biz.shared.processer.sms.VerifySmsGwReq.
package com.alipay.aliusergw.biz.shared.processer.sms;

public class VerifySmsGwReq {
    public String appKey;
    public String ackCode;
    public String apdid;
    public String mobile;
}
