/*
 * Finds the order-list ViewPager in the activity, binds its tabs, and forwards tab changes and
 * retries to one shared OrderListPageView. bindTabs, reached through bindDataInternal, takes
 * either all tabs or only the first. It then creates the page view with one child view per chosen
 * tab and installs the pager adapter and the page listener. makeViewInternal must find the pager
 * before binding, since bindTabs uses it without a null check. showItemView loads a tab directly
 * when it is already current; otherwise it only switches the pager, and the selection is then
 * reported to mOnViewPageChangeListener.
 */
package com.taobao.order.list.ui;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.list.adapter.ViewPagerAdapter;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.template.OrderTemplate;
import com.taobao.order.template.TemplateManagerHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager标题
 */
public class TabPagerComponent extends AbsHolder {
    private ViewPager viewPager;
    private ViewPagerAdapter pagerAdapter;

    private IActivityHelper activityHelper;
    /**
     * The tabs actually bound: either the whole tabs list or a one-element list holding its first
     * entry.
     */
    public List<OrderTemplate> mTabData;
    public int mPrePosition = -1;
    private AbsActivity activity;
    private List<OrderTemplate> tabs;
    public OnViewPageChangeListener mOnViewPageChangeListener;
    public OrderListPageView mViewPagerItemView;
    public String mSearchKey=null;
    @Override
    protected boolean bindDataInternal(Object data) {
        // The bound data must be a Boolean, where true binds only the first tab.
        return bindTabs((Boolean)data);
    }

    /**
     * 构造器
     */
    public TabPagerComponent(AbsActivity activity, IActivityHelper activityHelper, List<OrderTemplate> tabs) {
        super(activity);
        this.activityHelper=activityHelper;
        this.activity = activity;
        this.tabs=tabs;
        // A null tab list is replaced by a new list copied from the template manager's "tabs" view
        // templates.
        if(this.tabs==null){
            this.tabs = new ArrayList<>(TemplateManagerHolder.getTemplateManager().getViewTemplate("tabs"));
        }
    }

    /**
     * 显示当前页面数据
     *  @param position tabPosition
     * @param searchKey 搜索关键字
     */
    public void showItemView(int position, String searchKey) {
        // Positions outside the adapter's range, and calls made before bindTabs, do nothing.
        if (pagerAdapter != null && position >= 0 && position < pagerAdapter.getCount()) {
            mSearchKey=searchKey;
            // Selecting the current item again fires no page change, so the current tab is loaded
            // here directly.
            if (viewPager.getCurrentItem() == position) {
                if (mViewPagerItemView != null && mTabData != null && position >= 0 && position < mTabData.size()) {
                    mViewPagerItemView.showItemView(position, mTabData.get(position),mSearchKey);
                }
                // mPrePosition is set only on this direct-load path within this class.
                mPrePosition = position;
            } else {
                viewPager.setCurrentItem(position);
            }
            // Shows the pager if it was hidden.
            if (viewPager.getVisibility() != View.VISIBLE) {
                setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * cell出现限流，点击重试
     */
    public void onLimitRetry() {
        // The retry is forwarded only after bindTabs has run and the pager was found.
        if (mViewPagerItemView != null && viewPager != null) {
            mViewPagerItemView.onLimitRetry();
        }
    }

    public void setVisibility(int visibility) {
        if (viewPager != null) {
            viewPager.setVisibility(visibility);
        }
    }

    public void setOnViewPageChangeListener(
            OnViewPageChangeListener listener) {
        this.mOnViewPageChangeListener = listener;
    }

    /**
     * ViewPager 监听
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            // Only position 0 clears mSearchKey; other tabs keep the key.
            if(position==0){
                //点击首页tab时候，取消首页搜索全部订单。
                mSearchKey=null;
            }
            if (mOnViewPageChangeListener != null) {
                mOnViewPageChangeListener.onPageChange(position);
            }
        }
    };

    public void setBatchViewHolder(BatchBarHolder mBatchViewHolder) {
        if (mViewPagerItemView != null) {
            mViewPagerItemView.setBatchViewHolder(mBatchViewHolder);
        }
    }

    @Override
    public void onDestroy() {

    }

    public OrderTemplate getCurrentTab(){
        // Returns null until bindTabs has created the page view.
        return this.mViewPagerItemView!=null?this.mViewPagerItemView.getCurrentTab():null;
    }
    @Override
    protected View makeViewInternal(ViewGroup container) {
        viewPager = (ViewPager) activity
                .findViewById(R.id.viewpager);
        return viewPager;
    }
    protected boolean bindTabs(Boolean onlyFirst) {
        if(!onlyFirst){
            mTabData = tabs;
        }else{
            //只bind第一个tab
            ArrayList<OrderTemplate> activeTabData = new ArrayList<OrderTemplate>();
            // With onlyFirst true, tabs must not be empty, because get(0) is read.
            activeTabData.add(tabs.get(0));
            mTabData = activeTabData;
        }
        // The page view builds one child view per bound tab, so the pager's page count matches
        // mTabData.size().
        mViewPagerItemView =new OrderListPageView(activity, mTabData.size(),activityHelper);
        List<View> childViews = mViewPagerItemView.getChildViews();
        this.pagerAdapter = new ViewPagerAdapter(childViews);
        // The page listener is attached before the adapter.
        viewPager.setOnPageChangeListener(pageChangeListener);
        viewPager.setAdapter(pagerAdapter);
        return true;
    }
}
