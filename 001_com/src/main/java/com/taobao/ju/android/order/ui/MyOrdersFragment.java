/*
 * Shows the user's orders as a tab bar over a ViewPager, with one OrderListFragment per tab. Tab
 * entries come from the order template manager into mTabList, which the adapter reads for the page
 * count, the titles and the entry each page is built from. The list starts empty, and
 * MyOrdersRefreshRunnable is posted 100 ms after the view is built. loadDataAndRefresh reloads the
 * tabs and notifies both the adapter and the indicator. onRefresh pushes a reload into every tab
 * page that already exists, and selecting a page sends a tracking event.
 */
package com.taobao.ju.android.order.ui;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.TrackFacade;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.ui.actionbar.JuActionBar;
import com.taobao.ju.android.ui.common.JuFragment;
import com.taobao.ju.android.ui.main.HomeTabPageIndicator;
import com.taobao.ju.android.ui.main.adapter.FixedFragmentStatePagerAdapter;
import com.taobao.ju.track.param.TrackParamBuilder;
import com.taobao.order.template.a_2;

import java.util.ArrayList;

public class MyOrdersFragment extends JuFragment {

    private ViewPager mViewPager;   // viewPager
    private OrderTabAdapter mTabAdapter;
    HomeTabPageIndicator mTabIndicator;

    /**
     * Starts empty, so getCount is 0 before the templates load; loadDataAndRefresh replaces this
     * list and never leaves it null.
     */
    ArrayList<a_2> mTabList = new ArrayList<a_2>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // With a null parent, the layout_ attributes on the XML root are not resolved against the
        // container.
        return inflater.inflate(R.layout.jhs_frag_order_myorders, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        // The Handler is bound to the calling thread's looper, and the runnable receives this
        // fragment.
        new Handler().postDelayed(new MyOrdersRefreshRunnable(this), 100);
    }


    private void initView(View view) {
        mTabIndicator = (HomeTabPageIndicator) view.findViewById(R.id.jhs_order_tab_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.jhs_vp_my_orders);
        // Keeps pages up to two away from the current one alive; with three tabs, all three page
        // fragments stay created.
        mViewPager.setOffscreenPageLimit(2);
        mTabAdapter = new OrderTabAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mTabAdapter);
        mTabIndicator.setViewPager(mViewPager);

        showLoading();
        bindActions();
    }

    private void bindActions() {
        mTabIndicator.setOnPageChangeListener(mOnPageChangeListener);
        mTabIndicator.setOnCustomTabClickListener(new MyOrdersTabClickListener(this));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onJuActionBarUpdate(JuActionBar actionBar) {
        actionBar.getCenter().setText("我的订单");
        actionBar.getLeft().showBack(new MyOrdersBackClickListener(this));
    }

    @Override
    public void onRetry() {
        loadDataAndRefresh();
    }

    /**
     * 重新读取tab模板并刷新tab
     */
    final void loadDataAndRefresh() {

        // A null template result becomes an empty list, so getCount and getPageTitle do not throw
        // a NullPointerException.
        mTabList = com.taobao.order.template.c.getTemplateManager().getViewTemplate(
                com.taobao.order.c.a.TEMPLATE_KEY_TABS);

        if (mTabList == null) {
            mTabList = new ArrayList<a_2>();
        }

        // Both the pager adapter and the tab indicator are notified, so the pages and the tab
        // strip both pick up the new mTabList.
        mTabAdapter.notifyDataSetChanged();
        mTabIndicator.notifyDataSetChanged();
    }

    public void onRefresh() {
        if (mTabAdapter != null) {
            // Positions 0 to count-1 are visited, where count is the number of tabs in the
            // adapter.
            int count = mTabAdapter.getCount();
            for (int i = 0; i < count; i++) {
                // Only fragments the manager already holds under the position tag are found; tabs
                // never created return null and are skipped.
                Fragment fragment = mTabAdapter.getItemAtPos(i);
                if (fragment != null) {
                    ((OrderListFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * viewpager 切换监听
     */
    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            try {
                // Guards getChildAt: when the indicator or its layout is missing, or the position
                // is outside the tab views, nothing is recorded.
                if (mTabIndicator != null && mTabIndicator.getTabLayout() != null && position >= 0 && position < mTabIndicator.getTabLayout().getChildCount()) {//tab是按照数组的下标来定义，从0开始
                    TextView textView = (TextView) mTabIndicator.getTabLayout().getChildAt(position);
                    // The title falls back to null when the tab view or its text is missing, and
                    // the event is still sent.
                    String title = textView == null ? null : (textView.getText() == null ? null : textView.getText().toString());
                    // Sends ORDER_LIST_TAB with action "scroll" and the page index; for example,
                    // landing on the second tab sends pos 1.
                    TrackFacade.hasNoClickStatusThenClick(mTabIndicator,
                            TrackParamBuilder.make(UTCtrlParam.ORDER_LIST_TAB)
                                    .add(ParamType.PARAM_TITLE.getName(), title)
                                    .add(ParamType.PARAM_ACTION.getName(), "scroll")
                                    .add(ParamType.PARAM_POS.getName(), position));
                }
            } catch (Exception e) {
                // Any failure in tracking is logged and swallowed, so paging is unaffected.
                Logger2.e("JuFragment",e.toString());
            }
        }
    };

    /**
     * viewPager Adapter
     */
    class OrderTabAdapter extends FixedFragmentStatePagerAdapter {
        /**
         * Kept so that instantiateItem and getItemAtPos can look up fragments already attached to
         * the child manager by tag.
         */
        private FragmentManager mFragmentManager;

        public OrderTabAdapter(FragmentManager fm) {
            super(fm);
            mFragmentManager = fm;
        }

        @Override
        public Fragment getItem(int position) {
            return createItemList(position);
        }

        @Override
        public int getCount() {
            return mTabList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            a_2 item = mTabList.get(position);
            if (item == null || TextUtils.isEmpty(item.text)) {
                // A missing entry or empty text yields a single space instead of an empty title.
                return " ";
            }
            return item.text;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            Fragment f = null;
            if (mFragmentManager != null) {
                // Reuses a fragment held under "FragmentStatePagerAdapter" plus the position, for
                // example "FragmentStatePagerAdapter1" for the second tab, before falling back to
                // the superclass; getItemAtPos looks up the same tag.
                f = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            if (f == null) {
                f = (Fragment) super.instantiateItem(container, position);
            }
            return f;
        }

        public Fragment getItemAtPos(int position) {
            return mFragmentManager != null ?
                    mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position) :
                    null;
        }

        private JuFragment createItemList(int position) {
            // Each page is a new OrderListFragment built from the tab entry at this position.
            return OrderListFragment.newInstance(mTabList.get(position));
        }

    }

}
