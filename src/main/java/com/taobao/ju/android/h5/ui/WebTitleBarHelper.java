/*
 * Builds the action bar for a web page fragment from the page's view-state settings.
 * updateActionbar picks one of two layouts: a detail layout with back, close and cart buttons on
 * the bar passed in, or a default layout on the host activity's bar with title, refresh, back and
 * optional close, followed by the theme icons and header image. Click listeners and the image
 * callback are built with this helper as their owner. props, fragment and webView are read once in
 * the constructor.
 */
package com.taobao.ju.android.h5.ui;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.props.WebViewState;
import com.taobao.ju.android.miscdata.style.ThemeStyle;
import com.taobao.ju.android.sdk.image.JuImageView;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuActivity;
import com.taobao.ju.android.web.JuWebView;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.verify.Verifier;

/**
 * 处理WebViewProps配置的titlebar
 *
 */
public class WebTitleBarHelper {
    WebViewState props;
    JuBaseWindVaneFragment fragment;
    JuWebView webView;

    public WebTitleBarHelper(JuBaseWindVaneFragment windVaneFragment) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        // wvProps and webView are read right away, so the fragment must already hold them; a null
        // props makes updateActionbar fail.
        fragment = windVaneFragment;
        props = fragment.wvProps;
        webView = fragment.webView;
    }

    public void updateActionbar(JuActionBar actionBarView) {
        // Only the detail layout uses the bar passed in; the default path and loadThemeStyle look
        // up the host activity's bar themselves.
        if(props.fromDetail){
            setupDetailActionBar(actionBarView);
        }else{
            setupDefaultActionBar();
            loadThemeStyle(false);
        }
    }

    /**
     * true only swaps the right icon to the update icon. false sets the back, update and close
     * icons on left, right and right2. Returns early when the fragment is detached, there is no
     * theme, or there is no action bar.
     */
    public void loadThemeStyle(boolean isTopBarUpetale) {
        ThemeStyle ts = props.getWebTitleStyle();
        Resources resources = fragment.getResources();
        JuActionBar actionBar = getActionBar();
        if (fragment.isDetached() || ts == null || actionBar == null) {
            return;
        }
        // The header image loads asynchronously, and its callback checks isAdded again because the
        // fragment may leave before the bitmap arrives.
        if (ts.hasHeaderImage()) {
            JuImageView.loadDrawableByUrl(fragment.getActivity(), ts.headerImage, new ThemeStyleImageCallback(this,actionBar,resources));
        }
        // actionbar style
        if (ts.isStyled()) {
            if (isTopBarUpetale) {
                actionBar.getRight().setImageResource(ts.getIconTopBarUpdate());
            } else {
                actionBar.getLeft().setImageResource(ts.getIconNavbarBack());
                actionBar.getRight().setImageResource(ts.getIconTopBarUpdate());
                actionBar.getRight2().showImageResource(ts.getIconActionBarClose(), new CloseClickListener(this));
            }
        }
    }

    /**
     * 设置默认标题栏
     */
    private void setupDefaultActionBar() {
        JuActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.getCenter().showText(props.title);
            actionBar.getRight().showIconFont("refresh", new RefreshClickListener(this));
            // With disableActionBarAction set, the left slot is not given a back button here.
            if (!props.disableActionBarAction) {
                actionBar.getLeft().showBack(new BackClickListener(this));
            }
            // The close text goes in the second left slot, next to back.
            if (props.showClose) {
                actionBar.getLeft2().showText(fragment.getResources().getString(R.string.close),
                        new CloseClickListener(this));
            }
        }
    }

    private void setupDetailActionBar(JuActionBar actionBar) {
        if (actionBar != null) {
            actionBar.getCenter().showText(props.title);
            // Detail pages use their own back and close listeners and put a cart icon in the
            // second right slot.
            actionBar.getLeft().showBack(new ItemDetailBackClickListener(this));
            actionBar.getRight().showText(JuApp.getApp().getResources()
                    .getString(R.string.jhs_close), new ItemDetailCloseClickListener(this));
            actionBar.getRight2().showImageResource(R.drawable.jhs_ic_top_cart, new CartClickListener(this));
        }
    }


    public void setNavRightItem(String icon, final String bizToken, String actType) {
        JuActionBar actionBar = getActionBar();
        if (actionBar != null) {
            // Puts the given icon-font icon in the right slot, wired to a share listener that
            // carries actType and bizToken, and moves refresh to the second right slot; nothing
            // changes without a host action bar.
            actionBar.getRight().showIconFont(icon, new ShareClickListener(this, actType, bizToken));
            actionBar.getRight2().showIconFont("refresh", new ToolbarClickListener(this));
        }
    }

    /**
     * 刷新页面并上报埋点
     */
    void refreshPage(View view) {
        // Reloads first, then reports the refresh click with the page URL and title taken from
        // props.
        fragment.refreshWebView();
        // 刷新
        TrackFacade.click(view,
                TrackParamBuilder.make(UTCtrlParam.H5_REFRESH).add(ParamType.PARAM_URL.getName(), props.url)
                        .add(ParamType.PARAM_TITLE.getName(), props.title)
        );
    }

    final void goBack() {
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    /** util method */
    final Bundle getFragmentArguments() {
        // Null when the helper has no fragment, so callers must handle a missing bundle.
        return fragment != null ? fragment.getArguments() : null;
    }

    final void closeActivity() {
        JuActivity activity = getHostActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    final JuActivity getHostActivity() {
        return fragment != null ? fragment.getJuActivity() : null;

    }

    /** 获取当前页面的ActionBar */
    private JuActionBar getActionBar() {
        // Null when there is no fragment or it returns no JuActivity, which makes
        // setupDefaultActionBar, setNavRightItem and loadThemeStyle return without changes.
        return fragment != null && fragment.getJuActivity() != null ? fragment.getJuActivity().getJuActionBar() : null;
    }
}
