/*
 * Web view client that records, as each page starts loading, its URL, its host and whether its
 * path begins with "/app/".
 */
package unnamed;

import android.taobao.windvane.extra.uc.WVUCWebViewClient;
import android.content.Context;
import android.graphics.Bitmap;

import com.uc.webview.export.WebView;

import java.net.MalformedURLException;
import java.net.URL;

public class JuWebViewClient extends WVUCWebViewClient {

    private String currentUrl;
    private boolean isAppPage;
    private String host;
    private static String TAG = "JuWebViewClient";


    public JuWebViewClient(Context cxt) {
        super(cxt);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);

        currentUrl = url;
        //解析url
        try {
            URL inputURL = new URL(currentUrl);
            // Parsing happens after the superclass handler has run, on every page start including
            // redirects.
            host = inputURL.getHost();
            String path = inputURL.getPath();
            if (path != null && path.startsWith("/app/")) {
                isAppPage = true;
            }
        } catch (MalformedURLException e) {
            // When the text cannot be parsed as a URL, the whole string is kept as the host.
            host = url;
        }
    }


}
