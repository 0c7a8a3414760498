/*
 * Shows the children of a horizontal LinearLayout as full-width pages and lets the user swipe
 * between them. Every touch goes through dispatchTouchEvent to a GestureDetector: its onScroll
 * drags the content and its onFling starts a page change. On release without a fling, the drag
 * offset decides whether to move one page or snap back. Page moves run through a Scroller that
 * computeScroll steps frame by frame; when it finishes, flingFinshUpdate derives the new page from
 * the scroll position and notifies the listener. A first scroll steeper than the angle threshold
 * disables interception until the finger lifts, leaving mostly vertical gestures to the children.
 */
package android.taobao.listview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Scroller;

public class ScrollPageLayout extends LinearLayout implements GestureDetector.OnGestureListener {

	/**
	 * Converts FLING_VALIDATE_DISTANCE from dp to pixels in onFling.
	 */
	private float screen_density;
	/**
	 * OnPageChanged is sent when a move settles, with the page before and after and the page
	 * count.
	 */
	public interface onPageStateListener{
		public void OnPageChanged(int previous, int current,
				int pageCount);
		
		public void onPageScrollingStart();
		
		public void onPageScrollingFinish();
	}
	private onPageStateListener listener;
	

	/**
	 * Page shown when no move is running; onLayout resets it to 0 when it is out of range for the
	 * child count.
	 */
	private int mCurrentPageIndex;
	/**
	 * Page at the start of the running move, reported to the listener as the previous page.
	 */
	private int flingStartPage;
	private int mPageCount;
	private int mPageWidth;
	/**
	 * Set by onScroll; onFling only accepts a fling in the matching direction, and -1 blocks both.
	 */
	private int scrollDirection = -1;// 21向左滑 22向右滑！
	private boolean bFlinging = false; /* 防止连续fling */
	private boolean bScrolling = false; /* 设置是不是处在滑动动画中 */

	private Scroller mScroller;
	private boolean mTouchScroll = true;  //默认是可以滑动的
	
	private GestureDetector mGestureDetector;
	/**
	 * Minimum horizontal finger travel, in dp, for a fling to count.
	 */
	private int FLING_VALIDATE_DISTANCE = 50; 
	//scroll的时候当斜率大于SCROLL_ANGLE_THRESHOLD时候就认为是滚动列表不是别的布局了
	private double SCROLL_ANGLE_THRESHOLD = Math.PI/3;
 
	/**
	 * Animation time in ms per page width travelled; a move across 2 pages lasts 500 ms at the
	 * default.
	 */
	public int flingVelocity = 250;
	/**
	 * Set by a steep first scroll and cleared on up, cancel or outside; while set, onScroll,
	 * onFling and interception do nothing.
	 */
	private boolean disableInterceptUntilUP = false;
	/**
	 * True until the first onScroll of a gesture fixes disableInterceptUntilUP, so later scrolls
	 * in the same gesture cannot change it.
	 */
	private boolean firstScrollbeforeUntilUP = true;
	public ScrollPageLayout(Context ctx) {
		super(ctx);
		init(ctx);
	}

	public ScrollPageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	
	public void enableTouchScroll(boolean enable){
		mTouchScroll = enable;
	}

	//可以设置是否使用滑动动画
	public void setDisplayPage(int i, boolean flingAnimate) {
		if (mScroller != null) {
			if (!flingAnimate) {
				// Without animation the scroller's end point moves to the page, so the next
				// computeScroll lands there and then reports the move.
				bFlinging = true;
				mScroller.setFinalX(mPageWidth * i);
				postInvalidate();
			} else {
				bFlinging = true;
				flingStartPage = mCurrentPageIndex;
				int targetX = mPageWidth * i;
				// Duration scales with distance: with page width 400, scroll x 100 and target page
				// 1, the travel of 300 gives 250*300/400 = 187 ms.
				int flingDur = flingVelocity
						* Math.abs(targetX - getScrollX())
						/ (mPageWidth);
				// After a drag, the fixed one-page duration is used whatever distance remains.
				if (bScrolling)
					flingDur = flingVelocity;
				mScroller.startScroll(getScrollX(), 0, targetX - getScrollX(), 0, flingDur);
				postInvalidate();
			}
		}
	}
	
	public void setDefaultDisplayIndex(int index){
		mCurrentPageIndex = index;
	}

	public void setScrollAngle(double angle){
		SCROLL_ANGLE_THRESHOLD = angle;
	}
	
	public void setFlingThreshold(int threshold){
		FLING_VALIDATE_DISTANCE = threshold;
	}
	
	protected void init(Context ctx) {
		// The layout itself is the gesture listener; the detector is fed from dispatchTouchEvent.
		mGestureDetector = new GestureDetector(this);
		mScroller = new Scroller(ctx,new DecelerateInterpolator(1.0f));
		
		DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
		screen_density = dm.density;
		setOrientation(LinearLayout.HORIZONTAL);
		setClickable(true);
		setFocusable(true);
	}
	
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}
	
	@Override
	public void onShowPress(MotionEvent e) {
		
	}
	
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}
	
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		boolean result = false;
		if (mTouchScroll == false) {
			return false;
		}
		
		if(disableInterceptUntilUP){
			return false;
		}
		
		// Compares the scroll slope with the tangent of the threshold; at the default pi/3, a move
		// steeper than about 1.73 vertical per horizontal counts as vertical, and a zero distanceX
		// gives infinity, which counts too.
		if(Math.abs(distanceY/distanceX) > Math.tan(SCROLL_ANGLE_THRESHOLD)){
			//计算滑动夹角，如果大于SCROLL_ANGLE_THRESHOLD，则不处理（一次不disableInterceptUntilUP点击不能再打开了）
			scrollDirection = -1;
			if(firstScrollbeforeUntilUP){
				disableInterceptUntilUP = true;
				firstScrollbeforeUntilUP = false;
			}
			
			
		}else{
			if(firstScrollbeforeUntilUP){
				disableInterceptUntilUP = false;
				firstScrollbeforeUntilUP = false;
			}
			if (mPageCount == 0)
				scrollDirection = -1;
			else if (distanceX < 0) // 手指向右滑
			{
				scrollDirection = 22;
				// 当前页为0时的拖动的回弹效果
				bScrolling = true;
				if (mCurrentPageIndex == 0) {
					scrollTo(getScrollX() + (int) distanceX / 3, 0);
					postInvalidate();
				} else {
					scrollTo(getScrollX() + (int) distanceX, 0);
					postInvalidate();
				}
				result = true;
			} else if (distanceX > 0) // 手指向左滑
			{
				bScrolling = true;
				scrollDirection = 21;
				// Mirrors the first-page edge: at the last page a leftward drag moves only a third
				// of the finger distance.
				if (mCurrentPageIndex == mPageCount - 1) {
					scrollTo(getScrollX() + (int) distanceX / 3, 0);
					postInvalidate();
				} else {
					scrollTo(getScrollX() + (int) distanceX, 0);
					postInvalidate();
				}
				result = true;
			}
		}
		return result;
	}

	@Override
	public void onLongPress(MotionEvent e) {
		
	}
	
	private void goBack() {
		setDisplayPage(mCurrentPageIndex - 1, true);
	}
	
	private void goNext() {
		setDisplayPage(mCurrentPageIndex + 1, true);
	}
	
	public void resetToCurrentPage() {
		setDisplayPage(mCurrentPageIndex, true);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean result = false;
		if (mTouchScroll == false) {
			return false;
		}
		
		if (disableInterceptUntilUP) {
			return false;
		}
		
		// 水平距离太短时不算翻页
		if (Math.abs(e2.getX() - e1.getX()) < FLING_VALIDATE_DISTANCE
				* screen_density) {
			return false;
		}
		
		// 增加对角度大小的判断，防止横向滚动控件上下滑动的时候也当成左右滚动
		if (Math.abs((e2.getY() -  e1.getY()) / (e2.getX() - e1.getX())) > Math.tan(SCROLL_ANGLE_THRESHOLD)) {
			return false;
		}
		
		// Ignored while a move animates, so one gesture cannot skip several pages.
		if (bFlinging)
			return false;

		// A fling counts only when velocity, finger travel and the direction from onScroll agree
		// and a page exists in that direction.
		if (velocityX < 0 && (e2.getX() - e1.getX()) < 0 && scrollDirection == 21) {
			if (mCurrentPageIndex < mPageCount - 1) {
				bScrolling = false;
				goNext();
				result = true;
			}
		} else if (velocityX > 0 && (e2.getX() - e1.getX()) > 0 && scrollDirection == 22) {
			if (mCurrentPageIndex > 0) {
				bScrolling = false;
				goBack();
				result = true;
			}
		}
		
		return result;
	}

	@Override
	public void computeScroll() {
		// Steps the Scroller animation one frame at a time; once it is finished, the move is
		// settled and reported.
		if (mScroller.computeScrollOffset()) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		} else if (mScroller != null && mScroller.isFinished()) {
			flingFinshUpdate();
		}
	}
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(disableInterceptUntilUP){
			return false;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		
		// 如果不支持通过滚动来选择可视的区域，则直接调用父类方法返回，不处理此事件。
		if (mTouchScroll == false) {
			return super.dispatchTouchEvent(ev);
		}

		//先判断 gesture事件
		boolean hasGestureConsumed = mGestureDetector.onTouchEvent(ev);
		// While interception is disabled, moves go straight to the children without the release
		// and snap logic.
		if (disableInterceptUntilUP && ev.getAction() == MotionEvent.ACTION_MOVE) {
			return super.dispatchTouchEvent(ev);
		}
		
		
		
		// The end of a gesture resets the angle decision for the next one.
		if(ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_OUTSIDE || ev.getAction() == MotionEvent.ACTION_CANCEL){
			disableInterceptUntilUP = false;
			firstScrollbeforeUntilUP = true;
		}

		
		//如果当前view消费了手势就处理
		if (hasGestureConsumed) {
			// 如果手势已经处理过，直接将事件转为CANCEL事件传递下去。
			MotionEvent newMotion = MotionEvent.obtain(ev);
			// Children get a cancel instead of the event, so they drop any press when this layout
			// used the gesture.
			newMotion.setAction(MotionEvent.ACTION_CANCEL);
			return super.dispatchTouchEvent(newMotion);
		} else if (bFlinging) {
			// 在flinging动画中，不将事件继续传递下去
			return true;
		} else if (ev.getAction() == MotionEvent.ACTION_UP) {
			// Drag offset from the current page; past half a page width the release moves one page
			// that way, otherwise it snaps back. With width 400 on page 1, scroll x 650 gives
			// offset 250 and goes to page 2.
			int offset = getScrollX() - mPageWidth * mCurrentPageIndex;
			if (Math.abs(offset) > mPageWidth / 2) {
				if (offset < 0) {
					if(mCurrentPageIndex == 0){
						//当前是第0页,则回到当前页
						resetToCurrentPage();
					}else{
						goBack();
					}
				} else {
					if (mCurrentPageIndex == mPageCount - 1) {
						resetToCurrentPage();
					} else {
						goNext();
					}
				}
			} else
				resetToCurrentPage();
		}


		return super.dispatchTouchEvent(ev);
	}

	protected void flingFinshUpdate() {
		if (bFlinging) {
			bScrolling = false;
			bFlinging = false;
			// Moves always end on a multiple of the page width, so integer division yields the
			// settled page.
			mCurrentPageIndex = getScrollX() / mPageWidth;

			flingFinish(flingStartPage, mCurrentPageIndex, mPageCount);
			// The settled page becomes the start page of the next move.
			flingStartPage = mCurrentPageIndex;
		}
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		// Each page is as wide as this layout, and every child is a page.
		mPageWidth = (r - l);
		mPageCount = getChildCount();

		if (mCurrentPageIndex >= 0 && mCurrentPageIndex < mPageCount) {
			// When no animation is running, a relayout realigns the scroll to the current page.
			if (mScroller.isFinished())
				setDisplayPage(mCurrentPageIndex, false);
		} else
			mCurrentPageIndex = 0;

		// Force layout params of child views in this container
		if (changed)
			for (int i = 0; i < mPageCount; i++) {
				// On changed layouts, children are forced to the page width and laid out again.
				getChildAt(i).getLayoutParams().width = mPageWidth;
				getChildAt(i).requestLayout();
			}
	}
	
	protected void flingFinish(int previous, int current, int totalCount) {
		// fling事件结束回调，通知页数变化
		if(listener != null){
			listener.OnPageChanged(previous, current, totalCount);
		}
	}
	
	protected void scrollStart(){
		if(listener != null){
			listener.onPageScrollingStart();
		}
	}
	
	

	protected void scrollFinish(){
		if(listener != null){
			listener.onPageScrollingFinish();
		}
	}
	
	
	public void setStateListener(onPageStateListener stateListener){
		listener = stateListener;
	}

}
