/*
 * Builds a vertical layout around a JuWebView: the web view fills a weighted RelativeLayout, and a
 * hidden overlay of action-bar height sits over its top edge. Setup is lazy, so every public entry
 * point calls initView(null) while the inherited isInited flag is false, and init only lets a
 * caller supply the web view and params first. setSimulateScroll routes taps on a title bar,
 * either a supplied one or the overlay, into the page as a "statusBarClick" event. destroy removes
 * the views and drops the web view and context.
 */
package com.taobao.ju.android.h5.ui;

import android.content.Context;
import android.taobao.windvane.extra.uc.WVUCWebView;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.taobao.windvane.jsbridge.WVJsBridge;
import android.taobao.windvane.view.AbstractNaviBar;
import android.taobao.windvane.webview.ParamsParcelable;
import android.taobao.windvane.webview.WVViewController;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.web.JuWebView;

public class JuWebViewController extends WVViewController {



    /**
     * Created or accepted by init/initView and set to null by destroy.
     */
    protected JuWebView mJuWebView;

    public JuWebViewController(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The inherited mContext is what initView uses to build every child view, and destroy
        // clears it.
        this.mContext = context;
    }

    public JuWebViewController(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
    }

    public JuWebViewController(Context context) {
        super(context);
        this.mContext = context;
    }

    public void init(ParamsParcelable params, JuWebView webview) {
        // Once initialised, later calls are ignored, so a web view passed afterwards is never
        // used.
        if (!isInited) {
            if (webview == null) {
                mJuWebView = new JuWebView(mContext);
            } else {
                mJuWebView = webview;
            }
            initView(params);
        }
    }

    private void initView(ParamsParcelable params) {
        // Covers the lazy path, where initView(null) runs without init having supplied a web view.
        if (mJuWebView == null) {
            mJuWebView = new JuWebView(mContext);
        }
        this.setOrientation(LinearLayout.VERTICAL);

        ParamsParcelable myParams = params;
        // initWithParams dereferences params, so null is replaced with defaults.
        if (params == null) {
            myParams = new ParamsParcelable();
        }

        RelativeLayout rlWebView = new RelativeLayout(mContext);
        // The overlay added next is a later child, so RelativeLayout draws it above the web view,
        // anchored at the top.
        rlWebView.addView(mJuWebView, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        
        mVirtualTitlebar = new View(mContext);
        rlWebView.addView(mVirtualTitlebar, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.jhs_height_actionbar)));
        mVirtualTitlebar.setVisibility(View.GONE);//异形初始不可见
        
        // Zero height with weight 1 gives the web area whatever height remains, so a navi bar
        // appended later by setNaviBar sits below it and shrinks it.
        LinearLayout.LayoutParams lastParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,0);
        lastParams.weight=1;
        rlWebView.setLayoutParams(lastParams);
        addView(rlWebView);

        initWithParams(myParams);

        // Set last, so every lazy guard sees a complete layout.
        isInited = true;
    }

    @Override
    protected void initWithParams(ParamsParcelable params) {
        // 是否使用了loading条
        if (params.isShowLoading()) {
            mJuWebView.getWvUIModel().enableShowLoading();
        }

        // 是否使用了jsbridge
        if (!params.isJsbridgeEnabled()) {
            // The switch applies to the object returned by WVJsBridge.getInstance(), not to this
            // controller's web view, and nothing here turns it back on.
            WVJsBridge.getInstance().setEnabled(false);
        }
    }


    @Override
    public void loadUrl(String url) {
        if (!isInited) {
            initView(null);
        }
        mJuWebView.loadUrl(url);
    }

    /**
     * 以post加载url
     *
     * @param url    要加载的url
     * @param params 参数二进制
     */
    @Override
    public void loadUrl(String url, byte[] params) {
        if (!isInited) {
            initView(null);
        }
        // Non-empty bytes are sent with postUrl; null or a zero-length array falls back to a plain
        // load.
        if (params != null && params.length != 0) {
            mJuWebView.postUrl(url, params);
        } else {
            mJuWebView.loadUrl(url);
        }
    }

    public WVUCWebView getWVUCWebview() {
        if (!isInited) {
            initView(null);
        }
        return mJuWebView;
    }

    @Override
    public void setErrorView(View errorView) {
        if (!isInited) {
            initView(null);
        }
        mJuWebView.getWvUIModel().setErrorView(errorView);
    }

    @Override
    public void setLoadingView(View loadingView) {
        if (!isInited) {
            initView(null);
        }
        mJuWebView.getWvUIModel().setLoadingView(loadingView);
    }

    @Override
    public void setNaviBar(AbstractNaviBar mNaviBar) {
        if (!isInited) {
            initView(null);
        }
        addView(mNaviBar);
        mJuWebView.getWvUIModel().setNaviBar(mNaviBar);
    }

    @Override
    public void destroy() {
        // Views are only torn down after initialisation, but mContext is cleared either way.
        if (isInited) {
            removeAllViews();

            if (mJuWebView != null) {
                mJuWebView.destroy();
                mJuWebView = null;
            }
        }

        mContext = null;
    }

    /**
     * mJuWebView is read when the tap happens, and the event carries an empty data string.
     */
    private View.OnClickListener mTitlebarOnClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            WVCallBackContext.fireEvent(mJuWebView, "statusBarClick", "");
            
        }
    };

    /**
     * Created by initView and kept GONE until setSimulateScroll enables it.
     */
    private View mVirtualTitlebar;

    /**
     * Enabling with a titlebar puts the listener on it and leaves the overlay hidden; enabling
     * without one shows the overlay and listens on it; disabling hides the overlay and removes
     * both listeners.
     */
    public void setSimulateScroll(boolean enable, View titlebar) {
        if (enable) {
            if (titlebar != null) {
                titlebar.setOnClickListener(mTitlebarOnClickListener);
            } else {
                mVirtualTitlebar.setVisibility(View.VISIBLE);
                mVirtualTitlebar.setOnClickListener(mTitlebarOnClickListener);
            }
        } else {
            mVirtualTitlebar.setVisibility(View.GONE);
            mVirtualTitlebar.setOnClickListener(null);
            if (titlebar != null) {
                titlebar.setOnClickListener(null);
            }
        }
    }
}
