/*
 * Holds the request and result codes and the intent extra key used to open a WebView screen
 * directly.
 */
package com.ali.user.mobile.webview;

public class WebConstant
{
    
    /**
     * 直接跳转到WebView的请求码
     */
    public static final int OPEN_WEB_REQCODE = 0x101;

    /**
     * 直接跳转到WebView的响应码
     */
    public static final int OPEN_WEB_RESCODE = 0x102;
    
    
    /**
     * 直接跳转到WebView中传递的url的key值
     */
    public static final String WEBURL = "UrlKey";
    
    
    
}
