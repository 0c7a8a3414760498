/*
 * Renders hot data into a fixed container view of a FragmentActivity, choosing the page kind from
 * the data's type string. Type "1" gets a page from HotDataPageFactory, which loads the URL and is
 * swapped into the container by a fragment transaction. Type "3" finds a Weex fragment by a fixed
 * tag and reloads it, or creates one for the container. Each successful render makes the container
 * visible and tells the optional header presenter to show its right button, and hideContainer
 * undoes both.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.HotDataPageFactory;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;

public class HotDataContainer {
    public static final String H5_TYPE = "1";
    public static final String WEEX_TYPE = "3";

    /**
     * The constructor always overwrites this, and renderHotData renders nothing unless the id is
     * above zero.
     */
    int containerId = -1;
    FragmentActivity activity;
    ISearchHeaderPresenter presenter;

    public void setSearchHeaderPresenter(ISearchHeaderPresenter presenter){
        this.presenter=presenter;
    }

    public HotDataContainer(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    /**
     * Returns true only when a page or fragment was put in place; null data, a non-positive id, an
     * unknown type, a null factory page or an empty Weex URL all give false.
     */
    public boolean renderHotData(HotData hotData) {
        boolean rendered = false;
        if (hotData != null && containerId > 0) {
            String type = hotData.type;
            if (H5_TYPE.equals(type)) {
                //h5
                ITMSearchHotDataPage page = HotDataPageFactory.createPage();
                if (page != null) {
                    page.loadUrl(hotData.url);
                    showFragment(page.getFragment());
                    rendered = true;
                }
            } else if (WEEX_TYPE.equals(type)) {
                //weex
                if (!TextUtils.isEmpty(hotData.url)) {

                    // The tag looked up here is the one passed when the fragment is created below,
                    // so a second Weex render finds that fragment and reloads it instead of
                    // creating another.
                    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SEARCH_WEEX_FRAGMENT_TAG");
                    if (fragment != null && fragment instanceof HCWeexPageFragment) {
                        String str = "Refresh fragment with: " + hotData.url;
                        ((HCWeexPageFragment) fragment).replace(hotData.url, hotData.url);
                    } else {
                        String str = "Create fragment with: " + hotData.url;
                        // Only a newly created fragment gets the nav bar adapter and render
                        // listener; a reused fragment keeps the ones set when it was created.
                        HCWeexPageFragment fragmentWX = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(activity,
                                HCWeexPageFragment.class, hotData.url, hotData.url, null, null,
                                containerId, "SEARCH_WEEX_FRAGMENT_TAG");
                        fragmentWX.setNavBarAdapter(new SearchNavBarAdapter(activity));
                        fragmentWX.setRenderListener(new SearchRenderListener(activity));
                    }
                    showContainer();
                    rendered = true;
                }
            }
        }
        return rendered;
    }

    public void showContainer() {
        // containerId must name a view in the activity's layout, because the result is used
        // without a null check.
        View container = activity.findViewById(containerId);
        if (container.getVisibility()!= View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }
        if(presenter!=null){
            // Showing and hiding the container always toggle the presenter's right button to
            // match, when a presenter is set.
            presenter.setRightButton(true,null);
        }
    }

    public void hideContainer() {
        View container = activity.findViewById(containerId);
        if (container.getVisibility()!= View.GONE) {
            container.setVisibility(View.GONE);
        }
        if(presenter!=null){
            presenter.setRightButton(false,null);
        }
    }

    /**
     * Makes the container visible before the replace, so the fragment appears in a view that is
     * shown; commitAllowingStateLoss still commits after the activity has saved its state.
     */
    private void showFragment(Fragment fragment) {
        showContainer();
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        transaction.replace(containerId, fragment).commitAllowingStateLoss();
    }
}
