/*
 * Shows a pager of category item lists, one tab per category. When the activity is created, or on
 * retry, it checks connectivity, shows a loading view if categories are not marked loaded, and
 * requests category options from OptionService. TabAdapter reads mCategoryList to count, title and
 * build one JuTodayItemListFragment per category, passing its settings in a Bundle. Page tags
 * listed in mNeedUpdatePos are reloaded once when their page is instantiated. The isInLoading flag
 * keeps repeated calls from stacking requests.
 */
package com.taobao.ju.android.compat.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import api.mtop.ju.model.option.get.Option;
import api.mtop.ju.service.OptionService;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.adapter.listitem.ItemListType;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.ui.actionbar.JuActionBar;
import com.taobao.ju.android.compat.ui.indicator.UnderLineTabPageIndicator;
import com.taobao.ju.android.compat.util.network.NetworkUtil;
import com.taobao.jusdk.model.CategoryMO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 今日团分类页，每个分类对应一个列表页
 */
public class Tab1FragmentGbCategory extends JuFragment {

    ViewPager mViewPager;

    UnderLineTabPageIndicator mIndicator;

    /** 分类列表 */
    ArrayList<CategoryMO> mCategoryList;

    /** 分类列表 adapter */
    TabAdapter mAdapter;

    static final String TAG = Tab1FragmentGbCategory.class.getSimpleName();

    /**
     * While false, loadPreCheck shows the loading view before sending the category request.
     */
    private AtomicBoolean isCategoryLoaded = new AtomicBoolean(false);

    /**
     * Set true when a request is sent; while it is true, loadCategory sends nothing, so repeated
     * retries do not queue extra requests.
     */
    boolean isInLoading = false;

    int mLastTabIndex = 2;

    /**
     * Created on the first loadCategory call and reused for every later request.
     */
    private OptionService mOptionBusiness;

    /** 需要重新加载的页面 */
    private List<String> mNeedUpdatePos = new ArrayList<String>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means no layout params from the container are applied to
        // the root view.
        View view = inflater.inflate(R.layout.jhs_frag_tab1_today_gb_category, null);
        initView(view);
        // Must run after initView, because it binds the adapter to mViewPager and the indicator to
        // the pager; with mCategoryList still null the pager starts with zero pages.
        initData();
        return view;
    }

    private void initView(View view) {
        mIndicator = (UnderLineTabPageIndicator) view.findViewById(R.id.jhs_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.jhs_vpContent);
    }

    private void initData() {

        mAdapter = new TabAdapter(getActivity(), getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        mIndicator.setViewPager(mViewPager);

    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Runs after onCreateView, so the pager and adapter already exist when loading starts.
        loadPreCheck();

    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        actionBar.setJuActionBarMode(JuActionBar.JuActionBarMode.MODE_LEFT_TEXT_RIGHT);
        actionBar.setCenterText("今日团");
    }

    @Override
    public void onRetry() {
        // Reruns the same check; a request still in flight blocks a second one through
        // isInLoading.
        loadPreCheck();
    }

    /**
     * 检查网络条件，没网络，显示提示无网络的界面，有网络，分类未加载时先展示正在加载界面，然后去加载数据
     *
     * @return 是否有网络 true:有 false:木有
     */
    private boolean loadPreCheck() {
        // False only when there is no network; true means a request was attempted, and its outcome
        // arrives later through the listener.
        boolean result = true;
        if (!NetworkUtil.isNetWorkConnected()) {
            showNoNetwork();
            result = false;
        } else {

            if (!isCategoryLoaded.get()) {
                showLoading();
            }

            loadCategory();

        }
        return result;
    }

    /**
     * 加载分类
     */
    private void loadCategory() {
        if (!isInLoading) {
            isInLoading = true;

            if (mOptionBusiness == null) {
                mOptionBusiness = new OptionService(getActivity(), null);
            }
            // The listener is given this fragment, so the response is handed back to this page.
            mOptionBusiness.getOptionUniversalCategory("4008", new Tab1GbCategoryNetListener(
                            Tab1FragmentGbCategory.this));
        }
    }

    /**
     * 对分类进行过滤
     */
    private ArrayList<Option> sortCategory(ArrayList<Option> categories) {
        // Filters the given list in place and returns that same object; null input yields null.
        ArrayList<Option> result = categories;
        if (result == null) {
            result = null;
        } else {
            int i = 0;
            // After a removal, i-- makes the loop re-check the slot the next element moved into.
            // For counts "0","0","5" with no children, removing index 0 shifts the second "0"
            // there, and it is checked and removed too.
            for (i = 0; i < result.size(); i++) {
                // 直接过滤掉无数据分类
                if (result.get(i).count.trim().equals("0")) {
                    // A "0" category that still has children is kept.
                    if ((result.get(i).children == null) || (result.get(i).children.size() == 0)) {
                        result.remove(i);
                        i--;
                    }
                }
            }
        }
        return result;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Builds pages from the outer mCategoryList and works with the child fragment manager passed
     * in from initData.
     */
    class TabAdapter extends FragmentPagerAdapter {
        private FragmentManager mFragmentManager;

        private Context mContext;

        public TabAdapter(Context context, FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
            mContext = context;
        }

        @Override
        public Fragment getItem(int position) {
            // Called only when no existing fragment is found; returns null if the list is null or
            // the position is out of range.
            return createItemList(position, getCategoryMO(position));
        }

        private CategoryMO getCategoryMO(int position) {
            CategoryMO categoryMO = null;
            if (mCategoryList != null && position >= 0 && position < mCategoryList.size()) {
                categoryMO = mCategoryList.get(position);
            }
            return categoryMO;
        }

        public Fragment getItemAtPos(int position) {
            Fragment f = null;
            if (mFragmentManager != null) {
                // Looks up a tag with the "FragmentStatePagerAdapter" prefix, not the TAG prefix
                // used in instantiateItem.
                f = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            return f;
        }

        @Override
        public int getCount() {
            return mCategoryList != null ? mCategoryList.size() : 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Unlike getCategoryMO, this does no range check on position.
            return mCategoryList != null ? mCategoryList.get(position).name : "";
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment f = null;
            if (mFragmentManager != null) {
                // First reuses a fragment tagged TAG plus position, for example
                // "Tab1FragmentGbCategory3" for page 3; otherwise the base adapter finds its own
                // fragment or calls getItem.
                f = mFragmentManager.findFragmentByTag(TAG + position);
            }

            if (f == null) {
                f = (Fragment) super.instantiateItem(container, position);
            }

            // 加载失败的数据，需要重新进行加载
            loadFailedData(position, f);

            return f;
        }

        /**
         * The tag is removed before reloading, so each marked page reloads once; only
         * JuTodayItemListFragment pages are reloaded.
         */
        private void loadFailedData(int position, Fragment f) {
            if (mNeedUpdatePos != null) {
                if (mNeedUpdatePos.contains(TAG + position)) {
                    mNeedUpdatePos.remove(TAG + position);
                    if (f instanceof JuTodayItemListFragment){
                        loadOrRefreshData(false, (JuTodayItemListFragment) f);
                    }
                }
            }
        }

        /**
         * False calls loadItemList for a first load, true calls refreshData(true); this class only
         * passes false.
         */
        private void loadOrRefreshData(boolean isRefresh, JuTodayItemListFragment f) {
            if (!isRefresh) {
                f.loadItemList();
            } else {
                f.refreshData(true);
            }
        }

        private JuFragment createItemList(int position, CategoryMO categoryMO) {
            JuFragment fragment = null;

            if (categoryMO == null) {
                fragment = null;
            } else {
                fragment = newInstanceToday(position, categoryMO);
            }

            return fragment;
        }


        private JuFragment newInstanceToday(int position, CategoryMO categoryMO) {
            String cid;
            String optString;
            // Always TODAY here, so the cid "-1" branch below takes the jhs_today_list_desc title.
            ItemListType listType = ItemListType.TODAY;
            int flag;
            Bundle bundle = new Bundle();
            cid = categoryMO.cid;
            optString = categoryMO.optStr;

            // Stored as an ordinal, so the reader must map it back with the same enum order.
            bundle.putInt("listType",listType.ordinal());
            bundle.putString("categoryId", cid);
            bundle.putString("optString", optString);
            bundle.putBoolean("isFromTodayActivity",false);
            bundle.putBoolean("disablepull",true);
            bundle.putBoolean("disableTips", true);
            bundle.putString("categoryName", categoryMO.name);
            // The whole category also travels as a Serializable, next to its separate cid, optStr
            // and name fields.
            bundle.putSerializable("BUNDLE_KEY_CATEGORY", categoryMO);
            bundle.putInt("pageIndex", position);
            // cid 为 -1 的分类额外带上标题块
            if ("-1".equals(cid)) {
                // Only the cid "-1" category gets the extra block flags and title; other
                // categories get neither key.
                flag = 7;
                bundle.putInt("extra_block_flags", flag);
                if (listType == ItemListType.RETUI) {
                    bundle.putString("extra_block_title",
                            mContext.getString(R.string.jhs_today_list_retui_desc));
                } else {
                    bundle.putString("extra_block_title",
                            mContext.getString(R.string.jhs_today_list_desc));
                }
            }

            // pageIndex in the bundle tells the list fragment its tab position.
            JuTodayItemListFragment juItemListFragment = JuTodayItemListFragment.createNewInstance(bundle);
            return juItemListFragment;
        }

    }
}
