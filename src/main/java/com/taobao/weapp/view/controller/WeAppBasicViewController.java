/*
 * Manages the loading-state views around a WeApp component: an optional progress view and an empty
 * page from WeAppEmptyPageController whose tap calls refresh(). showEmptyView clears both states,
 * sizes the page and attaches it as a footer when the component is a WeAppListView backed by a
 * ListView, then shows it with mServerMsg as the dynamic tip. hideEmptyView and showContent detach
 * and hide it again.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.ViewUtils;

public class WeAppBasicViewController {
	protected Activity		mContext;
	protected WeAppComponent mComponent;
	protected WeAppEmptyPageController mEmptyPage;	// 空页面
	protected View				mProgressView;						// 进度view
	protected String			mServerMsg;

	public WeAppBasicViewController(WeAppComponent component, Activity context) {
		super();
		mComponent = component;
		mContext = context;
		initViewController();
	}
	/**
	 * 初始化ViewController，点击空页面时触发refresh
	 */
	private void initViewController() {
		// If building the empty page fails, the error is only printed and mEmptyPage may stay
		// null; every method below checks for that.
		try {
			mEmptyPage = new WeAppEmptyPageController(mContext);
			mEmptyPage.setRetryListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					refresh();
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void showEmptyView() {
		hideProgressView();
		// Detaching first means the parent check below sees a page already removed from the list
		// footer, so repeated calls do not add it twice.
		hideEmptyView();
		if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null && mEmptyPage.getEmptyPage().getParent() == null) {
			AbsListView.LayoutParams lp = new android.widget.AbsListView.LayoutParams(
					AbsListView.LayoutParams.MATCH_PARENT, ViewUtils.SCREEN_HEIGHT - ViewUtils.dip2px(80.0F));
			mEmptyPage.getEmptyPage().setLayoutParams(lp);
			// Only a ListView takes a footer; for other components the page is made visible but
			// this code attaches it nowhere.
			if (mComponent instanceof WeAppListView && ((WeAppListView) mComponent).getListView() instanceof android.widget.ListView) {
				((android.widget.ListView) ((WeAppListView) mComponent).getListView()).addFooterView(mEmptyPage.getEmptyPage());
			}
			mEmptyPage.show("暂时没有相关数据", 0, mServerMsg);
		}
	}

	/**
	 * 隐藏空页面
	 */
	public void hideEmptyView() {
		if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null) {
			if (mComponent instanceof WeAppListView && ((WeAppListView) mComponent).getListView() instanceof android.widget.ListView) {
				((android.widget.ListView) ((WeAppListView) mComponent).getListView())
						.removeFooterView(mEmptyPage.getEmptyPage());
				// Resets the page's mParent field by reflection, so the getParent() == null test
				// in showEmptyView passes and the page can be added again.
				ReflectionUtils.setValue(mEmptyPage.getEmptyPage(), "mParent", null);
			}
			mEmptyPage.hide();
		}

	}

	/**
	 * 展现进度条
	 */
	public void showProgressView() {
		if (mProgressView != null) {
			mProgressView.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 隐藏进度条
	 */
	public void hideProgressView() {
		if (mProgressView != null) {
			mProgressView.setVisibility(View.GONE);
		}
	}

	/**
	 * 展现内容控件
	 */
	public void showContent() {
		hideEmptyView();
		hideProgressView();
	}

	/**
	 * 设置动态的空消息提示文本
	 * @param dyMsg
	 */
	public void setDynamicEmptyMsg(String dyMsg) {
		this.mServerMsg = dyMsg;
	}

	/**
	 * The empty page's retry listener calls this; the body is empty, so a tap does nothing unless
	 * a subclass overrides it.
	 */
	public void refresh() {

	}

	public WeAppComponent getComponent() {
		return mComponent;
	}

	public void destory() {
		if (mEmptyPage != null) {
			mEmptyPage.destroy();
			mEmptyPage = null;
		}
	}
}
