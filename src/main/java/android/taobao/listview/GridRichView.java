/*
 * Shows ListDataLogic data as a grid. Scrolling near the end requests the next page, and reaching
 * the top requests the previous one. The grid registers itself as its own scroll listener and
 * forwards events to any listener the caller sets. Image downloads are paused while a finger is
 * down or the grid is scrolling, and resume once both have stopped. Data-logic callbacks pass
 * through the inner OnStateListener to the outer StateListener given in bindDataLogic.
 */
package android.taobao.listview;

import android.content.Context;
import android.graphics.Canvas;
import android.taobao.datalogic.ListDataLogic;
import android.taobao.datalogic.StateListener;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.GridView;

/**
 * variant of ListRichView, one row holds more than one column
 */
public class GridRichView extends GridView implements AbsListView.OnScrollListener {
	
	protected AbsListView.OnScrollListener scrollListener;
	protected int preLoadOffset = 0;
	protected StateListener listener;
	protected ListDataLogic dataLogic;
	private int mColumnWidth = 0;
	

	/**
	 * (non-Javadoc)
	 * 
	 * @see android.widget.AbsListView#setOnScrollListener
	 */
	public void setOnScrollListener(OnScrollListener l) {
		// Does not call super, since the grid already listens to itself; the caller's listener is
		// stored and called from onScroll and onScrollStateChanged.
		scrollListener = l;
	}

	public GridRichView(Context context) {
		super(context);
		init(null);		
	}
	

	public GridRichView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public GridRichView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs);		
	}

	
	protected void init(AttributeSet attrs) {
		// Every constructor runs this; without it paging and download pausing never fire.
		super.setOnScrollListener(this);
	}
	
	public void adjustColumn(int tabcontentwidth, int pictureWidth){
		float dpi = getResources().getDisplayMetrics().density;
		int width = getResources().getDisplayMetrics().widthPixels;
		if (tabcontentwidth > 0){
			width = tabcontentwidth;
		}
		
		
		// Each cell takes the picture width plus 8 dp of spacing, both in dp. For example, a width
		// of 720 px, a picture of 100 dp and density 2 give 720 / (200 + 16) = 3 columns. A result
		// below 2 leaves the current column count unchanged.
		int column = width / ((int)(pictureWidth *  dpi) + (int)(8 * dpi));
		String dd = "dpi is " + dpi + " width is " + width + " columns is " + column + " dd:" + getWidth();
		if (column >= 2)
			setNumColumns(column);
	}
	

	public void bindDataLogic(ListDataLogic dataLogic, StateListener listener) {
		this.listener = listener;
        this.dataLogic = dataLogic;
		// The data logic reports to the inner wrapper, which forwards to listener. The adapter is
		// taken from the data logic, so the grid shows rows only after binding.
		this.dataLogic.setStateListener( new OnStateListener() );
		this.setAdapter( this.dataLogic.getAdapter() );
	}
	

	private boolean isImageDlPaused = false;
	private boolean mTouchEventFlag = false;
	
	public void pauseImageDl(){
		if (!isImageDlPaused && dataLogic!=null){
			isImageDlPaused = true;
			dataLogic.pauseImgDl();
		}
	}
	
	public void resumeImageDl(){
		// Resumes only when nothing still requires the pause: the scroll is idle and no finger is
		// down. Otherwise the later ACTION_UP or idle-state callback tries again.
		if (isImageDlPaused && dataLogic!=null  && mScrollState == OnScrollListener.SCROLL_STATE_IDLE&&!mTouchEventFlag){
			isImageDlPaused = false;
			dataLogic.resumeImgDl();

		}
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean result = false;
		// An exception from the grid's own touch handling is swallowed and the event is reported
		// as unhandled, which skips the pause and resume steps.
		try{
			result = super.onTouchEvent(event);		
		}catch (Exception e) {
			return result;
		}

		if(event.getAction() == MotionEvent.ACTION_DOWN)
		{
			mTouchEventFlag =true;
			pauseImageDl(); 
		}
		else if(event.getAction() == MotionEvent.ACTION_CANCEL ||
				event.getAction() == MotionEvent.ACTION_OUTSIDE ||
				event.getAction() == MotionEvent.ACTION_UP)
		{
			mTouchEventFlag =false;
			resumeImageDl();
		}
		return result;
	}
	
	
	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
	public int getScrollState(){
		return mScrollState;
	}
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState){
		mScrollState = scrollState;
		if(scrollState == OnScrollListener.SCROLL_STATE_IDLE){
			resumeImageDl();
		}
		else if(scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				||scrollState == OnScrollListener.SCROLL_STATE_FLING){

			pauseImageDl();

		}
		if (scrollListener!=null){
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	public void setPreLoadOffset(int offset)
	{
		preLoadOffset = offset;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
	{
		// Loads ahead when within preLoadOffset items of the end. For example, first 10, visible
		// 8, offset 2 and total 20 give 20 >= 20, so nextPage is called. The top check runs only
		// when the end check fails. Both run on every scroll callback, so nextPage or prePage can
		// be called many times in a row.
		if (firstVisibleItem + visibleItemCount + preLoadOffset >= totalItemCount)
		{
			if (dataLogic != null)
				dataLogic.nextPage();
		} else if (firstVisibleItem <= 0)
		{
			if (dataLogic != null)
				dataLogic.prePage();
		}
		if (scrollListener!=null){
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}

	class OnStateListener implements StateListener {
		
		@Override
		public void startReceive() {
			onStartReceive();
		}
		
		/**
		 * Jumps to the last index given and ignores selection and first.
		 */
		public void needUpdateSelection(int selection, int first, int last) {
			String dd = "selection:" + last;
			setSelection(last);
		}

		@Override
		public void loadFinish() {
			onLoadFinish();
		}
		
		@Override
		public void error(String retCode, String retDesc) {
			onError(retCode, retDesc);
		}

		@Override
		public void dataReceived() {
			onDataReceived();
		}
	}

	protected void onStartReceive() {
		if(listener!=null){
			listener.startReceive();
		}
	}

	protected void onLoadFinish() {
		if(listener!=null){
			listener.loadFinish();
		}
	}

	protected void onError(String retCode, String retDesc) {
		if(listener!=null){
			listener.error(retCode, retDesc);
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
	}

	protected void onDataReceived() {
		if(listener!=null){
			listener.dataReceived();
		}
	}
	

	@Override
	protected void dispatchDraw(Canvas canvas){
		super.dispatchDraw(canvas);
	}
}
