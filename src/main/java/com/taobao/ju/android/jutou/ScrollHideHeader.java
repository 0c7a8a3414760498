/*
 * A RelativeLayout that scrolls its own content vertically so a header child can collapse upward
 * or be pulled down past its rest position to start a refresh, with a second child as the
 * scrolling body. dispatchTouchEvent reads every gesture before the children do and decides
 * whether to move this view or pass the event on. While moving it calls doScrollLinkAnimation so
 * header art follows the scroll, and refreshReady, refreshCancel and refreshStart track the pull
 * state. On release a snap method starts the Scroller, and computeScroll replays its frames. A
 * caller that sets an OnRefreshListener must call refreshFinish when its work ends.
 */
package com.taobao.ju.android.jutou;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.taobao.ju.android.R;
import unnamed.ViewHelper;
import com.taobao.ju.android.sdk.util.LogUtil;
import com.taobao.ju.android.ui.jutou.HeaderEnterAnimationTask;
import com.taobao.ju.android.ui.jutou.HeaderSnapTask;

/**
 * 下拉或上升会隐藏的头部
 * 1. 下拉到OverScroll
 * 2. 释放后刷新或下拉取消刷新
 *
 */
public class ScrollHideHeader extends RelativeLayout {
    public static String TAG											= "ScrollHideHeader";

    /**
     * Pull states: READY once the pull passes the refresh line, REFRESHING after release until
     * refreshFinish.
     */
    public static final int		REFRESH_STATE_REST				= 0;
    public static final int		REFRESH_STATE_READY				= 1;
    public static final int		REFRESH_STATE_REFRESHING		= 2;

    /**
     * Gesture modes: REST until the finger passes the touch slop, then SCROLLING when vertical
     * (this view moves) or CHILD_X_SCROLLING when horizontal (children get the rest of the
     * gesture).
     */
    private static final int	TOUCH_STATE_REST				= 0;
    private static final int	TOUCH_STATE_SCROLLING			= 1;
    private static final int	TOUCH_STATE_CHILD_X_SCROLLING	= 2;

    /**
     * Used both as the velocity unit (1000 gives pixels per second) and as the fling threshold on
     * release.
     */
    private static final int	SNAP_VELOCITY					= 1000;

    /**
     * Named by the finger's travel: finger moving down (dy < 0) is SCROLL_TO_BOTTOM, finger moving
     * up is SCROLL_TO_TOP.
     */
    private static final int	SCROLL_TO_TOP					= -1;
    private static final int	SCROLL_TO_BOTTOM				= 1;

    private ImageView			mHeaderBanner;
    private View				mHeaderColorMask;
    private View				mHeaderLogoParent;
    private View				mHeaderBar;
    private TextView			mRefreshHint;
    private View				mRefreshProgress;

    public ImageView					mHeaderLogo;
    public ImageView					mHeaderSlogan;

    private View				mHeader;
    private View				mBodyView;
    private int					mTouchSlop;
    private float				mLastMotionX;
    private float				mLastMotionY;
    /**
     * scrollY stays between -mHeaderOverScrollHeight (fully pulled down) and mHeaderHideHeight
     * (header collapsed); 0 is the rest position.
     */
    private int					mHeaderHideHeight;
    private int					mHeaderNormalHeight;
    private int					mHeaderOverScrollHeight;
    /**
     * A pull deeper than this many pixels (scrollY below its negative) arms the refresh.
     */
    private int					mHeaderRefreshLine;

    /**
     * When true, dispatchTouchEvent hands every event straight to the children.
     */
    private boolean				isDisallowHeaderScroll			= false;
    private int					mTouchState						= TOUCH_STATE_REST;
    private int					mScrollDirection				= 0;

    private Scroller			mScroller;
    private VelocityTracker		mVelocityTracker;
    private int					mMaximumVelocity;

    private boolean				DBG								= false;
    private OnRefreshListener	mRefreshListener;
    private int					mRefreshState					= REFRESH_STATE_REST;

    /**
     * Shared by the Scroller, so every snap animation starts slowly and speeds up.
     */
    private float				mFactor							= 0.425f;
    private AccelerateInterpolator	mAccelerateInterpolator		= new AccelerateInterpolator(mFactor);
    /**
     * Created on the first refreshStart and reused by later ones.
     */
    private Animation			mRefreshingAnim;

    public ScrollHideHeader(Context context) {
        this(context, null);
    }

    public ScrollHideHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScrollHideHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    /**
     * Logs only while DBG is true, which nothing here changes.
     */
    public final void loge(String tag, String msg){
        if(DBG){
            LogUtil.e(tag, msg);
        }
    }
    private void logd(String tag, String msg){
        if(DBG){
            LogUtil.d(tag, msg);
        }
    }
    /**
     * Runs from both inflating constructors; the one-argument constructor reaches it through the
     * two-argument one.
     */
    private void init() {

        // All snap animations and computeScroll go through this Scroller.
        mScroller = new Scroller(this.getContext(), mAccelerateInterpolator);
        ViewConfiguration config = ViewConfiguration.get(this.getContext());
        mTouchSlop = config.getScaledTouchSlop();
        mMaximumVelocity = config.getScaledMaximumFlingVelocity();

        // header 固定高度
        mHeaderHideHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.jhs_jutou_header_hide);
        mHeaderNormalHeight = this.getContext().getResources().getDimensionPixelSize(R.dimen.jhs_jutou_header_normal);
        mHeaderOverScrollHeight = this.getContext().getResources()
            .getDimensionPixelSize(R.dimen.jhs_jutou_header_over_scroll);
        mHeaderRefreshLine = this.getContext().getResources()
            .getDimensionPixelSize(R.dimen.jhs_jutou_header_refresh_line);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    /**
     * Needs onFinishInflate to have run first, since it uses mHeaderLogo and mHeaderSlogan.
     */
    public void startEnterAnimation() {

        // Slides in from one parent width to the right back to its own place.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f);
        translateAnimation.setDuration(300);
        AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator();
        translateAnimation.setInterpolator(accelerateInterpolator);
        mHeaderLogo.setVisibility(View.INVISIBLE);
        mHeaderSlogan.setVisibility(View.INVISIBLE);

        // The logo and slogan stay hidden until HeaderEnterAnimationTask runs 300 ms later with
        // this animation.
        this.postDelayed(new HeaderEnterAnimationTask(this, translateAnimation), 300);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The header and body are found by id anywhere in the inflated tree; inflation fails if
        // either is missing.
        mHeader = this.findViewById(R.id.jhs_header);
        mBodyView = this.findViewById(R.id.jhs_body);
        if (mHeader == null || mBodyView == null) {
            throw new IllegalStateException("ScrollHideHeader must has (and only) two children: Header and other");
        }


        mHeaderBanner = (ImageView)mHeader.findViewById(R.id.jhs_jutou_header_banner);
        mRefreshProgress = mHeader.findViewById(R.id.jhs_jutou_refresh_progress);
        mRefreshHint = (TextView)mHeader.findViewById(R.id.jhs_jutou_pull_to_refresh);
        mHeaderLogoParent = mHeader.findViewById(R.id.jhs_jutou_ll_header_logo);
        mHeaderLogo = (ImageView)mHeader.findViewById(R.id.jhs_jutou_header_logo);
        mHeaderSlogan = (ImageView)mHeader.findViewById(R.id.jhs_jutou_header_slogan);
        mHeaderColorMask = mHeader.findViewById(R.id.jhs_jutou_header_color_mask);
        mHeaderBar = mHeader.findViewById(R.id.jhs_jutou_header_bar);


        // The colour mask starts clear and darkens only as the header collapses.
        ViewHelper.applyAlpha(mHeaderColorMask, 0f);
    }

    public void setDisallowHeaderScroll(boolean b) {
        this.isDisallowHeaderScroll = b;
    }

    /**
     * Overrides dispatch rather than interception so it still sees each move after a child has
     * taken the gesture.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isDisallowHeaderScroll) {
            return super.dispatchTouchEvent(ev);
        }

        loge(TAG + "-dispatchTouchEvent", "---------ACTION-----------");

        final int action = ev.getAction();
        final float y = ev.getY();
        final float x = ev.getX();

        // The tracker lives across one gesture and is released on ACTION_UP when the gesture was
        // not stopped early.
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(ev);

        switch (action) {
        case MotionEvent.ACTION_DOWN:
            loge(TAG + "-dispatchTouchEvent", "---------ACTION_DOWN-----------,Y:" + y);
            // A touch stops a running snap at its current position.
            if (!mScroller.isFinished()) {
                mScroller.abortAnimation();
            }
            mLastMotionY = y;
            mLastMotionX = x;
            // Children get the down event, but true is returned whatever they do, so the rest of
            // the gesture still reaches this method.
            super.dispatchTouchEvent(ev);
            return true;

        case MotionEvent.ACTION_MOVE:
            loge(TAG + "-dispatchTouchEvent", "---------ACTION_MOVE-----------, Y:" + y);
            // While the Scroller runs, moves are swallowed and reach no child.
            if (!mScroller.isFinished()) {
                return true;
            }
            // Positive dy means the finger went up since the last stored point; adx holds abs(dy).
            float dy = mLastMotionY - y;
            float dx = Math.abs(mLastMotionX - x);
            float adx = Math.abs(dy);


            // After a horizontal start, every move goes to the children until UP or CANCEL resets
            // the state.
            if (mTouchState == TOUCH_STATE_CHILD_X_SCROLLING) {
                loge(TAG + "-dispatchTouchEvent", "mTouchState:2");
                break;
            }

            if (dy < 0) {
                mScrollDirection = SCROLL_TO_BOTTOM;
            } else {
                mScrollDirection = SCROLL_TO_TOP;
            }


            // Until the slop is passed, the last point is not updated, so dx and dy grow from the
            // down point.
            if (mTouchState != TOUCH_STATE_SCROLLING) {
                if (dx > mTouchSlop && dx > adx) {
                    mTouchState = TOUCH_STATE_CHILD_X_SCROLLING;
                    // A horizontal swipe during a pull-down sends the header back to rest.
                    if (getScrollY() < 0){
                        snapToNoraml();
                    }
                    break;
                } else if (adx > mTouchSlop) {
                    mTouchState = TOUCH_STATE_SCROLLING;
                    loge(TAG + "-dispatchTouchEvent", "mTouchSlop:" + mTouchSlop);
                    // The children receive a copy of this first vertical move.
                    super.dispatchTouchEvent(MotionEvent.obtain(ev));
                } else {
                    // Moves inside the slop are swallowed.
                    return true;
                }
            }

            // Past the slop, each move is measured from the one before.
            mLastMotionY = y;
            mLastMotionX = x;
            int gsy = getScrollY();
            loge(TAG + "-dispatchTouchEvent", "scrollBy:" + this.getScrollY() + ",deltaY:" + dy);


            if (mScrollDirection == SCROLL_TO_BOTTOM) {

                Rect hitRect = new Rect();
                mHeader.getHitRect(hitRect);
                loge(TAG + "-dispatchTouchEvent", "hit rect:" + hitRect.toString());


                // Adding the scroll offsets turns the touch into content coordinates, the space
                // the header's hit rect uses.
                boolean isInBanner = hitRect.contains((int) x + getScrollX(), (int) y + getScrollY());

                // A touch below the header is shifted up by the header's height before the body is
                // tested.
                int body_y = (int)y;
                if (y > mHeader.getHeight()){
                    body_y = (int) y - mHeader.getHeight();
                }

                // dy is negated here and again in canScrollVertical, so ViewCompat gets the
                // finger's own sign; with dy < 0 it asks whether the body can still scroll toward
                // its top.
                boolean canScrolVertical = canScrollVertical(mBodyView, false, -(int) dy, (int) x, body_y);
                loge(TAG + "-dispatchTouchEvent", "canScrolVertical:" + canScrolVertical);

                // header未结束
                if (gsy > 0 && (isInBanner || !canScrolVertical)) {
                    // The clamp stops at 0: gsy = 30, dy = -50 scrolls by -30 and lands at rest,
                    // so a later move must start any pull-down.
                    scrollBy(0, Math.max(-gsy, (int) dy));
                    doScrollLinkAnimation((int) dy); // 同步滚动

                } else if (gsy <= -mHeaderOverScrollHeight || (!isInBanner && canScrolVertical)) { // 已到OverScroll
                    // At the pull limit, or when the body can use the drag, the move goes to the
                    // children.
                    break;
                } else {

                    // Resistance grows with depth: with overscroll 200, gsy -100, dy -20, i = (200
                    // - 120) / 200 = 0.4 and resist = -8.
                    float i = (gsy + dy);
                    i = mHeaderOverScrollHeight - Math.abs(i);
                    i += 0F;
                    i /= mHeaderOverScrollHeight;
                    float resist = i * dy;
                    // When resist is not negative (i at or below 0 near the limit), half the
                    // remaining gap is taken instead. Either way the step never passes
                    // -mHeaderOverScrollHeight; above, max(-8, -100) gives -8.
                    int sy = (int) Math.max(resist >= 0 ? 0.5f * (-mHeaderOverScrollHeight - gsy) : resist,
                        -mHeaderOverScrollHeight - gsy);

                    scrollBy(0, sy); // 将超出可滚动部分的宽度设半，也就是阻力
                    doScrollLinkAnimation((int) dy);
                    // refreshReady acts only on the first crossing, so its animation is not
                    // restarted each move.
                    if (getScrollY() < -mHeaderRefreshLine) {
                        refreshReady();
                    }
                }

            } else if (mScrollDirection == SCROLL_TO_TOP) {

                // Once collapsed, upward moves go to the children, so the body scrolls its own
                // content.
                if (gsy >= mHeaderHideHeight) { // 收缩全部
                    loge(TAG + "-dispatchTouchEvent", "scrollBy:" + getScrollY() + ",Y:" + y);
                    break;
                } else if (gsy + dy >= mHeaderHideHeight) {
                    // An overshooting move is clamped to the collapsed position, and the link
                    // animation gets the distance actually moved.
                    this.scrollTo(0, mHeaderHideHeight);
                    doScrollLinkAnimation(mHeaderHideHeight - gsy);
                } else {
                    this.scrollBy(0, (int) dy);
                    doScrollLinkAnimation((int) dy);
                    // Moving back above the refresh line by more than the slop disarms the
                    // refresh; refreshCancel sets REST whatever the state was.
                    if(getScrollY() > -mHeaderRefreshLine + mTouchSlop){
                        refreshCancel();
                    }
                }
            }
            return true;

        case MotionEvent.ACTION_CANCEL:
            loge(TAG + "-dispatchTouchEvent", "---------ACTION_CANCEL-----------");

            // The tracker is kept, and the cancel still reaches the children through the final
            // dispatch.
            mTouchState = TOUCH_STATE_REST;
            break;

        case MotionEvent.ACTION_UP:
            loge(TAG + "-dispatchTouchEvent", "---------ACTION_UP-----------mTouchState:" + mTouchState);
            // Release handling applies only to vertical gestures this view was moving.
            if (mTouchState == TOUCH_STATE_SCROLLING) {
                final VelocityTracker velocityTracker = mVelocityTracker;
                // Positive y velocity means the finger was moving down.
                velocityTracker.computeCurrentVelocity(SNAP_VELOCITY, mMaximumVelocity);
                int initialVelocity = (int) velocityTracker.getYVelocity();
                // A fast downward release inside the pull range only logs; the pull checks below
                // decide what happens.
                if (initialVelocity > SNAP_VELOCITY && getScrollY() > -mHeaderOverScrollHeight
                    && getScrollY() < 0) {
                    loge(TAG + "-dispatchTouchEvent", "---------snapToTop-----------");
                } else if (initialVelocity < -SNAP_VELOCITY && getScrollY() < mHeaderHideHeight) {
                    loge(TAG + "-dispatchTouchEvent", "---------snapToBottom-----------");
                    // A fast upward release collapses the header from any position below hide
                    // height.
                    snapToBottom();
                } else if (getScrollY() >= mHeaderHideHeight * 0.5) {
                    // With hide height 300, a slow release at 180 (at least 150) collapses; at 120
                    // it returns to 0.
                    snapToBottom();
                } else if (getScrollY() < mHeaderHideHeight * 0.5 && getScrollY() > 0) {
                    snapToNoraml();
                }

                // header下拉到刷新

                if (getScrollY() < 0) {
                    // The snap calls above have only started the Scroller, so getScrollY still
                    // reads the release position here. A released pull either starts the refresh
                    // and stays open, or springs back; snapToNoraml does nothing if a snap is
                    // already running.
                    if (mRefreshState == REFRESH_STATE_READY) {
                       refreshStart();
                    } else {
                        snapToNoraml();
                    }

                }

                // Away from the two rest positions, children get a cancel in place of the up, so
                // the release does not count as a click on them.
                if (getScrollY() != mHeaderHideHeight && getScrollY() != 0) {
                    // The event's action is changed in place before the children get it.
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(ev);
                    mTouchState = TOUCH_STATE_REST;
                    return true;

                }
            }
            // Gestures ending at a rest position, and taps, reach the children as a normal up.
            mTouchState = TOUCH_STATE_REST;
            if (mVelocityTracker != null) {
                mVelocityTracker.recycle();
                mVelocityTracker = null;
            }
            break;

        default:
            break;
        }
        // Every case that breaks gives the event to the children unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * ScrollBy时同步滚动，Header上动画
     * @param dy
     */
    private void doScrollLinkAnimation(int dy) {
        // yf is the scroll as a fraction of the hide height: negative while pulling, 1 when
        // collapsed.
        float yf = (float) getScrollY() / mHeaderHideHeight;
        loge(TAG + "-doScrollLinkAnimation", "scrollY:" + getScrollY());

        // Pulling stretches the banner: with hide 300 and scrollY -60, yf = -0.2, so scaleX 1.2
        // and scaleY 1.3. Every collapse effect is reset here.
        if (getScrollY() <= 0) {

            ViewHelper.applyScaleX(mHeaderBanner, 1 + Math.abs(yf));
            ViewHelper.applyScaleY(mHeaderBanner, 1 + 1.5f * Math.abs(yf));
            ViewHelper.applyAlpha(mHeaderColorMask, 0f);
            ViewHelper.applyTranslationY(mHeaderLogoParent, 0f);
            ViewHelper.applyScaleX(mHeaderLogoParent, (float) (1));
            ViewHelper.applyScaleY(mHeaderLogoParent, (float) (1));
            ViewHelper.applyAlpha(mHeaderSlogan, 1f);


        } else if (getScrollY() > -mHeaderHideHeight) {

            // At scrollY 150 of 300, yf = 0.5: the logo group shrinks to 0.9 and moves down 0.25 ×
            // (300 + slogan height), the slogan fades to 0.5 and the mask reaches 0.15 of its 0.3
            // maximum.
            float move = 0.5f * yf * (mHeaderHideHeight + mHeaderSlogan.getHeight());
            ViewHelper.applyScaleX(mHeaderLogoParent, 1 - 0.2f * yf);
            ViewHelper.applyScaleY(mHeaderLogoParent, 1 - 0.2f * yf);
            ViewHelper.applyTranslationY(mHeaderLogoParent, move);
            ViewHelper.applyAlpha(mHeaderSlogan, 1f - Math.abs(yf));

            // 滚动了一小部分，再改背景色
            if (getScrollY() > 0) {
                ViewHelper.applyAlpha(mHeaderColorMask, 0.3f * yf);
            }

        }

    }

    /**
     * A zero-length AlphaAnimation with fillAfter holds the view at the given alpha without
     * changing its alpha property.
     */
    private void setAlphaForView(View v, float alpha) {
        Animation animation = new AlphaAnimation(0, alpha);
        animation.setDuration(0);
        animation.setFillAfter(true);
        v.startAnimation(animation);
    }

    public int getRefreshState() {
        return mRefreshState;
    }

    /**
     * Called on every move past the refresh line, so the check keeps the slide-in from restarting.
     */
    private void refreshReady() {
        if (mRefreshState != REFRESH_STATE_READY) {
            mRefreshState = REFRESH_STATE_READY;
            mRefreshHint.setText("释放刷新");
            mRefreshProgress.setVisibility(View.VISIBLE);
            Animation slideAnim = AnimationUtils.loadAnimation(this.getContext(),R.anim.jhs_jutou_slide_in_from_top);
            mRefreshProgress.startAnimation(slideAnim);
        }
    }
    /**
     * Used when the pull moves back above the refresh line.
     */
    private void refreshCancel(){
        mRefreshState = REFRESH_STATE_REST;
        mRefreshHint.setText("下拉刷新");
        mRefreshProgress.clearAnimation();
        mRefreshProgress.setVisibility(View.INVISIBLE);
    }

    /**
     * The header stays pulled down while refreshing; only refreshFinish sends it back to rest.
     */
    private void refreshStart(){
        if (mRefreshState != REFRESH_STATE_REFRESHING) {
            mRefreshState = REFRESH_STATE_REFRESHING;
            mRefreshHint.setText("正在刷新");
            mRefreshProgress.setVisibility(View.VISIBLE);

            // One full turn every 150 ms, repeated until refreshFinish clears it.
            if(mRefreshingAnim == null){
                RotateAnimation anim = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(150);
                anim.setRepeatCount(RotateAnimation.INFINITE);
                mRefreshingAnim = anim;
            }
            mRefreshProgress.startAnimation(mRefreshingAnim);

            // With no listener the refresh ends at once and the header snaps back.
            if (mRefreshListener != null) {
                this.mRefreshListener.onRefresh();
            }else{
                refreshFinish();
            }
        }
    }

    /**
     * Acts only while refreshing, so extra calls do nothing.
     */
    public void refreshFinish(){
        if(mRefreshState == REFRESH_STATE_REFRESHING){
            mRefreshState = REFRESH_STATE_REST;
            mRefreshHint.setText("下拉刷新");
            mRefreshProgress.clearAnimation();
            mRefreshProgress.setVisibility(View.INVISIBLE);
            snapToNoraml();
        }
    }

    /**
     * 返回到头部
     */
    public final void snapToNoraml() {
        // Every snap method does nothing while a snap is running, so the first one started wins.
        if (!mScroller.isFinished()) {
            return;
        }
        // Animates scrollY from where it is to 0 over 200 ms.
        int distance = -getScrollY();
        loge(TAG + "-snapToTop", "distance:" + distance);
        mScroller.startScroll(0, getScrollY(), 0, distance, 200);
        // The redraw makes computeScroll run, which moves the view frame by frame.
        this.postInvalidate();
    }

    private void snapToTop() {
        if (!mScroller.isFinished()) {
            return;
        }
        // Target is the full pull depth, -mHeaderOverScrollHeight, reached in 100 ms.
        int distance = -(mHeaderOverScrollHeight + getScrollY());
        loge(TAG + "-snapToTop", "distance:" + distance);
        mScroller.startScroll(0, getScrollY(), 0, distance, 100);
        this.invalidate();
        // HeaderSnapTask runs 150 ms later, after the 100 ms scroll should be done.
        this.postDelayed(new HeaderSnapTask(this), 150);
    }

    /**
     * 滚动到底部
     */
    public void snapToBottom() {
        if (!mScroller.isFinished()) {
            return;
        }
        // Target is the collapsed position mHeaderHideHeight, reached in 100 ms.
        int distance = mHeaderHideHeight - getScrollY();
        loge(TAG + "-snapToTop", "distance:" + distance);
        mScroller.startScroll(0, getScrollY(), 0, distance, 100);
        this.invalidate();
    }

    /**
     * Each frame applies the Scroller position and header effects, then asks for another frame
     * until computeScrollOffset returns false.
     */
    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            this.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            doScrollLinkAnimation(mScroller.getCurrY() - getScrollY());
            this.postInvalidate();
        }
    }

    /**
     * Delegates unchanged; gesture decisions are made in dispatchTouchEvent.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        loge(TAG + "-onInterceptTouchEvent", "---------ACTION-----------");
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        loge(TAG + "-onTouchEvent", "---------ACTION-----------");
        return super.onTouchEvent(event);
    }

    /**
     * 判断view是否可滚动
     */
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // Walks down the view tree under the point (x, y), which is in v's coordinates, and
        // reports whether any view there can scroll horizontally against dx.
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance
            // first.
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                // The point is changed into each child's coordinates: the parent's scroll is added
                // and the child's left and top are subtracted.
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop()
                    && y + scrollY < child.getBottom()
                    && canScroll(child, true, dx, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }

        // The top-level call passes checkV false, so only descendants are asked, never v itself.
        return checkV && ViewCompat.canScrollHorizontally(v, -dx);
    }

    /**
     * 判断view是否可滚动
     * @param dy 滚动偏移
     * @param x 起始横坐标
     * @param y 起始纵坐标
     */
    protected boolean canScrollVertical(View v, boolean checkV, int dy, int x, int y) {
        // Same walk as canScroll, asking each view under the point whether it can scroll
        // vertically.
        if (v instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) v;
            final int scrollX = v.getScrollX();
            final int scrollY = v.getScrollY();
            final int count = group.getChildCount();
            // Count backwards - let topmost views consume scroll distance
            // first.
            for (int i = count - 1; i >= 0; i--) {
                final View child = group.getChildAt(i);
                // Only a child containing the point is searched, and the first match from the top
                // wins.
                if (x + scrollX >= child.getLeft() && x + scrollX < child.getRight() && y + scrollY >= child.getTop()
                    && y + scrollY < child.getBottom()
                    && canScrollVertical(child, true, dy, x + scrollX - child.getLeft(), y + scrollY - child.getTop())) {
                    return true;
                }
            }
        }

        // ViewCompat receives -dy; with the negated value passed from dispatchTouchEvent, negative
        // means scrolling toward the top.
        return checkV && ViewCompat.canScrollVertically(v, -dy);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        logd(TAG, "size:"+MeasureSpec.getSize(heightMeasureSpec) + ", mode:"+MeasureSpec.getMode(heightMeasureSpec));
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * Called from refreshStart; the listener must end the refresh by calling refreshFinish.
     */
    public interface OnRefreshListener {
        public void onRefresh();
    }
}
