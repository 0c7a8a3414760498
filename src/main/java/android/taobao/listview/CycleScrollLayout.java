/*
 * Shows adapter items as screen-wide pages in a horizontal strip of three reusable page
 * containers, so only the current item and its neighbours are bound at once. Touch events go
 * through dispatchTouchEvent into a GestureDetector. onScroll drags the strip with scrollTo, while
 * onFling, a release past half a page, or setDisplayPage starts a Scroller animation toward
 * another slot. computeScroll drives that animation; when it ends, flingFinshUpdate shifts the
 * data and slot indices and moves a container from one end to the other, so the current item
 * returns to the middle and the freed container is rebound. Adapter changes arrive through a
 * DataSetObserver and are rebound in updatePages, and a tip view is appended after the page
 * holding the last item.
 */
package android.taobao.listview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Children 0 to 2 are the three page containers in screen order, and child 3, when present, is the
 * tip.
 */
public class CycleScrollLayout extends LinearLayout implements
		GestureDetector.OnGestureListener, View.OnClickListener {

	/**
	 * Page arguments are zero-based adapter positions and pageCount is the cached item count;
	 * onScrollStart fires on every drag step, not once per gesture.
	 */
	public interface onStateListener {
		public void OnFlingFinish(int startPage, int endPage, int pageCount);

		public void onFlingStart(int startPage, int endPage, int pageCount);

		public void onScrollFinsh(int nowPage, int pageCount);

		public void onScrollStart(int nowPage, int pageCount);
	}

	private float screen_density;

	private int screenWidth;

	/**
	 * Direction of the latest drag step: RIGHT when the finger moves right (distanceX negative),
	 * lowering the offset toward earlier items, LEFT the reverse. onFling acts only when a fling
	 * agrees with it.
	 */
	final int SCROLL_DIRECTION_NULL = -1;

	final int SCROLL_DIRECTION_RIGHT = 22;

	final int SCROLL_DIRECTION_LEFT = 21;

	/**
	 * FLING_LEFT moves to the next item and FLING_RIGHT to the previous one; flingFinshUpdate also
	 * uses FLING_LEFT as the number 2 in index arithmetic.
	 */
	private static final int FLING_LEFT = 2;

	private static final int FLING_RIGHT = 3;

	/**
	 * 当前滚动的方向
	 */
	private int scrollDirection = -1;

	/**
	 * 数据的总数
	 */
	private int totalCount = 0;

	/**
	 * 子view的宽度
	 */
	private int childWidth;

	/**
	 * 当前显示的item在数组中所对应的索引
	 */
	private int currentViewIndex = 0;

	/**
	 * 当前显示的是那一个数据
	 */

	protected int currentDataIndex = 0;

	/**
	 * True from the start of an animated page change until computeScroll sees the Scroller finish;
	 * while set, onFling and the release snapping do nothing, so one change completes before
	 * another begins.
	 */
	private boolean bFlinging = false;

	/**
	 * Set by each drag step and cleared, with the scroll-finish callback, on the first
	 * computeScroll that finds the Scroller idle.
	 */
	private boolean bScrolling = false;

	// 滑动开始时的数据索引
	private int flingStartPage;

	/**
	 * Direction of the running page change, read by flingFinshUpdate to decide which way to shift
	 * the indices.
	 */
	private int flingDirection;

	private GestureDetector mGestureDetector;

	/**
	 * Minimum horizontal travel for a fling in density-independent pixels: at density 2 the
	 * default 50 means 100 px.
	 */
	private int FLING_VALIDATE_DISTANCE = 50;

	/**
	 * Angle from horizontal, in radians, above which a move counts as vertical; PI/3 gives tan of
	 * about 1.73, so 10 px across and 20 px down is vertical.
	 */
	private double SCROLL_ANGLE_THRESHOLD = Math.PI / 3;

	private Scroller mScroller;

	/**
	 * A duration in milliseconds for one-page animations; two-page jumps use twice this.
	 */
	private int flingVelocity = 250;

	/**
	 * Once the first drag step of a touch is found vertical this stays true until release: moves
	 * go straight to the pages, nothing is intercepted, and onScroll and onFling ignore the
	 * gesture.
	 */
	private boolean disableInterceptUntilUP = false;
	// 每次触摸的第一次滚动时决定是否屏蔽拦截，抬起后重置
	private boolean firstScrollbeforeUntilUP = true;

	private boolean mTouchScroll = true;

	protected ListAdapter mAdapter;

	protected AdapterDataSetObserver mDataSetObserver;

	private onStateListener listener;

	/**
	 * 提示信息
	 */
	private View tip;

	/**
	 * Built in onTipCreate and used each time the tip is appended after the last page.
	 */
	private LayoutParams tipRightLayout;

	private AdapterView.OnItemClickListener mOnItemClickListener;

	/**
	 * Marks a two-page jump from setDisplayPage, so flingFinshUpdate sets the indices directly
	 * instead of stepping by one.
	 */
	private boolean mSmoothScrollMore = false;

	/**
	 * 回收的view
	 */
	protected ArrayList<View> recycledView;

	/**
	 * 设置是否支持滑动，触摸无效
	 * 
	 * @param enable
	 */
	public void enableTouchScroll(boolean enable) {
		// When false, dispatchTouchEvent hands events straight to the pages and no drag or fling
		// moves the strip; setDisplayPage still works.
		mTouchScroll = enable;
	}

	public void setDisplayPage(int index) {
		setDisplayPage(index, false);
	}

	public void setDisplayPage(int index, boolean smoothscroll) {
		// With three or more items a direct jump puts the first item in slot 0, the last in slot 2
		// and any other in slot 1: with 5 items, index 9 clamps to item 4 in slot 2, and index 2
		// puts item 2 in slot 1, showing items 1 to 3.
		if (totalCount >= 3) {
			if (smoothscroll == false) {
				if (index <= 0) {
					currentDataIndex = 0;
					currentViewIndex = 0;
				} else if (index >= getPageNUM() - 1) {
					currentDataIndex = getPageNUM() - 1;
					currentViewIndex = 2;
				} else {
					currentDataIndex = index;
					currentViewIndex = 1;
				}
				updatePages();
				// The view reaches this offset through computeScroll, which follows the Scroller.
				mScroller.setFinalX(childWidth * currentViewIndex);
				invalidate();
			} else if (currentDataIndex == 0 && index == 2) {
				// Smooth two-item jump from item 0 to item 2; after updatePages item 0 sits in
				// slot 0, so slots 0 to 2 already hold items 0 to 2 and the strip scrolls straight
				// to slot 2.
				bFlinging = true;

				flingStartPage = currentDataIndex;
				flingDirection = FLING_LEFT;

				// 通知监听者
				flingStart(currentDataIndex, currentDataIndex + 2, totalCount);
				String message = "flingStart:" + flingStartPage + "to"
						+ (currentDataIndex + FLING_LEFT);
				// From slot 0 with a width of 1080 px the target is 2160 px.
				int dx = childWidth * (currentViewIndex + 2);

				// flingVelocity << 1 doubles the duration, 250 ms becoming 500 ms, for twice the
				// distance.
				mScroller.startScroll(getScrollX(), 0, dx - getScrollX(), 0,
						flingVelocity << 1);
				postInvalidate();

				// set flag
				mSmoothScrollMore = true;
				return;
			} else if (currentDataIndex == 2 && index == 0) {
				// From item 2 back to item 0; slot 0 is rebound to item 0 first, because with item
				// 2 in the middle slot 0 holds item 1 and the animation must end on item 0.
				bFlinging = true;

				flingStartPage = currentDataIndex;
				flingDirection = FLING_RIGHT;

				// 通知监听者
				String message = "flingStart:" + flingStartPage + "to"
						+ (currentDataIndex - FLING_LEFT);
				flingStart(currentDataIndex, currentDataIndex - 2, totalCount);

				// 目标滚动位置

				updateView((RelativeLayout) getChildAt(0), 0);
				int dx = childWidth * 0;

				mScroller.startScroll(getScrollX(), 0, dx - getScrollX(), 0,
						flingVelocity << 1);

				postInvalidate();

				// set flag
				mSmoothScrollMore = true;
				return;
			} else if (currentDataIndex - 1 == index) {
				goBack();
			} else if (currentDataIndex + 1 == index) {
				goNext();
			}
		} else {
			// With one or two items, updatePages chooses the slot and the offset: the last item
			// rests in slot 2 and the other one in slot 1.
			if (smoothscroll == false) {
				if (index <= 0) {
					currentDataIndex = 0;
					currentViewIndex = 1;
				} else if (index >= getPageNUM() - 1) {
					currentDataIndex = getPageNUM() - 1;
					currentViewIndex = 1;
				} else {
					currentDataIndex = index;
					currentViewIndex = 1;
				}
				updatePages();
				invalidate();
			} else if (currentDataIndex - 1 == index) {
				goBack();
			} else if (currentDataIndex + 1 == index) {
				goNext();
			}
		}
	}

	/**
	 * 设置滑动的速度，毫秒为单位
	 * 
	 * @param velocity
	 *            毫秒
	 */
	public void setFlingVelocity(int velocity) {
		flingVelocity = velocity;
	}

	/**
	 * 设置滑动的角度，0-1.57(PI/2),0表示不能横向滑动，大于0表示大于一定角度就屏蔽竖向的滑动
	 * 
	 * @param angle
	 *            0-1.57(PI/2)
	 */
	public void setScrollAngle(double angle) {
		// Compared through Math.tan in onScroll and onFling: 0 makes any vertical movement count
		// as vertical, and values near PI/2 make almost every move horizontal.
		SCROLL_ANGLE_THRESHOLD = angle;
	}

	/**
	 * 设置生效的滑动距离，也就是如果滑动的距离小于这个值则不生效，默认为50
	 * 
	 * @param dis
	 */
	public void setFlingThreshold(int dis) {
		// Given in density-independent pixels; onFling multiplies it by the screen density.
		FLING_VALIDATE_DISTANCE = dis;
	}

	public CycleScrollLayout(Context context) {
		super(context);

		init(context);
	}

	public CycleScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context);
	}

	/**
	 * The containers are sized to the screen width rather than to this view, so every resting
	 * offset is a multiple of that width.
	 */
	protected void init(Context context) {
		mGestureDetector = new GestureDetector(this);

		mScroller = new Scroller(context, new DecelerateInterpolator(1.0f));

		recycledView = new ArrayList<View>();

		// Load the density factor first
		// 载入分辨率像素因子
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();

		screen_density = metrics.density;

		// 获取宽度
		screenWidth = metrics.widthPixels;

		LayoutParams lp = new LayoutParams(screenWidth, LayoutParams.FILL_PARENT);

		setOrientation(LinearLayout.HORIZONTAL);

		//新建三个子viewgroup,用来加载每一页
		View new_pages1, new_pages2, new_pages3;

		// createPage gets 0, 1 and 2, and the results are added left to right; the tip is created
		// here but only added later by updatePages or flingFinshUpdate.
		new_pages1 = createPage(0);

		new_pages2 = createPage(1);

		new_pages3 = createPage(2);
		// 默认情下，三个子view一开始就加载好
		//第0页
		addView(new_pages1, lp);
		//第1页
		addView(new_pages2, lp);
		//第2页
		addView(new_pages3, lp);
		//加载提示数据
		tip = onTipCreate();


		//支持子view点击事件
		new_pages1.setOnClickListener(this);
		// Every container reports clicks to onClick, which reports the current item whichever
		// container was tapped.
		new_pages2.setOnClickListener(this);
		new_pages3.setOnClickListener(this);
	}

	/**
	 * create a screen view; subclass can override the method to return you own
	 * view, don't add view to the return view
	 * 
	 * @param index
	 * @return
	 */
	public View createPage(int index) {
		// updateView, updatePages and flingFinshUpdate cast the containers to RelativeLayout, so
		// an override must return one, and each container's first child is treated as its item
		// view.
		return new RelativeLayout(getContext());
	}

	protected View onTipCreate() {
		// Sizes scale with density: at density 3 the tip is 300 px wide with a 60 px left margin.
		tipRightLayout = new LayoutParams((int) (100 * screen_density),
				LayoutParams.FILL_PARENT);
		tipRightLayout.leftMargin = (int) (20 * screen_density);
		TextView tip = new TextView(getContext());
		tip.setTextSize(16);
		tip.setGravity(Gravity.CENTER_VERTICAL);
		tip.getPaint().setFakeBoldText(true);
		// Stacked one character per line to fit the narrow tip; setDefaultTipText can replace or
		// hide it.
		tip.setText("松\n开\n手\n立\n即\n加\n载\n下\n一\n页\n  .\n  .\n  .");

		return tip;
	}

	@Override
	public boolean onDown(MotionEvent e) {
		// Returning false leaves ACTION_DOWN unconsumed, so dispatchTouchEvent passes it to the
		// pages unchanged and taps can reach them.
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
	 * Drags the strip directly by distanceX, the old x minus the new x; returning true makes
	 * dispatchTouchEvent turn the event into a cancel for the pages.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		boolean flag = false;
		if (mTouchScroll && !disableInterceptUntilUP) {
			String messageDelta = "Math.abs(delta)=" + Math.abs(distanceY / distanceX);

			String messageTan = "Math.tan(SCROLL_ANGLE_THRESHOLD)="
					+ Math.tan(SCROLL_ANGLE_THRESHOLD);

			// 判断滑动角度：超过阈值视为竖向滑动
			if (Math.abs(distanceY / distanceX) > Math.tan(SCROLL_ANGLE_THRESHOLD)) {
				// When distanceX is 0 and distanceY is not, the float quotient is infinite and the
				// step counts as vertical; 0 over 0 gives NaN, which falls to the horizontal
				// branch but moves nothing.
				scrollDirection = SCROLL_DIRECTION_NULL;
				// Only the first step of a touch decides: a vertical first step hands the rest of
				// the gesture to the pages, a later vertical step only clears the direction.
				if (firstScrollbeforeUntilUP) {
					disableInterceptUntilUP = true;
					firstScrollbeforeUntilUP = false;
				}

			} else {
				//设置标志位
				if (firstScrollbeforeUntilUP) {
					disableInterceptUntilUP = false;
					firstScrollbeforeUntilUP = false;
				}
				//如果列表总量为0，设置浏览方向为不滚动方向
				if (totalCount == 0) {
					// With no items nothing moves and the step is not claimed.
					scrollDirection = SCROLL_DIRECTION_NULL;
				} else
				if (distanceX < 0) {
					scrollDirection = SCROLL_DIRECTION_RIGHT;
					bScrolling = true;
					scrollStart(currentDataIndex, totalCount,
							scrollDirection);

					// Dragging back past the first item is damped to a third; the cast binds
					// before the division, so distanceX -8.7 becomes -8 and then -2 px.
					if (currentDataIndex == 0
							&& getScrollX() <= currentViewIndex * childWidth) {
						scrollTo(getScrollX() + (int) distanceX / 3, 0);
						postInvalidate();
					} else {
						scrollTo(getScrollX() + (int) distanceX, 0);
						postInvalidate();
					}

					flag = true;
				} else if (distanceX > 0) {
					bScrolling = true;
					scrollDirection = SCROLL_DIRECTION_LEFT;
					scrollStart(currentDataIndex, totalCount,
							scrollDirection);

					// The same damping applies past the last item, where the tip sits when
					// appended.
					if (currentDataIndex == totalCount - 1
							&& getScrollX() >= currentViewIndex * childWidth) {
						scrollTo(getScrollX() + (int) distanceX / 3, 0);
						postInvalidate();
					} else {
						scrollTo(getScrollX() + (int) distanceX, 0);
						postInvalidate();
					}

					flag = true;
				}
			}
		}
		return flag;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	private void goBack() {
		bFlinging = true;

		flingStartPage = currentDataIndex;
		flingDirection = FLING_RIGHT;

		String messageFlingStart = "flingStart:" + flingStartPage + "to"
				+ (currentDataIndex - 1);
		// 通知监听者
		flingStart(currentDataIndex, currentDataIndex - 1, totalCount);

		// 目标滚动位置

		int dx = (currentViewIndex - 1) * childWidth;

		// The target is (currentViewIndex - 1) * childWidth, so from slot 1 at 1080 px the strip
		// animates from wherever the drag left it to 0; the indices change only later in
		// flingFinshUpdate.
		mScroller.startScroll(getScrollX(), 0, dx - getScrollX(), 0,
				flingVelocity);
		postInvalidate();
	}

	/**
	 * Mirror of goBack toward slot currentViewIndex + 1: from slot 1 at 1080 px the target is
	 * 2160.
	 */
	private void goNext() {
		bFlinging = true;

		flingStartPage = currentDataIndex;
		flingDirection = FLING_LEFT;

		// 通知监听者
		flingStart(currentDataIndex, currentDataIndex + 1, totalCount);
		String messageFlingStart = "flingStart:" + flingStartPage + "to"
				+ (currentDataIndex + 1);
		// 目标滚动位置

		int dx = childWidth * (currentViewIndex + 1);
		mScroller.startScroll(getScrollX(), 0, dx - getScrollX(), 0,
				flingVelocity);
		postInvalidate();
	}

	/**
	 * Turns a quick horizontal swipe into one page change only if it passes the distance and angle
	 * checks and matches the last drag direction.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		boolean flag = false;

		if (mTouchScroll && !disableInterceptUntilUP)
		{
			// At density 2 a swipe under 100 px across is ignored here and left to the release
			// snapping in dispatchTouchEvent.
			if (Math.abs(e2.getX() - e1.getX()) < FLING_VALIDATE_DISTANCE
					* screen_density) {
				flag = false;
			} else if (Math.abs((e2.getY() - e1.getY())
					/ (e2.getX() - e1.getX())) > Math
					.tan(SCROLL_ANGLE_THRESHOLD)) {
				flag = false;
			} else {
				//标志位
				if (bFlinging) {
					flag=false;
				}else
				//向左快速滑动，显示下一页
				if (velocityX < 0 && e2.getX() - e1.getX() < 0	&& scrollDirection == SCROLL_DIRECTION_LEFT) {
					// Both indices are checked since the last item rests in slot 2 with nothing
					// beyond; a true result makes dispatchTouchEvent cancel the release for the
					// pages.
					if (currentDataIndex < getPageNUM() - 1
							&& currentViewIndex < 2 ) {

						goNext();
						flag = true;
					}
				}else
				//向右快速滑动，显示上一页
				if (velocityX > 0 && e2.getX() - e1.getX() > 0	&& scrollDirection == SCROLL_DIRECTION_RIGHT) {
					// Likewise item 0 rests in slot 0, so there is no earlier slot to reach.
					if (currentDataIndex > 0
							&& currentViewIndex > 0 ) {

						goBack();
						flag = true;
					}
				}
			}

		}
		return flag;
	}

	@Override
	public void computeScroll() {

		// While the Scroller runs, the strip follows it and another frame is requested.
		if (mScroller.computeScrollOffset() == true) {
			scrollTo(mScroller.getCurrX(), 0);
			postInvalidate();
		} else {

			// Once the Scroller is idle the scroll-finish callback comes first; for a page change
			// the indices are then updated before the fling-finish callback, so listeners get the
			// new currentDataIndex as the end page.
			if (bScrolling) {
				bScrolling = false;
				scrollFinsh(currentDataIndex, totalCount,
						scrollDirection);
			}

			if (bFlinging) {
				bFlinging = false;

				flingFinshUpdate(flingDirection);

				String messageFlingFinish = "flingFinish:" + flingStartPage
						+ "to" + currentDataIndex;

				flingFinish(flingStartPage, currentDataIndex, totalCount);
			}
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {

		// During a vertical gesture events are never taken from the pages, so they can scroll
		// vertically.
		if (disableInterceptUntilUP) {
			return false;
		} else {
			return super.onInterceptTouchEvent(ev);
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean dispatch = true;
		if (mTouchScroll == false) {
			dispatch = super.dispatchTouchEvent(ev);
		} else {
			// Every event reaches the detector first; it is then forwarded, turned into a cancel,
			// or used to settle the strip on release.
			boolean consume = mGestureDetector.onTouchEvent(ev);

			// After a vertical first step, moves go to the pages untouched; the release below
			// still resets the flags.
			if (disableInterceptUntilUP && ev.getAction() == MotionEvent.ACTION_MOVE) {
				dispatch = super.dispatchTouchEvent(ev);
			} else {
				if (ev.getAction() == MotionEvent.ACTION_UP
						|| ev.getAction() == MotionEvent.ACTION_CANCEL
						|| ev.getAction() == MotionEvent.ACTION_OUTSIDE) {
					String messageDispatchTouchEvent = "dispatchTouchEvent android ev.getAction()=="
							+ ev.getAction();

					// Resetting here lets the next touch decide its direction afresh on its first
					// step.
					disableInterceptUntilUP = false;
					// 触摸结束，重置首次滚动标志
					firstScrollbeforeUntilUP = true;
				}

				if (consume) {
					// A copy goes on as a cancel so pages drop their press state; on release this
					// also skips the snapping below, as onFling has already started a change.
					ev = MotionEvent.obtain(ev);
					ev.setAction(MotionEvent.ACTION_CANCEL);
				} else {
					// During an animated change the event is swallowed and true is returned.
					if (bFlinging) // 在滑到动画过程中不再触发后继事件
						return dispatch;

					if (ev.getAction() == MotionEvent.ACTION_UP) {

						String message = String.format(
								"dispatchTouchvent1()::bFlinging=%s",
								bFlinging);

						/* 向右拖动超过半屏，滑到上一页 */
						if ((getScrollX() - currentViewIndex * childWidth < -childWidth / 2)
								&& (currentViewIndex != 0)
								&& (currentDataIndex != 0)
								) {
							// The offset from the resting slot decides: width 1080, slot 1 and
							// scrollX 400 give -680, past -540, so the strip moves to slot 0; from
							// slot 2 it moves to childWidth.
							if (currentViewIndex == 2) {
								mScroller.startScroll(getScrollX(), 0,
										childWidth - getScrollX(), 0);

								postInvalidate();
							} else {
								mScroller.startScroll(getScrollX(), 0, 0
										- getScrollX(), 0);

								postInvalidate();
							}

							bFlinging = true;

							flingStartPage = currentDataIndex;
							flingDirection = FLING_RIGHT;

							// 通知监听者
							String messageFlingStart = "flingStart:"
									+ flingStartPage + "to"
									+ (currentDataIndex - 1);
							flingStart(currentDataIndex, currentDataIndex - 1,
									totalCount);
						} else if ((getScrollX()
								- currentViewIndex
								* childWidth > childWidth / 2)
								&& (currentViewIndex != 2)
								&& (currentDataIndex != totalCount - 1)
								) {
							/* 向左拖动超过半屏，滑到下一页 */
							if (currentViewIndex == 0) {
								// Mirror case: an offset above half a width moves one slot right,
								// to childWidth from slot 0 or 2 * childWidth from slot 1.
								mScroller.startScroll(getScrollX(), 0,
										childWidth - getScrollX(), 0);
								postInvalidate();
							} else {
								mScroller.startScroll(getScrollX(), 0, 2
										* childWidth - getScrollX(), 0);

								postInvalidate();
							}

							bFlinging = true;

							flingStartPage = currentDataIndex;
							flingDirection = FLING_LEFT;

							// 通知监听者
							String messageFlingStart = "flingStart:"
									+ flingStartPage + "to"
									+ (currentDataIndex + 1);

							flingStart(currentDataIndex, currentDataIndex + 1,
									totalCount);
						} else {
							/* 自动调整位置 */
							// 1.第一个
							// 2.最后一个
							if (currentViewIndex == 0) {
								// Otherwise, including at the first or last item, the strip
								// springs back to its slot over the Scroller's default duration.
								mScroller.startScroll(getScrollX(), 0, 0
										- getScrollX(), 0);

								postInvalidate();
							} else if (currentViewIndex == 2) {
								mScroller.startScroll(getScrollX(), 0, 2
										* childWidth - getScrollX(), 0);
								postInvalidate();
							} else {
								mScroller.startScroll(getScrollX(), 0,
										childWidth - getScrollX(), 0);

								postInvalidate();
							}

						}
					}
				}

				dispatch = super.dispatchTouchEvent(ev);
			}
		}
		return dispatch;
	}

	/*
	 * this method is used to update the currentDataIndex and currentViewIndex
	 * when a fling has finished
	 */
	protected void flingFinshUpdate(int flingDirection) {
		// After a smooth two-page jump, the indices are set directly and updatePages then moves
		// and rebinds the containers to match.
		if (mSmoothScrollMore) {
			// 实际数据改变，在此决定
			if (flingDirection == FLING_LEFT) {
				// Two-page jumps go only between items 0 and 2, so the final positions are fixed;
				// updatePages then recentres item 2 unless it is the last.
				currentDataIndex = 2;
				currentViewIndex = 2;

				int number = currentDataIndex;
				if (number == totalCount - 1 && getChildCount() < 4) {
					addView(tip, tipRightLayout);
				}

			} else {
				currentDataIndex = 0;
				currentViewIndex = 0;

				int number = currentDataIndex;
				if (number == totalCount - 1 && getChildCount() < 4) {
					addView(tip, tipRightLayout);
				}
			}

			mSmoothScrollMore = false;
			updatePages();
		} else

		// 实际数据改变，在此决定
		if (flingDirection == FLING_LEFT) {
			/* 向左 */
			currentDataIndex++;
			currentViewIndex++;

			// Clamped so the slot stays within 0 to 2 and the item within the count.
			currentViewIndex = currentViewIndex <= 2 ? currentViewIndex : 2;
			currentDataIndex = currentDataIndex < totalCount ? currentDataIndex
					: totalCount - 1;

			int number = currentDataIndex;
			// Arriving at the last item appends the tip after the third page.
			if (number == totalCount - 1 && getChildCount() < 4) {
				addView(tip, tipRightLayout);
			}
			// No rotation at item 1, reached from slot 0 and now in slot 1, or at the last item,
			// which rests in slot 2.
			if (number == 1 || number >= totalCount - 1)
				return;
			if (getChildCount() == 4) {
				removeView(tip);
			}
			// The leftmost container moves to the right end; the tip is removed first so the moved
			// container lands at child 2, not after the tip.
			RelativeLayout view = (RelativeLayout) getChildAt(0);
			removeView(view);
			addView(view);
			currentViewIndex -= 1;

			// Moving the offset back one width matches the slot shift, so the same item stays on
			// screen.
			mScroller.setFinalX(childWidth);

			// FLING_LEFT - 1 is 1, so the moved container gets the next item: at item 2 of 5 it is
			// bound to item 3.
			int new_number = number + FLING_LEFT - 1;
			new_number = new_number < totalCount ? new_number : 0;

			updateView(view, new_number);
		} else if (flingDirection == FLING_RIGHT) {
			/* 向右 */
			currentDataIndex--;
			currentViewIndex--;

			currentViewIndex = currentViewIndex >= 0 ? currentViewIndex : 0;
			currentDataIndex = currentDataIndex >= 0 ? currentDataIndex : 0;

			int number = currentDataIndex;
			// No rotation on arriving at the second-last item, which came from the last item's
			// slot 2, or at item 0 in slot 0.
			if (number == totalCount - 2 || number == 0)
				return;
			if (getChildCount() == 4) {
				removeView(tip);
			}
			// The rightmost container moves to the front and gets the item before the current one:
			// at item 2 it gets item 1.
			RelativeLayout view = (RelativeLayout) getChildAt(2);
			removeView(view);
			addView(view, 0);
			currentViewIndex += 1;

			mScroller.setFinalX(childWidth);
			int new_number = number - FLING_LEFT + 1;
			new_number = new_number >= 0 ? new_number : totalCount - 1;

			updateView(view, new_number);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// The page width is the screen width given to the pages in init, and resting offsets use it.
		childWidth = screenWidth;

	}

	/**
	 * An empty container takes the oldest recycled view as convertView and adds what the adapter
	 * returns; a filled one passes its child and ignores the return, so it changes only if the
	 * adapter rebinds that view in place.
	 */
	protected void updateView(RelativeLayout layout, int index) {
		if (layout.getChildAt(0) == null) {
			View v = null;
			if (recycledView.size() > 0) {
				v = mAdapter.getView(index, recycledView.get(0), layout);
				recycledView.remove(0);
			} else {
				v = mAdapter.getView(index, null, layout);
			}
			
			if (v != null) {
				layout.addView(v);
			}
		} else {
			mAdapter.getView(index, layout.getChildAt(0), layout);
		}
	}

	public int getSelection() {
		return currentDataIndex;
	}

	public void setSelection(int rank) {
		// Clamps rank to the item range, so 7 with 5 items gives 4, then refreshes the count and
		// pages through update.
		if (rank <= 0) {
			currentDataIndex = 0;
		} else if (rank >= getPageNUM()) {
			currentDataIndex = getPageNUM() - 1;
		} else {
			currentDataIndex = rank;
		}
		
		update();
	}
	
	private void updatePages() {
		// childWidth is set only in onLayout; before the first layout the screen width, which the
		// containers use, stands in.
		if (childWidth <= 0) {
			childWidth = screenWidth;
		}
		// With three or more items the current item rests in slot 1, except item 0 in slot 0 and
		// the last in slot 2; each branch moves one container and resets the offset to restore
		// that.
		if (totalCount > 2) {
			int bundDataIndex = currentDataIndex;
			// After a jump leaves item 2 of 5 in slot 2, the first container moves to the end and
			// item 2 sits in slot 1.
			if (currentViewIndex == 2 && bundDataIndex < totalCount - 1
					&& bundDataIndex > 0) {
				if (getChildCount() == 4) {
					removeView(tip);
				}
				RelativeLayout view = (RelativeLayout) getChildAt(0);
				removeView(view);
				addView(view);
				currentViewIndex -= 1;
				mScroller.setFinalX(childWidth);
			} else if (currentViewIndex == 0 && bundDataIndex != 0
					&& bundDataIndex < totalCount - 1) {
				if (getChildCount() == 4) {
					removeView(tip);
				}
				RelativeLayout view = (RelativeLayout) getChildAt(2);
				removeView(view);
				addView(view, 0);
				currentViewIndex += 1;
				mScroller.setFinalX(childWidth);
			} else if (currentViewIndex != 0 && bundDataIndex == 0) {
				// Item 0 belongs in slot 0, so the offset returns to 0; the binding below refills
				// all three slots.
				if (getChildCount() == 4) {
					removeView(tip);
				}
				RelativeLayout view = (RelativeLayout) getChildAt(0);
				removeView(view);
				addView(view);
				currentViewIndex = 0;
				mScroller.setFinalX(0);
			} else if (currentViewIndex != 2 && bundDataIndex == totalCount - 1) {
				if (getChildCount() == 4) {
					removeView(tip);
				}
				RelativeLayout view = (RelativeLayout) getChildAt(2);
				removeView(view);
				addView(view, 0);
				currentViewIndex = 2;
				mScroller.setFinalX(2 * childWidth);

				// The last item in slot 2 shows the tip after it.
				addView(tip, tipRightLayout);
			}
		} else {
			// With one or two items the rightmost container moves to the front on each call and
			// the tip is appended again; the binding below decides what each slot shows.
			if (getChildCount() == 4) {
				removeView(tip);
			}
			RelativeLayout view = (RelativeLayout) getChildAt(2);
			removeView(view);
			addView(view, 0);
			if (currentDataIndex ==totalCount - 1) {
				currentViewIndex = 2;
				mScroller.setFinalX(2 * childWidth);
			} else {
				currentViewIndex = 1;
				mScroller.setFinalX(childWidth);
			}

			addView(tip, tipRightLayout);

		}
		// Binds the current item and its neighbours; slots with no item are emptied into the
		// recycle list. With 2 items and item 1 in slot 2, slot 1 gets item 0 and slot 0 is
		// emptied.
		if (currentViewIndex == 0) {
			RelativeLayout viewL = (RelativeLayout) getChildAt(0);
			updateView(viewL, currentDataIndex);

			RelativeLayout view = (RelativeLayout) getChildAt(1);
			if (currentDataIndex + 1 <= totalCount - 1) {
				updateView(view, currentDataIndex + 1);
			} else {
				removeContentView(view);
			}

			RelativeLayout viewR = (RelativeLayout) getChildAt(2);
			if (currentDataIndex + 2 <= totalCount - 1) {
				updateView(viewR, currentDataIndex + 2);
			} else {
				removeContentView(viewR);
			}
		} else if (currentViewIndex == 2) {
			RelativeLayout viewL = (RelativeLayout) getChildAt(2);
			updateView(viewL, currentDataIndex);

			RelativeLayout view = (RelativeLayout) getChildAt(1);
			if (currentDataIndex - 1 >= 0) {
				updateView(view, currentDataIndex - 1);
			} else {
				removeContentView(view);
			}

			RelativeLayout viewR = (RelativeLayout) getChildAt(0);
			if (currentDataIndex - 2 >= 0) {
				updateView(viewR, currentDataIndex - 2);
			} else {
				removeContentView(viewR);
			}
		} else {
			RelativeLayout viewR = (RelativeLayout) getChildAt(2);
			if (currentDataIndex + 1 <= totalCount - 1) {
				updateView(viewR, currentDataIndex + 1);
			} else {
				removeContentView(viewR);
			}

			RelativeLayout viewL = (RelativeLayout) getChildAt(0);
			if (currentDataIndex - 1 >= 0) {
				updateView(viewL, currentDataIndex - 1);
			} else {
				removeContentView(viewL);
			}

			RelativeLayout view = (RelativeLayout) getChildAt(1);
			updateView(view, currentDataIndex);
		}
	}

	private void update() {
		// Refreshes the cached count and pulls currentDataIndex back when items were removed, so
		// index 6 with a new count of 4 becomes 3; with no items every page is emptied and the
		// state reset.
		if (getPageNUM() > 0) {
			if (totalCount == getPageNUM()) {
				updatePages();
			} else {
				totalCount = getPageNUM();
				if (currentDataIndex > totalCount -1){
					currentDataIndex = totalCount -1;
				}
				updatePages();
			}
		} else {
			removeContentView(null);
			clearState();
		}
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataSetObserver);
		}
		
		mAdapter = adapter;
		
		if (mDataSetObserver == null) {
            mDataSetObserver = new AdapterDataSetObserver();
        } 
		// The adapter must not be null, as its observer is registered at once; pages are bound
		// only on the next change notification, setSelection or setDisplayPage.
		mAdapter.registerDataSetObserver(mDataSetObserver);
	}
	
	public Adapter getAdapter() {
		return mAdapter;
	}

	/**
	 * Listener hooks that subclasses can override; each does nothing when no listener is set, and
	 * the direction arguments are not passed on.
	 */
	protected void flingFinish(int start, int end, int count) {
		if (listener != null) {
			listener.OnFlingFinish(start, end, count);
		}
	}

	protected void flingStart(int start, int end, int count) {
		if (listener != null) {
			listener.onFlingStart(start, end, count);
		}
	}

	protected void scrollStart(int nowPage, int pageCount,
			int scrollDirection2) {
		if (listener != null) {
			listener.onScrollStart(nowPage, pageCount);
		}
	}

	protected void scrollFinsh(int nowPage, int pageCount,
			int scrollDirection2) {
		if (listener != null) {
			listener.onScrollFinsh(nowPage, pageCount);
		}
	}

	public void setStateListener(onStateListener listener) {
		this.listener = listener;
	}

	/**
	 * 观察者模式
	 * 
	 */
	public class AdapterDataSetObserver extends DataSetObserver {

		@Override
		public void onChanged() {
			// Any data change rebinds the pages through update.
			update();
		}

		@Override
		public void onInvalidated() {

		}

		public void clearSavedState() {

		}

	}

	// onclick 事件
	public void onClick(View v) {
		// The position is the current item, not the tapped container's, and the click is dropped
		// if that position is past the adapter's count.
		if (currentDataIndex < mAdapter.getCount())
			performItemClick(v, currentDataIndex, v.getId());
	}

	protected boolean performItemClick(View view, int position, long id) {

		boolean result = false;
		if (mOnItemClickListener != null) {
			playSoundEffect(SoundEffectConstants.CLICK);
			// The parent passed is null, the view is the container's first child, and id is the
			// container's view id rather than an adapter id.
			mOnItemClickListener.onItemClick(null,
					((ViewGroup) view).getChildAt(0), position, id);
			result = true;
		}
		return result;
	}

	public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	public int getPageNUM() {
		// Reads the live adapter count, while totalCount is the copy from the last update; an
		// adapter must be set first.
		return mAdapter.getCount();
	}

	public void clearState() {
		// Leaves the page containers as they are; update empties them before calling this.
		totalCount = 0;
		currentDataIndex = 0;

		mScroller.setFinalX(0);
		currentViewIndex = 0;

		if (getChildCount() == 4) {
			removeView(tip);
		}
	}

	protected void removeContentView(ViewGroup group) {
		// Moves item views to the recycle list for reuse by updateView; a null group empties all
		// three containers.
		if (group != null) {
			recycledView.add(group.getChildAt(0));
			group.removeAllViews();	
		} else {
			if (((ViewGroup)getChildAt(0)).getChildAt(0) != null)
				recycledView.add(((ViewGroup)getChildAt(0)).getChildAt(0));
			if (((ViewGroup)getChildAt(1)).getChildAt(0) != null)
				recycledView.add(((ViewGroup)getChildAt(1)).getChildAt(0));
			if (((ViewGroup)getChildAt(2)).getChildAt(0) != null)
				recycledView.add(((ViewGroup)getChildAt(2)).getChildAt(0));
			((ViewGroup)getChildAt(0)).removeAllViews();
			((ViewGroup)getChildAt(1)).removeAllViews();
			((ViewGroup)getChildAt(2)).removeAllViews();
		}
		
	}
	
	public int getCurrentPage() {
		// One-based for display: item 0 reports 1, and -1 means no items.
		if (totalCount <= 0) {
			return -1;
		} else {
			return currentDataIndex + 1;
		}
	}
	
	public void setDefaultTipText(String info) {
		// Only a TextView tip is changed, so a different view from onTipCreate is left alone; null
		// or empty text hides the tip instead.
		if (tip instanceof TextView) {
			if (info == null || info.length() == 0) {
				tip.setVisibility(View.GONE);
			} else {
				((TextView) tip).setText(info);
			}
		}
	}
}
