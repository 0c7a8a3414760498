/*
 * Hosts a web page as a tab whose action bar shows a refresh control on the right and, once a page
 * title arrives, that title highlighted on the left. Static factories pack the URL or inline HTML
 * and view options into the arguments bundle, which onCreate reads back, so every instance needs
 * arguments. updateActionBar builds a fresh mActionBarAdapter, and updateTitle records the title
 * in mTitle, so whichever runs later still shows the latest title. onDestroy tears the web view
 * down and nulls it.
 */
package com.taobao.ju.android.compat.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.aliadapter.impl.ActionBarAdapter;
import com.taobao.aliadapter.interfaces.IAliActionBar;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.Map;

/**
 * JU首页生活和首页tab页面.
 */
public class JuTabWebViewFragment extends JuWindVaneFragment {

    final static String TAG = JuTabWebViewFragment.class.getSimpleName();
    static private String PARAM_DISABLE_ACTIONBAR = "PARAM_DISABLE_ACTIONBAR";

    /**
     * Package-visible so subclasses can write into the current adapter; it stays null until
     * updateActionBar first runs.
     */
    ActionBarAdapter mActionBarAdapter;
    private boolean mDisableActionBar = false;
    /**
     * Starts empty, so updateActionBar leaves the left slot alone until a page title has arrived.
     */
    String mTitle = "";

    /**
     * Returns null whenever buildBundle does, that is, for a null map or one with neither url nor
     * htmlbody.
     */
    public static JuTabWebViewFragment newInstance(Map<String, Object> options) {
        Bundle args = buildBundle(options);
        JuTabWebViewFragment fragment = null;
        if (args != null) {
            fragment = new JuTabWebViewFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

    public static Bundle buildBundle(Map<String, Object> options) {
        if (options == null) {
            return null;
        }
        // Values are cast directly, so a non-String url, htmlbody or title, or a non-Boolean flag,
        // throws ClassCastException.
        String pageUrl = (String) options.get("url"); // 页面URL
        String htmlbody = (String) options.get("htmlbody");
        // The result is null when options is null or when both "url" and "htmlbody" are empty.
        if (StringUtils2.isEmpty(pageUrl) && StringUtils2.isEmpty(htmlbody)) {
            return null;
        }
        String title = (String)options.get("title"); // 页面标题
        Boolean parseshare = (Boolean) options.get("wideviewport");
        Boolean enabled = (Boolean) options.get("isLoadWithOverviewMode");
        
        // A missing flag becomes false; a map holding only url yields a null title and both
        // view-mode flags false.
        if (parseshare == null) {
            parseshare = false;
        }
        if (enabled == null) {
            enabled = false;
        }
        
        Bundle args = new Bundle();
        args.putString(ParamType.PARAM_URL.getName(), pageUrl);
        args.putString(PARAM_HTML_CONTENT, htmlbody);
        args.putString(PARAM_TITLE, title);
        args.putBoolean(PARAM_IS_USE_WIDE_VIEW_PORT, parseshare);
        args.putBoolean(PARAM_IS_LOAD_WITH_OVERVIEW_MODE, enabled);
        return args;
    }

    public static JuTabWebViewFragment newInstance(String tabUrl) {
        return newInstance(tabUrl, false);
    }

    /**
     * waitRequest goes under PARAM_DISABLE_ACTIONBAR, the key onCreate reads into
     * mDisableActionBar.
     */
    public static JuTabWebViewFragment newInstance(String tabUrl, boolean waitRequest) {
        Bundle bundle = new Bundle();
        bundle.putString(ParamType.PARAM_URL.getName(), tabUrl);
        bundle.putBoolean(PARAM_DISABLE_ACTIONBAR, waitRequest);

        JuTabWebViewFragment childFragment = new JuTabWebViewFragment();
        childFragment.setArguments(bundle);

        return childFragment;
    }

    public JuTabWebViewFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsTabWebView = true;
        // Arguments are read without a null check, so a fragment made with the bare constructor
        // and no setArguments fails here; every factory sets them.
        Bundle bundle = getArguments();
        mDisableActionBar = bundle.getBoolean(PARAM_DISABLE_ACTIONBAR, false);
    }

    /**
     * With no network this shows the no-network view and stops; otherwise it shows the loading
     * state before loading url.
     */
    private void loadPreCheck() {
        boolean networkOK = AndroidUtil.networkStatusOK(getActivity());
        if (!networkOK) {
            showNoNetwork();
            return;
        }
        showLoading();
        webView.loadUrl(url);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        actionBar.setMode(JuActionBar.JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionBar.setRightButton(R.drawable.jhs_icon_topbar_update, "刷新", new TabRefreshListener(
                this));
    }

    /**
     * view refresh listener
     *
     * @param refView
     *            button view
     */
    public void retry(View refView) {

        // Reloads whatever page the view currently shows, which may differ from url after in-page
        // navigation.
        this.webView.reload();

        UTExtSender.click(refView, JParamBuilder.make(UTCtrlParam.H5_REFRESH).add(
                ParamType.PARAM_ACTION.getName(), "refresh"));
    }

    @Override
    public void onDestroy() {
        // The base teardown runs while webView is still set. The listener is then cleared and
        // child views removed before destroy(), and nulling the field leaves no destroyed view
        // behind.
        super.onDestroy();
        if(this.webView != null){
            this.webView.setDownloadListener(null);
            this.webView.removeAllViews();
            this.webView.destroy();
            this.webView = null;
        }
    }

    @Override
    public void updateActionBar() {
        // Any exception is printed and swallowed, which can leave the bar partly configured.
        try {
            if (isDetached() && !isVisible()) {
                return;
            }

            mActionBarAdapter = new ActionBarAdapter(getActivity());
            mActionBarAdapter.setDividerVisible(false);
            mActionBarAdapter.setBackground(R.drawable.jhs_main_topbar_title);
            mActionBarAdapter.setIcon(IAliActionBar.ActionBarPosition.RIGHT, R.drawable.abc_refresh);
            mActionBarAdapter.setClickListener(IAliActionBar.ActionBarPosition.RIGHT,
                    new TabActionBarRefreshListener(this));
            if (!TextUtils.isEmpty(mTitle)) {
                mActionBarAdapter.setHighlight(IAliActionBar.ActionBarPosition.LEFT, true);
                mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, mTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateTitle(WebView web, String title) {
        if (isDetached() && !isVisible()) {
            return;
        }

        // The title is kept even when no adapter exists yet, so the next updateActionBar shows it.
        mTitle = title;
        if (mActionBarAdapter != null) {
            mActionBarAdapter.setHighlight(IAliActionBar.ActionBarPosition.LEFT, true);
            mActionBarAdapter.setText(IAliActionBar.ActionBarPosition.LEFT, title);
        }
    }

    /**
     * Behaves exactly like newInstance(Map): it returns a fragment with the built arguments, or
     * null.
     */
    public static JuTabWebViewFragment createNewInstance(Map<String, Object> options) {
        Bundle args = buildBundle(options);
        JuTabWebViewFragment fragment = null;
        if (args != null) {
            fragment = new JuTabWebViewFragment();
            fragment.setArguments(args);
        }
        return fragment;
    }

}
