// Stand-in for the sign-in SDK's answer of com.taobao.mtop.login.getWapLoginCookies: the session's web cookies.
package com.taobao.login4android.biz.getWapCookies.mtop;

public class GetWapLoginCookiesResponseData {

    public String[] result;
}
