/*
 * Plugin that passes app lifecycle changes to the page. Pausing fires a background event to the
 * web view and, if a performance monitor is set, records the page URL with the exit time. Resuming
 * fires an active event that carries any pending data.
 */
package android.taobao.windvane.jsbridge;

import android.taobao.windvane.monitor.WVMonitorService;
import android.text.TextUtils;

import com.taobao.verify.Verifier;

public class WVAppEvent extends WVApiPlugin {

    public WVAppEvent() {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    @Override
    public boolean execute(String action, String params, WVCallBackContext callback) {
        return true;
    }

    @Override
    public void onPause() {
        mWebView.fireEvent("WV.Event.APP.Background", "{}");
        if (WVMonitorService.getPerformanceMonitor() != null) {
            WVMonitorService.getPerformanceMonitor().didExitAtTime(mWebView.getUrl(), System.currentTimeMillis());
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        String extraData = mWebView.getDataOnActive();
        if (TextUtils.isEmpty(extraData)) {
            extraData = "{}";
        }
        mWebView.fireEvent("WV.Event.APP.Active", extraData);
        // Cleared so the same data is not sent again on the next resume, which would then fall
        // back to "{}".
        mWebView.setDataOnActive(null);
    }

}
