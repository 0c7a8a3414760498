/*
 * Shows a pager of item lists with one tab per category option fetched from the network, under a
 * header that can be pulled to refresh. onCreateView finds the pager, header and indicator, and
 * onActivityCreated must follow it because it wires those views together and starts the category
 * request. A successful response fills mJutouCategory, which PageAdapter reads for the page count,
 * tab titles and option strings; the pager then jumps to the tab whose display name matches the
 * activity's initial category. Each child list fragment reports back through onDataLoadEnd, which
 * fills its brand data from the matching category's children and ends the header refresh.
 */
package com.taobao.ju.android.compat.ui.jutou;

import android.database.DataSetObserver;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.x;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.taobao.ju.android.common.business.OptionBusiness;
import api.mtop.ju.model.brand.BrandModel;
import api.mtop.ju.model.option.get.Option;

import com.taobao.ju.android.sdk.utils.AndroidUtil;
import com.taobao.jusdk.OptionConverter;
import com.taobao.jusdk.base.exception.GenericException;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.util.ExpireTime;
import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.activity.JuTouActivity;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.fragment.base.BaseJuItemListFragment;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.global.url.UrlType;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class JutouFragment extends JuFragment implements ViewPager.OnPageChangeListener,
        BaseJuItemListFragment.OnDataLoadEndListener, ScrollHideHeader.OnRefreshListener {
    private OptionBusiness optionBusiness;

    ViewPager mViewPager;
    PageAdapter mAdapter;
    ExtendedTabIndicator mIndicator;
    ScrollHideHeader mHeader;
    /**
     * Null until a response with at least two categories arrives; PageAdapter treats null as zero
     * pages with empty titles and option strings.
     */
    ArrayList<Option> mJutouCategory;
    /**
     * Display name taken from the hosting activity and compared with each option's displayName to
     * choose the starting tab.
     */
    String mInitalCategory;
    /**
     * Set when a category request is sent so that repeated loadCategory calls do not start
     * overlapping requests; cleared after a usable response or in onUITaskEnd.
     */
    boolean isInLoading;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a JuTouActivity; any other activity throws
        // ClassCastException here.
        JuTouActivity ac = (JuTouActivity) getActivity();
        mInitalCategory = ac.getInitialCategory();
        initBusiness();
        loadCategory();
        mIndicator.setHeader(mHeader);
        mAdapter = new PageAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);
        mHeader.setOnRefreshListener(this);
        mViewPager.getAdapter().notifyDataSetChanged();
        mIndicator.setOnPageChangeListener(this);
        mIndicator.setOnCustomTabClickListener(new JutouTabClickListener(this));
        // The header pre-draw listener is only attached on API level 11 and above; older versions
        // get no such callback.
        if (Build.VERSION.SDK_INT >= 11) {
            mHeader.getViewTreeObserver().addOnPreDrawListener(new HeaderPreDrawListener(this));
        }

    }

    /**
     * 实例化OptionBusiness
     */
    private void initBusiness() {
        // Created lazily, and also called from loadCategory, so a retry always has a business
        // object to send the request with.
        if (optionBusiness == null) {
            optionBusiness = new OptionBusiness(getActivity(), null);
        }
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar juActionbar) {

    }

    private View mRootView;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(R.layout.jhs_jutou_fragment, container, false);
        mViewPager = (ViewPager) mRootView.findViewById(R.id.jhs_viewpager);
        mHeader = (ScrollHideHeader) mRootView.findViewById(R.id.jhs_scroll_hide_header);
        mIndicator = (ExtendedTabIndicator) mRootView.findViewById(R.id.jhs_indicator);
        initHeaderView(mHeader);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdapter != null) {
            mAdapter.releaseFragments();
        }
    }
    private void initHeaderView(View rootView) {

        ImageView headerViewBanner = (ImageView) rootView.findViewById(R.id.jhs_header_banner);
        ImageView headerViewContent = (ImageView) rootView.findViewById(R.id.jhs_header_highlight);
        // Decoding the two large header drawables can run out of memory; the error is logged and
        // the view is still returned.
        try {
            headerViewBanner.setImageResource(R.drawable.jhs_bg_jutou_banner);
            headerViewContent.setImageResource(R.drawable.jhs_bg_jutou_highlight);
        } catch (OutOfMemoryError err) {
            Log.e("JutouFragment", "initHeader", err);
        }

    }



    private void loadCategory() {

        // When offline, no request is sent and the no-network tip is shown; onRetry comes back
        // here.
        if (!AndroidUtil.networkStatusOK(JuApp.getApp().getApplicationContext())) {
            showNoNetwork();
        } else {

            dismissNoDataTip();
            // A request already in flight makes this call do nothing.
            if (!isInLoading) {
                isInLoading = true;
                // The request carries a 30-minute ExpireTime.
                ExpireTime expTime = new ExpireTime(30, TimeUnit.MINUTES);
                initBusiness();
                optionBusiness.requestOptions(expTime, new INetListener() {

                    @Override
                    public void onSuccess(int id, MtopResponse msg, BaseOutDo response,
                                          Object extra) throws GenericException {
                        // A null response or null data returns without changing the pager.
                        if(response == null || response.getData() == null) {
                            return;
                        }
                        ArrayList<Option> category = (ArrayList<Option>) response.getData();
                        // Only a list of two or more options is used; a single option or an empty
                        // list leaves the pager as it was.
                        if (category != null && category.size() > 1) {
                            isInLoading = false;
                            mJutouCategory = sortCategory(category);
                            //find initial position of category
                            int pos = 0;

                            // The first exact display-name match wins; with no match, or a null
                            // initial category, pos stays 0 and the first tab is shown.
                            for (int i = 0; i < mJutouCategory.size(); i++) {
                                if (mJutouCategory.get(i).displayName.equals(mInitalCategory)) {
                                    pos = i;
                                    break;
                                }
                            }
                            // Adapter and indicator are refreshed before setCurrentItem so the new
                            // page count is known; false jumps without a smooth scroll.
                            mAdapter.notifyDataSetChanged();
                            mIndicator.notifyDataSetChanged();
                            mViewPager.setCurrentItem(pos, false);

                        }
                    }

                    @Override
                    public void onException(int id, Object msg, GenericException exception) {
                        // Both failure callbacks show the same no-network tip, from which the user
                        // can retry.
                        showNoNetwork();
                    }

                    @Override
                    public void onError(int id, MtopResponse msg, Object extra)
                            throws GenericException {
                        showNoNetwork();
                    }

                    @Override
                    public void onUITaskEnd(int id, Object extra) throws GenericException {
                        // Clearing the flag here lets a later loadCategory send a new request.
                        isInLoading = false;
                    }

                    @Override
                    public void onUIBefore(int id, Object extra) throws GenericException {

                    }
                });
            }
        }
    }

    /**
     * Removes, in place and keeping their order, options whose trimmed count is "0" and that have
     * no children; the same list object is returned. Example: counts "5", " 0 ", "0" where only
     * the last has children gives a list of the first and last.
     */
    final ArrayList<Option> sortCategory(ArrayList<Option> list) {
        if (list == null) {
            return null;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).count.trim().equals("0")
                    && (list.get(i).children == null || list.get(i).children.size() == 0)) {
                list.remove(i);
                // Steps back because removal shifts the next option into slot i; without this, the
                // second of two adjacent empty options would be skipped.
                i--;
            }
        }
        return list;
    }

    @Override
    public void onRetry() {
        loadCategory();
    }


    @Override
    public void onRefresh() {
        UTExtSender.click(mHeader, JParamBuilder.make(UTCtrlParam.JT_LIST_REFRESH));
        // With pages present, the current page's list reloads and its onDataLoadEnd ends the
        // refresh; otherwise the refresh is ended at once so the header does not stay in its
        // refreshing state.
        if (mViewPager != null && mAdapter.getCount() > 0) {
            // a() builds the fragment if it is not cached yet, so this lookup can create the
            // current page.
            BaseJuItemListFragment fragment = (BaseJuItemListFragment) mAdapter.a(mViewPager.getCurrentItem());

            if (fragment != null) {
                fragment.loadData(true);
            }
        } else {
            mHeader.refreshFinish();
        }

    }
    /**
     * Caches one list fragment per option string in fragments, so options with the same optStr
     * share a fragment.
     */
    class PageAdapter extends x {
        public HashMap<String, BaseJuItemListFragment> fragments = new HashMap<String, BaseJuItemListFragment>();

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        // Returns the cached fragment for the position, creating it on first use
        public Fragment a(int position) {
            // Keyed by option string rather than position, so a page keeps its fragment when a new
            // category list moves it to another index.
            BaseJuItemListFragment f = fragments.get(getOptString(position));
            if (f == null) {
                f = newItemListFragment(getOptString(position), getPageTitle(position), position);
                fragments.put(getOptString(position), f);
            }
            // Set on every lookup, cached fragments included, so load callbacks always reach this
            // fragment.
            f.setOnDataLoadEndListener(JutouFragment.this);
            return f;

        }

        @Override
        public CharSequence getPageTitle(int position) {

            // Out-of-range positions and a missing category list give an empty title rather than
            // an exception.
            if (mJutouCategory != null
                    && position < mJutouCategory.size()) {
                return mJutouCategory.get(position).displayName;
            }
            return "";
        }

        public String getOptString(int position) {

            if (mJutouCategory != null
                    && position < mJutouCategory.size()) {
                return mJutouCategory.get(position).optStr;
            }
            return "";

        }

        @Override
        public int getCount() {
            return mJutouCategory == null ? 0 : mJutouCategory.size();
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            // A null observer is ignored instead of being passed to the superclass.
            if (observer != null) {
                super.unregisterDataSetObserver(observer);
            }
        }

        /**
         * Drops the cache and sets it to null; called from onDestroy.
         */
        public void releaseFragments() {
            if (fragments != null) {
                fragments.clear();
                fragments = null;
            }
        }
    }

    // ==============Pager Listener implements
    // ==================================
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        if(mAdapter != null) {
            // The option string comes from the pager's current item and the title from the
            // selected position; both go into the tab event with action "scroll".
            String optStr = mAdapter.getOptString(mViewPager.getCurrentItem());
            CharSequence catName = mAdapter.getPageTitle(position);
            UTExtSender.click(mIndicator, JParamBuilder.make(UTCtrlParam.JT_TAB)
                    .add(ParamType.PARAM_OPT_STRING.getName(), optStr)
                    .add(ParamType.PARAM_POS.getName(), position)
                    .add(ParamType.PARAM_TITLE.getName(), catName)
                    .add(ParamType.PARAM_ACTION.getName(), "scroll"));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // ================= Data Load Listener implementation
    // ===========
    @Override
    public void onDataLoadEnd(BaseJuItemListFragment frg, int size) {

        // Runs when the fragment has no brand data or is clearing its data. size serves as an
        // index into mJutouCategory: with five categories and size 2, the children of category 2
        // become brands, are added, and the first one is loaded.
        if (!frg.hasBrandData() || frg.isClearData()) {
            if (mJutouCategory != null && size < mJutouCategory.size()) {
                ArrayList<BrandModel> brandData = OptionConverter
                        .translateOptionToBrand(mJutouCategory.get(size).children);
                frg.addBrandData(brandData);
                if (brandData != null && brandData.size() != 0) {
                    frg.loadBrandData(brandData.get(0));
                }
            }
        }
        // Called on every load end, so a pull-to-refresh started in onRefresh always finishes.
        mHeader.refreshFinish();
    }

    @Override
    public void onDataLoadSuccessWithEmptyData(BaseJuItemListFragment frg, int size) {
        // Adds brand data only, without loading a brand or finishing the header refresh.
        if (!frg.hasBrandData()) {
            if (mJutouCategory != null && size < mJutouCategory.size()) {
                frg.addBrandData(OptionConverter
                        .translateOptionToBrand(mJutouCategory.get(size).children));
            }
        }
    }

    /**
     * Builds the arguments for a list page; a null category name is stored as an empty string.
     */
    static BaseJuItemListFragment newItemListFragment(String optString, CharSequence catName,
                                                      int page) {

        Bundle args = new Bundle();
        args.putInt("positionInViewPager", page);
        // The list type is stored by its enum ordinal, so the receiving fragment identifies it by
        // position in ItemListType.
        args.putInt("listType", ItemListType.JUTOU.ordinal());
        args.putString("pageUrl", UrlType.getUrlByClazz(JuTouActivity.class));
        args.putString("optString", optString);
        args.putString("categoryName", catName == null ? "" : catName.toString());
        return BaseJuItemListFragment.createNewInstance(args);
    }
}
