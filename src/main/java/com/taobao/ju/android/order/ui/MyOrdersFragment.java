/*
 * Hosts the order tabs: the tab list comes from the template manager, a pager adapter creates one
 * order-list fragment per tab, and a tab indicator mirrors the pager. mTabList is shared state
 * that the adapter reads on every call, so loadDataAndRefresh swaps it and then notifies both
 * adapter and indicator. The first load runs 100 ms after the view is created, and onRefresh asks
 * each already-created tab fragment to reload. Page changes are reported to user tracking with the
 * tab title and position.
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

import com.taobao.ju.android.common.JuFragment;
import com.taobao.ju.android.common.actionbar.ActionBarHelper;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.FixedFragmentStatePagerAdapter;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.homepage.widget.HomeTabPageIndicator;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.order.list.utils.ParseIntent;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateManager;
import com.taobao.order.utils.OrderConstants;

import java.util.ArrayList;

public class MyOrdersFragment extends JuFragment {

    private ViewPager mViewPager;
    HomeTabPageIndicator mTabIndicator;
    ArrayList<BasicInfo> mTabList = new ArrayList<BasicInfo>();
    private OrderTabAdapter mTabAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout root's layout attributes are not applied against
        // a container.
        return inflater.inflate(R.layout.jhs_order_frag_myorders, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        initView(view);
        // The handler posts to this thread's looper; 100 ms later dismissNoDataTip clears the
        // loading state initView showed, then the tabs are loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissNoDataTip();
                loadDataAndRefresh();
            }
        }, 100);
    }

    private void initView(View view) {
        mTabIndicator = (HomeTabPageIndicator) view.findViewById(R.id.jhs_order_tab_indicator);
        mViewPager = (ViewPager) view.findViewById(R.id.jhs_order_vp_my_orders);
        // Keeps up to two pages on each side of the current one alive instead of destroying them.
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
    protected void onJuActionBarUpdate(ActionBarHelper actionBar) {
        actionBar.getCenter().setText("我的订单");
        actionBar.getLeft().showBack(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JUT.click(v, JParamBuilder.make(UTCtrlParam.ORDER_LIST_BACK), false);
                getJuActivity().onBackPressed();
            }
        });
    }

    @Override
    public void onRetry() {
        loadDataAndRefresh();
    }

    final void loadDataAndRefresh() {
        // Replaces the list reference; getCount and getPageTitle read the field directly, so the
        // two notifications below are what make pager and indicator see the new tabs.
        mTabList = TemplateManager.getTemplateManager().getViewTemplate(OrderConstants.TEMPLATE_KEY_TABS);
        // A null result becomes an empty list, giving the adapter a count of 0.
        if (mTabList == null) {// 为防止空指针异常
            mTabList = new ArrayList<BasicInfo>();
        }
        mTabAdapter.notifyDataSetChanged();
        mTabIndicator.notifyDataSetChanged();
        // The tab that the route names (its tabCode, as the profile's order cells give it) opens first.
        String tabCode = getActivity() == null ? null : new ParseIntent().getOrderTypeByIntent(getActivity().getIntent());
        // There is no break, so if several tabs share the code the last one wins. Example: codes
        // all, waitPay, waitSend with tabCode waitPay select item 1. A null code or no match
        // leaves the pager on its current page.
        for (int i = 0; tabCode != null && i < mTabList.size(); i++) {
            if (tabCode.equals(mTabList.get(i).code)) {
                mViewPager.setCurrentItem(i);
            }
        }
    }

    public void onRefresh() {
        if (mTabAdapter != null) {
            // Visits every tab position of the adapter. Each position is looked up by the same tag
            // used in instantiateItem.
            int count = mTabAdapter.getCount();
            for (int i = 0; i < count; i++) {
                Fragment fragment = mTabAdapter.getItemAtPos(i);
                // Positions never instantiated return null and are skipped; every created tab
                // fragment comes from createItemList, which the cast relies on.
                if (fragment != null) {
                    ((OrderListFragment) fragment).refresh();
                }
            }
        }
    }

    /**
     * Pager adapter whose count and titles track mTabList; instantiateItem and getItemAtPos look
     * fragments up in the child fragment manager by a position-based tag.
     */
    class OrderTabAdapter extends FixedFragmentStatePagerAdapter {

        private FragmentManager mFragmentManager;

        public OrderTabAdapter(FragmentManager fm) {
            super(fm);
            this.mFragmentManager = fm;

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
            BasicInfo orderTab = mTabList.get(position);
            if (orderTab != null && !TextUtils.isEmpty(orderTab.text)) {
                return orderTab.text;
            } else {
                // Empty or missing text gives a single space rather than an empty title.
                return " ";
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = null;
            if (mFragmentManager != null) {
                fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + position);
            }
            // Reuses a fragment already registered under this position's tag, e.g.
            // FragmentStatePagerAdapter2 for position 2, and only falls back to super to create
            // one.
            return fragment == null ? (Fragment) super.instantiateItem(container, position) : fragment;
        }

        /**
         * Returns null for a position whose fragment has not been created or was removed.
         */
        public Fragment getItemAtPos(int index) {
            Fragment fragment = null;
            if (mFragmentManager != null) {
                fragment = mFragmentManager.findFragmentByTag("FragmentStatePagerAdapter" + index);
            }
            return fragment;
        }

        private JuFragment createItemList(int position) {
            // A new fragment each call, configured with that tab's BasicInfo.
            return OrderListFragment.newInstance(mTabList.get(position));
        }
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            try {

                // Ignores positions outside the indicator's current tab views.
                if (mTabIndicator == null || mTabIndicator.getTabLayout() == null || position < 0
                        || position >= mTabIndicator.getTabLayout().getChildCount()) {
                    return;
                }
                // Assumes each tab child is a TextView; another view type throws
                // ClassCastException, which the catch below absorbs.
                TextView tabView = (TextView) mTabIndicator.getTabLayout().getChildAt(position);
                String title = null;
                if (tabView != null && tabView.getText() != null) {
                    title = tabView.getText().toString();
                }
                // Tracked with the tab title, action scroll and the position.
                JUT.hasNoClickStatusThenClick(mTabIndicator,
                        JParamBuilder.make(UTCtrlParam.ORDER_LIST_TAB).add(ParamType.PARAM_TITLE.getName(), title)
                                .add(ParamType.PARAM_ACTION.getName(), "scroll").add(ParamType.PARAM_POS.getName(), position));
            } catch (Exception e) {
                // Any tracking failure is logged so page selection itself is unaffected.
                JuLog.e("JuFragment", e.toString());
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

}
