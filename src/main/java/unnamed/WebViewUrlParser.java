/*
 * Extracts the inner target of a webview or godh5 route URL. The input is returned unchanged when
 * it is empty, has another prefix, or lacks a PARAM_URL parameter.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.ju.android.common.global.ParamType;

/**
 * 解析webview跳转url中的参数
 * 
 * 
 */
public class WebViewUrlParser {

    /**
     * if @webviewUrl is prefixed with
     * tmall://go/ju/webview or
     * tmall://go/ju/godh5
     * unwrap it
     * @return unwrapped url
     */
    public static String unwrapWebViewUrl(String webviewUrl) {
        if (!TextUtils.isEmpty(webviewUrl)) {
            int index = webviewUrl.indexOf("?");
            if ((webviewUrl.startsWith("tmall://go/ju/webview") || webviewUrl.startsWith("tmall://go/ju/godh5"))
                    && index != -1
                    && webviewUrl.indexOf(ParamType.PARAM_URL.name+"=") != -1) {
                // 判断有没有两个问号
                int urlCount = webviewUrl.lastIndexOf("?");
                // With a single question mark, the decoded parameter is returned. With several,
                // the raw text after the first name= is taken, so a nested URL keeps its own
                // query.
                if (index == urlCount) {
                    try {
                        Uri webviewUri = Uri.parse(webviewUrl);
                        webviewUrl = webviewUri.getQueryParameter(ParamType.PARAM_URL.name);
                    } catch (Exception e) {
                        LogUtil3.logError("NavUtils", e);
                    }
                } else {
                    // The start is the first occurrence of the name, plus its length, plus one for
                    // the =.
                    int startIdx = webviewUrl.indexOf(ParamType.PARAM_URL.name) + ParamType.PARAM_URL.name.length() + 1;
                    webviewUrl = webviewUrl.substring(startIdx);
                }
            }
        }
        return webviewUrl;
    }
}
