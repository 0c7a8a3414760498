/*
 * A horizontal LinearLayout that pages its children sideways, one page width at a time, driven by
 * touch gestures. dispatchTouchEvent feeds events to a GestureDetector. Its onScroll drags the
 * content with scrollTo, and its onFling jumps to a neighbouring page. A release without a fling
 * snaps to a neighbour or back, chosen by how far the content was dragged. Every page move goes
 * through setDisplayPage, which starts the Scroller. computeScroll then steps the Scroller and,
 * once it is finished, flingFinshUpdate recomputes the page index from scrollX and tells the
 * listener. The flags bScrolling, bFlinging, disableInterceptUntilUP and firstScrollbeforeUntilUP
 * are shared across these callbacks and are reset at the end of each gesture.
 */
package android.taobao.scrollpage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 *
 * 主界面的pageview
 * 
 */
public class ScrollLayout extends LinearLayout implements GestureDetector.OnGestureListener {

    /**
     * At rest, scrollX equals mCurrentPageIndex * mPageWidth; flingFinshUpdate recomputes the
     * index from scrollX when an animated move ends.
     */
    private int mCurrentPageIndex;// 当前的屏幕页
    private int mPageCount;
    /**
     * Starts as the display width in init and is replaced by this view's own width on every
     * onLayout.
     */
    private int mPageWidth;
    private Scroller mScroller;
    private GestureDetector mGestureDetector;
    private onPageStateListener listener;
    private float screen_density;
    /**
     * -1 when no horizontal drag is active; KEYCODE_DPAD_RIGHT while dragging toward the previous
     * page, KEYCODE_DPAD_LEFT toward the next; onFling acts only when the fling matches this.
     */
    private int scrollDirection = -1;
    /**
     * Set by setDisplayPage and cleared only by flingFinshUpdate once the Scroller is done; while
     * it is true, onFling does nothing and dispatchTouchEvent swallows events the detector did not
     * consume.
     */
    private boolean bFlinging = false;//是否正在Fling赶场
    private boolean bScrolling = false;//是否处于拖动过程中
    private int flingStartPage;
    /**
     * fling的距离阀值
     */
    private int FLING_VALIDATE_DISTANCE = 50;

    /**
     * 
     * scroll的角度阀值，大拖于此值是，不响应拖动
     */
    private double SCROLL_ANGLE_THRESHOLD = Math.PI / 3;
    /**
     * Animation time in milliseconds for a move of one full page width; shorter moves get a
     * proportional share.
     */
    public int flingVelocity = 250;
    /**
     * Set when the first scroll of a gesture is mostly vertical; until UP, CANCEL or OUTSIDE,
     * onScroll and onFling ignore input and onInterceptTouchEvent never intercepts.
     */
    private boolean disableInterceptUntilUP = false;
    /**
     * True until the first onScroll of a gesture decides between the vertical lock and horizontal
     * paging.
     */
    private boolean firstScrollbeforeUntilUP = true;
    /**
     * When false, events skip the gesture detector, and dispatchTouchEvent sets it back to true at
     * the next UP, CANCEL or OUTSIDE.
     */
    private boolean mTouchScroll = true;
    private boolean mDisableTouchScrollAlways = false;
    
    public ScrollLayout(Context context) {
        super(context);
        init(context);
        
    }

    public ScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

	public void enableTouchScroll(boolean flag) {
    	mTouchScroll = flag;
    }
    
    public void disableTouchScrollAlways(boolean flag) {
    	mDisableTouchScrollAlways = flag;
    }
    public boolean isScrolling() {
    	return bScrolling || bFlinging;
    }
    /**
     * 设置当前的页面
     * 
     * @param selectIndex 选中的页的编号
     * @param smoothly 如果为True，进行平滑性的转
     */
    public void setDisplayPage(int selectIndex, boolean smoothly) {
        if (mScroller != null) {
            if (!smoothly) {
                // Set in both branches so that flingFinshUpdate recomputes mCurrentPageIndex once
                // the Scroller reports it is finished.
                bFlinging = true;
                // No animation is started here; computeScroll reads the Scroller's new final
                // position on the redraw that postInvalidate requests.
                mScroller.setFinalX(mPageWidth * selectIndex);
                this.postInvalidate();
            } else {
                bFlinging = true;
                flingStartPage = mCurrentPageIndex;
                String debug = "flingStart:" + flingStartPage + "to"
                        + selectIndex;

                int newPlace = mPageWidth * selectIndex;
                // Example: width 1080, scrollX 540, target page 1 gives |1080 - 540| * 250 / 1080
                // = 125 ms.
                int defaultDuration = Math.abs(newPlace - getScrollX())
                        * flingVelocity / mPageWidth;
                // onFling clears bScrolling before moving, so a fling gets the proportional time,
                // while a snap on finger-up after a drag gets the fixed flingVelocity time.
                int duration = bScrolling ? flingVelocity : defaultDuration;
                mScroller.startScroll(getScrollX(), 0, newPlace
                        - getScrollX(), 0, duration);
                this.postInvalidate();
            }
        }
    }

    /**
     * 设置默认显示的页面。适合在onCreat 时调用
     */
    public void setDefaultDisplayIndex(int index) {
        mCurrentPageIndex = index;
    }

    public int getCurrentPage() {
        return mCurrentPageIndex;
    }

    /**
     * 设置touch左右滑动手势与上下滚动手势的角度阀值（弧度）
     */
    public void setScrollAngle(double angle) {
        SCROLL_ANGLE_THRESHOLD = angle;
    }
    /**
	 * 触发切屏效果的距离
	 */
    public void setFlingThreshold(int threshold) {
        FLING_VALIDATE_DISTANCE = threshold;
    }
    
    protected void init(Context context) {
        mGestureDetector = new GestureDetector(this);
        mScroller = new Scroller(context, new DecelerateInterpolator(1F));
        DisplayMetrics displaymetrics = context.getResources().getDisplayMetrics();
        screen_density = displaymetrics.density;
        setClickable(true);
        setFocusable(true);
        setOrientation(LinearLayout.HORIZONTAL);
        // Only a first guess; onLayout overwrites it with the laid-out width.
        mPageWidth = context.getResources().getDisplayMetrics().widthPixels;
    }
    
    /**
     * addViewInLayout with preventRequestLayout true adds the pages without requesting a layout;
     * onLayout later sizes them and resets mPageCount to the child count.
     */
    public void initPages(int count) {
    	mPageCount = count;
    	for (int i = 0; i< mPageCount; i++) {
    		FrameLayout subLayout = new FrameLayout(getContext());
    		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
    		this.addViewInLayout(subLayout, i, layoutParams,true);
    	}
    }

    @Override
    public boolean onDown(MotionEvent arg0) {
    	//在onDown里面直接返回 FALSE，不在滑屏效果中拦截点击事件
		return false;
    }

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		
		return false;
	}
    
    /**
     * GestureDetector passes distanceX as previous x minus current x, so it is positive when the
     * finger moves left, toward the next page.
     */
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
    	boolean ret = false;
    	if (!mTouchScroll || disableInterceptUntilUP) return ret;
        String shittt = "Math.abs(delta)=" + Math.abs(distanceY / distanceX);
        String shittt2 = "Math.tan(SCROLL_ANGLE_THRESHOLD)="
                + Math.tan(SCROLL_ANGLE_THRESHOLD);
        // With the default PI/3, tan is about 1.732: a step of dy 20 and dx 10 (ratio 2) counts as
        // vertical. A distanceX of 0 with nonzero distanceY gives an infinite ratio, also
        // vertical.
        if (Math.abs(distanceY / distanceX) > Math.tan(SCROLL_ANGLE_THRESHOLD)) {
            // angle ingore;
        	scrollDirection = -1;
        	// Only the first scroll of a gesture sets the lock; later steps cannot set or clear
        	// it.
        	if (firstScrollbeforeUntilUP) {
        		disableInterceptUntilUP = true;
        		firstScrollbeforeUntilUP = false;
        	}
        } else {
        	if (firstScrollbeforeUntilUP) {
        		disableInterceptUntilUP = false;
        		firstScrollbeforeUntilUP = false;
        	}
            if (mPageCount == 0) {
            	scrollDirection = -1;
            } else if (distanceX < 0) {
                // left to right, back page
                scrollDirection = KeyEvent.KEYCODE_DPAD_RIGHT;
                bScrolling = true;
                // Dragging past the first page moves at one third speed. The cast binds before the
                // division, so distanceX -29.5 becomes -29 / 3 = -9 pixels.
                if (mCurrentPageIndex == 0 && getScrollX() <= 0) {
                    scrollTo(getScrollX() + (int) distanceX / 3, 0);
                    this.postInvalidate();
                } else {
                    scrollTo(getScrollX() + (int) distanceX, 0);
                    this.postInvalidate();
                }
                // A true result makes dispatchTouchEvent send children a CANCEL copy of this
                // event.
                ret = true;
            } else if (distanceX > 0) {
                // right to left, next page
            	bScrolling = true;
                scrollDirection = KeyEvent.KEYCODE_DPAD_LEFT;
                if (this.mCurrentPageIndex == (mPageCount - 1)
                        && getScrollX() >= (mPageCount - 1) * mPageWidth) {
                    scrollTo(getScrollX() + (int) distanceX / 3, 0);
                    this.postInvalidate();
                } else {
                    scrollTo(getScrollX() + (int) distanceX, 0);
                    this.postInvalidate();
                }
                ret = true;
            }
        }
        return ret;
    }
    
    @Override
    public void onLongPress(MotionEvent e) {
    }

    private void goBack() {
        // No bounds check here; onFling and the finger-up path call it only when a previous or
        // next page exists.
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
    	boolean ret = false;
        if (!mTouchScroll || disableInterceptUntilUP) return ret;
        // The horizontal travel must reach FLING_VALIDATE_DISTANCE dp; with density 2.0 and the
        // default 50 that is 100 pixels.
        if (Math.abs(e2.getX() - e1.getX()) < FLING_VALIDATE_DISTANCE
                * screen_density) {
            return ret;
        }
        if (Math
                .abs((e2.getY() - e1.getY()) / (e2.getX() - e1.getX())) > Math
                .tan(SCROLL_ANGLE_THRESHOLD)) {
            return ret;
        }
        
        if (bFlinging) {
            return ret;
        }

        // Finger moved left with leftward velocity means next page, but only if the last scroll
        // step was also leftward.
        if (velocityX < 0 && e2.getX() - e1.getX() < 0) {
            if (scrollDirection != KeyEvent.KEYCODE_DPAD_LEFT) {
                return ret;
            } 
            if (this.mCurrentPageIndex < this.mPageCount - 1) {
            	bScrolling = false;
                goNext();
                ret = true;
            } 
        } else if (velocityX > 0 && e2.getX() - e1.getX() > 0) {
            if (scrollDirection != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return ret;
            }
            if (this.mCurrentPageIndex > 0) {
            	bScrolling = false;
                goBack();
                ret = true;
            } 
        }
        return ret;
    }

    @Override
    public void computeScroll() {
        // Runs during drawing; while the Scroller is active, each frame moves to its current x and
        // asks for another frame.
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            this.postInvalidate();
        } else {
            if (mScroller != null && mScroller.isFinished()) {
                flingFinshUpdate();
            }
        }
    }

    public boolean onInterceptTouchEvent(MotionEvent ev) {
    	// Not intercepting lets children keep the vertical gesture that set the lock.
    	if (disableInterceptUntilUP) {
    		return false;
    	} else {
    		return super.onInterceptTouchEvent(ev);	
    	}
        
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
    	
        String shittt2 = "" + ev.getAction();
        // This bypass skips the listener callbacks and all paging.
        if (mDisableTouchScrollAlways) {
        	return super.dispatchTouchEvent(ev);
        } else {
        	// Listener start and finish fire here for every DOWN and UP/OUTSIDE, even when
        	// mTouchScroll is false; CANCEL does not fire finish.
        	if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            	scrollStart();
            } else if (ev.getAction() == MotionEvent.ACTION_UP 
            	|| ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
                scrollFinish();
            }
	        if (!mTouchScroll && (ev.getAction() == MotionEvent.ACTION_UP 
	        		|| ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() ==
	        		MotionEvent.ACTION_OUTSIDE)) {
	        	mTouchScroll = true;
	        	return super.dispatchTouchEvent(ev);
	        } else if (!mTouchScroll) {
	        	return super.dispatchTouchEvent(ev);	
	        }
	        // The detector processes UP before the flags below are reset, so an onFling triggered
	        // by this UP still sees the current lock.
	        boolean ret = mGestureDetector.onTouchEvent(ev);
	        // Under the vertical lock, MOVE events reach children unchanged, skipping the CANCEL
	        // rewrite below.
	        if (disableInterceptUntilUP && ev.getAction() == MotionEvent.ACTION_MOVE) {
	        	// 如果已经被拦截，则再也不交由ScrollLayout处理
	        	return super.dispatchTouchEvent(ev);
	        }
	        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() ==
	        MotionEvent.ACTION_CANCEL || ev.getAction() ==
	        		MotionEvent.ACTION_OUTSIDE) {
	            String yyy = "dispatchTouchEvent android ev.getAction()==" + ev.getAction();
	            disableInterceptUntilUP = false;
	            firstScrollbeforeUntilUP = true;
	        }
	        // Once the detector consumes an event, children see a CANCEL instead, so a press under
	        // a horizontal drag does not become a click.
	        if (ret) {
	            MotionEvent cancelEv = MotionEvent.obtain(ev);
	            cancelEv.setAction(MotionEvent.ACTION_CANCEL);
	            ev = cancelEv;
	        } else if (bFlinging) {
	            // 丢弃Down/up 事件
	            return true;
	        } else if (ev.getAction() == MotionEvent.ACTION_UP) {
	            String debug = String.format("dispatchTouchvent1()::bFlinging=%s", bFlinging);
	            // Offset from the current page's rest position. Example: width 1080, page 2 rests
	            // at 2160; scrollX 1500 gives -660, more than 540, so goBack moves to page 1.
	            int currentScrollX = getScrollX() - mPageWidth
	                    * mCurrentPageIndex;
	            if (Math.abs(currentScrollX) > (mPageWidth / 2)) {
	                if (currentScrollX < 0) {
	                    if (mCurrentPageIndex == 0) {
	                        resetToCurrentPage();
	                    } else {
	                        goBack();
	                    }
	                } else {
	                    if (mCurrentPageIndex == mPageCount - 1) {
	                        resetToCurrentPage();
	                    } else {
	                        goNext();
	                    }
	                }
	            } else {
	                // A drag of half a page or less snaps back unless the content is already
	                // aligned exactly.
	                if (getScrollX() != mPageWidth * mCurrentPageIndex) {
	                    resetToCurrentPage();
	                }
	            }
	        }
	        return super.dispatchTouchEvent(ev);
        }
    }
    
    protected void flingFinshUpdate() {
        if (bFlinging) {
        	bScrolling = false;
            bFlinging = false;
            // Integer division picks the page whose left edge is at or just left of scrollX;
            // scrollX 2160 with width 1080 gives page 2.
            mCurrentPageIndex = getScrollX() / mPageWidth;
            // The listener is told only when the move ends on a different page; a snap back
            // reports nothing.
            if (mCurrentPageIndex != flingStartPage) {
                String strDebug= "flingFinish:" + flingStartPage + "to" + mCurrentPageIndex;
                flingFinish(flingStartPage, mCurrentPageIndex, mPageCount);
            }
            flingStartPage = mCurrentPageIndex;
        }
    }
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Taken from this view's own bounds on every layout, so paging follows the real width
		// rather than the display width.
		mPageWidth = r - l;
        if (changed) {
        	int childCount = this.getChildCount();
        	if (mPageCount != childCount) {
        		mPageCount = childCount;
        	}
        	// Re-applies the current page without animation so scrollX matches the new width; an
        	// out-of-range index falls back to 0 without scrolling.
        	if (mCurrentPageIndex >=0 && mCurrentPageIndex < mPageCount) {
            	setDisplayPage(mCurrentPageIndex, false);
        	} else {
        		mCurrentPageIndex = 0;
        	}
            for (int i = 0; i < childCount; i++) {
                View child = this.getChildAt(i);
                child.getLayoutParams().width = mPageWidth;
                child.getLayoutParams().height = b - t;
                // Pages sit side by side at i * width, replacing LinearLayout's own placement;
                // with width 1080, child 2 spans 2160 to 3240.
                child.layout(mPageWidth * (i), 0, (i + 1) * mPageWidth,
                        child.getLayoutParams().height);
            }
        }
	}
    
    /**
     * flingFinish 回调，必须在切换完成后调用
     */
    protected void flingFinish(int fromPage, int toPage, int totalPage) {
        // Reached only from flingFinshUpdate after an animated move lands on a different page.
        if (listener != null) {
            listener.OnPageChanged(fromPage, toPage, totalPage);
        }
    }
    
    protected void scrollStart() {
    	if (listener != null) {
        	listener.onPageScrollingStart();
        }
    }
    
    protected void scrollFinish() {
    	if (listener != null) {
        	listener.onPageScrollingFinish();
        }
    }

    public void setOnPageChangeListener(onPageStateListener listener) {
        this.listener = listener;
    }

    /**
     * Gets page changes with the start and end pages and the total count, plus touch-start and
     * touch-end notices from dispatchTouchEvent.
     */
    public interface onPageStateListener {
        public void OnPageChanged(int fromPage, int toPage, int totalPage);
        
        public void onPageScrollingStart();
        
        public void onPageScrollingFinish();
        
    }
}
