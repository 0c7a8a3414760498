// Stand-in for the order SDK's list pager holder (not in the tree): one page a tab in the list screen's view pager, each
// a list of the tab's orders asked from the order engine page by page (the next page when the list is scrolled to its
// end); a swipe tells the tab bar, the unpaid tab shows its batch bar.
package com.taobao.order.list.ui;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.android.order.kit.adapter.SplitJoinRuleImpl;
import com.taobao.ju.android.order.R;
import com.taobao.order.OrderEngine;
import com.taobao.order.cell.MainOrderCell;
import com.taobao.order.cell.OrderCell;
import com.taobao.order.common.AbsActivity;
import com.taobao.order.common.AbsOrderCallback;
import com.taobao.order.common.IActivityHelper;
import com.taobao.order.component.basic.LabelComponent;
import com.taobao.order.component.biz.PageComponent;
import com.taobao.order.list.adapter.OrderListAdapter;
import com.taobao.order.list.listener.OnViewPageChangeListener;
import com.taobao.order.list.utils.OrderListUtils;
import com.taobao.order.list.utils.OrderListViewHelper;
import com.taobao.order.template.BasicInfo;
import com.taobao.order.template.TemplateItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

public class ViewPagerViewHolder {
    private final AbsActivity activity;
    private final IActivityHelper activityHelper;
    private final List<BasicInfo> tabs;
    private final List<ListView> pages = new ArrayList<>();
    private final List<OrderListAdapter> adapters = new ArrayList<>();
    private final List<PageComponent> pageInfos = new ArrayList<>();
    private ViewPager viewPager;
    private int currentPosition = -1;
    private boolean search;
    private String searchKey;
    private BasicInfo requesting;
    private OnViewPageChangeListener pageChangeListener;
    private FloatTipViewHolder floatTipHolder;
    private BatchViewHolder batchHolder;

    public ViewPagerViewHolder(AbsActivity activity, IActivityHelper activityHelper, List<BasicInfo> tabs) {
        this.activity = activity;
        this.activityHelper = activityHelper;
        this.tabs = tabs;
    }

    public View makeView(ViewGroup root) {
        viewPager = (ViewPager) activity.findViewById(R.id.order_list_viewpager);
        for (int i = 0; i < tabs.size(); i++) {
            final int position = i;
            ListView list = new ListView(activity);
            OrderListAdapter adapter = new OrderListAdapter(activityHelper.getNameSpace());
            adapter.setSplitJoinRule(new SplitJoinRuleImpl());
            list.setAdapter(adapter);
            pages.add(list);
            adapters.add(adapter);
            pageInfos.add(null);
            list.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                }

                @Override
                public void onScroll(AbsListView view, int first, int visible, int total) {
                    PageComponent page = pageInfos.get(position);
                    if (position == currentPosition && total > 0 && first + visible >= total && requesting == null
                            && page != null && page.hasNextPage()) {
                        request(position, String.valueOf(page.getCurrentPage() + 1));
                    }
                }
            });
        }
        return viewPager;
    }

    public void setOnViewPageChangeListener(OnViewPageChangeListener listener) {
        pageChangeListener = listener;
    }

    public void bindData(boolean isSearch) {
        search = isSearch;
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
                int old = currentPosition;
                if (position != old) {
                    showItemView(position, searchKey);
                    if (pageChangeListener != null) {
                        pageChangeListener.onChangeSelectStatus(old, position);
                    }
                }
            }
        });
    }

    public void setFloatTipViewHolder(FloatTipViewHolder holder) {
        floatTipHolder = holder;
    }

    public void setBatchViewHolder(BatchViewHolder holder) {
        batchHolder = holder;
    }

    /** Shows the tab's page and asks for its first page of orders. */
    public void showItemView(int position, String key) {
        if (position < 0 || position >= pages.size()) {
            return;
        }
        searchKey = key;
        currentPosition = position;
        if (viewPager.getCurrentItem() != position) {
            viewPager.setCurrentItem(position, false);
        }
        if (batchHolder != null) {
            batchHolder.setVisibility(View.GONE);
        }
        if (floatTipHolder != null) {
            floatTipHolder.setVisibility(View.GONE);
        }
        request(position, "1");
    }

    /** After a traffic limit: asks again for the page after the last one shown. */
    public void onLimitRetry() {
        if (currentPosition < 0) {
            return;
        }
        PageComponent page = pageInfos.get(currentPosition);
        request(currentPosition, page == null ? "1" : String.valueOf(page.getCurrentPage() + 1));
    }

    public BasicInfo getCurrentTab() {
        return currentPosition < 0 ? null : tabs.get(currentPosition);
    }

    public void onDestroy() {
        if (requesting != null) {
            OrderEngine.getInstance().cancelQuery(requesting);
            requesting = null;
        }
    }

    private void request(final int position, final String page) {
        if (requesting != null) {
            OrderEngine.getInstance().cancelQuery(requesting);
        }
        final BasicInfo tab = tabs.get(position);
        requesting = tab;
        OrderListViewHelper.requestList(searchKey, activity, tab, page, new AbsOrderCallback(activity, activityHelper) {
            @Override
            public void onMtopSuccess(TemplateItem action, MtopResponse response, List<MainOrderCell> cells,
                                      PageComponent pageComp, LabelComponent tabComp, Map<String, String> paramMap) {
                super.onMtopSuccess(action, response, cells, pageComp, tabComp, paramMap);
                requesting = null;
                activity.setLimitViewVisible(false, null);
                List<OrderCell> orderCells = new ArrayList<>();
                if (cells != null) {
                    for (MainOrderCell cell : cells) {
                        orderCells.addAll(OrderListUtils.filterData(cell));
                    }
                }
                OrderListAdapter adapter = adapters.get(position);
                if ("1".equals(page)) {
                    adapter.clearData();
                    adapter.setData(orderCells);
                } else {
                    adapter.addData(orderCells);
                }
                adapter.notifyDataSetChanged();
                pageInfos.set(position, pageComp);
                if (batchHolder != null && position == currentPosition) {
                    boolean batch = OrderListUtils.getBatchInfoList(tab) != null && !orderCells.isEmpty();
                    if (batch) {
                        batchHolder.bindData(tab);
                    }
                    batchHolder.setVisibility(batch ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onMtopError(TemplateItem action, MtopResponse response) {
                requesting = null;
            }

            @Override
            public void onMtopSystemError(TemplateItem action, MtopResponse response) {
                super.onMtopSystemError(action, response);
                requesting = null;
            }
        });
    }
}
