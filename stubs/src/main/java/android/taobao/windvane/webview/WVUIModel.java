// Stand-in for WindVane's web view UI model (android.taobao.windvane.webview): the platform web view draws no loading, error or navigation views of its own, so these are not shown.
package android.taobao.windvane.webview;

import android.taobao.windvane.view.AbstractNaviBar;
import android.view.View;

public class WVUIModel {
    public void enableShowLoading() {
    }

    public void setLoadingView(View loadingView) {
    }

    public void setErrorView(View errorView) {
    }

    public void setNaviBar(AbstractNaviBar naviBar) {
    }
}
