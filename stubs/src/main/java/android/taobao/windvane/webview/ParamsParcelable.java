// Stand-in for WindVane's web page options (android.taobao.windvane.webview).
package android.taobao.windvane.webview;

public class ParamsParcelable {
    private boolean showLoading;
    private boolean jsbridgeEnabled = true;

    public boolean isShowLoading() {
        return showLoading;
    }

    public void setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public boolean isJsbridgeEnabled() {
        return jsbridgeEnabled;
    }

    public void setJsbridgeEnabled(boolean jsbridgeEnabled) {
        this.jsbridgeEnabled = jsbridgeEnabled;
    }
}
