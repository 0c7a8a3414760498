// Stand-in for WindVane's UC-core chrome client (android.taobao.windvane.extra.uc): the UC core's chrome client.
package android.taobao.windvane.extra.uc;

import com.uc.webview.export.WebChromeClient;

public class WVUCWebChromeClient extends WebChromeClient {
}
