// Stand-in for WindVane's web page container (android.taobao.windvane.webview): a vertical layout whose subclasses host the web view.
package android.taobao.windvane.webview;

import android.content.Context;
import android.taobao.windvane.view.AbstractNaviBar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public abstract class WVViewController extends LinearLayout {
    protected Context mContext;
    protected boolean isInited;

    public WVViewController(Context context) {
        super(context);
    }

    public WVViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WVViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected abstract void initWithParams(ParamsParcelable params);

    public abstract void loadUrl(String url);

    public abstract void loadUrl(String url, byte[] postData);

    public abstract void setErrorView(View errorView);

    public abstract void setLoadingView(View loadingView);

    public abstract void setNaviBar(AbstractNaviBar naviBar);

    public abstract void destroy();
}
