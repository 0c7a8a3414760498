/*
 * Sets up the action bar of an H5 page hosted by a WindVane fragment. It uses a detail-page layout
 * or a default layout, depending on props.fromDetail. The constructor takes the fragment's props
 * and web view once. Each setup call looks up the action bar provider again through the host
 * activity. The click listeners it adds call goBack, close or refresh and send click tracking
 * events. Most of these events carry the page URL and title, read from props when the click
 * happens.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.web.JuWebView;
import com.taobao.ju.android.h5.fragment.JuBaseWindVaneFragment;
import com.taobao.ju.android.h5.model.wvprops.WindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;

import java.util.HashMap;
import java.util.Map;

/**
 * h5 页面的 actionbar 按钮的业务控制类
 */
public class ActionBarController{

    //webview fragment
    private JuBaseWindVaneFragment fragment;

    //wv props
    public WindVaneProps props;
    //webview
    public JuWebView webView;


    /**
     * The fragment must not be null. props and webView are read only here, so if the fragment
     * later replaces its wvProps or webView, this controller keeps the old objects.
     */
    public ActionBarController(JuBaseWindVaneFragment fragment){
        this.fragment = fragment;
        this.props = this.fragment.wvProps;
        this.webView = this.fragment.webView;
    }

    /**
     * 设置 actionbar 按钮
     */
    public void setupActionBar(JuActionBar actionBar) {
        // Only the detail layout uses the actionBar argument. The default layout looks up its own
        // bar from the host activity and ignores the argument.
        if (props.fromDetail) {
            setupDetailActionBar(actionBar);
        } else {
            setupDefaultActionBar();
        }
    }

    /**
     * 默认 actionbar 设置
     */
    private void setupDefaultActionBar() {

        //1 获取actionbar实例
        final JuActionBar actionBar = getJuActionBar2();

        // The bar or provider is missing when the fragment has no host activity or the activity
        // exposes no provider. In that case no title, refresh, back or close item is added.
        if (actionBar == null || getActionBarProvider2() == null) {
            return;
        }

        //2 设置标题
        getActionBarProvider2().setTitle(getHostActivity(), actionBar, props.title);

        //3 设置刷新菜单
        getActionBarProvider2().addMenuItem(getHostActivity(), actionBar, null,
                "refresh", 0, 0, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // refresh reloads the web view and sends its own tracking event, so this
                        // listener adds no tracking.
                        refresh(v);
                    }
                });

        //4 设置包含返回按钮
        if (!props.disableActionBarAction) {
            // This block is skipped when props.disableActionBarAction is set, so the bar gets no
            // back listener from this controller.
            getActionBarProvider2().setBackAction(getHostActivity(), actionBar, new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Back goes through the fragment's own onBackPressed rather than finishing the
                    // activity. Tracking runs after the back handling returns.
                    goBack();
                    TrackHelper.trackViewClick(
                            v,
                            TrackBuilder.make(UTCtrlParam.H5_BACK)
                                    .add(ParamType.PARAM_URL.name, props.url)
                                    .add(ParamType.PARAM_TITLE.name, props.title),
                            false);
                }
            });
        }

        //5 设置“关闭按钮”的按钮
        if (props.showClose) {
            // This text item finishes the whole host activity, not only the web page. It is added
            // only when props.showClose is true.
            getActionBarProvider2().addTextItem(getHostActivity(), actionBar,
                    getHostActivity().getResources().getString(R2.StringRes.close),
                    null,
                    new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            close();
                            TrackHelper.trackViewClick(
                                    v,
                                    TrackBuilder.make(UTCtrlParam.H5_CLOSE)
                                            .add(ParamType.PARAM_URL.name, props.url)
                                            .add(ParamType.PARAM_TITLE.name, props.title),
                                    false);
                        }
                    });
        }
    }


    /**
     * 设置 ActionBar 的元素
     */
    private void setupDetailActionBar(JuActionBar actionBar) {
        // The detail layout needs both a bar and a provider. If either is missing, it returns
        // before adding any item.
        if (actionBar == null) {
            return;
        }

        if (getActionBarProvider2() == null) {
            return;
        }

        //1 设置标题
        getActionBarProvider2().setTitle(getHostActivity(), actionBar, props.title);

        //2 设置返回按钮
        getActionBarProvider2().setBackAction(getHostActivity(), actionBar, new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack();
                // The item id is read from the fragment arguments under ITEM_ID on each click.
                // With no arguments, the tracking parameter is null.
                TrackHelper.trackViewClick(
                        v,
                        TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Back)
                                .add(ParamType.PARAM_ITEM_ID.name, getArgs() != null ? getArgs().getString("ITEM_ID") : null)
                                .add(ParamType.PARAM_URL.name, props.url)
                                .add(ParamType.PARAM_TITLE.name, props.title),
                        false);
            }
        });

        //3 设置“关闭按钮”
        getActionBarProvider2().addMenuItem(getHostActivity(), actionBar,
                getHostActivity().getResources().getString(R2.StringRes.jhs_close),
                null, 0, 0, new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        close();
                        TrackHelper.trackViewClick(
                                v,
                                TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_Close)
                                        .add(ParamType.PARAM_ITEM_ID.name, getArgs() != null ? getArgs().getString("ITEM_ID") : null)
                                        .add(ParamType.PARAM_URL.name, props.url)
                                        .add(ParamType.PARAM_TITLE.name, props.title),
                                false);
                    }
                });

        //4 购物车
        getActionBarProvider2().addIconItem(getHostActivity(), actionBar, null,
                R2.Drawable2.jhs_ic_top_cart,
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // These empty defaults hold only when there are no arguments. A Bundle
                        // that lacks SOURCE or ITEM_ID gives null instead. The cart check below
                        // still works with null, because equals is called on the literal.
                        String sourceType = "";
                        String itemID = "";
                        String cartUrl = "";
                        Bundle args = getArgs();

                        if (args != null) {
                            sourceType = args.getString("SOURCE");
                            itemID = args.getString("ITEM_ID");
                        }

                        cartUrl = "tmall://go/ju/cart";
                        Map<String, Object> bundlePara = new HashMap<String, Object>();
                        // If the page was opened with SOURCE equal to cart, the activity is
                        // finished instead of opening the cart route again. Otherwise the cart
                        // route opens with the show-back extra set to the string true.
                        if ("cart".equals(sourceType)) {
                            close();
                        } else {
                            bundlePara.put(ParamType.PARAM_CART_SHOWBACK.name, "true");
                            JuNavigator.create(getHostActivity()).setExtras(BundleUtil.toBundle(bundlePara)).navigate(cartUrl);
                        }

                        TrackHelper.trackViewClick(
                                v,
                                TrackBuilder.make(UTCtrlParam.ITEMDETAIL_BTN_ToCart).add(
                                        ParamType.PARAM_ITEM_ID.name, itemID),
                                false);
                    }
                });
    }

    /**
     * 刷新 webview
     */
    public void refresh(View v) {
        // The last tracking flag is true here. The back and close listeners pass false.
        fragment.refreshWebView();
        TrackHelper.trackViewClick(v,
                TrackBuilder.make(UTCtrlParam.H5_REFRESH)
                        .add(ParamType.PARAM_URL.name, props.url)
                        .add(ParamType.PARAM_TITLE.name, props.title),
                true);
    }

    public void goBack(){
        if (fragment != null) {
            // This is null-safe. Without a fragment, a back click only records tracking.
            fragment.onBackPressed();
        }
    }

    public Bundle getArgs(){
        // Returns null when there is no fragment or the fragment has no arguments. Callers check
        // for null before reading keys.
        return fragment != null ? fragment.getArguments() : null;
    }

    public void close(){
        JuActivity context = getHostActivity();
        if (context != null) {
            // Finishing the host activity closes every page in it, not only this web view.
            context.finish();
        }
    }

    public JuActivity getHostActivity(){
        return fragment != null ? fragment.getJuActivity() : null;
    }

    /**
     * getHostActivity already returns a JuActivity, so the instanceof check fails only on null.
     * The result is null when there is no activity or it returns no provider wrapper.
     */
    private IActionBarProvider getActionBarProvider2(){
        Activity activity = getHostActivity();
        ServiceProvider<IActionBarProvider> serviceProvider = null;
        if (activity instanceof JuActivity) {
            serviceProvider = ((JuActivity)activity).getActionBarProvider();
        }
        return serviceProvider != null? serviceProvider.get() : null;
    }

    /**
     * Returns null when either the fragment or its activity is missing, which the setup methods
     * treat as nothing to configure.
     */
    private JuActionBar getJuActionBar2() {
        return fragment != null && fragment.getJuActivity() != null?
                fragment.getJuActivity().getJuActionBar() : null;
    }

}
