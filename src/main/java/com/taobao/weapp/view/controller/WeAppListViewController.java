/*
 * Drives a paged list component: it tracks request state, builds refresh and next-page request
 * parameters, and reacts to scroll and touch events. refresh sends page-1 parameters and sets
 * REFRESHING, and requestNextPage sends paramMap, which the cell adapter rebuilds from the last
 * row, and sets NEXT_PAGE. Each sends only when an API name is bound and the state allows it, and
 * requestFinish or reachEnd must then be called before another request can go out. Scrolling or a
 * touch pauses image downloads and scrolling shows the drag indicator; going idle or lifting the
 * finger resumes downloads, and idle hides the indicator.
 */
package com.taobao.weapp.view.controller;

import android.app.Activity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import com.taobao.weapp.WeAppEngine;
import com.taobao.weapp.component.WeAppComponent;
import com.taobao.weapp.component.defaults.WeAppListView;
import com.taobao.weapp.data.dataobject.WeAppComponentDO;
import com.taobao.weapp.utils.ApkDebugUtils;
import com.taobao.weapp.utils.StringUtils;
import com.taobao.weapp.utils.WeAppLogger;
import com.taobao.weapp.view.WeBasicListView;
import com.taobao.weapp.view.adapter.ViewAdapter;
import com.taobao.weapp.view.adapter.WeAppCellViewAdapter;
import com.taobao.weapp.view.ext.TouchEventCallback;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class WeAppListViewController extends ViewController implements OnScrollListener, TouchEventCallback {

    private static final String TAG = "WeAppListViewController";
    
    /**
     * Default parameter names, used when the data binding gives no names of its own.
     */
    private static final String DEFAULT_PAGE_SIZE_KEY = "pageSize";
    
    private static final String DEFAULT_CUR_PAGE_KEY = "curPage";

    /**
     * Set only when the given view is a WeBasicListView; showEmptyView checks it for null.
     */
    protected WeBasicListView mListView;

    protected WeAppComponentDO mCellDO;

    /**
     * Set for a WeAppListView component; onScroll and the indicator methods read it without a null
     * check, so they need such a component.
     */
    public WeAppListView mWeAppListView;

    // 记录当前请求状态(下拉刷新，加载下一页)
    protected RequestType mRequestState = RequestType.FINISH;

    // 标记ListView是否滚动
    protected boolean mListViewScrolling = false;

    /**
     * True between a finger down and the matching up, cancel or outside event, and only when an
     * engine is present.
     */
    protected boolean isTouch = false;

    /**
     * Next-page request parameters written by the cell adapter after each bind; null until a row
     * has been bound.
     */
    public Map<String, Serializable> paramMap;

    // 拖拽条指示项索引
    private int mPreviousFirstVisibleItem = -1;

    /**
     * Page size last read from the data binding, 10 when absent or unreadable.
     */
    private int mPageSize = 10;

    /**
     * Current page, reset to 1 by getRefreshParam; next-page parameters ask for one more than this
     * but do not increase it, so setCurPage is the only other way it changes.
     */
    private int mCurPage = 1;

    protected WeAppEngine mEngine;

    public WeAppListViewController(Activity activity, View view, WeAppComponent component, WeAppComponentDO componentDO, WeAppEngine engine) {
        super(component, activity);
        this.mCellDO = componentDO;
        this.mEngine = engine;
        if (view instanceof WeBasicListView) {
            mListView = (WeBasicListView)view;
            // 隐藏listview的滚动边框阴影和弹性滚动效果
            mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
        if(component instanceof WeAppListView){
         mWeAppListView  = (WeAppListView) component;
         // The component's own list view also has over-scroll turned off.
         mWeAppListView.getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        }
    }

    @Override
    public void showEmptyView() {
        // An unscrollable list never shows any empty state.
        if (mListView != null && mListView.isUnScroll()) {
            return;
        }
        // When the list has a footer component, that footer is refreshed and shown instead of the
        // placeholder, and the placeholder and progress view are hidden.
        if(mWeAppListView != null && mWeAppListView.getFooterView() != null){
            //refresh footerview
            mWeAppListView.getFooterView().refreshView();
            mWeAppListView.showFooterView();
            hideEmptyView();
            hideProgressView();
        }else{
            super.showEmptyView();
        }
    }

    /**
     * 请求下一页数据
     */
    public void requestNextPage() {
    	// With no API name bound there is nothing to request, so only the component's animation is
    	// stopped.
    	if(StringUtils.isEmpty(mComponent.getDataManager().getApiNameFromDataBinding())) {
    		if (mComponent instanceof WeAppListView) {
    			((WeAppListView)mComponent).finishAnimation();
    		}
    		return;
    	}
        // Only FINISH allows a next-page request; REFRESHING, NEXT_PAGE and REACH_END all block
        // it, so repeated scroll events near the end send one request until requestFinish is
        // called.
        if (getRequestType() == RequestType.FINISH) {
            mRequestState = RequestType.NEXT_PAGE;
            if (mComponent instanceof WeAppListView) {
                ((WeAppListView)mComponent).sendRequest(paramMap);
            }
        }
    }

    /**
     * 获取下一页的参数
     */
    public Map<String, Serializable> getNextPageParam(Map<String, Object> item, String regex) {
        Map<String, Serializable> param = new HashMap<String, Serializable>();
        // Example: "id,timestamp" with mCurPage 1 gives {id, timestamp, pageSize: 10, curPage: 2}.
        // Empty segments such as in "id,,timestamp" are skipped, and a key absent from item is
        // stored as null. Key names from the data binding take precedence over "pageSize" and "curPage".
        String[] keys = regex.split(",");
        for (String key : keys) {
        	if(!StringUtils.isEmpty(key))
               param.put(key, (Serializable)item.get(key));
        }
        
        try {
			Map<String, Serializable> dataBindingParam = mComponent.mDataManager.getParamFromDataBinding();
			// A missing pageSize gives 10, and any failure, such as a null binding map or a
			// non-numeric value, is caught and also gives 10.
			mPageSize = dataBindingParam.get(DEFAULT_PAGE_SIZE_KEY) == null ? 10 : Integer.parseInt(dataBindingParam.get(DEFAULT_PAGE_SIZE_KEY).toString());
		} catch (Exception e1) {
			mPageSize = 10;
		}
        
        String pageSizeKey = mComponent.mDataManager.getPageSizeNameFromDataBinding();
        String curPageKey = mComponent.mDataManager.getCurPageNameFromDataBinding();
        param.put(TextUtils.isEmpty(pageSizeKey) ? DEFAULT_PAGE_SIZE_KEY : pageSizeKey, mPageSize);
        param.put(TextUtils.isEmpty(curPageKey) ? DEFAULT_CUR_PAGE_KEY : curPageKey, mCurPage + 1);
        return param;
    }
    
    public Map<String, Serializable> getRefreshParam() {
    	Map<String, Serializable> param = new HashMap<String, Serializable>();
    	
    	// A refresh always restarts at page 1, so the next-page parameters built after it ask for
    	// page 2.
    	mCurPage = 1;
    	try {
			Map<String, Serializable> dataBindingParam = mComponent.mDataManager.getParamFromDataBinding();
			mPageSize = dataBindingParam.get(DEFAULT_PAGE_SIZE_KEY) == null ? 10 : Integer.parseInt(dataBindingParam.get(DEFAULT_PAGE_SIZE_KEY).toString());
		} catch (Exception e) {
			mPageSize = 10;
		}
    	
    	String pageSizeKey = mComponent.mDataManager.getPageSizeNameFromDataBinding();
    	String curPageKey = mComponent.mDataManager.getCurPageNameFromDataBinding();
    	
    	param.put(TextUtils.isEmpty(pageSizeKey) ? DEFAULT_PAGE_SIZE_KEY : pageSizeKey, mPageSize);
        // Unlike getNextPageParam, no row keys are copied, and the current page itself is
        // requested.
        param.put(TextUtils.isEmpty(curPageKey) ? DEFAULT_CUR_PAGE_KEY : curPageKey, mCurPage);
    	return param;
    }

    @Override
    public void refresh() {
    	if(StringUtils.isEmpty(mComponent.getDataManager().getApiNameFromDataBinding())) {
    		if (mComponent instanceof WeAppListView) {
    			((WeAppListView)mComponent).finishAnimation();
    		}
    		return;
    	}
    	
        // Refresh is allowed after the end has been reached, unlike requestNextPage, but not while
        // a refresh or next-page request is running.
        if (getRequestType() == RequestType.FINISH || getRequestType() == RequestType.REACH_END) {
        	showProgressView();
            mRequestState = RequestType.REFRESHING;
            if (mComponent instanceof WeAppListView) {
                ((WeAppListView)mComponent).sendRequest(getRefreshParam());
            }
        }
    }

    public void requestFinish() {
        mRequestState = RequestType.FINISH;
    }
    
    public void reachEnd() {
        mRequestState = RequestType.REACH_END;
    }

    public RequestType getRequestType() {
        return mRequestState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

        // On idle the first child's top and the list's left are saved as component offsets before
        // onScrollStop fires, so handlers see the final position.
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            if (mComponent.getEngine() != null) {
                if (ApkDebugUtils.isApkDebugable()) {
                    WeAppLogger.debug(TAG, "onScrollStateChanged >>>> listview idle state");
                }
                if (view.getChildCount() > 0) {
                    mComponent.offsetY = view.getChildAt(0).getTop();
                    mComponent.offsetX = view.getLeft();
                }
                mComponent.triggerEvent("onScrollStop");
                setListViewScrolling(false);
                setIndicatorViewState(View.GONE);
                // Image downloads paused while scrolling are resumed once the list stops.
                mComponent.getEngine().getImageDownloadAdapter().resumeImageDownload();
            }
        } else if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
                || scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            // Touch scrolling and flinging are handled alike; both pause image downloads until
            // idle.
            if (mComponent.getEngine() != null) {
                WeAppLogger.debug(TAG, "onScrollStateChanged >>>> listview fling");
                if (view.getChildCount() > 0) {
                    mComponent.offsetY = view.getChildAt(0).getTop();
                    mComponent.offsetX = view.getLeft();
                }
                mComponent.triggerEvent("onScroll");
                setListViewScrolling(true);
                setIndicatorViewState(View.VISIBLE);
                mComponent.getEngine().getImageDownloadAdapter().pauseImageDownload();
            }
        }

    }

    /**
     * 设置拖动指示器组件的可见状态
     * 
     * @param visibility 可见状态
     */
    private void setIndicatorViewState(int visibility) {
        // Visibility is changed only when it differs from the current value, and nothing happens
        // without an indicator view.
        if (mWeAppListView.getIndicatorComponent() != null && mWeAppListView.getIndicatorComponent().getView() != null
                && mWeAppListView.getIndicatorComponent().getView().getVisibility() != visibility) {
            mWeAppListView.getIndicatorComponent().getView().setVisibility(visibility);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        if (mWeAppListView.isNeedNextPage()) {
            // The check uses >=, so any scroll event with the last item in view calls
            // requestNextPage, for example 0 + 0 >= 0 on an empty list; the state check there
            // keeps this to one request.
            if ((firstVisibleItem + visibleItemCount) >= totalItemCount) {
                // 请求下一页数据
                requestNextPage();
            }
        }
        // The indicator refresh runs on every scroll event, whether or not paging is needed.
        refreshIndicatorView(firstVisibleItem);
    }

    @Override
    public void beforeOnTouchEvent(MotionEvent ev) {
        // A finger down pauses image downloads, and up, cancel or outside resumes them; without an
        // engine the touch state is not changed.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (mEngine != null) {
                setTouch(true);
                mEngine.getImageDownloadAdapter().pauseImageDownload();
            }
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE
                || ev.getAction() == MotionEvent.ACTION_UP) {
            if (mEngine != null) {
                setTouch(false);
                mEngine.getImageDownloadAdapter().resumeImageDownload();
            }
        }
    }

    @Override
    public void afterOnTouchEvent(MotionEvent ev) {
    }

    @Override
    public void beforeDispatchTouchEvent(MotionEvent ev) {
    }

    @Override
    public void afterDispatchTouchEvent(MotionEvent ev) {
    }

    public interface OnRefreshViewListener {
        public void refreshView();
    }

    public boolean isListViewScrolling() {
        return mListViewScrolling;
    }

    public void setListViewScrolling(boolean listViewScrolling) {
        this.mListViewScrolling = listViewScrolling;
    }

    public boolean isTouch() {
        return isTouch;
    }

    public void setTouch(boolean isTouch) {
        this.isTouch = isTouch;
    }

    /**
     * FINISH is idle; REACH_END blocks next-page requests but still allows refresh.
     */
    public enum RequestType {
        REFRESHING,NEXT_PAGE,FINISH, REACH_END
    };

    /**
     * 刷新指示器视图
     */
    @SuppressWarnings("unchecked")
    protected void refreshIndicatorView(int firstVisibleItem) {
        // 刷新指示器组件显示的数据
        if (mWeAppListView.getIndicatorComponent() != null && mWeAppListView.getListView() != null
                && mWeAppListView.getListView().getChildCount() > 0) {
            try {
                // Any failure, such as a child without a ViewHolder tag or a row with no index, is
                // printed and leaves the indicator unchanged.
                WeAppCellViewAdapter.ViewHolder holder = (WeAppCellViewAdapter.ViewHolder)mWeAppListView.getListView().getChildAt(0).getTag();
                int index = (Integer)((Map<String, Object>)holder.data).get(ViewAdapter.INDEX_KEY);
                // The indicator is refreshed only when the top row changes, since
                // mPreviousFirstVisibleItem holds the last index shown.
                if (index != mPreviousFirstVisibleItem) {
                    mWeAppListView.getIndicatorComponent().refreshView(index);
                    mPreviousFirstVisibleItem = index;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

	public int getPageSize() {
		return mPageSize;
	}

	public int getCurPage() {
		return mCurPage;
	}

	/**
	 * Sets the page that the next getNextPageParam adds one to.
	 */
	public void setCurPage(int mCurPage) {
		this.mCurPage = mCurPage;
	}

	@Override
	public void destory() {
		// Only the base cleanup runs, which releases the empty placeholder.
		super.destory();
	}
	
}
