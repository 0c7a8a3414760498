/*
 * Provides a grid version of the list component. The views are built by initDefaultListView, or by
 * initIndicatorListView, which wraps the grid in a relative layout with an indicator view.
 * bindingData creates a WeAppGridViewController once. initAdapter attaches a WeAppCellViewAdapter
 * that starts with an empty list. setListViewHeightBasedOnChildren can fix the grid's height to
 * the number of rows times the tallest cell. mGridView is the scrolling widget, while the
 * component's view may be the outer wrapper layout.
 */
package com.taobao.weapp.component.defaults;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import com.taobao.weapp.WeAppMessageCenter;
import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponentFactory;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.view.WeBasicGridView;
import com.taobao.weapp.view.WeBasicRelativeLayout;
import com.taobao.weapp.view.adapter.ViewAdapter;
import com.taobao.weapp.view.adapter.WeAppCellViewAdapter;
import com.taobao.weapp.view.controller.WeAppGridViewController;

import java.util.ArrayList;
import java.util.Map;

/**
 * 二维表组件
 */
public class WeAppGridView extends WeAppListView {

	protected WeBasicGridView mGridView;

	public WeAppGridView(Activity context,
			WeAppComponentDO configurableViewDO, View parentView, WeAppEngine engine,
			Map<String, Object> componentDataPool) {
		super(context, configurableViewDO, parentView, engine,
				componentDataPool);
	}

	/**
	 * 进行相关初始化操作
	 */
	@Override
	protected void init() {
		super.init();
	}

	/**
	 * 绑定数据和事件
	 **/
	protected void bindingData() {
		// The grid is configured only when it exists and the config has a data binding; otherwise
		// this method does nothing.
		if (mGridView != null && configurableViewDO.dataBinding != null) {
			// 通过反射去掉grid选中区域的默认padding
			try {
				// These fields are set by name through reflection to remove the grid's default
				// selection padding. If this fails, the stack trace is printed and binding
				// continues.
				ReflectionUtils.setValue(mGridView, "mSelectionLeftPadding", 0);
				ReflectionUtils.setValue(mGridView, "mSelectionRightPadding", 0);
				ReflectionUtils.setValue(mGridView, "mSelectionTopPadding", 0);
				ReflectionUtils.setValue(mGridView, "mSelectionBottomPadding", 0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The controller is built only on the first bind. On later binds, only the next-page
			// flag and the empty message are refreshed.
			if (mViewController == null) {
				// The unScroll settings are applied before the controller is created, and only on
				// the first bind.
				if (this.configurableViewDO.unScroll) {
					mGridView.setFocusable(false);
					mGridView.setUnScroll(this.configurableViewDO.unScroll);
				}
				mViewController = new WeAppGridViewController(context, mGridView, this,
						configurableViewDO.cell, engine);
			}
			mGridView.setNeedNextPage(configurableViewDO.needNextPage);
			mViewController.setDynamicEmptyMsg(configurableViewDO.emptyMsg);
		}
	}

	@Override
	public void initAdapter() {
		// The adapter is created once with an empty list and attached to mGridView; this requires
		// the grid to have been built already.
		if (mAdapter == null) {
			mAdapter = new WeAppCellViewAdapter(context,
					mViewController, configurableViewDO.cell, engine, new ArrayList<Object>());
			mGridView.setAdapter(mAdapter);
		}

	}

	@Override
	public AbsListView getListView() {
		return mGridView;
	}

	/**
	 * 一些组件需要显示上默认要调用showContent
	 */
	@Override
	public void showContent() {
		if (mViewController != null && mGridView != null) {
			mViewController.showContent();
		}
	}
	
	
	/**
	 * 获得height length
	 */
	public void setListViewHeightBasedOnChildren() {
		ViewAdapter adapter = getListAdapter();
		if (adapter == null) {
			return;
		}
		int maxHeightItems = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			View listItem = adapter.getView(i, null, mGridView);
			// measure(0, 0) passes an unspecified measure spec, so each cell reports its natural
			// height.
			listItem.measure(0, 0);
			if (listItem.getMeasuredHeight() > maxHeightItems) {
				maxHeightItems = listItem.getMeasuredHeight();
			}
		}
		// 行数向上取整
		int height = ((adapter.getCount() + mStyleManager.getGridColumn() - 1)
				/ mStyleManager.getGridColumn())
				* maxHeightItems;
		ViewGroup.LayoutParams params = mGridView.getLayoutParams();
		params.height = height;
		mGridView.setLayoutParams(params);
	}

	@Override
	public void finishAnimation() {
	}

	/**
	 * 递归销毁该组件
	 */
	public void destroy() {
		super.destroy();
		if(mGridView!=null){
			// Releasing the grid's listeners after the parent teardown stops the grid from calling
			// back into this component.
			mGridView.releaseListeners();
		}
	}

	/**
	 * 初始化默认风格的gridview
	 */
	protected void initDefaultListView() {
		mGridView = new WeBasicGridView(context, this.configurableViewDO.unScroll);
		// The column count comes from the style, and both spacings are 0, so
		// setListViewHeightBasedOnChildren counts only the cell heights.
		mGridView.setNumColumns(mStyleManager.getGridColumn());
		mGridView.setHorizontalSpacing(0);
		mGridView.setVerticalSpacing(0);
		mGridView.setFastScrollEnabled(false);
		setScrollbar(mGridView);
		view = mGridView;
	}

	/**
	 * 初始化下拉刷新或上拉更多风格的gridview
	 */
	protected void initIndicatorListView() {
		// Without an engine, neither the grid nor the wrapper is built, and view keeps its
		// previous value.
		if (engine != null) {
			WeBasicRelativeLayout baseLayout = new WeBasicRelativeLayout(
					context);
			initDefaultListView();
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, baseLayout, mGridView, params);
			mIndicatorCom = WeAppComponentFactory.newInstance(context,
					configurableViewDO.indicatorView, baseLayout, engine, null);
			if (mIndicatorCom != null) {
				engine.sendMessage(WeAppMessageCenter.MsgType.ADD_VIEW, baseLayout,
						mIndicatorCom.getView());
				// The indicator starts hidden.
				mIndicatorCom.getView().setVisibility(View.GONE);
			}
			// The wrapper becomes the component's view, but getListView still returns the inner
			// mGridView.
			view = baseLayout;
		}
	}
	

}
