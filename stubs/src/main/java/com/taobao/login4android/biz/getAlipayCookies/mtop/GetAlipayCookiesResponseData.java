// Stand-in for the sign-in SDK's answer of com.taobao.mtop.login.getAlipayCookies (no caller reads its fields).
package com.taobao.login4android.biz.getAlipayCookies.mtop;

public class GetAlipayCookiesResponseData {
}
