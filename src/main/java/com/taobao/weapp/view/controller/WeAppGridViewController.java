/*
 * Grid version of the list controller that shows the empty placeholder in place of the grid rather
 * than as a footer. showEmptyView hides the grid and adds the placeholder to the grid's parent,
 * and hideEmptyView removes it and makes the grid visible again. A next page is requested only
 * when the last item is exactly in view on a non-empty, scrollable grid. Paging state and
 * indicator refresh come from WeAppListViewController.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.defaults.WeAppGridView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.ReflectionUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.WeBasicGridView;

public class WeAppGridViewController extends WeAppListViewController{
	private static final String TAG = "WeAppGridViewController";
	protected WeBasicGridView mGridView;
	protected WeAppGridView mWeAppGridView;
	public WeAppGridViewController(Activity context, View view,
			WeAppComponent component, WeAppComponentDO componentDO, WeAppEngine engine) {
		super(context, view, component, componentDO, engine);
		// mGridView is assigned only when the view is a GridView and stays null otherwise, yet
		// showEmptyView and onScroll read it directly.
		if(view instanceof GridView){
			mGridView = (WeBasicGridView)view;
		}
		// mWeAppGridView is assigned only for a WeAppGridView component.
		if(component instanceof WeAppGridView){
			mWeAppGridView = (WeAppGridView)component;
		}
	}
	@Override
	public void showEmptyView() {
	   hideProgressView();
        hideEmptyView();
        // A grid marked unscrollable never shows the placeholder.
        if(!mGridView.isUnScroll()){
        if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null && mEmptyPage.getEmptyPage().getParent() == null) {
            // The placeholder joins the grid's own parent, so the grid must already be attached to
            // a ViewGroup.
            ViewGroup parent = (ViewGroup)mGridView.getParent();
            mGridView.setVisibility(View.GONE);
            parent.removeView(mEmptyPage.getEmptyPage());
            parent.addView(mEmptyPage.getEmptyPage());
            // Uses the same fixed message, no image, and the stored server tip as the base class.
            mEmptyPage.show("\u6682\u65f6\u6ca1\u6709\u76f8\u5173\u6570\u636e", 0, mServerMsg);
        }
        }
	}
	@Override
	public void hideEmptyView() {
		if (mEmptyPage != null && mEmptyPage.getEmptyPage() != null) {
			// Detaches the empty page from the grid's parent and shows the grid again, so that the
			// getParent() check in showEmptyView passes again on the next call.
			ViewGroup parent = (ViewGroup)mEmptyPage.getEmptyPage().getParent();
			if (parent != null) {
				parent.removeView(mEmptyPage.getEmptyPage());
				mGridView.setVisibility(View.VISIBLE);
			}
        }
	}
	

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (ApkDebugUtils.isApkDebugable()) {
            WeAppLogger.debug(TAG, "onScroll : firstVisibleItem=", String.valueOf(firstVisibleItem), ", visibleItemCount=", String.valueOf(visibleItemCount),
                    ", totalItemCount\uff1d", String.valueOf(totalItemCount));
        }
        // Paging and the indicator refresh run only when the grid reports it needs more pages.
        if (mGridView.isNeedNextPage()) {
            // The last visible position must equal the total, for example first 8 plus 12 visible
            // with 20 total requests a page; an empty grid or an unscrollable grid never does.
            if ((firstVisibleItem + visibleItemCount) == totalItemCount && totalItemCount > 0 && !mGridView.isUnScroll()) {
                // 请求下一页数据
                requestNextPage();
            }
            refreshIndicatorView(firstVisibleItem);
        }
    }

}
