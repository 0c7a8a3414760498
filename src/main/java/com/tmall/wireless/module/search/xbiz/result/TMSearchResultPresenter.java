/*
 * Displays hot data inside a container view of the host activity, choosing the page kind from
 * hotData.type. Type "1" loads the URL into a page from HotDataPageFactory and swaps its fragment
 * into the container. Type "3" reuses the Weex fragment found under SEARCH_WEEX_FRAGMENT_TAG, or
 * creates one. showContainer and hideContainer change the container visibility and the header's
 * right button together. searchHeaderPresenter is set by the caller, and while it is null only the
 * visibility changes.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.HotDataPageFactory;

/**
 * 搜索主窗口逻辑.
 */
public class TMSearchResultPresenter {

    public static final String H5_TYPE = "1";
    public static final String WEEX_TYPE = "3";
    public ISearchHeaderPresenter searchHeaderPresenter;
    /**
     * With the default of -1, renderHotData does nothing until a positive id is given.
     */
    int containerResId = -1;
    FragmentActivity activity;

    public TMSearchResultPresenter(
            FragmentActivity activity,
            int containerResId) {
        this.activity = activity;
        this.containerResId = containerResId;
    }

    /**
     * The method returns true only once content is handed to a page. It returns false for null
     * data, an unknown type, no page from the factory, or an empty Weex URL.
     */
    public boolean renderHotData(HotData hotData) {
        boolean rendered = false;
        if (hotData != null && containerResId > 0) {
            String type = hotData.type;
            if (H5_TYPE.equals(type)) {
                ITMSearchHotDataPage searchHotDataPage = HotDataPageFactory.createPage();
                if (searchHotDataPage != null) {
                    searchHotDataPage.loadUrl(hotData.url);
                    replace(searchHotDataPage.getFragment());
                    rendered = true;
                }
            } else if (WEEX_TYPE.equals(type)) {
                if (!TextUtils.isEmpty(hotData.url)) {
                    String WEEX_FRAGMENT_TAG = "SEARCH_WEEX_FRAGMENT_TAG";
                    Fragment oldF = activity.getSupportFragmentManager().findFragmentByTag(WEEX_FRAGMENT_TAG);
                    // When a Weex fragment already exists, its URL is swapped in, so a second
                    // fragment is not stacked into the same container.
                    if (oldF != null && oldF instanceof HCWeexPageFragment) {
                        ((HCWeexPageFragment) oldF).replace(hotData.url, hotData.url);
                    } else { // create a new fragment
                        // The new fragment gets the same tag used by the lookup above, so a later
                        // call with type "3" can find and reuse it.
                        HCWeexPageFragment fragment = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(
                                activity,
                                HCWeexPageFragment.class,
                                hotData.url,
                                hotData.url,
                                null,
                                null,
                                containerResId,
                                WEEX_FRAGMENT_TAG);
                        // The search-specific navigation bar adapter and render listener are
                        // attached only when the fragment is created, not on reuse.
                        fragment.setNavBarAdapter(new TMSearchWXNavBarAdpater(activity));
                        fragment.setRenderListener(new TMSearchWXRenderListener(activity));
                    }
                    showContainer();
                    rendered = true;
                }
            }

        }
        return rendered;
    }

    public void showContainer() {
        // containerResId must name a view in the activity's layout, because the result is used
        // without a null check.
        View container = activity.findViewById(containerResId);
        if (container.getVisibility() != View.VISIBLE) {
            container.setVisibility(View.VISIBLE);
        }
        if (searchHeaderPresenter != null) {
            searchHeaderPresenter.setRightButton(true, null);
        }
    }

    public void hideContainer() {
        View container = activity.findViewById(containerResId);
        if (container.getVisibility() != View.GONE) {
            container.setVisibility(View.GONE);
        }
        if (searchHeaderPresenter != null) {
            searchHeaderPresenter.setRightButton(false, null);
        }
    }

    private void replace(Fragment fragment) {
        showContainer();
        // commitAllowingStateLoss lets the swap go through even after the activity has saved its
        // state, but such a change may be lost if that state is restored.
        activity.getSupportFragmentManager().beginTransaction().replace(containerResId, fragment).commitAllowingStateLoss();
    }
}
