/*
 * Wraps cache file metadata, plus a size and an input stream, to answer WebView resource requests.
 * wrapperResponse looks the URL up in WVCacheManager. For a non-HTML URL, a cache miss is fetched
 * synchronously. An HTML URL is always handed to a background download, and only an existing
 * cached copy is returned. Cache hits are reported to the performance monitor, and isExpired
 * judges freshness from expireTime, with a tighter rule for HTML.
 */
package android.taobao.windvane.cache;

import android.taobao.windvane.connect.WVNetWorkProxy;
import android.taobao.windvane.monitor.WVMonitorService;
import android.taobao.windvane.util.CommonUtils;
import android.taobao.windvane.util.StorageMgr;
import android.taobao.windvane.util.TaoLog;
import android.taobao.windvane.util.WVUrlUtil;
import android.taobao.windvane.webview.WVWebView;
import android.text.TextUtils;
import android.webkit.WebView;

import com.taobao.verify.Verifier;

import java.io.InputStream;

/**
 * 返回给WebView的信息封装。
 */
public class WVWrapFileInfo extends WVFileInfo {
    private static String TAG = WVWrapFileInfo.class.getSimpleName();

    /**
     * Thirty minutes in milliseconds: 1000 * 60 * 30 = 1,800,000.
     */
    private static final long MAX_AGE_FOR_HTML = 1000 * 60 * 30;//30分钟

    public long         size;   //文件大小
    public InputStream  inputStream;

    //缓存时间小于当前时间，或者是html且缓存时间和当前时间差大于30分钟，认为过期
    public boolean isExpired(){
        // t is the time left before expiry. An HTML entry whose expiry lies more than 30 minutes
        // ahead also counts as expired: an expireTime 40 minutes from now gives t = 2,400,000 >
        // 1,800,000, so the result is true.
        long t = this.expireTime - System.currentTimeMillis();
        return t < 0 || (CommonUtils.isHtml(mimeType) && t > MAX_AGE_FOR_HTML);
    }

    public WVWrapFileInfo() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    /**
     * Copies the header fields of src into a new wrapper. size and inputStream stay unset, and a
     * null src yields an empty wrapper rather than null.
     */
    public static WVWrapFileInfo wrap(WVFileInfo src) {
        WVWrapFileInfo out = new WVWrapFileInfo();
        if (src != null) {
            out.etag           = src.etag;
            out.expireTime     = src.expireTime;
            out.lastModified   = src.lastModified;
            out.fileName       = src.fileName;
            out.mimeType       = src.mimeType;
            out.encoding       = src.encoding;
        }
        return out;
    }

    /**
     * Returns null when neither the cache nor the sync fetch gives anything usable. On the
     * cache-miss path view must be a WVWebView, because it is cast there.
     */
    static public WVWrapFileInfo wrapperResponse(WebView view, String url, String currentUrl) {
        WVWrapFileInfo pckInfo          = WVCacheManager.getInstance().getFromCache(url);

        WVWrapFileInfo wrapperData  = null;

        if (!WVUrlUtil.isHtml(url)) {
            //图片，js，css
            if (pckInfo == null) {
                //没有缓存，同步从网络读取
                if (TaoLog.getLogStatus()) {
                    TaoLog.d(TAG, "debuginfo Wrap response cache not exist or expired, sync from network. url: " + url);
                }

                // The sync fetch is skipped only when the cache lives on the SD card and
                // StorageMgr reports the card unusable; pckInfo is always null on this path.
                if (!WVCacheManager.getInstance().isSDCard() || StorageMgr.checkSDCard()) {
                    wrapperData = WVCacheManager.getInstance().syncGetFromCache(url, pckInfo, currentUrl, ((WVWebView)view).getWVHandler());
                    if (wrapperData != null && TextUtils.isEmpty(wrapperData.mimeType)) {
                        //如果mimetype为空，表示无法处理
                        wrapperData = null;
                    }
                }
            } else { // have cache
                if (TaoLog.getLogStatus()) {
                    TaoLog.d(TAG, "debuginfo Wrap response hit cache. url: " + url);
                }

                wrapperData = pckInfo;
                if (WVMonitorService.getPerformanceMonitor() != null) {
                    WVMonitorService.getPerformanceMonitor().didGetResourceStatusCode(url, 200, 2, null, null);
                }

                if (WVNetWorkProxy.getInstance().getNetWorkProxy() != null) {
                    WVNetWorkProxy.getInstance().getNetWorkProxy().resetStat(url);
                }
            }
        } else { // html
            //后台检查并更新
            if (TaoLog.getLogStatus()) {
                TaoLog.d(TAG, "debuginfo Wrap response is html, check and update in background. url: " + url);
            }

            // Called before the cache check, so it runs on hits and misses alike; on a miss the
            // method returns null.
            WVCacheManager.getInstance().downloadResource(url, pckInfo, currentUrl);
            if (pckInfo != null) {
                if (TaoLog.getLogStatus()) {
                    TaoLog.d(TAG, "debuginfo Wrap response is html, hit cache. url: " + url);
                }
                wrapperData = pckInfo;
                if (WVMonitorService.getPerformanceMonitor() != null) {
                    // A request for the page itself is reported as a page status, and any other
                    // HTML URL as a resource status.
                    if (url.equals(currentUrl)) {
                        WVMonitorService.getPerformanceMonitor().didGetPageStatusCode(url, 200, 2, "", "", "", null, null);
                    } else {
                        WVMonitorService.getPerformanceMonitor().didGetResourceStatusCode(url, 200, 2, null, null);
                    }
                }
            }
        }
        return wrapperData;
    }
}
