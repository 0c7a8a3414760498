// Stand-in for the login gateway's answer type com.alipay.aliusergw.biz.shared.processer.bind.AccountBindRes: account
// binding is not rebuilt (sign-in is a stand-in), so this is a type only.
package com.alipay.aliusergw.biz.shared.processer.bind;

public class AccountBindRes {
}
