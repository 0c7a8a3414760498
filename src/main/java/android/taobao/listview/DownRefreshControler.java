package android.taobao.listview;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Scroller;

/**
 * this class implements listview drop down header view refresh listener
 * listened ACTION_DOWN、ACTION_MOVE、ACTION_UP、ACTION_CANCEL when user
 * touch listview header view call function changeHeaderViewByState and
 * resetHeadViewPadding to change refresh indicator(arrow progressbar),
 * then tell OnRefreshListener to refresh data
 */
public class DownRefreshControler{

	private ListRichView.OnRefreshListener refreshListener;
	private ListView mListView;
	private Scroller mScroller;
	private boolean mIsScrolling = false;
	private static final String TAG = "listview";

	/**
	 * Header movement is finger travel divided by this: a 300 px drag moves the header 100 px.
	 */
	private static final int RATIO = 3;

	private boolean isRefreshable;
	public static final int RELEASE_To_REFRESH = 0;
	public static final int PULL_To_REFRESH = 1;
	public static final int REFRESHING = 2;
	public static final int DONE = 3;

	private int state;
	private boolean isBack;

	private DownRefreshHeadViewManager headViewManager;

	private int startY;
	private int startX;
	private boolean isRecored;
	
	private int firstItemIndex;
	
	/**
	 * Refresh handling stays off until setonRefreshListener is called.
	 */
	public DownRefreshControler(ListView listView, Scroller mScroller,Drawable drawable, ProgressBar progressbar) {
		this.mScroller = mScroller;
		this.mListView = listView;
		headViewManager = new DownRefreshHeadViewManager(listView.getContext(), drawable,progressbar);
		listView.addHeaderView(headViewManager.getView());
		state = DONE;
		isRefreshable = false;
	}

	/**
	 * calculates the position we pull header view and updates the header
	 * view state and padding accordingly.
	 * 
	 * @param event
	 */
	public void onTouchEvent(MotionEvent event) {
		// Touches are ignored before a listener is set and while the header is animating back.
		if (!isRefreshable|| mIsScrolling ) {
			return;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_OUTSIDE:
			// On release, PULL collapses the header without refreshing and RELEASE starts a
			// refresh. The first branch sets DONE, so the second cannot also fire.
			if (state != REFRESHING) {
				if (state == PULL_To_REFRESH) {
					state = DONE;
					changeHeaderViewByState();
				}
				if (state == RELEASE_To_REFRESH) {
					state = REFRESHING;
					changeHeaderViewByState();
					onRefresh();
				}
			}

			isRecored = false;
			isBack = false;
			break;

		case MotionEvent.ACTION_DOWN:
			// Tracking starts only when the list is scrolled to its first row.
			if (firstItemIndex == 0 && !isRecored) {
				isRecored = true;
				startY = (int) event.getRawY();
				startX = (int) event.getRawX();
			}
			break;
			
		case MotionEvent.ACTION_MOVE:
			final int y = (int) event.getRawY();
			final int x = (int) event.getRawX();

			// A drag that began lower in the list starts tracking once the top row is reached.
			if (!isRecored && firstItemIndex == 0) {
				isRecored = true;
				startY = y;
				startX = x;
			}

			int offsetY = y - startY;
			int offsetX = x - startX;

			// Integer division gives 0 when the move is wider than tall (x 50, y 30), so mostly
			// horizontal moves are skipped.
			if (offsetX !=0 && Math.abs(offsetY / offsetX) <= 0) {
				break;
			}			
					
			String a = new String("" + offsetY);

			if (state != REFRESHING && isRecored) {

				// 可以松手去刷新了
				if (state == RELEASE_To_REFRESH) {

					mListView.setSelection(0);

					// 往上推了，推到了屏幕足够掩盖head的程度，但是还没有推到全部掩盖的地步
					if ((y - startY) / RATIO < headViewManager.getHeight()
							&& (y - startY) > 0) {
						state = PULL_To_REFRESH;
						changeHeaderViewByState();

					}
				}
				// 还没有到达显示松开刷新的时候,DOWN_Pull_To_REfresh状态
				else if (state == PULL_To_REFRESH) {

					mListView.setSelection(0);

					// 下拉到可以进入RELEASE_TO_REFRESH的状态
					if ((y - startY) / RATIO >= headViewManager.getHeight()) {
						state = RELEASE_To_REFRESH;
						// isBack goes to the head view manager with the next state change and is
						// cleared once PULL_To_REFRESH has been shown.
						isBack = true;
						changeHeaderViewByState();

					}
					// 上推到顶了
					else if (y - startY <= 0) {
						state = DONE;
						changeHeaderViewByState();
					}
				}

				// done状态下
				else if (state == DONE) {
					if (y - startY > 0) {
						state = PULL_To_REFRESH;
						changeHeaderViewByState();

					}
				}

				if (state == PULL_To_REFRESH || state == RELEASE_To_REFRESH) {
					// Top padding is -height + drag / 3. For example, a height of 60 and a drag of
					// 90 give -30, so half the header shows.
					headViewManager.setPadding(0, -1
							* headViewManager.getHeight() + (y - startY)
							/ RATIO, 0, 0);
				}
			}
			break;
		}
	}

	/**
	 * padding: scroller current Y value, isScrolling: true indicates
	 * scroller in happenning state
	 * 
	 * @param padding
	 * @param isScrolling
	 */
	public void onScrollerStateChanged(int padding, boolean isScrolling) {
		// mIsScrolling is set only in resetHeadViewPadding. The first non-scrolling update ends
		// the animation and re-enables touches.
		if (mIsScrolling) {
			if (isScrolling) {
				headViewManager.setPadding(0, padding, 0, 0);
			} else {
				mIsScrolling = false;
			}
		}
	}
	
	public void onFirstVisibleItemChanged(int firstVisibleItem){
		this.firstItemIndex = firstVisibleItem;
	}

	/**
	 * change drop down header view state such as drawable,testview and so on
	 */
	private void changeHeaderViewByState() {

		headViewManager.changeHeaderViewByState(state, isBack);

		if (state == PULL_To_REFRESH) {
			if (isBack) {
				isBack = false;
			}
		} else if (state == REFRESHING) {
			resetHeadViewPadding(state);

		} else if (state == DONE) {
			resetHeadViewPadding(state);
		}
	}

	/**
	 * resets header view padding according to state
	 * 
	 * @param state
	 */
	public void resetHeadViewPadding(int state) {
		int headHeight = headViewManager.getHeight();
		// Before the header is measured its height is 0, so no animation starts and mIsScrolling
		// stays false.
		if(headHeight == 0){
			return;
		}

		int bottom = 0;
		if (state == REFRESHING) {
			bottom = 0;
		} else if (state == DONE) {
			// DONE hides the header behind a negative top padding equal to its height. REFRESHING
			// shows it fully at 0.
			bottom = -headHeight;
		}
		
		mIsScrolling = true;
		
		// Animates from the current padding to the target over 350 ms. The values arrive through
		// onScrollerStateChanged.
		mScroller.startScroll(0, headViewManager.getPaddingTop(), 0,
				bottom - headViewManager.getPaddingTop(),350);
		mListView.invalidate();
	}

	/**
	 * us a call back to do actural refresh
	 * 
	 * @param onListRefreshListner
	 */
	public void setonRefreshListener(
			ListRichView.OnRefreshListener onListRefreshListner) {
		this.refreshListener = onListRefreshListner;
		// Any call enables pull handling, even with null; onRefresh then does nothing.
		isRefreshable = true;
	}

	/**
	 * calls refresh listener to refresh data
	 */
	private void onRefresh() {
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	/**
	 * completes refresh then reset the drop down header view
	 */
	public void onRefreshComplete() {
		state = DONE;
		changeHeaderViewByState();
	}
	
	public void setIsRefreshing(){
		if(headViewManager==null)return ;
		state = REFRESHING;
		changeHeaderViewByState();
		// Sets the padding to 0 immediately, on top of the scroll that resetHeadViewPadding has
		// started.
		headViewManager.setPadding(0, 0, 0, 0);
	}
	
	public void destroy(){
		// Gestures still run after this, but a completed pull no longer triggers any refresh.
		refreshListener = null;
	}
	
}
