/*
 * Shows a configured data list in a list view, optionally inside a relative layout that also holds
 * a hidden indicator component. Setup runs through engine messages for adapter creation, adapter
 * data, refresh and header/footer insertion, while bindingData creates the list controller and,
 * for scrollable lists, a pull-to-refresh feature whose callbacks drive the controller's refresh
 * and next-page requests. setAdapter merges each data batch according to the controller's current
 * request type, and onSuccess sets mRefreshViewFromSuccess so the next refreshView skips its own
 * reload.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.component.WeAppContainer;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.data.network.WeAppResponse;
import com.taobao.weapp.render.WeAppHardwareRenderManager;
import com.taobao.weapp.utils.AndroidUtils;
import com.taobao.weapp.utils.ViewUtils;
import com.taobao.weapp.view.WeBasicListView;
import com.taobao.weapp.view.WeBasicRelativeLayout;
import com.taobao.weapp.view.WeBasicScrollView;
import com.taobao.weapp.view.adapter.ViewAdapter;
import com.taobao.weapp.view.adapter.WeAppCellViewAdapter;
import com.taobao.weapp.view.controller.WeAppListViewController;
import com.taobao.weapp.view.ext.PullToRefreshFeature;
import com.taobao.weapp.view.ext.ViewFeature;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WeAppListView extends WeAppContainer implements WeBasicScrollView.ScrollViewListener {

	public static final String TAG = "WeAppListView";

	protected WeBasicListView mListView;

	protected WeAppListViewController mViewController;

	protected ViewAdapter mAdapter;

	protected WeAppComponent mIndicatorCom; // 二级列表时的指示器组件

	protected PullToRefreshFeature feature;

	/**
	 * Filled by addCellToCache and returned by getComponentCache; null until the first cell is
	 * added.
	 */
	protected List<WeAppComponent> mComCacheOnlyForDebug;

	protected boolean mRefreshViewFromSuccess = false; // 在成功回调方法中调用刷新数据时

	/**
	 * Copied from the config in bindingData; false until then.
	 */
	protected boolean mNeedNextPage = false;

	public WeAppListView(Activity context, WeAppComponentDO configurableViewDO, View view, WeAppEngine engine, Map<String, Object> params) {
		super(context, configurableViewDO, view, engine, params);
	}

	@Override
	protected void init() {
		super.init();
		// Without an engine no adapter, data or controller wiring is done here.
		if (engine != null) {
			engine.sendMessage(WeAppMessageCenter.MsgType.LIST_INIT_ADAPTER, this);
			List dataList = mDataManager.getDataSourceList(null);
			engine.sendMessage(WeAppMessageCenter.MsgType.LIST_SET_ADAPTER, this, dataList);
			// The controller exists here only if bindingData has already created it; it then also
			// becomes the list's scroll listener.
			if (mViewController != null) {
				engine.sendMessage(WeAppMessageCenter.MsgType.LIST_REFRESH, mViewController);
				getListView().setOnScrollListener(mViewController);
			}
		}
	}

	@Override
	protected boolean lazyLoadOnNotSendRequest() {
		return false;
	}

	@Override
	protected void initView() {
		if (configurableViewDO != null) {
			// A config with an indicator view builds the two-level layout; otherwise the list view
			// itself becomes the component's view.
			if (configurableViewDO.indicatorView == null) {
				// common case
				initDefaultListView();
			} else {
				// two level list view
				initIndicatorListView();
			}
		}
	}

	protected void initIndicatorListView() {
		if (engine != null) {
			WeBasicRelativeLayout indicatorRoot = new WeBasicRelativeLayout(context);
			// initDefaultListView sets view to the list, and the assignment to view below then
			// replaces it with the root, while mListView keeps pointing at the list.
			initDefaultListView();
			RelativeLayout.LayoutParams listLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, indicatorRoot, this.mListView, listLp);
			mIndicatorCom = WeAppComponentFactory.newInstance(context, configurableViewDO.indicatorView, indicatorRoot, engine, null);
			if (mIndicatorCom != null) {
				engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, indicatorRoot, mIndicatorCom.getView());
				mIndicatorCom.getView().setVisibility(View.GONE);
			}
			this.view = indicatorRoot;
		}
	}

	protected void initDefaultListView() {
		mListView = new WeBasicListView(context);
		// Zero divider height keeps the divider drawable from taking any space.
		mListView.setDividerHeight(0);
		mListView.setDivider(new ColorDrawable(AndroidUtils.getColor("#999999")));
		// A fully transparent selector hides the pressed-row highlight.
		mListView.setSelector(new ColorDrawable(AndroidUtils.getColor("#00000000")));
		setScrollbar(mListView);
		this.view = this.mListView;
	}

	protected void setScrollbar(View view) {
		// 1 enables the vertical scrollbar, 2 the horizontal one; any other value leaves the
		// view's defaults.
		int scrolllDirection = mStyleManager.getScrollBar();
		if (scrolllDirection == 1) {
			view.setVerticalScrollBarEnabled(true);
		} else if (scrolllDirection == 2) {
			view.setHorizontalScrollBarEnabled(true);
		}
	}

	/**
	 * The base request path does nothing here; this list's requests are made through
	 * sendRequest(Map).
	 */
	@Override
	public void sendRequest(boolean isRefreshDataPool, Map<String, Serializable> extraParams) {
		// empty implementation
	}

	public void sendRequest(Map<String, Serializable> extraParams) {
		if (mDataManager != null) {
			mDataManager.sendRequest(true, extraParams);
		}
	}

	public void initAdapter() {
		// The adapter is created once and starts empty; later data arrives through setAdapter.
		if (mAdapter == null) {
			mAdapter = new WeAppCellViewAdapter(context, mViewController, configurableViewDO.cell, engine, new ArrayList());
			mListView.setAdapter(mAdapter);
		}
	}

	@Override
	protected void addChildren() {
		super.addChildren();
		if (engine != null) {
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_LIST_SUBVIEW, this, true);
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_LIST_SUBVIEW, this, false);
		}
	}

	@Override
	protected void bindingData() {
		super.bindingData();
		if (mListView != null) {
			// Only data-bound configs get a controller; the controller and feature are created
			// once, while the empty message is refreshed on every binding.
			if (configurableViewDO.dataBinding != null) {
				mNeedNextPage = configurableViewDO.needNextPage;
				if (mViewController == null) {
					// Non-scrolling lists lose focus and scrolling and get no pull-to-refresh
					// feature, so feature stays null and finishAnimation does nothing for them.
					if (configurableViewDO.unScroll) {
						mListView.setFocusable(false);
						mListView.setUnScroll(configurableViewDO.unScroll);
					} else {
						feature = new PullToRefreshFeature(context, engine);
						mListView.addFeature(initFeature(feature));
					}
					mViewController = new WeAppListViewController(context, mListView, this, configurableViewDO.cell, engine);
				}
				mViewController.setDynamicEmptyMsg(configurableViewDO.emptyMsg);
			}
		}
	}

	@Override
	public void refreshView() {
		super.refreshView();
		if (view != null && engine != null) {
			// Skipped once after onSuccess, which already pushed the response data to the adapter.
			if (!mRefreshViewFromSuccess) {
				try {
					List dataList = mDataManager.getDataSourceList(null);
					// An empty, non-scrolling list reports an ERROR render state, but the empty
					// list is still sent on to the adapter.
					if ((dataList == null || dataList.size() == 0) && configurableViewDO.unScroll) {
						// 非列表滚动，并且没有数据
						engine.getHardwardRenderManager().notifyRenderFinishObserver(WeAppHardwareRenderManager.RenderState.ERROR);
					}
					engine.sendMessage(WeAppMessageCenter.MsgType.LIST_SET_ADAPTER, this, dataList);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// 这次刷新完成之后将标志位设置为false
			mRefreshViewFromSuccess = false;
		}
	}

	@Override
	public void destroy() {
		super.destroy();
		if(mListView != null){
			// Listeners are released before the controller is destroyed and dropped, so a later
			// refresh or showContent call finds no controller and does nothing.
			mListView.releaseListeners();
		}
		if(mViewController != null){
			mViewController.destory();
			mViewController = null;
		}
	}

	public void addListSubView(boolean header) {
		if (configurableViewDO != null) {
			// true selects the configured header, false the footer; a missing one or a missing
			// list adds nothing.
			WeAppComponentDO footer_header = header ? configurableViewDO.headerView : configurableViewDO.footerView;
			if (footer_header != null) {
				if (mListView != null) {
					List<WeAppComponentDO> subViews = new ArrayList<WeAppComponentDO>();
					subViews.add(footer_header);
					// The single config is wrapped in a list because addSubViews takes a list of
					// configs.
					this.addSubViews(context, configurableViewDO, mListView, subViews, engine, header, null);
				}
			}
		}
	}

	public AbsListView getListView() {
		return mListView;
	}

	public void showFooterView() {
		// Both footer methods do nothing until footerView and its view exist.
		if (this.footerView != null && this.footerView.getView() != null) {
			this.footerView.getView().setVisibility(View.VISIBLE);
		}
	}

	public void hideFooterView() {
		if (this.footerView != null && this.footerView.getView() != null) {
			this.footerView.getView().setVisibility(View.GONE);
		}
	}

	private ViewFeature initFeature(PullToRefreshFeature feature) {
		// 下拉刷新与上拉加载由配置决定
		feature.enablePullDownToRefresh(configurableViewDO.needDownRefresh);
		feature.enablePullUpToRefresh(configurableViewDO.needNextPage);

		feature.setOnPullToRefreshListener(new PullToRefreshFeature.OnPullToRefreshListener() {

			@Override
			public void onPullDownToRefresh() {
				mViewController.refresh();
			}

			@Override
			public void onPullUpToRefresh() {
				mViewController.requestNextPage();
			}

		});
		return feature;
	}

	@Override
	public void onSuccess(int type, Object source, WeAppResponse response) {
		if (engine != null) {
			// 在请求成功之后，就不需要在refereshView这个地方进行刷新了，防止反复刷新
			mRefreshViewFromSuccess = true;
			// A response with no data skips the adapter update but still runs the base handler and
			// ends the pull animation.
			if (response.getData() != null) {
				List dataList = mDataManager.getDataSourceList(response.getData());
				if ((dataList == null || dataList.size() == 0) && configurableViewDO.unScroll) {
					// 非列表滚动，并且没有数据
					engine.getHardwardRenderManager().notifyRenderFinishObserver(WeAppHardwareRenderManager.RenderState.ERROR);
				}
				engine.sendMessage(WeAppMessageCenter.MsgType.LIST_SET_ADAPTER, this, dataList);
			}
			super.onSuccess(type, source, response);
			finishAnimation();
		}
	}

	@Override
	public void onError(int type, Object source, WeAppResponse response) {
		if (mViewController != null) {
			// The empty view is shown only when no rows are loaded, so a failed next-page request
			// keeps the rows already shown.
			if (mAdapter.getDataList().size() == 0) {
				mViewController.showEmptyView();
			}
			mViewController.requestFinish();
		}
		// The pull animation is ended even when there is no controller.
		finishAnimation();
	}

	public PullToRefreshFeature getFeature() {
		return feature;
	}

	public ViewAdapter getListAdapter() {
		return mAdapter;
	}

	public void finishAnimation() {
		if (feature != null) {
			feature.onPullRefreshComplete();
		}
	}

	public void showContent() {
		if (mViewController != null) {
			mViewController.showContent();
			mViewController.requestFinish();
		}
	}

	@Override
	public void refresh() {
		if (mViewController != null) {
			mViewController.refresh();
		}
	}

	@SuppressWarnings("unchecked")
	public void setAdapter(List dataList) {
		// Ensures the adapter exists before any branch touches it.
		initAdapter();
		if (dataList != null && dataList.size() != 0) {
			// Non-empty data on a refresh replaces the rows and clears the pull-up finished state
			// that an empty next page sets.
			if (mViewController != null && mViewController.getRequestType() == WeAppListViewController.RequestType.REFRESHING) {
				if (mAdapter != null && dataList.size() > 0) {
					mAdapter.getDataList().clear();
					mAdapter.setDataList(dataList);
					mViewController.requestFinish();
					if (feature != null)
						feature.setUpRefreshFinish(false);
				}
			} else if (mViewController != null && mViewController.getRequestType() == WeAppListViewController.RequestType.NEXT_PAGE) {
				// A next page advances the page counter, e.g. from 2 to 3, appends the rows and
				// writes the whole merged list back to the data pool.
				int count = mViewController.getCurPage() + 1;
				mViewController.setCurPage(count);
				if (mAdapter.getDataList() instanceof List) {
					mAdapter.getDataList().addAll(dataList);
					if (mDataManager != null) {
						mDataManager.putApiDataListToDataPool(mAdapter.getDataList());
					}
				}
			} else {
				// Any other request type simply replaces the rows.
				if (mAdapter != null && dataList.size() > 0) {
					mAdapter.setDataList(dataList);
				}
			}
			if (mViewController != null) {
				mViewController.requestFinish();
			}
			showContent();
			// Height is adjusted to the children only for non-scrolling lists or when there is no
			// config.
			if (configurableViewDO == null || configurableViewDO.unScroll) {
				setListViewHeightBasedOnChildren();
			}
			mAdapter.notifyDataSetChanged();
		} else {
			// Empty data on a refresh clears the rows and shows the empty view; on a next page it
			// marks the end, so pull-up stays finished until a refresh brings data again.
			if (mViewController != null && mViewController.getRequestType() == WeAppListViewController.RequestType.REFRESHING) {
				mAdapter.getDataList().clear();
				mViewController.showEmptyView();
				mViewController.requestFinish();
			} else if (mViewController != null && mViewController.getRequestType() == WeAppListViewController.RequestType.NEXT_PAGE) {
				mViewController.reachEnd();
				if (feature != null)
					feature.setUpRefreshFinish(true);
			}
			// The data pool receives the current rows, possibly just cleared.
			if (mDataManager != null) {
				mDataManager.putApiDataListToDataPool(mAdapter.getDataList());
			}
			finishAnimation();
		}
	}

	public void setListViewHeightBasedOnChildren() {

	}

	@Override
	public void OnScroll(NestedScrollView scrollView, int l, int t) {
	}

	@Override
	public void onScrollChanged(NestedScrollView scrollView, int l, int t, int oldl, int oldt) {
	}

	@Override
	public void onScrollStoped(NestedScrollView scrollView, int l, int t) {
	}

	@Override
	public void onScrollToBottom(NestedScrollView scrollView, int l, int t) {
	}

	public void addCellToCache(WeAppComponent component) {
		// Created on first use; contains() keeps one entry per equal component.
		if (mComCacheOnlyForDebug == null) {
			mComCacheOnlyForDebug = new ArrayList<WeAppComponent>();
		}
		if (!mComCacheOnlyForDebug.contains(component)) {
			mComCacheOnlyForDebug.add(component);
		}
	}

	public List<WeAppComponent> getComponentCache() {
		return mComCacheOnlyForDebug;
	}

	public boolean isNeedNextPage() {
		return mNeedNextPage;
	}

	@Override
	public int getLazyLoadRecommendHeight() {
		// Lazy loading is sized to one screen height.
		return ViewUtils.SCREEN_HEIGHT;
	}

	public WeAppComponent getIndicatorComponent() {
		return mIndicatorCom;
	}

}
