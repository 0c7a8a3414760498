/*
 * A ListView subclass that registers itself as its own scroll listener and passes each scroll
 * event on to an optional outside listener. It also manages a text footer tip, a page indicator
 * drawn over the rows, and optional pull-down refresh. bindDataLogic installs an inner bridge, so
 * the data logic's state callbacks reach onStartReceive, onDataReceived, onLoadFinish and onError;
 * these change the footer text and turn auto-load on or off before notifying the bound listener.
 * While auto-load is on, reaching the end of the list requests the next page and reaching the top
 * requests the previous one. Touches and scroll-state changes set a paused flag, which is cleared
 * again only when the list is idle and no finger is down.
 */
package com.taobao.ju.android.detail.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;
import android.widget.TextView;

import com.taobao.android.detail.protocol.config.LogUtil2;
import com.taobao.ju.android.detail.model.comment.ListDataLogic2;
import com.taobao.ju.android.detail.model.comment.StateListener;
import com.taobao.ju.android.detail.widget.listview.PullToRefreshHandler;

public class ListRichView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Footer view built by onCreateTipView. setDefaultTip(null) and enableDefaultTip(false) remove
     * it and set this to null; later tip calls build a fresh one.
     */
    protected View                tip;
    /**
     * Default footer captions for no data, loading, load more and load finished. The setters below
     * replace them, and the load callbacks show them.
     */
    private String                tipDataNotFound              = "未找到相关数据";
    private String                tipLoading                   = "正在加载，请稍候...";
    private String                tipLoadMore                  = "加载更多";
    private String                tipLoadFinish                = "加载完成";
    /**
     * Last state passed to onScrollStateChanged. resumeImageDl reads it, and so does the check
     * that decides whether the page indicator is drawn.
     */
    private int                   mScrollState                 = OnScrollListener.SCROLL_STATE_IDLE;
    /**
     * Last visible position at which the page indicator was updated. Starting at -1 forces an
     * update on the first onScroll.
     */
    private int                   lastVisibleItemIndex         = -1;
    private ListDataLogic2       dataLogic;
    /**
     * Set by onCreateTipView and rebornDefaultTip, and cleared by setDefaultTip(null). The style
     * setters and enableDefaultTip do nothing while it is false.
     */
    private boolean               defaultTipCreated            = false;
    private boolean               isScrollToEdge               = false;
    private boolean               isShowPageTip                = true;
    private boolean               isDefaultTipOpen             = true;
    private boolean               isAutoLoad                   = false;
    /**
     * Set by pauseImageDl and cleared by resumeImageDl; each call does nothing when the flag
     * already has the value it would set.
     */
    private boolean               isImageDlPaused              = false;
    private StateListener         listener;
    private ListRichViewStateListener mListRichViewStateListener;
    /**
     * Decides whether touch events are also passed to the pull-to-refresh handler. stopDownRefresh
     * and reOpenDownRefresh toggle it without destroying the handler.
     */
    private boolean               isDownRefreshUsing;
    public static final String    TAOBAO_TAG                   = "Taobao";

    private PageIndicator2        pageTip;
    private OnScrollListener      scrollListener;

    private Scroller              mScroller;
    private PullToRefreshHandler mDownRefreshControler;

    /**
     * Once true, the load callbacks stop changing the footer text.
     */
    private boolean               mDisableDefaultTip;

    @Override
    public void setOnScrollListener(OnScrollListener listener) {
        // The platform listener stays set to this view, as registered in init; the caller's
        // listener is stored and called after the internal handling.
        scrollListener = listener;
    }
    private boolean mHeightAdaptive           = false;			//列表高度自适应标志
    /**
     * True from ACTION_DOWN until UP, CANCEL or OUTSIDE. While it is set, resumeImageDl does
     * nothing.
     */
    private boolean mTouchEventFlag           = false;			//touch事件标记，用于打开/关闭图片下载

    public ListRichView(Context context) {
        super(context);
        init();
    }

    public ListRichView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ListRichView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Registered through super because this class's own setOnScrollListener only stores an
        // outside listener. The footer is added before bindDataLogic sets any adapter.
        super.setOnScrollListener(this);// 内部监听流程
        setFooterDividersEnabled(false);// 禁用分割线

        tip = onCreateTipView();
        if (tip != null) {
            addFooterView(tip);// 增加自动到底的tip
        }

        pageTip = new PageIndicator2(getContext(), this);
    }

    public View getTip() {
        return tip;
    }

    /**
     * The bridge sends the logic's callbacks through this view's hooks, which update the footer
     * first and then call the listener passed here. Each overload sets only its own listener
     * field; the other keeps any earlier value.
     */
    public void bindDataLogic(ListDataLogic2 logic, StateListener listener) {
        this.listener = listener;
        dataLogic = logic;
        logic.setStateListener(new StateListenerBridge());

        setAdapter(logic.getAdapter());// 使用listRich来setAdapter
    }

    /**
     * Same binding, but this listener's callbacks also receive this view as their first argument.
     */
    public void bindDataLogic(ListDataLogic2 logic, ListRichViewStateListener l) {
        this.mListRichViewStateListener = l;
        dataLogic = logic;
        logic.setStateListener(new StateListenerBridge());
        setAdapter(logic.getAdapter());
    }

    public ListDataLogic2 getDataLogic() {
        return dataLogic;
    }

    public int getScrollState() {
        return mScrollState;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Idle tries to resume; fling or touch scroll pauses. Resuming still fails while a finger
        // is down.
        mScrollState = scrollState;

        LogUtil2.Logd(TAOBAO_TAG, String.format("onScrollStateChange(%s)", scrollState));

        if (scrollState == SCROLL_STATE_IDLE) {
            LogUtil2.Logd("ListRichView", "idle");
            resumeImageDl();
        } else if (scrollState == SCROLL_STATE_FLING || scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            LogUtil2.Logd("ListRichView", "fling or scroll");
            pauseImageDl();
        }

        if (scrollListener != null) {
            scrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private boolean isScrollToEdge(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        return false;
    }

    //弹性图标是否需要在滑动过程中暂时隐藏，
    private boolean neesShowPageTipTemporary() {
        // True when idle or when the edge flag is set. dispatchDraw paints the page indicator only
        // when this returns false, so the indicator shows only while the list is moving.
        return mScrollState == SCROLL_STATE_IDLE || isScrollToEdge;
    }

    protected int getFirstVisiblePosition(int pos) {
        // Hooks that the base class returns unchanged. onScroll passes positions through them
        // before giving them to the page indicator.
        return pos;
    }

    protected int getLastVisiblePosition(int pos) {
        return pos;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        if (mDownRefreshControler != null) {
            // The refresh handler sees every first-visible change, even before any data logic is
            // bound.
            mDownRefreshControler.onFirstVisibleItemChanged(firstVisibleItem);
        }

        // Everything below reads page size, totals and paging from the data logic.
        if (dataLogic == null) {
            return;
        }

        //弹性页码
        if (pageTip != null && isShowPageTip
                && lastVisibleItemIndex != getLastVisiblePosition()) {
            // The indicator is recalculated only when the last visible position changes, so
            // scrolling inside a single row does no work.
            lastVisibleItemIndex = getLastVisiblePosition();

            // Example: last visible 12, pre-cache 20 and one header give a current index of
            // 12+20-1=31; first visible 3 gives 23.
            pageTip.updatePageIndex(getLastVisiblePosition(lastVisibleItemIndex)
                            + dataLogic.getPreCacheItemNum() - getHeaderViewsCount(),
                    dataLogic.getPageSize(), dataLogic.getTotalNum(),
                    getFirstVisiblePosition(firstVisibleItem) + dataLogic.getPreCacheItemNum());
        }

        LogUtil2.Logd(TAOBAO_TAG,
                String.format("onScroll(%d,%d,%d)", firstVisibleItem, visibleItemCount,
                        totalItemCount));
        if (isScrollToEdge(firstVisibleItem, visibleItemCount, totalItemCount)) {
            LogUtil2.Logd(TAOBAO_TAG, "setImgDlWin");
            resumeImageDl();
        }

        /**
         * 默认到底自动加载功能监听
         */
        if (isAutoLoad) {
            // When both conditions hold, the end test wins. For example, first 0, visible 5, total
            // 5 (a list shorter than the screen) asks only for the next page.
            if (firstVisibleItem + visibleItemCount >= totalItemCount) {
                // 到底部了，加载下一页
                if (dataLogic != null) {
                    dataLogic.nextPage();
                }
            } else if (firstVisibleItem <= 0) {
                // 到顶部了，加载上一页
                if (dataLogic != null) {
                    dataLogic.prePage();
                }
            }
        }
        // The outside listener runs after paging has already been triggered.
        if (scrollListener != null) {
            scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * Subclasses may return another view, but the tip setters below cast tip to TextView, so an
     * override must return a TextView or those casts fail.
     */
    protected View onCreateTipView() {
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        TextView loadingTip = new TextView(getContext());
        // 80 dp converted to pixels; at density 3.0 this gives 240 px.
        loadingTip.setHeight((int) (80 * displayMetrics.density));
        loadingTip.setWidth(LayoutParams.MATCH_PARENT);
        loadingTip.setTextSize(15.0f);
        loadingTip.setGravity(Gravity.CENTER);
        loadingTip.setTextColor(Color.BLACK);
        // The channels are split out of 0xF5F5F5 and Color.rgb adds full alpha, giving an opaque
        // light grey.
        loadingTip.setBackgroundColor(Color.rgb(Color.red(0xF5F5F5),// 背景颜色
                Color.green(0xF5F5F5), Color.blue(0xF5F5F5)));

        defaultTipCreated = true;
        return loadingTip;
    }

    /**
     * These setters only store text. The footer changes on the next load callback that uses the
     * caption.
     */
    public void setDefaultTipLoadingText(String loadingText) {
        tipLoading = loadingText;
    }

    public void setDefaultTipLoadMoreText(String LoadMoreText) {
        tipLoadMore = LoadMoreText;
    }

    public void setDefaultTipLoadFinishText(String loadFinishText) {
        tipLoadFinish = loadFinishText;
    }

    public void setDefaultTipDataNotFoundText(String dataNotFoundText) {
        tipDataNotFound = dataNotFoundText;
    }

    public void setDefaultTipsText(String loadingText, String LoadMoreText, String loadFinishText,
            String dataNotFoundText) {
        tipLoadFinish = loadFinishText;
        tipLoading = loadingText;
        tipLoadMore = LoadMoreText;
        tipDataNotFound = dataNotFoundText;
    }

    public void setDefaultTipCurrentText(String customStatue) {
        // Null is ignored here because setDefaultTip(null) would remove the footer.
        if (customStatue != null) {
            setDefaultTip(customStatue);
        }
    }

    public void removeDefaultTip() {
        // This also clears both tip flags, so the style setters stay inactive until
        // rebornDefaultTip sets the flags again.
        setDefaultTip(null);
    }

    public void setDefalutTipColor(int color) {
        // Acts only while both flags are set; if the footer was removed, a new one is built and
        // added first.
        if (defaultTipCreated && isDefaultTipOpen) {
            if (tip == null) {
                tip = onCreateTipView();
                addFooterView(tip);
            }

            if (tip != null) {
                ((TextView) tip).setTextColor(color);
            }
        }
    }

    public void setDefalutTipTextSize(int textSize) {
        if (defaultTipCreated && isDefaultTipOpen) {
            if (tip == null) {
                tip = onCreateTipView();
                addFooterView(tip);
            }

            if (tip != null) {
                ((TextView) tip).setTextSize(textSize);
            }
        }
    }

    //设置tip背景
    public void setDefaultTipBackGroundResource(int select) {
        if (defaultTipCreated && isDefaultTipOpen) {
            if (tip == null) {
                tip = onCreateTipView();
                addFooterView(tip);
            }

            if (tip != null) {
                tip.setBackgroundResource(select);
            }
        }
    }
    // 重新启用默认提示
    public void rebornDefaultTip() {
        // Only resets the flags and adds no footer; the next setDefaultTip or style setter builds
        // one.
        defaultTipCreated = true;
        isDefaultTipOpen = true;
    }
    //停止图片下载
    public void pauseImageDl() {
        // Does nothing before data logic is bound.
        if (isImageDlPaused || dataLogic == null) {
            return;
        }

        isImageDlPaused = true;
    }
    //恢复图片下载
    public void resumeImageDl() {
        // Resume needs all four conditions: paused, bound, idle and no finger down. Lifting a
        // finger during a fling leaves the flag set until the scroll state becomes idle.
        if (!isImageDlPaused || dataLogic == null||mScrollState != SCROLL_STATE_IDLE||mTouchEventFlag) {
            return;
        }

        isImageDlPaused = false;

    }

    public void jumpToTop() {
        setSelection(0);
    }

    public void disableDefaultTip() {
        mDisableDefaultTip = true;
    }

    public void enableDefaultTip(boolean enable) {
        // Acts only when the requested state differs from the current one and a tip has been
        // created.
        if (defaultTipCreated && isDefaultTipOpen != enable) {
            if (enable) {
                tip = onCreateTipView();
                addFooterView(tip);
            } else {
                if (tip != null) {
                    // A failure to remove is ignored so that tip is still cleared.
                    try {
                        removeFooterView(tip);
                    } catch (Exception e) {
                    }
                    tip = null;
                }
            }
            isDefaultTipOpen = enable;
        }
    }

    @Deprecated
    public void setDefaultTip(CharSequence caption) {
        // Null removes the footer and clears both flags. Any other caption builds the footer if it
        // is missing and sets its text.
        if (caption == null) {
            if (tip != null) {
                try {
                    removeFooterView(tip);
                } catch (Exception e) {

                }
            }
            tip = null;
            isDefaultTipOpen = false;
            defaultTipCreated = false;
        } else {
            if (tip == null) {
                tip = onCreateTipView();
                addFooterView(tip);
            }
            if (tip != null) {
                ((TextView) tip).setText(caption);
            }
        }
    }
    //页码背景
    public void setPageTipBackGroundResource(int select) {
        if (pageTip != null) {
            pageTip.getView().setBackgroundResource(select);
        }
    }

    public void enablePageIndexTip(boolean show) {
        isShowPageTip = show;
    }

    public void enableAutoLoad(boolean enableAuto) {
        isAutoLoad = enableAuto;
    }

    protected void onStartReceive() {
        // The loading caption is set before the listeners hear startReceive.
        if (!mDisableDefaultTip) {
            //打开默认提示
            setDefaultTip(tipLoading);
        }

        if (listener != null) {
            listener.startReceive();
        }
        if (mListRichViewStateListener != null) {
            mListRichViewStateListener.startReceive(this);
        }
    }

    protected void onLoadFinish() {
        // Auto-load is turned off so scrolling to an edge stops requesting pages; onDataReceived
        // turns it back on.
        enableAutoLoad(false);

        if (!mDisableDefaultTip) {
            setDefaultTip(tipLoadFinish);
        }

        if (listener != null) {
            listener.loadFinish();
        }
        if (mListRichViewStateListener != null) {
            mListRichViewStateListener.loadFinish(ListRichView.this);
        }
    }

    protected void onError(String code, String message) {
        // Only notifies the listeners; the footer text and the auto-load flag stay as they were.
        if (listener != null) {
            listener.error(code, message);
        }
        if (mListRichViewStateListener != null) {
            mListRichViewStateListener.error(ListRichView.this, code, message);
        }
    }

    /**
     * dataLogic is used without a null check, which relies on this being reached only through the
     * bridge that bindDataLogic installs.
     */
    protected void onDataReceived() {
        enableAutoLoad(true);

        if (!mDisableDefaultTip) {
            //打开底部提示
            if (dataLogic.getTotalNum() <= 0) {
                // 没有数据了
                setDefaultTip(tipDataNotFound);
            } else {
                // 下拉加载更多
                setDefaultTip(tipLoadMore);
            }
        }

        if (listener != null) {
            listener.dataReceived();
        }
        if (mListRichViewStateListener != null) {
            mListRichViewStateListener.dataReceived(ListRichView.this);
        }

        // Uses ListView's own visible positions without the override hooks. Example: last 9,
        // pre-cache 0, one header gives index 8.
        if (isShowPageTip) {
            pageTip.updatePageIndex(
                    dataLogic.getPreCacheItemNum() + getLastVisiblePosition() - getHeaderViewsCount(),
                    dataLogic.getPageSize(), dataLogic.getTotalNum(),
                    getFirstVisiblePosition() + dataLogic.getPreCacheItemNum());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The indicator view is not a child of the list, so it is drawn by hand after the rows so
        // that it sits on top. Any drawing exception is swallowed.
        try {
            super.dispatchDraw(canvas);
            if (isShowPageTip && (!neesShowPageTipTemporary())) {
                drawChild(canvas, pageTip.getView(), getDrawingTime());
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (pageTip != null) {
            // Measured here because it is not a child; onLayout needs its measured size.
            measureChild(pageTip.getView(), widthMeasureSpec, heightMeasureSpec);
        }

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    	super.onLayout(changed, l, t, r, b);
    	
    	if (pageTip != null) {
    		// Pinned to the bottom-right corner inside the indicator's padding. Example: width
    		// 720, indicator 120 wide, right padding 16 gives left 584 and right 704.
    		pageTip.getView().layout(getWidth() - pageTip.getView().getMeasuredWidth() - pageTip.getPaddingRight(),
    				getHeight() - pageTip.getView().getMeasuredHeight() - pageTip.getPaddingBottom(), 
    				getWidth() - pageTip.getPaddingRight(), 
    				getHeight() - pageTip.getPaddingBottom());
    	}
    	
    	/*
    	 * 在需要对列表进行高度自适应时，才执行自适应操作
    	 */
    	if (mHeightAdaptive) {
	        // Sums only the children currently attached, for example three rows of 100 px give
	        // 300. requestLayout runs again until the height stops changing. getLayoutParams must
	        // be non-null.
	        int childCount = getChildCount();
	        if (childCount > 0) {
	        	int sumHeight = 0;
	        	for (int i = 0; i < childCount; i++) {
	        		sumHeight += getChildAt(i).getHeight();
	        	}
	        	if (sumHeight > 0 && getLayoutParams().height != sumHeight) {
	        		getLayoutParams().height = sumHeight;
	        		this.requestLayout();
	            }
	        }
    	}
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mDownRefreshControler != null && isDownRefreshUsing) {
            // The refresh handler sees each event before the list handles it.
            mDownRefreshControler.onTouchEvent(event);
        }

        boolean result = false;
        try {
            // If the list throws, false is returned and the touch flag and paused state are left
            // unchanged.
            result = super.onTouchEvent(event);
        } catch (Exception e) {
            return result;
        }

        // Raw MotionEvent action codes: 0 DOWN, 1 UP, 3 CANCEL, 4 OUTSIDE.
        if (event.getAction() == 0) {
            mTouchEventFlag = true;
            pauseImageDl();
        } else if (event.getAction() == 3 || event.getAction() == 4 || event.getAction() == 1) {
            mTouchEventFlag = false;
            resumeImageDl();
        }

        return result;
    }

    public void enableDownRefresh(boolean enable, Drawable arrowDrawable, ProgressBar spinnerBar) {
        enableDownRefresh(enable, arrowDrawable, spinnerBar, null);
    }

    public void enableDownRefresh(boolean enable, Drawable arrowDrawable, ProgressBar spinnerBar, View noMoreBar) {
        // A handler is created only if none exists yet, and disabling destroys it. The Scroller is
        // always created together with the handler.
        if (enable && mDownRefreshControler == null) {
            mScroller = new Scroller(getContext(), new DecelerateInterpolator());
            mDownRefreshControler = new PullToRefreshHandler(this, mScroller, arrowDrawable,
                    spinnerBar, noMoreBar);

            isDownRefreshUsing = true;
        } else if (!enable && mDownRefreshControler != null) {
            mDownRefreshControler.destroy();

            mDownRefreshControler = null;
        }
    }

    public void stopDownRefresh() {
        // Keeps the handler alive but stops routing touches to it.
        isDownRefreshUsing = false;
    }

    public void reOpenDownRefresh() {
        isDownRefreshUsing = true;
    }

    public void setIsRefreshing() {
        if (mDownRefreshControler != null) {
            mDownRefreshControler.setIsRefreshing();
        }
    }

    public void setonRefreshListener(OnRefreshListener listener) {
        if (mDownRefreshControler != null) {
            mDownRefreshControler.setonRefreshListener(listener);
        }
    }

    public void onRefreshComplete() {
        if (mDownRefreshControler != null) {
            mDownRefreshControler.onRefreshComplete();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller is animating, the handler gets the current Y and a redraw is posted
        // for the next frame. The else branch can use mScroller because it is set whenever a
        // handler exists.
        if (mScroller != null && mScroller.computeScrollOffset()) {
            if (mDownRefreshControler != null) {
                mDownRefreshControler.onScrollerStateChanged(mScroller.getCurrY(), true);
            }

            postInvalidate();
        } else if (mDownRefreshControler != null) {
            mDownRefreshControler.onScrollerStateChanged(mScroller.getCurrY(), false);
        }

        super.computeScroll();
    }

    /**
     * 获得下拉刷新控制者
     */
    public PullToRefreshHandler getDownRefreshControler() {
        return mDownRefreshControler;
    }

    /**
     * Sends each callback to a protected hook, so subclasses can change the handling.
     */
    class StateListenerBridge implements StateListener {

        @Override
        public void startReceive() {
            onStartReceive();
        }

        @Override
        public void loadFinish() {
            onLoadFinish();
        }

        @Override
        public void error(String code, String message) {
            onError(code, message);
        }

        @Override
        public void dataReceived() {
            onDataReceived();
        }

        @Override
        public void needUpdateSelection(int offset, int type, int selection) {
            LogUtil2.Logd("OnStateListener", "selection:" + selection);
            // Type 0 places the selection as the bottom visible row. Example: 8 visible rows and
            // selection 30 give setSelection(23). Other types put it at the top; offset is not
            // read.
            int visibleItemCount = getLastVisiblePosition() - getFirstVisiblePosition() + 1;
            if (type == 0) {
                setSelection(selection - visibleItemCount + 1);
            } else {
                setSelection(selection);
            }
        }
    }

    /**
     * 下拉刷新回调函数
     */
    public interface OnRefreshListener {
        /**
         * Passed to the refresh handler through setonRefreshListener.
         */
        void onRefresh();
    }
    
    /**
	 * 开启高度自适应
	 */
	public void enableHeightAdaptive(boolean flag) {
		// When true, onLayout rewrites this view's layout height to the sum of its visible
		// children.
		mHeightAdaptive = flag;
	}
}
