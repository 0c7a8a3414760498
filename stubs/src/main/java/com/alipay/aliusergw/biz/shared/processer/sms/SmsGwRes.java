// Stand-in for the login gateway's answer type com.alipay.aliusergw.biz.shared.processer.sms.SmsGwRes: SMS checks are
// not rebuilt (sign-in is a stand-in), so this is a type only.
package com.alipay.aliusergw.biz.shared.processer.sms;

public class SmsGwRes {
}
