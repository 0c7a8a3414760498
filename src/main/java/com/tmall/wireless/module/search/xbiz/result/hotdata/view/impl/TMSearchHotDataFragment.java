/*
 * Fragment that shows the hot-data page. onCreate reads the URL argument. onCreateView builds a
 * HotDataWebContainer, sets pull-to-refresh from a URL flag, starts loading and returns the
 * container's view.
 */
package com.tmall.wireless.module.search.xbiz.result.hotdata.view.impl;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;

/**
 * 热词榜
 */
public class TMSearchHotDataFragment extends Fragment {
    public static final String TMALL_PAGE_TM_WEBVIEW = "app://page.example/webview";
    private HotDataWebContainer mView;
    private static final String H5_KeyJumpUrl = "jumpurl";
    private static final String H5_Placeholder = "http://pages.shop.example/wow/list/act/search-hot-word?wh_weex=false";

    /**
     * Stays empty unless a URL argument was supplied; empty means the placeholder page is loaded.
     */
    private String mUrl = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // HotDataPageImpl stores this with putSerializable, and it is read back here as a
            // string.
            mUrl = bundle.getString(ITMSearchHotDataPage.ARGS_OF_URL, "");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = new HotDataWebContainer();
        mView.onCreate(getActivity());
        if (!TextUtils.isEmpty(mUrl)) {
            String rangeUrl = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class).getRangeUrl(mUrl);
            // URLs the navigator maps to the in-app webview page load through the adapter's
            // loadUrl. Every other URL, including one whose mapping is null, uses superLoadUrl.
            if(rangeUrl != null && rangeUrl.startsWith("app://page.example/webview")){
                // Pull-to-refresh is enabled only when the URL itself carries this flag.
                if(mUrl.contains("__container_internel_refresh=true")){
                    mView.setRefreshEnabled(true);
                }else{
                    mView.setRefreshEnabled(false);
                }
                mView.loadPage(mUrl, false);
                return mView.getView();
            }else{
                if(mUrl.contains("__container_internel_refresh=true")){
                    mView.setRefreshEnabled(true);
                }else{
                    mView.setRefreshEnabled(false);
                }
                mView.loadPage(mUrl, true);
                return mView.getView();
            }
        }else{
            // With no URL, the fixed placeholder page loads and refresh is left in whatever state
            // the swipe layout starts in.
            mView.loadPage(H5_Placeholder, true);
            return mView.getView();
        }
    }

}
