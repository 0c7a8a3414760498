// Stand-in for the login gateway's answer type com.alipay.aliusergw.biz.shared.processer.login.UnifyLoginRes: the older
// login core that returns it is not rebuilt (sign-in is a stand-in), so this is a type only; its login steps carry it in
// broadcasts (Serializable).
package com.alipay.aliusergw.biz.shared.processer.login;

import java.io.Serializable;

public class UnifyLoginRes implements Serializable {
}
