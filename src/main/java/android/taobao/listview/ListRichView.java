/*
 * A ListView that binds to a ListDataLogic, turns scroll events into page loads, shows a status
 * footer and a floating page counter, pauses image downloads while the user touches or scrolls,
 * and passes touch and scroller events to an optional pull-down refresh controller. bindDataLogic
 * installs an OnStateListener, so the data logic's startReceive, dataReceived, loadFinish and
 * error callbacks come back through the on* methods. Those methods update the footer text, switch
 * auto-loading on or off and forward to whichever outside listener was bound. The page counter is
 * never added as a child; onMeasure, onLayout and dispatchDraw measure, place and draw it by hand.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;
import android.taobao.util.Reflect;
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

public class ListRichView extends ListView implements AbsListView.OnScrollListener{
	
	/**
	 * Outside listener set through setOnScrollListener; this view stays registered with the
	 * superclass and relays each callback to it.
	 */
	private AbsListView.OnScrollListener scrollListener;
	public ListDataLogic dataLogic;
	private boolean isDownRefreshUsing;
	private StateListener listener;
	private ListRichViewStateListener mListRichViewStateListener;
	/**
	 * Overridden so that callers cannot replace this view as the real scroll listener, which would
	 * stop paging, image pausing and refresh tracking.
	 */
	public void setOnScrollListener(AbsListView.OnScrollListener l){
		scrollListener = l;
	}

	private String tipDataNotFound = "未找到相关数据";
	private String tipLoading = "正在加载，请稍候...";
	private String tipLoadMore = "加载更多";
	private String tipLoadFinish = "加载完成";
	
	private int mScrollState = 0;
	/**
	 * Last visible position seen by onScroll; the page counter is recomputed only when this
	 * changes, and -1 forces the first update.
	 */
	private int lastVisibleItemIndex = -1;
	private PageTip pageTip;
	/**
	 * Set true only by the base onCreateTipView or by rebornDefaultTip; together with
	 * isDefaultTipOpen it gates every footer-tip setter.
	 */
	private boolean defaultTipCreated = false;
	private boolean isScrollToEdge = false;
	private boolean isShowPageTip = true;
	private boolean isDefaultTipOpen = true;
	private boolean isAutoLoad = false;
	private boolean isImageDlPaused = false;
	private boolean mHeightAdaptive = false;
	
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
	private void init(){
		// Registers with the superclass directly, because this class's own setOnScrollListener
		// only stores the outside listener.
		super.setOnScrollListener(this);
		setFooterDividersEnabled(false);
		tip = onCreateTipView();
			if(tip != null){
				addFooterView(tip);
			}
		pageTip = new PageTip(this.getContext(), this);
	}
	
	public void bindDataLogic(ListDataLogic dataLogic,StateListener listener){
		this.listener = listener;
		this.dataLogic = dataLogic;
		this.dataLogic.setStateListener(new OnStateListener());
		this.setAdapter(dataLogic.adapter);
	}
	
	public void bindDataLogic(ListDataLogic dataLogic,ListRichViewStateListener listener){
		this.mListRichViewStateListener = listener;
		this.dataLogic = dataLogic;
		this.dataLogic.setStateListener(new OnStateListener());
		this.setAdapter(dataLogic.adapter);
	}
	
	public int getScrollState(){
		return mScrollState;
	}
	
	/**
	 * Records the state for resumeImageDl and getScrollState; idle tries to resume downloads,
	 * while touch-scroll and fling pause them before the outside listener is told.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
			mScrollState = scrollState;
			String s = String.format("onScrollStateChange(%s)",scrollState);
			if(scrollState == SCROLL_STATE_IDLE){
				resumeImageDl();
			}
			else if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL || scrollState == OnScrollListener.SCROLL_STATE_FLING){
				pauseImageDl();
			}
		if(scrollListener != null){
			this.scrollListener.onScrollStateChanged(view, scrollState);
		}
		
	}
	
	private boolean isScrollToEdge(int firstVisibleItem,int visibleItemCount,int totalItemCount){
		return false;
	}
	
	private boolean neesShowPageTipTemporary(){
		return this.mScrollState == SCROLL_STATE_IDLE || isScrollToEdge;
	}
	
	/**
	 * Hook for subclasses to map a raw position to the one used for page counting; the base
	 * returns the value unchanged.
	 */
	protected int getFirstVisiblePosition(int rawFirsetVisibleItem){
		return rawFirsetVisibleItem;
	}
	
	protected int getLastVisiblePosition(int lastVisibleItemIndex){
		return lastVisibleItemIndex;
	}
	
	/**
	 * Everything after the refresh-controller call, including forwarding to the outside scroll
	 * listener, runs only once a data logic is bound.
	 */
	public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
		if(mDownRefreshControler != null){
			mDownRefreshControler.onFirstVisibleItemChanged(firstVisibleItem);
		}
		if(dataLogic != null){
			//updatePageIndex
			if(pageTip != null && isShowPageTip && this.lastVisibleItemIndex != this.getLastVisiblePosition()){
				this.lastVisibleItemIndex = this.getLastVisiblePosition();
				// The counter index adds the items the data logic holds before the adapter and
				// subtracts header rows, so it counts positions in the full data set.
				pageTip.updatePageIndex(this.getLastVisiblePosition(this.lastVisibleItemIndex) + dataLogic.getPreCacheItemNum() - this.getHeaderViewsCount(), dataLogic.getPageSize(), dataLogic.getTotalNum(),
						this.getFirstVisiblePosition(firstVisibleItem) + dataLogic.getPreCacheItemNum());
			}
			
			String s = String.format("onScroll(%d,%d,%d)",firstVisibleItem,visibleItemCount,totalItemCount);
			if(this.isScrollToEdge(firstVisibleItem, visibleItemCount, totalItemCount))
				this.resumeImageDl();
			
			// Example: first 40, visible 10, total 50 gives 50 >= 50, so the next page is
			// requested; a first visible item of 0 requests the previous page instead.
			if(isAutoLoad){
				if(firstVisibleItem  + visibleItemCount >= totalItemCount){
					//loadMore
					if(dataLogic != null){
						dataLogic.nextPage();
					}
				}
				else if(firstVisibleItem <=0){
					//preload
					if(dataLogic != null){
						dataLogic.prePage();
					}
				}

			}
			if(scrollListener != null){
				this.scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		}
		
	}
	
	/**
	 * Builds the default footer: 80 dp tall, centered 15 sp black text on a light gray background.
	 * Subclasses may return another view, but the setters that cast to TextView then need a
	 * TextView.
	 */
	protected View onCreateTipView(){
		DisplayMetrics metrics = this.getContext().getResources().getDisplayMetrics();
		TextView tip = new TextView(this.getContext());
		tip.setHeight((int) (80 * metrics.density));
		tip.setWidth(LayoutParams.FILL_PARENT);
		tip.setTextSize(15);
		tip.setGravity(Gravity.CENTER);
		tip.setTextColor(Color.BLACK);
		tip.setBackgroundColor(Color.rgb(Color.red(0xf5f5f5), Color.green(0xf5f5f5), Color.blue(0xf5f5f5)));
		defaultTipCreated = true;
		return tip;
	}

	public void setDefaultTipLoadingText(String tipLoading){
		this.tipLoading = tipLoading;
	}
	
	public void setDefaultTipLoadMoreText(String tipLoadMore){
		this.tipLoadMore = tipLoadMore;
	}
	
	public void setDefaultTipLoadFinishText(String tipLoadFinish){
		this.tipLoadFinish = tipLoadFinish;
	}
	
	public void setDefaultTipDataNotFoundText(String tipDataNotFound){
		this.tipDataNotFound = tipDataNotFound;
	}
	
	public void setDefaultTipsText(String tipLoading, String tipLoadMore, String tipLoadFinish, String tipDataNotFound){
		this.tipLoadFinish = tipLoadFinish;
		this.tipLoading = tipLoading;
		this.tipLoadMore = tipLoadMore;
		this.tipDataNotFound = tipDataNotFound;
	}
	
	public void setDefaultTipCurrentText(String curText){
		if(curText != null)
			setDefaultTip(curText);
	}
	
	
	public void removeDefaultTip(){
		setDefaultTip(null);
	}
	
	/**
	 * Recreates and re-adds the footer if it was removed while tips are still enabled; does
	 * nothing once setDefaultTip(null) has cleared the flags.
	 */
	public void setDefalutTipColor(int color){
		if(defaultTipCreated && this.isDefaultTipOpen){
			if(tip == null){
				tip = onCreateTipView();
				this.addFooterView(tip);
			}
			if(tip != null){
				((TextView)tip).setTextColor(color);
			}
			
		}
	}
	
	public void setDefalutTipTextSize(int size){
		if(defaultTipCreated && this.isDefaultTipOpen){
			if(tip == null){
				tip = onCreateTipView();
				this.addFooterView(tip);
			}
			if(tip != null){
				((TextView)tip).setTextSize(size);
			}

		}
	}
	
	public void setDefaultTipBackGroundResource(int resourceId){
		if(defaultTipCreated && this.isDefaultTipOpen){			
			if(tip == null){
				tip = onCreateTipView();
				this.addFooterView(tip);
			}
			if(tip != null){
				tip.setBackgroundResource(resourceId);
			}

		}
	}
	
	/**
	 * Only restores the flags; the footer view itself is recreated the next time setDefaultTip
	 * gets non-null text.
	 */
	public void rebornDefaultTip(){
		defaultTipCreated = true;
		isDefaultTipOpen = true;
	}
	
	/**
	 * isImageDlPaused keeps repeated pause calls, one per scroll or touch event, from reaching the
	 * data logic more than once.
	 */
	public void pauseImageDl(){
		if(!isImageDlPaused && dataLogic != null){
			this.isImageDlPaused = true;
			this.dataLogic.pauseImgDl();
		}
	}

	public void resumeImageDl(){
		// Resumes only when the list is idle and no finger is down, so lifting a finger mid-fling
		// or an idle event during a drag does not restart downloads.
		if(isImageDlPaused && dataLogic != null && mScrollState == SCROLL_STATE_IDLE && !mTouchEventFlag){
			this.isImageDlPaused = false;
			this.dataLogic.resumeImgDl();
		}
	}
	
	public void jumpToTop(){
		this.setSelection(0);
	}
	
	public View tip;
	
	private boolean mDisableDefaultTip;
	
	/**
	 * Stops the load callbacks from changing the footer text; the footer view itself stays in
	 * place.
	 */
	public void disableDefaultTip(){
		mDisableDefaultTip = true;
	}
	
	public void enableDefaultTip(boolean enable){
		// Acts only when the requested state differs from the current one, so repeated calls never
		// add a second footer.
		if(defaultTipCreated && this.isDefaultTipOpen != enable){
			if(enable){
				tip = onCreateTipView();
				this.addFooterView(tip);
			}
			else{
				if(tip != null){
					// removeFooterView failures are ignored so that the tip is always cleared and
					// the flag updated.
					try{
						this.removeFooterView(tip);
					}
					catch (Exception e) {
					}
				}
				tip = null;
			}
			this.isDefaultTipOpen = enable;
		}
	}
	
	@Deprecated
	public void setDefaultTip(CharSequence tipStr){
		if(defaultTipCreated && isDefaultTipOpen){
			// null removes the footer and clears both flags; later text is then ignored until
			// rebornDefaultTip is called.
			if(tipStr == null){
				if(tip != null){
					try{
						this.removeFooterView(tip);
					}
					catch (Exception e) {
					}
				}
				tip = null;
				
				isDefaultTipOpen = false;
				defaultTipCreated = false;
			}
			else{
				if(tip == null){
					tip = onCreateTipView();
					this.addFooterView(tip);
				}
				
				if(tip != null){
					((TextView)tip).setText(tipStr);
				}				
			}
		}
	}
	
	public void setPageTipBackGroundResource(int resourceId){
		if(pageTip != null){
			pageTip.getView().setBackgroundResource(resourceId);
		}
	}
	
	public void enablePageIndexTip(boolean flag){
		this.isShowPageTip = flag;
	}
	
	public void enableAutoLoad(boolean enable){
		isAutoLoad = enable;
	}
	
	protected void onStartReceive(){
		if(!mDisableDefaultTip)
			setDefaultTip(tipLoading);
		if(listener != null)
			listener.startReceive();
		if(mListRichViewStateListener != null)
			mListRichViewStateListener.startReceive(this);
	}
	protected void onLoadFinish(){
		// Auto-loading stays off after the last page so further scrolling to the edges no longer
		// requests pages.
		enableAutoLoad(false);
		if(!mDisableDefaultTip)
			setDefaultTip(tipLoadFinish);
		if(listener != null)
			listener.loadFinish();
		if(mListRichViewStateListener != null)
			mListRichViewStateListener.loadFinish(this);
	}
	protected void onError(String errorcode,String errorStr){
		if(listener != null)
			listener.error(errorcode,errorStr);
		if(mListRichViewStateListener != null)
			mListRichViewStateListener.error(this, errorcode, errorStr);
	}
	
	protected void onDataReceived(){
		// Receiving a page turns auto-loading back on, so the next scroll to either edge can
		// request the next or previous page.
		enableAutoLoad(true);
		
		if(!mDisableDefaultTip){
			// A total of zero or less shows the not-found text; any positive total shows the
			// load-more text.
			if(dataLogic.getTotalNum() <= 0){
				setDefaultTip(tipDataNotFound);
			}
			else{
				setDefaultTip(tipLoadMore);
			}
		}
		
		if(listener != null)
			listener.dataReceived();
		if(mListRichViewStateListener != null)
			mListRichViewStateListener.dataReceived(this);
		
		if(isShowPageTip)
			pageTip.updatePageIndex(dataLogic.getPreCacheItemNum() + this.getLastVisiblePosition() - this.getHeaderViewsCount(), dataLogic.getPageSize(),
				dataLogic.getTotalNum(), this.getFirstVisiblePosition() + dataLogic.getPreCacheItemNum());
	}
	
	class OnStateListener implements StateListener{
			public void startReceive(){
				onStartReceive();
			}
			public void loadFinish(){
				onLoadFinish();
			}
			public void error(String errorcode,String errorStr){
				onError(errorcode,errorStr);
			}
			public void dataReceived(){
				onDataReceived();
			}
			public void needUpdateSelection(int selectionOffset,int operation,int suggestSelection){
				String s = "selection:" + suggestSelection;
				// Example: positions 5 to 14 are visible, so size is 10; with operation 0 and
				// suggestion 30, setSelection(21) leaves items 21 to 30 on screen.
				int size = getLastVisiblePosition() - getFirstVisiblePosition() + 1;
				// operation 0 puts the suggested item at the bottom of the visible range
				if(operation == 0)
					setSelection(suggestSelection  - size + 1);
				else
					setSelection(suggestSelection);
			}
		}
	
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Exceptions from drawing are swallowed, so a failed frame leaves the list blank for that
		// draw instead of crashing.
		try{
			super.dispatchDraw(canvas);
			if(isShowPageTip){
				// The counter is drawn only while the list is scrolling, and is hidden when idle
				// or when isScrollToEdge is set.
				if(!neesShowPageTipTemporary())
					this.drawChild(canvas, pageTip.getView(), this.getDrawingTime());
			}
		}
		catch(Exception e){
			
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		if(pageTip != null){
			// The page counter is not a real child, so it has to be measured here before onLayout
			// can use its measured size.
			measureChild(pageTip.getView(), widthMeasureSpec, heightMeasureSpec);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		if(pageTip != null){
			pageTip.getView().layout(this.getWidth() -  pageTip.getView().getMeasuredWidth() - pageTip.getPaddingRight(), this.getHeight() -  pageTip.getView().getMeasuredHeight() - pageTip.getPaddingBottom(),
					                 this.getWidth() - pageTip.getPaddingRight(),      this.getHeight() - pageTip.getPaddingBottom()			
			);//右下角
		}
		// Sizes the list to the total height of its attached children. The inequality check stops
		// requestLayout from repeating once the height matches.
		if(this.mHeightAdaptive){
			int count = this.getChildCount();
			int totalHeight = 0;
			if(count > 0){
				for(int x = 0;x < count;x++){
					totalHeight += getChildAt(x).getHeight();
				}
				if(totalHeight > 0 && this.getLayoutParams().height != totalHeight){
					this.getLayoutParams().height = totalHeight;
					this.requestLayout();
				}
			}

		}
	}

	private boolean mTouchEventFlag = false;
	public boolean onTouchEvent(MotionEvent ev) {
		// The refresh controller sees the event before the list handles it, and only while refresh
		// is not paused by stopDownRefresh.
		if(mDownRefreshControler != null && isDownRefreshUsing){
			mDownRefreshControler.onTouchEvent(ev);
		}
		boolean ret = false;
		try{
			ret = super.onTouchEvent(ev);
		}
		catch(Exception e){
			// If the list's own handling throws, the event returns false and the touch flag and
			// download state are left as they were.
			return ret;
		}
		// ACTION_DOWN pauses downloads and marks the finger as down; up, cancel and outside clear
		// the mark and try to resume.
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			mTouchEventFlag = true;
			pauseImageDl();
		}
		else if(ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_OUTSIDE ||ev.getAction() == MotionEvent.ACTION_UP){
			mTouchEventFlag = false;
			resumeImageDl();
		}
		return ret;
	}
	
	private DownRefreshControler mDownRefreshControler;
	private Scroller mScroller;
	
	public void enableDownRefresh(boolean flag,Drawable pullToRefreshDrawable,ProgressBar progress){
		// Creates the controller only when enabling from none; any other call while a controller
		// exists destroys it and drops the reference.
		if(flag && mDownRefreshControler == null){
			mScroller = new Scroller(this.getContext(), new DecelerateInterpolator());
			mDownRefreshControler = new DownRefreshControler(this, mScroller, pullToRefreshDrawable, progress);
			isDownRefreshUsing = true;
		}
		else if(mDownRefreshControler != null){//clean
			mDownRefreshControler.destroy();
			mDownRefreshControler = null;
		}
	}
	
	public void stopDownRefresh(){
		isDownRefreshUsing = false;
	}
	
	public void reOpenDownRefresh(){
		isDownRefreshUsing = true;
	}
	
	public void setIsRefreshing(){
		if(mDownRefreshControler != null)
			mDownRefreshControler.setIsRefreshing();
	}
	
	public void setonRefreshListener(OnRefreshListener refreshListener){
		if(mDownRefreshControler != null)
			mDownRefreshControler.setonRefreshListener(refreshListener);
	}
	public void onRefreshComplete() {
		if(mDownRefreshControler != null)
			mDownRefreshControler.onRefreshComplete();
	}
	
	@Override
	public void computeScroll() {
		if(mScroller != null){
			// While the scroller animates, the controller gets the current Y with true and
			// postInvalidate asks for another frame; once it stops, each later call reports the
			// final Y with false.
			if (mScroller.computeScrollOffset()) {
				if(mDownRefreshControler != null){
					mDownRefreshControler.onScrollerStateChanged(mScroller.getCurrY(),true);
				}
				postInvalidate();
			}
			else{
				if(mDownRefreshControler != null){
					mDownRefreshControler.onScrollerStateChanged(mScroller.getCurrY(),false);
				}
			}
			
		}
		super.computeScroll();
	}
	

	public interface OnRefreshListener {

	    /**
	     * Invoked when the refresh is activated.
	     */
	    void onRefresh();

	}
	
	public void setFlingMaxVelocity(int maxVelocity){
		// Writes AbsListView's private mMaximumVelocity field through reflection, which caps the
		// speed used to start a fling.
		Reflect.fieldSet(AbsListView.class, this, "mMaximumVelocity", maxVelocity);
	}
	
	public void enableHeightAdaptive(boolean flag){
		this.mHeightAdaptive = flag;
	}
	

}
