/*
 * Configures the host activity's action bar for a web-view fragment. It reads the title, flags and
 * theme style from the fragment's props and passes all drawing to the activity's action bar
 * provider. updateActionbar picks one of two layouts: a detail layout with back, a close label and
 * a cart icon, or a general layout with title, refresh and optional back and close, followed by
 * theme images. Header and title images load asynchronously, and their callbacks apply them only
 * while the fragment is still added. Button handlers report clicks to user tracking with the page
 * URL and title.
 */
package com.taobao.ju.android.h5.ui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.taobao.windvane.jsbridge.WVCallBackContext;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.miscdata.themeinfo.AppThemeData.StyleWebTitle;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.nav.util.BundleUtils;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.tao.purchase.inject.ProviderHolder;

import java.util.HashMap;
import java.util.Map;

public class ActionBarManager {

    /**
     * Fragment, props and web view are captured once in the constructor, so the fragment's wvProps
     * and webView must be set before this manager is built; reassigning those fields on the
     * fragment later is not seen here.
     */
    private JuBaseWindVaneFragment fragment;
    private WindVaneProps props;
    private JuWebView webView;

    public ActionBarManager(JuBaseWindVaneFragment fragment) {

        this.fragment = fragment;

        this.props = this.fragment.wvProps;

        this.webView = this.fragment.webView;
    }

    /**
     * Theme images and icons are applied only for the general layout; the detail layout keeps the
     * provider's defaults.
     */
    public void updateActionbar(ActionBarHelper juActionBar) {

        if (props.fromDetail) {

            setupDetailActionBar(juActionBar);
        } else {

            setupActionBar();

            //load 头图和图标
            loadThemeStyle(false);
        }
    }

    /**
     * isRight picks where the styled icon goes: the top-bar update icon on the right, or the
     * navigation back icon on the left.
     */
    public void loadThemeStyle(boolean isRight) {

        final StyleWebTitle style = props.getWebTitleStyle();

        final ActionBarHelper actionBar = getJuActionBar();

        final IActionBarProvider provider = getActionBarProvider();

        final Activity activity = fragment.getActivity();

        // Leaves the bar unchanged if there is no style, action bar or provider, or if the
        // fragment is detached or has no activity.
        if (style == null || actionBar == null || fragment.isDetached() || activity == null || provider == null) {
            return;
        }

        if (style.hasHeaderImage()) {

            // Loading is asynchronous, so the callback checks isAdded again: the fragment may have
            // been removed while the image was loading.
            JuImageView.loadDrawableByUrl(fragment.getActivity(), style.headerImage, new JuBaseImageView.LoadCallback() {

                @Override
                public void onLoadResult(Drawable drawable) {

                    if (drawable != null && actionBar != null && fragment.isAdded() && provider != null) {

                        provider.setBackgroundForH5(activity, actionBar, drawable);
                    }
                }
            });
        }

        if (style.hasTitleImage()) {

            JuImageView.loadDrawableByUrl(fragment.getActivity(), style.titleImage, new JuBaseImageView.LoadCallback() {

                @Override

                public void onLoadResult(Drawable drawable) {

                    if (drawable != null && actionBar != null && fragment.isAdded() && provider != null) {

                        // Clears the text title before installing the loaded image as the bar's
                        // custom view, cropped to fill it.
                        provider.setTitle(activity, actionBar, null);

                        ImageView iv = new ImageView(activity);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setImageDrawable(drawable);

                        provider.setCustomView(getHostActivity(), getJuActionBar(), iv);
                    }
                }
            });
        }

        // Icons are set right away, and only when the style reports isStyled; otherwise the
        // current icons stay.
        if (style.isStyled()) {
            if (isRight) {
                provider.setRightIcon(activity, actionBar, null, style.getIconTopBarUpdate());
            } else {
                provider.setLeftIcon(activity, actionBar, null, style.getIconNavbarBack());
            }
        }
    }

    /**
     * General layout: hides the whole bar when disableNav is "YES"; otherwise it sets the title
     * and refresh, then back and close according to the props flags.
     */
    private void setupActionBar() {

        ActionBarHelper juActionBar = getJuActionBar();

        if (juActionBar == null || getActionBarProvider() == null) {
            return;
        }

        // The comparison is case-sensitive, so values such as "yes" or "true" leave the bar shown.
        if ("YES".equals(props.disableNav) && getHostActivity() != null) {
            getHostActivity().hideActionBar();
            return;
        }

        // titlebar
        getActionBarProvider().setTitle(getHostActivity(), juActionBar, props.title);

        // The right slot shows the literal text "refresh" and reloads the web view through
        // onRefreshClick.
        getActionBarProvider().setRightText(getHostActivity(), juActionBar, null, "refresh", 0.0f, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClick(v);
            }

        });

        // When disableActionBarAction is true, this method installs no back button.
        if (!props.disableActionBarAction) {
            // back
            getActionBarProvider().showBack(getHostActivity(), juActionBar, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goBack();
                    // The back click is tracked after the fragment has handled the back press.
                    JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_BACK).add(ParamType.PARAM_URL.getName(), props.url)
                        .add(ParamType.PARAM_TITLE.getName(), props.title), false);
                }
            });
        }

        // Tapping the close label, taken from R.string.close, finishes the host activity.
        if (props.showClose) {

            // close
            getActionBarProvider().showClose(getHostActivity(), juActionBar, getHostActivity().getResources().getString(R.string.close), null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        closeActivity();
                        JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_CLOSE).add(ParamType.PARAM_URL.getName(), props.url)
                            .add(ParamType.PARAM_TITLE.getName(), props.title), false);
                    }
                });
        }

    }

    /**
     * Detail layout: title, back, a close label in the right text slot and a cart icon in the
     * second right slot; tracking adds the ITEM_ID fragment argument.
     */
    private void setupDetailActionBar(ActionBarHelper juActionBar) {

        if (juActionBar == null || getActionBarProvider() == null) {
            return;
        }

        getActionBarProvider().setTitle(getHostActivity(), juActionBar, props.title);

        // back
        getActionBarProvider().showBack(getHostActivity(), juActionBar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                // Arguments are read at click time; when they are null, the item id sent is null
                // instead of failing.
                JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Back)
                    .add(ParamType.PARAM_ITEM_ID.getName(), getFragmentArguments() != null ? getFragmentArguments().getString("ITEM_ID") : null)
                    .add(ParamType.PARAM_URL.getName(), props.url).add(ParamType.PARAM_TITLE.getName(), props.title), false);
            }
        });

        // close
        getActionBarProvider().setRightText(getHostActivity(), juActionBar, getHostActivity().getResources().getString(R.string.jhs_close), null,
            0.0f, 0, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                    JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Close)
                        .add(ParamType.PARAM_ITEM_ID.getName(), getFragmentArguments() != null ? getFragmentArguments().getString("ITEM_ID") : null)
                        .add(ParamType.PARAM_URL.getName(), props.url).add(ParamType.PARAM_TITLE.getName(), props.title), false);
                }
            });

        // cart
        getActionBarProvider().setRight2Icon(getHostActivity(), juActionBar, null, R.drawable.jhs_ic_top_cart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle args = getFragmentArguments();
                String source = "";
                String itemId = "";
                if (args != null) {
                    source = args.getString("SOURCE");
                    itemId = args.getString("ITEM_ID");
                }
                Map<String, String> params = new HashMap<String, String>();
                // When the page came from the cart (SOURCE is "cart"), the activity is closed
                // instead of opening another cart page; otherwise the cart URI opens with the
                // show-back flag set to "true".
                if ("cart".equals(source)) {
                    closeActivity();
                } else {
                    params.put(ParamType.PARAM_CART_SHOWBACK.getName(), "true");
                    JuNavigator.from(getHostActivity()).withExtras(BundleUtils.convert(params)).toUri("jhs://go/ju/cart");
                }
                // itemId stays "" when the fragment has no arguments.
                JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart).add(ParamType.PARAM_ITEM_ID.getName(), itemId), false);

            }
        });

    }

    /**
     * Puts a button defined by the page in the right text slot and moves refresh to the second
     * right slot. For example, setNavRightItem("Share", "onShare", "1") shows "Share", and tapping
     * it fires the web event onShare with {"type":"1"} and tracks the click with type "1".
     */
    public void setNavRightItem(String name, final String eventName, final String type) {

        ActionBarHelper mActionbar = getJuActionBar();
        if (mActionbar == null || getActionBarProvider() == null) {
            return;
        }

        getActionBarProvider().setRightText(getHostActivity(), mActionbar, null, name, 0.0f, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fastjson object, serialized to a string before it is passed to the web view
                // event.
                JSONObject params = new JSONObject();
                params.put("type", type);
                WVCallBackContext.fireEvent(webView, eventName, JSON.toJSONString(params));
                JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_MENU).add(ParamType.PARAM_URL.getName(), props.url).add(ParamType.PARAM_TITLE.getName(), props.title)
                    .add(ParamType.PARAM_TYPE.getName(), type), false);
            }
        });

        getActionBarProvider().setRight2Text(getHostActivity(), mActionbar, null, "refresh", 0.0f, 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefreshClick(v);
            }
        });

    }

    private void onRefreshClick(View v) {

        fragment.refreshWebView();

        // Refresh clicks pass true as the final tracking argument, while the other button clicks
        // here pass false.
        JuUserTrack.click(v, TrackBuilder.make(UTCtrlParam.H5_REFRESH).add(ParamType.PARAM_URL.getName(), props.url).add(ParamType.PARAM_TITLE.getName(), props.title),
            true);
    }

    private void goBack() {

        // The fragment's own back handling decides whether the web view goes back or the screen
        // closes.
        if (fragment != null) {
            fragment.onBackPressed();
        }

    }

    private Bundle getFragmentArguments() {
        return fragment != null ? fragment.getArguments() : null;
    }

    private void closeActivity() {

        JuActivity juActivity = getHostActivity();
        if (juActivity != null) {
            juActivity.finish();
        }

    }

    private JuActivity getHostActivity() {

        return fragment != null ? fragment.getJuActivity() : null;
    }

    /**
     * Returns null when there is no host activity or no provider holder, so each public entry
     * point checks for a provider before drawing.
     */
    private IActionBarProvider getActionBarProvider() {

        JuActivity juActivity = getHostActivity();

        ProviderHolder<IActionBarProvider> providerHolder = null;

        if (juActivity instanceof JuActivity) {
            providerHolder = juActivity.getActionBarProvider();
        } else if (juActivity != null) {
            Toast.makeText(juActivity, "Not JuActivity", Toast.LENGTH_SHORT).show();
        }
        return providerHolder != null ? providerHolder.get() : null;
    }

    private ActionBarHelper getJuActionBar() {

        // Null unless both the fragment and its host activity are present.
        return fragment != null && fragment.getJuActivity() != null ? fragment.getJuActivity().getJuActionBar() : null;
    }

    /**
     * 更新titlebar头图和标题
     */
    public void updateActionbarForMiscdataReq() {

        // Unlike loadThemeStyle, a missing style does not abort this method: it resets the bar to
        // its plain header and text title.
        final StyleWebTitle style = props.getWebTitleStyle();

        final ActionBarHelper actionBar = getJuActionBar();

        final IActionBarProvider provider = getActionBarProvider();

        final Activity activity = fragment.getActivity();

        // Style is left out of this guard on purpose, so that the else branches below can run for
        // a null style.
        if (fragment.isDetached() || actionBar == null || provider == null || activity == null) {
            return;
        }

        // With a header image, the background is replaced once the image loads; otherwise the
        // background is reset to null at once.
        if (style != null && style.hasHeaderImage()) {

            JuImageView.loadDrawableByUrl(fragment.getActivity(), style.headerImage, new JuBaseImageView.LoadCallback() {

                @Override
                public void onLoadResult(Drawable drawable) {

                    if (drawable != null && actionBar != null && fragment.isAdded() && provider != null) {

                        provider.setBackgroundForH5(activity, actionBar, drawable);
                    }
                }
            });
        } else {

            // 重置头图
            provider.setBackground(activity, actionBar, null);
        }

        // Without a title image, any earlier custom view is removed and the text title from props
        // is restored.
        if (style != null && style.hasTitleImage()) {

            JuImageView.loadDrawableByUrl(fragment.getActivity(), style.titleImage, new JuBaseImageView.LoadCallback() {

                @Override
                public void onLoadResult(Drawable drawable) {

                    if (drawable != null && actionBar != null && fragment.isAdded() && provider != null) {

                        provider.setTitle(activity, actionBar, null);

                        ImageView iv = new ImageView(activity);
                        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        iv.setImageDrawable(drawable);

                        provider.setCustomView(getHostActivity(), getJuActionBar(), iv);
                    }
                }
            });
        } else {

            // 先清空children
            provider.setCustomView(getHostActivity(), getJuActionBar(), null);

            // Restores the text title after the custom view is cleared, for example when a new
            // style arrives with no title image.
            provider.setTitle(getHostActivity(), getJuActionBar(), props.title);
        }
    }
}
