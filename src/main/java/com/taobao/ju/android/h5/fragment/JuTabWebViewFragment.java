/*
 * Shows a web page inside a tab. The factory turns a Bundle into TabWindVaneProps and stores
 * props.createBundle() as the arguments, and createWindVaneProps rebuilds the props from those
 * arguments in the base onCreate. This class then marks them as a tab page. Action bar setup goes
 * through a provider from the hosting JuActivity and adds a refresh icon unless it is disabled.
 * Retry checks the network before loading, and back only moves through history without finishing.
 */
package com.taobao.ju.android.h5.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.JuActivity;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.h5.model.wvprops.TabWindVaneProps;
import com.taobao.ju.android.injectproviders.IActionBarProvider;
import com.taobao.ju.android.sdk.util.NetworkUtil;
import com.taobao.ju.track.builder.TrackBuilder2;
import com.taobao.tao.purchase.inject.InjectHelper;
import com.taobao.tao.purchase.inject.ProviderHolder;

/**
 * 用于选项卡内的页面显示
 *
 * @param <T> 页面参数类型
 */
public class JuTabWebViewFragment<T extends TabWindVaneProps> extends JuWindVaneFragment<T> {
    static final String TAG = JuTabWebViewFragment.class.getSimpleName();

    /**
     * The bundle is parsed into TabWindVaneProps and then rebuilt into fragment arguments.
     */
    public static JuTabWebViewFragment newInstance(Bundle data) {
        TabWindVaneProps props = new TabWindVaneProps(data);
        return JuTabWebViewFragment.newInstance(props);
    }

    /**
     * 创建对应的fragment实例
     *
     * @param props 数据
     * @return 返回的fragment实例
     */
    public static JuTabWebViewFragment newInstance(TabWindVaneProps props) {

        JuTabWebViewFragment fragment = new JuTabWebViewFragment();

        // With null props no arguments are set, so createWindVaneProps later builds props from
        // null arguments.
        if (props != null) {
            Bundle args = props.createBundle();
            fragment.setArguments(args);
        }

        return fragment;
    }

    public JuTabWebViewFragment() {
        // Dependencies are injected in the constructor, before any lifecycle method runs.
        InjectHelper.inject(this);
       
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate because the props are created there.
        wvProps.isTabWebView = true;

    }

    @Override
    protected void onJuActionBarUpdate(ActionBarHelper actionBarHelper) {
    	// A provider is used only when the host is a JuActivity; otherwise neither the long-click
    	// listener nor the refresh icon is installed.
    	ProviderHolder<IActionBarProvider> actionBarProvider = null;
    	if(getActivity() instanceof JuActivity){
    		actionBarProvider = ((JuActivity)getActivity()).getActionBarProvider();
    	}
        if (actionBarProvider!=null) {
        	if(actionBarProvider.get() != null){
        		actionBarProvider.get().setActionBarLongClickListener(getActivity(), actionBarHelper, this);
        	}
        }
        
        if (!wvProps.disableActionBarAction && actionBarProvider != null && actionBarProvider.get() != null) {
            actionBarProvider.get().setRightIcon(getActivity(), actionBarHelper, "refresh", R.drawable.jhs_icon_topbar_update,
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Refresh reloads the current page and logs the click with the page's
                            // URL and title.
                            webView.reload();
                            JuUserTrack.click(v, TrackBuilder2.make(UTCtrlParam.H5_REFRESH).add(ParamType.PARAM_URL.getName(),
                                    wvProps.url).add(ParamType.PARAM_TITLE.getName(), wvProps.title), true);
                        }
                    });
            // The theme style is applied only when the refresh icon was added.
            wvActionBarManager.loadThemeStyle(true);
        }
    }

    @Override
    public void onRetry() {
        loadPreCheck();
    }

    private void loadPreCheck() {
        // Without network a placeholder is shown; otherwise a loading indicator appears and
        // wvProps.url is loaded directly, without the base loadUrl's decoration or post data.
        if (!NetworkUtil.networkStatusOK(getActivity())) {
            showNoNetwork();
        } else {
            showLoading();
            webView.loadUrl(wvProps.url);
        }
    }
    
    @Override
    public TabWindVaneProps createWindVaneProps() {

        return new TabWindVaneProps(getArguments());
    }

    @Override
    public boolean onBackPressed() {

        // Unlike the base class it never finishes at the history root; it returns false and leaves
        // back handling to the host.
        if(webView!=null && webView.canGoBack()){
            webView.goBack();
            return true;
        }
        
        return false;
    }
    
    
}
