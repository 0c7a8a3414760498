package unnamed;

import android.taobao.windvane.extra.uc.WVUCWebChromeClient;

/**
 * Keeps all behaviour of WVUCWebChromeClient unchanged.
 */
public class JuWebChromeClient extends WVUCWebChromeClient {
}
