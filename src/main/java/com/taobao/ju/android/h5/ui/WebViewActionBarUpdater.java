/*
 * Configures the hosting activity's action bar for an H5 fragment. It chooses between an
 * item-detail layout and a default layout with refresh, back and close buttons, and applies theme
 * images and icons. Each button and image load gets a small listener or callback that holds this
 * updater and calls back into its package-private helpers for navigation, refresh and page data.
 * Action bar access goes through the activity's injected IActionBarProvider and JuActionBar,
 * looked up on each call. Page URL, title and flags come from the fragment's wvProps captured at
 * construction.
 */
package com.taobao.ju.android.h5.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.ResourceIds;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarController;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.miscdata.style.ThemeInfo;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.h5.model.params.WebPageParams;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.InjectProvider;

public class WebViewActionBarUpdater {

    /**
     * These references are taken once in the constructor; reassigning those fields on the fragment
     * later does not update them here.
     */
    JuBaseWindVaneFragment fragment;
    WebPageParams pageProps;
    JuWebView webView;

    public WebViewActionBarUpdater(JuBaseWindVaneFragment fragment) {
        this.fragment = fragment;
        this.pageProps = fragment.wvProps;
        this.webView = fragment.webView;
    }

    public void updateActionbar(ActionBarController actionBarController) {
        // Item-detail pages get their fixed layout and no theme. All other pages get the default
        // buttons, then the theme images and back icon (beforeLoadUrl false).
        if (pageProps.fromDetail) {
            applyFromDetailActionBar(actionBarController);
        } else {
            applyDefaultActionBar();
            loadThemeStyle(false);
        }
    }

    /**
     * 加载主题样式；beforeLoadUrl 为 true 时设置右侧图标，否则设置左侧返回图标
     */
    public void loadThemeStyle(boolean beforeLoadUrl) {
        ThemeInfo webPageStyle = pageProps.getWebTitleStyle();
        ActionBarController actionBar = getJuActionBar();
        IActionBarProvider actionBarProvider = getActionBarProvider();
        FragmentActivity activity = fragment.getActivity();
        // Nothing happens without a style, an action bar, an attached fragment, an activity and a
        // provider. The non-short-circuit | evaluates both null checks, and the whole term must be
        // false.
        if (webPageStyle != null && actionBar != null && !fragment.isDetached()
                && (activity == null | actionBarProvider == null) == false) {
            // Header and title images load independently and asynchronously; their callbacks apply
            // them later, so the icon change below may appear first.
            if (webPageStyle.hasHeaderImage())
                JuImageView.loadDrawableByUrl(fragment.getActivity(), webPageStyle.headerImage, new ThemeHeaderImageCallback(this, actionBar, actionBarProvider, activity));
            if (webPageStyle.hasTitleImage()) {
                JuImageView.loadDrawableByUrl(fragment.getActivity(), webPageStyle.titleImage, new ThemeTitleImageCallback(this, actionBar, actionBarProvider, activity));
            }
            // Icons are swapped only for a styled theme; the image loading above does not depend
            // on this.
            if (webPageStyle.isStyled()) {
                if (beforeLoadUrl) {
                    actionBarProvider.setRightIcon(activity, actionBar, null, webPageStyle.getIconTopBarUpdate());
                } else {
                    actionBarProvider.setLeftIcon(activity, actionBar, null, webPageStyle.getIconNavbarBack());
                }
            }
        }
    }

    private void applyDefaultActionBar() {
        ActionBarController actionBar = getJuActionBar();
        // Returns without changes when the activity has no action bar or provider.
        if (actionBar == null || getActionBarProvider() == null) return;
        // disableNav "YES" hides the whole bar and skips every button; any other value, including
        // null, falls through.
        if ("YES".equals(pageProps.disableNav) && getJuActivity() != null) {
            getJuActivity().hideActionBar();
            return;
        }
        getActionBarProvider().setTitle(getJuActivity(), actionBar, pageProps.title);
        // The refresh text goes in the right slot. setNavRightItem later puts the page's menu
        // there and places refresh in the second slot.
        getActionBarProvider().setRightText(getJuActivity(), actionBar, null, "refresh", 0, 0, new ActionBarRefreshClickListener(this));
        // disableActionBarAction suppresses only the back button; the refresh button is still
        // installed.
        if (!pageProps.disableActionBarAction) {
            getActionBarProvider().showBack(getJuActivity(), actionBar, new ActionBarBackClickListener(this));
        }
        if (pageProps.showClose) {
            getActionBarProvider().showClose(getJuActivity(), actionBar, getJuActivity().getResources().getString(ResourceIds.StringIds.close), null, new ActionBarCloseClickListener(this));
        }

    }

    private void applyFromDetailActionBar(ActionBarController actionBar) {
        // The item-detail layout has back, a close text on the right and the cart icon in the
        // second right slot, with no refresh button.
        if (actionBar == null || getActionBarProvider() == null) return;
        getActionBarProvider().setTitle(getJuActivity(), actionBar, pageProps.title);
        getActionBarProvider().showBack(getJuActivity(), actionBar, new ItemDetailBackClickListener(this));
        getActionBarProvider().setRightText(getJuActivity(), actionBar, getJuActivity().getResources().getString(ResourceIds.StringIds.jhs_close), null, 0, 0, new ItemDetailCloseClickListener(this));
        getActionBarProvider().setRight2Icon(getJuActivity(), actionBar, null, ResourceIds.DrawableIds.jhs_ic_top_cart, new ItemDetailToCartClickListener(this));
    }


    /**
     * H5设置actionbar右侧按钮
     */
    public void setNavRightItem(String nameParam, String eventNameParam, String nameParam2) {

        ActionBarController actionBar = getJuActionBar();
        if (actionBar == null || getActionBarProvider() == null) return;
        // For example, setNavRightItem("Share", "onShare", "share") shows "Share", and its click
        // fires "onShare" with {"type":"share"}.
        getActionBarProvider().setRightText(getJuActivity(), actionBar, null, nameParam, 0, 0, new MenuClickListener(this,nameParam2,eventNameParam));
        getActionBarProvider().setRight2Text(getJuActivity(), actionBar, null, "refresh", 0, 0, new SecondaryRefreshClickListener(this));
    }


    void refreshFromClick(View v) {
        fragment.refreshWebView();
        // The tracker gets true here, while the back, close and menu clicks pass false.
        UserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_REFRESH)
                .add(ParamType.PARAM_URL.getName(), pageProps.url)
                .add(ParamType.PARAM_TITLE.getName(), pageProps.title), true);
    }


    /**
     * These helpers tolerate a null fragment or activity and then do nothing or return null, so
     * listeners can call them without their own checks.
     */
    final void goBack(){
        if(fragment!=null){
            fragment.onBackPressed();
        }
    }

    final Bundle getFragmentArguments(){
        return fragment!=null?fragment.getArguments():null;
    }


    final void finishActivity(){
        JuActivity actv= getJuActivity();
        if(actv!=null){
            actv.finish();
        }
    }

    final JuActivity getJuActivity(){
        return fragment!=null?fragment.getJuActivity():null;
    }

    /**
     * Resolves the provider through the current activity on every call. A null activity or an
     * injector returning nothing yields null, which callers treat as a reason to skip.
     */
    private IActionBarProvider getActionBarProvider() {
        JuActivity actv = getJuActivity();
        InjectProvider<IActionBarProvider> injectProvider = null;
        if (actv instanceof JuActivity) {
            injectProvider = ((JuActivity) actv).getActionBarProvider();
        }
        return injectProvider != null ? injectProvider.get() : null;
    }

    final ActionBarController getJuActionBar() {
        // Null when the fragment or its activity is gone; otherwise the activity's own action bar
        // controller.
        return fragment != null && fragment.getJuActivity() != null ? fragment.getJuActivity().getJuActionBar() : null;

    }


    /**
     * Rebuilds the header and title from the latest style once misc data arrives. Unlike
     * loadThemeStyle, it resets them when the style or an image is absent.
     */
    public void updateActionbarForMiscdataReq() {
        ThemeInfo webPageStyle = pageProps.getWebTitleStyle();
        ActionBarController actionBar = getJuActionBar();
        IActionBarProvider actionBarProvider = getActionBarProvider();
        FragmentActivity activity = fragment.getActivity();
        // Bails out first, so the fallbacks below never run against a detached fragment or a
        // missing bar.
        if (fragment.isDetached() || actionBar == null || actionBarProvider == null || activity == null) {
            return;
        }
        if (webPageStyle != null && webPageStyle.hasHeaderImage()) {
            JuImageView.loadDrawableByUrl(fragment.getActivity(), webPageStyle.headerImage, new MiscdataHeaderImageCallback(this, actionBar, actionBarProvider, activity));
        }else{
            // With no header image, or no style at all, the background is set to null instead of
            // keeping an earlier theme image.
            actionBarProvider.setBackground(activity,actionBar,null);
        }
        if (webPageStyle != null && webPageStyle.hasTitleImage()) {
            JuImageView.loadDrawableByUrl(fragment.getActivity(), webPageStyle.titleImage, new MiscdataTitleImageCallback(this, actionBar, actionBarProvider, activity));
        } else {
            // Without a title image, the custom view is removed and the plain text title restored,
            // undoing any earlier title image.
            actionBarProvider.setCustomView(getJuActivity(), getJuActionBar(), null);
            actionBarProvider.setTitle(getJuActivity(), getJuActionBar(), pageProps.title);
        }
    }


}
