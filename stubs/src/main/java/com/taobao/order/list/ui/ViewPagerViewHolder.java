// Stand-in for the order SDK's list pager holder (not in the tree): the list screen's view pager over the pages that the
// held ViewPagerItemView makes (one a tab); a tab shown asks the item view for its orders, a swipe tells the tab bar.
package com.taobao.order.list.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.ju.android.order.R;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.template.BasicInfo;

import java.util.List;

public class ViewPagerViewHolder {
    private final AbsActivity activity;
    private final List<BasicInfo> tabs;
    private final ViewPagerItemView itemView;
    private ViewPager viewPager;
    private boolean search;
    private boolean switching;
    private String searchKey;
    private OnViewPageChangeListener pageChangeListener;

    public ViewPagerViewHolder(AbsActivity activity, IActivityHelper activityHelper, List<BasicInfo> tabs) {
        this.activity = activity;
        this.tabs = tabs;
        this.itemView = new ViewPagerItemView(activity, tabs.size(), activityHelper);
    }

    public View makeView(ViewGroup root) {
        viewPager = (ViewPager) activity.findViewById(R.id.order_list_viewpager);
        return viewPager;
    }

    public void setOnViewPageChangeListener(OnViewPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void bindData(boolean isSearch) {
        search = isSearch;
        final List<View> pages = itemView.getChildViews();
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return search ? 1 : pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int old = itemView.mCurrentTabPosition;
                if (!switching && position != old) {
                    showItemView(position, searchKey);
                    if (pageChangeListener != null) {
                        pageChangeListener.onChangeSelectStatus(old, position);
                    }
                }
            }
        });
    }

    public void setFloatTipViewHolder(FloatTipViewHolder holder) {
        itemView.setFloatTipViewHolder(holder);
    }

    public void setBatchViewHolder(BatchViewHolder holder) {
        itemView.setBatchViewHolder(holder);
    }

    /** Shows the tab's page and asks for its first page of orders. */
    public void showItemView(int position, String key) {
        if (position < 0 || position >= tabs.size()) {
            return;
        }
        searchKey = key;
        if (viewPager.getCurrentItem() != position) {
            switching = true;
            viewPager.setCurrentItem(position, false);
            switching = false;
        }
        itemView.showItemView(position, tabs.get(position), key);
    }

    public void onLimitRetry() {
        itemView.onLimitRetry();
    }

    public BasicInfo getCurrentTab() {
        return itemView.getCurrentTab();
    }

    public void onDestroy() {
        if (itemView.mRequestInfo != null) {
            com.taobao.order.OrderEngine.getInstance().cancelQuery(itemView.mRequestInfo);
            itemView.mRequestInfo = null;
        }
    }
}
