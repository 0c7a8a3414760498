// Stand-in for the Alipay account gateway's answer com.alipay.aliusergw.biz.shared.processer.register.vo.EmailActivateRes
// (an email registration's activation); the gateway can't be had, so no answer is ever made: a type only.
package com.alipay.aliusergw.biz.shared.processer.register.vo;

public class EmailActivateRes {
}
