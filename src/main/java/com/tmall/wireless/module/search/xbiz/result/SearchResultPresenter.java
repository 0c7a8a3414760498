/*
 * Chooses how hot-data results are shown inside one container view of the activity, and switches
 * the header's right button along with that container's visibility. renderHotData picks a path by
 * data.type. Type "1" loads the URL into a page from HotDataPageFactory and swaps it into the
 * container. Type "3" reuses or creates a tagged HCWeexPageFragment for the URL. Set a header
 * presenter before rendering if the button should follow the container.
 */
package com.tmall.wireless.module.search.xbiz.result;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.alibaba.aliweex.hc.bundle.HCWeexPageFragment;
import com.tmall.wireless.module.search.xbase.beans.HotData;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.HotDataPageFactory;
import com.tmall.wireless.module.search.xbiz.result.hotdata.view.ITMSearchHotDataPage;

public class SearchResultPresenter {

    ISearchHeaderPresenter headerPresenter;

    public void setSearchHeaderPresenter(ISearchHeaderPresenter headerPresenter) {
        this.headerPresenter = headerPresenter;
    }

    /**
     * -1 marks that no container is set; renderHotData refuses any id that is not positive.
     */
    int containerId = -1;
    FragmentActivity activity;

    public SearchResultPresenter(FragmentActivity activity, int containerId) {
        this.activity = activity;
        this.containerId = containerId;
    }

    public static final String H5_TYPE = "1";
    public static final String WEEX_TYPE = "3";

    /**
     * Returns true only when something was shown. It returns false and leaves the screen unchanged
     * for null data, an unset container, an H5 page the factory could not create, a Weex type with
     * an empty URL, or any other type.
     */
    public boolean renderHotData(HotData data) {
        if (data == null || containerId <= 0){
            return false;
        }
        String hotDataType = data.type;

        if (H5_TYPE.equals(hotDataType)){
            ITMSearchHotDataPage hotDataPage = HotDataPageFactory.createPage();
            if (hotDataPage != null) {
                hotDataPage.loadUrl(data.url);
                showFragment(hotDataPage.getFragment());
                return true;
            }
        } else if (WEEX_TYPE.equals(hotDataType)) {
            if (!TextUtils.isEmpty(data.url)) {
                // The fixed tag makes repeated Weex renders reuse one fragment: a second type "3"
                // call finds it and only replaces its URL instead of adding a new fragment.
                Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SEARCH_WEEX_FRAGMENT_TAG");
                if (fragment != null && fragment instanceof HCWeexPageFragment) {
                    Log.i("SearchResultPresenter", "Refresh fragment with: " + data.url);
                    ((HCWeexPageFragment) fragment).replace(data.url, data.url);
                } else {
                    Log.i("SearchResultPresenter", "Create fragment with: " + data.url);
                    HCWeexPageFragment fragment1 = (HCWeexPageFragment) HCWeexPageFragment.newInstanceWithUrl(
                            activity,
                            HCWeexPageFragment.class,
                            data.url,
                            data.url,
                            null,
                            null,
                            containerId,
                            "SEARCH_WEEX_FRAGMENT_TAG");//tag
                    // Only a newly created fragment receives these; a reused one keeps the adapter
                    // and listener it was given when it was created.
                    fragment1.setNavBarAdapter(new SearchNavBarAdapter(activity));
                    fragment1.setRenderListener(new SearchRenderListener(activity));
                }
                showContainer();
                return true;
            }
        }
        return false;
    }

    public void showContainer(){
        View container = activity.findViewById(containerId);
        if (container.getVisibility() != View.VISIBLE){
            container.setVisibility(View.VISIBLE);
        }
        if (headerPresenter != null) {
            headerPresenter.setRightButton(true, null);
        }
    }

    public void hideContainer(){
        View container = activity.findViewById(containerId);
        if (container.getVisibility() != View.GONE){
            container.setVisibility(View.GONE);
        }

        if (headerPresenter != null) {
            headerPresenter.setRightButton(false, null);
        }
    }

    private void showFragment(Fragment fragment) {

        showContainer();

        // replace removes any fragment already added to this container before adding the new one.
        // commitAllowingStateLoss avoids the exception a plain commit throws after the activity
        // has saved its state, but the change is lost if that state is later restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(containerId, fragment)
                .commitAllowingStateLoss();

    }

}
