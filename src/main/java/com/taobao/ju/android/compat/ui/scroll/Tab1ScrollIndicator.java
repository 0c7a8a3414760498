/*
 * Draws and animates a horizontal tab strip that is bound to a ViewPager and collapses as its
 * ScrollContainer parent is pulled. ViewPager callbacks record the current page and its offset,
 * and onDraw combines these with the tab widths to place a top line, a bottom line and, depending
 * on AnimateType, a triangle notch or an indicator line that slides and blends between tab
 * colours. Tab1ScrollListener is registered while the view is attached; it feeds the pull distance
 * through onPullVertical into mDistanceFromTop and sets isFullHide. These shrink the triangle,
 * widen the line and pass the distance on to each tab item. animateIn slides the strip in once.
 */
package com.taobao.ju.android.compat.ui.scroll;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.scroll.base.IndicatorItemView;
import com.taobao.ju.android.compat.ui.scroll.base.ScrollIndicator;
import com.taobao.ju.android.compat.util.category.CategoryLoader;
import com.taobao.ju.android.compat.util.e.ScreenUtils;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class Tab1ScrollIndicator extends ScrollIndicator<Tab1IndicatorItemView> {

	public static final int DEFAULT_TAB_INDEX = 2;

	private static final int DEFAULT_ENTER_INTERVAL = 300;

	private static final String TAG = Tab1ScrollIndicator.class.getSimpleName();
	/**
	 * Set by Tab1ScrollListener once the pull distance reaches getScrollRange(). While true,
	 * onDraw draws the simple line, and notifyDataSetChanged gives refreshed tabs their collapsed
	 * look.
	 */
	Boolean isFullHide = false; 
	
	public enum AnimateType {
		NONE(0), TRANGLE(1), LINE(2);
		AnimateType(int value) {
			this.value = value;
		}

		int value;

		/**
		 * Maps an attribute integer to its type; any unknown value falls back to NONE.
		 */
		public static AnimateType fromInt(int i) {
			AnimateType[] values = AnimateType.values();
			for (AnimateType type : values) {
				if (type.value == i) {
					return type;
				}
			}
			return NONE;
		}
	}

	/**
	 * Last ViewPager scroll state; onPageSelected changes the page only while this is idle.
	 */
	private int mScrollState;
	/**
	 * Fraction from 0 to 1 of the way from mCurrentPage to the next page, as reported by
	 * onPageScrolled.
	 */
	private float mPageOffset;
	private int mCurrentPage = 0;

	/**
	 * Pixels that stay visible when collapsed; subtracting this from the view height gives the
	 * scroll range.
	 */
	private int mRemainHeight;
	private boolean mAnimateIndicatorColor = true;
	private List<Integer> mAnimatedColors;
	private int mIndicatorLineMinWidth = 0;
	private int mIndicatorLineHeight = 0;
	private int mIndicatorLineColor = 0;
	private int mIndicatorTextColor = 0;
	private int mIndicatorTextSelectedColor = 0;
	private int mIndicatorTrangleHeight = 0;
	private int mIndicatorTrangleWidth = 0;
	private int mIndicatorTrangleLineHeight = 0;
	private int mIndicatorTrangleColor = 0;
	private AnimateType mAnimateType = AnimateType.NONE;
	private int mTopBottomLineHeight = 0;
	private int mTopBottomLineColor = 0;
	/**
	 * Latest pull distance from onPullVertical. 0 means fully expanded and getScrollRange() means
	 * fully collapsed; it drives the triangle and line interpolation.
	 */
	private int mDistanceFromTop = 0;
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private CategoryLoader mCategoryLoader;

	public void setViewPager(ViewPager view,CategoryLoader categoryLoader) {
		// The loader is stored before binding so that any tab items created during binding can get
		// category backgrounds.
		mCategoryLoader = categoryLoader;
		setViewPager(view);
	}

	public Tab1ScrollIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		int colorDivide = getContext().getResources().getColor(R.color.jhs_global_divider_horizontal);
		int colorRed = getContext().getResources().getColor(R.color.jhs_black);
		// Styled attributes are read by index, with the divider colour and black as the colour
		// defaults; the array is recycled once everything has been read.
		TypedArray attributeArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollIndicator);

		mRemainHeight = attributeArray.getDimensionPixelSize(0, 0);

		// Middle child part like line or textview
		mAnimateIndicatorColor = attributeArray.getBoolean(2, true);
		mAnimateType = AnimateType.fromInt(attributeArray.getInt(1, 0));
		mIndicatorLineHeight = attributeArray.getDimensionPixelSize(3, 1);
		mIndicatorLineColor = attributeArray.getColor(4, colorDivide);
		mIndicatorLineMinWidth = attributeArray.getDimensionPixelSize(5, 0);

		mIndicatorTextColor = attributeArray.getColor(6, colorDivide);

		mIndicatorTextSelectedColor = attributeArray.getColor(7, colorRed);

		// Trangle part
		mIndicatorTrangleLineHeight = attributeArray.getDimensionPixelSize(8, 1);
		mIndicatorTrangleWidth = attributeArray.getDimensionPixelSize(9, 25);
		mIndicatorTrangleHeight = attributeArray.getDimensionPixelSize(10, 18);
		mIndicatorTrangleColor = attributeArray.getColor(11, colorDivide);

		// TopBottomLine
		mTopBottomLineHeight = attributeArray.getDimensionPixelSize(12, 1);
		mTopBottomLineColor = attributeArray.getColor(13, colorDivide);

		attributeArray.recycle();

		setVisibility(View.INVISIBLE);

	}

	/************************** life cycle */
	private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new Tab1ScrollListener(this);

	/**
	 * Adds the same listener instance that onDetachedFromWindow removes, so scroll events reach
	 * this view only while it is attached.
	 */
	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();

		getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// Clear scroll change listener
		getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
	}

	/**************************** util function */
	@Override
	public int getScrollRange() {
		// Pull distances run from 0 up to this value; e.g. height 120 and remain height 40 give
		// 80.
		return getHeight() - mRemainHeight;
	}

	@Override
	public int getModifiedMeasuredHeight() {
		return super.getMeasuredHeight() - mRemainHeight;
	}

	@Override
	public Tab1IndicatorItemView createIndicatorItem(Context context,
			final int position) {
		// 分类点击状态
		StateListDrawable circleBg = null;
		// A circle background is used only when the loader has a category at this position;
		// otherwise it stays null.
		if (mCategoryLoader != null && mCategoryLoader.getCategoryList() != null
				&& position >= 0 && position < mCategoryLoader.getCategoryList().size()) {
			circleBg = mCategoryLoader.getStateListDrawable(true, position);
		}
		int selectedColor = mIndicatorTextSelectedColor;
		// The selected colour falls back to the attribute colour when per-page colours are turned
		// off, unset or too short for this position.
		if (mAnimateIndicatorColor && mAnimatedColors != null
				&& position >= 0 && position < mAnimatedColors.size()) {
			selectedColor = mAnimatedColors.get(position);
		}
		return new Tab1IndicatorItemView(context, circleBg, mIndicatorTextColor, selectedColor);
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// When collapsed, each tab is given its page colour and maximum scale again after the base
		// class refreshes the tabs.
		if (isFullHide) {
			for (int i = 0; i < getTabSize(); i++) {
				Tab1IndicatorItemView tab = getTab(i);
				if (tab != null) {
					if (mAnimatedColors != null && i < mAnimatedColors.size()) {
						tab.setSelectedColor(mAnimatedColors.get(i));
					}
					tab.setMaxScale();
				} 
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		// Position and offset are stored before invalidating so that onDraw places the indicator
		// between this page and the next.
		mCurrentPage = position;
		mPageOffset = positionOffset;

		invalidate();

		super.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		// During a drag or settle, onPageScrolled already tracks the position, so the jump to the
		// new page is applied here only when idle.
		if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
			mCurrentPage = position;
			mPageOffset = 0.0f;

			invalidate();
		}

		super.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		mScrollState = state;

		super.onPageScrollStateChanged(state);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (getViewPager() == null) {
			return;
		}

		int tabCount = (getPageCount());

		if (tabCount == 0) {
			return;
		}

		// A stale page index past the count is clamped through setCurrentItem, and this frame is
		// skipped.
		if (mCurrentPage >= tabCount) {
			setCurrentItem(tabCount - 1);
			return;
		}

		int leftPadding = getPaddingLeft();
		// Calculate line width
		View tabView = getTab(mCurrentPage);

		float lineWidth = 0;

		float lineBgWidth = 0;

		// Non-last item
		if (mCurrentPage != tabCount - 1) {
			View nextView = getTab(mCurrentPage + 1);
			// Blends the content widths of this tab and the next by the offset, then adds the
			// padding between them, which peaks at offset 0.5. E.g. with content widths 80 and 100
			// and paddings of 10 on each side: 0.5*80 + 0.5*100 = 90, plus (10+10)*1 = 110. At
			// offset 0 the result is 80.
			lineBgWidth = (1 - mPageOffset)
					* (tabView.getWidth() - tabView.getPaddingLeft() - tabView
							.getPaddingRight())
					+ mPageOffset
					* (nextView.getWidth() - nextView.getPaddingLeft() - nextView
							.getPaddingRight());
			lineWidth = lineBgWidth
					+ (tabView.getPaddingRight() + nextView.getPaddingLeft())
					* (0.5f - Math.abs(mPageOffset - 0.5f)) * 2;
			// Last item
		} else {
			// The last tab has no next tab to blend towards, so its content width is used.
			lineWidth = tabView.getWidth() - tabView.getPaddingLeft() - tabView.getPaddingRight();
		}

		// Get scroll x from TabView
		float pageLeft = leftPadding;
		// Sums the widths of the tabs before the current one; e.g. left padding 0 and two 100px
		// tabs before page 2 give 200.
		for (int i = 0; i <= mCurrentPage - 1; i++) {
			pageLeft += getTab(i).getWidth();
		}
		// Then moves by the offset share of the current tab and skips its left padding; at offset
		// 0.5 with width 100 and padding 10: 200 + 50 + 10 = 260.
		float pageLeftOffset = pageLeft + (tabView.getWidth() * mPageOffset + tabView.getPaddingLeft());

		float height = getHeight();
		float pageRight = pageLeftOffset + lineWidth;
		float bottom = height - getPaddingBottom();
		float indicatorLineTop = bottom - mIndicatorLineHeight;
		// Sync with ScrollView offset
		int offset = getScrollX();
		// The lines run from the scroll position to one screen width further, so they cover the
		// visible part of the scrolled strip.
		float realScreenWidth = offset + ScreenUtils.getScreenWidth();

		// Draw top line
		drawTopLine(canvas, realScreenWidth);

		int size = tabCount;
		// Draw bottom line
		drawBottomLine(canvas, pageLeftOffset, pageRight, bottom, realScreenWidth);

		// Once collapsed, the triangle or the growing line gives way to the simple line.
		if (mAnimateType == AnimateType.TRANGLE && !isFullHide) {
			drawAnimatedTrangle(canvas, lineWidth, pageLeftOffset, pageRight,
					bottom, realScreenWidth);
		} else if (mAnimateType == AnimateType.LINE && !isFullHide) {
			drawAnimatedIndicatorLine(canvas, size, lineWidth, pageLeftOffset,
					pageRight, bottom, indicatorLineTop, realScreenWidth);
		} else {
			drawSimpleIndicatorLine(canvas, size, pageLeftOffset, pageRight, 
					bottom, indicatorLineTop, realScreenWidth);
		}

	}

	private void drawTopLine(Canvas canvas, float realScreenWidth) {
		if (mTopBottomLineHeight > 0) {
			// The centre sits half a stroke below the top padding, so the whole stroke starts at
			// the padding edge.
			float topLineCenter = getPaddingTop() + mTopBottomLineHeight / 2f;
			mPaint.setColor(mTopBottomLineColor);
			mPaint.setStrokeWidth(mTopBottomLineHeight);
			canvas.drawLine(getScrollX(), topLineCenter, realScreenWidth,
					topLineCenter, mPaint);
		}
	}

	private void drawBottomLine(Canvas canvas, float pageLeftOffset,
			float pageRight, float bottom, float realScreenWidth) {
		if (mTopBottomLineHeight >= 0) {
			// With a triangle, the bottom line leaves a gap between pageLeftOffset and pageRight,
			// where drawAnimatedTrangle draws the notched segment.
			if (mAnimateType == AnimateType.TRANGLE) {
				float bottomLineCenter = bottom - mTopBottomLineHeight / 2f;
				mPaint.setColor(mTopBottomLineColor);
				mPaint.setStrokeWidth(mTopBottomLineHeight);
				canvas.drawLine(getScrollX(), bottomLineCenter, pageLeftOffset,
						bottomLineCenter, mPaint);
				canvas.drawLine(pageRight, bottomLineCenter, realScreenWidth,
						bottomLineCenter, mPaint);
			} else {
				mPaint.setColor(mTopBottomLineColor);
				float bottomLineCenter = bottom - mTopBottomLineHeight / 2f;
				canvas.drawLine(getScrollX(), bottomLineCenter, realScreenWidth,
						bottomLineCenter, mPaint);
			}
		}
	}

	private void drawSimpleIndicatorLine(Canvas canvas, int size,
			float pageLeftOffset, float pageRight, float bottom,
			float indicatorLineTop, float realScreenWidth) {
		mPaint.setStrokeWidth(mTopBottomLineHeight);
		// The colour blends from the current page towards the next one, or towards the previous
		// one on the last page.
		mPaint.setColor(calIndicatorLineColor(mCurrentPage == size - 1 ? mCurrentPage - 1
				: mCurrentPage + 1));
		canvas.drawRect(pageLeftOffset, indicatorLineTop, pageRight, bottom,
				mPaint);
	}

	private void drawAnimatedTrangle(Canvas canvas, float lineWidth,
			float pageLeftOffset, float pageRight, float bottom,
			float realScreenWidth) {
		// The triangle is drawn only when the indicator span is wider than the triangle base.
		if (lineWidth > mIndicatorTrangleWidth) {
			float triangleHeight = calTrangleHeight();
			float trangleStroke = calTrangleLineStokeWidth();
			float triangleAxesY = bottom - trangleStroke / 2f;
			// The apex sits over the middle of the indicator span, and the base is centred below
			// it.
			float triangleAxesX = pageLeftOffset + lineWidth / 2f;
			float startX = triangleAxesX - mIndicatorTrangleWidth / 2;
			float endX = triangleAxesX + mIndicatorTrangleWidth / 2;
			float startY = triangleAxesY - triangleHeight;
			mPaint.setColor(calTrangleColor());
			mPaint.setStrokeWidth(trangleStroke);
			// There are four segments: a left run to the start of the base, up to the apex, down
			// to the end of the base, and a right run to pageRight. Circles with half the stroke
			// as radius round the three joints.
			float[] pts = new float[16];
			float radius = trangleStroke / 2f;
			pts[0] = pageLeftOffset;
			pts[1] = triangleAxesY;
			pts[2] = startX;
			pts[3] = triangleAxesY;
			canvas.drawCircle(pts[2], pts[3], radius, mPaint);
			pts[4] = startX;
			pts[5] = triangleAxesY;
			pts[6] = triangleAxesX;
			pts[7] = startY;
			canvas.drawCircle(pts[6], pts[7], radius, mPaint);
			pts[8] = triangleAxesX;
			pts[9] = startY;
			pts[10] = endX;
			pts[11] = triangleAxesY;
			canvas.drawCircle(pts[10], pts[11], radius, mPaint);
			pts[12] = endX;
			pts[13] = triangleAxesY;
			pts[14] = pageRight;
			pts[15] = triangleAxesY;
			canvas.drawLines(pts, mPaint);
		}
	}

	private void drawAnimatedIndicatorLine(Canvas canvas, int size,
			float lineWidth, float pageLeftOffset, float pageRight,
			float bottom, float indicatorLineTop, float realScreenWidth) {
		mPaint.setStrokeWidth(mTopBottomLineHeight);
		mPaint.setColor(calIndicatorLineColor(mCurrentPage == size - 1 ? mCurrentPage - 1
				: mCurrentPage + 1));
		float indicatorLineRealWidth = calIndicatorLineWidth(lineWidth);
		// The line is centred on the span's midpoint; e.g. a span of 100..200 and a width of 50
		// give 125..175.
		float indicatorLineLeft = (pageLeftOffset + pageRight) / 2
				- indicatorLineRealWidth / 2;
		float indicatorLineRight = (pageLeftOffset + pageRight) / 2
				+ indicatorLineRealWidth / 2;
		canvas.drawRect(indicatorLineLeft, indicatorLineTop, indicatorLineRight,
				bottom, mPaint);
	}

	public Integer calAnimatedColor(float fraction, Integer startValue,
			Integer endValue) {
		// Splits both colours into ARGB channels and interpolates each one linearly by fraction;
		// e.g. red going from 0 to 200 at fraction 0.5 gives 100.
		int startA = (startValue >> 24);
		int startR = (startValue >> 16) & 0xff;
		int startG = (startValue >> 8) & 0xff;
		int startB = startValue & 0xff;
		int endA = (endValue >> 24);
		int endR = (endValue >> 16) & 0xff;
		int endG = (endValue >> 8) & 0xff;
		int endB = endValue & 0xff;
		return (int) ((startA + (int) (fraction * (endA - startA))) << 24
				| (startR + (int) (fraction * (endR - startR))) << 16
				| (startG + (int) (fraction * (endG - startG))) << 8 | (startB + (int) (fraction * (endB - startB))));
	}

	private float calIndicatorLineWidth(float lineWidth) {
		if (mAnimateType == AnimateType.LINE && mIndicatorLineMinWidth > 0
				&& mIndicatorLineMinWidth < lineWidth) {
			// The width grows from the minimum to the full span as the pull distance goes from 0
			// to the scroll range; e.g. minimum 20, span 80 and distance 50 of 100 give 50.
			float fraction = mDistanceFromTop / (float) getScrollRange();
			float lineMiniWidth = mIndicatorLineMinWidth;
			float lineRealWidth = lineMiniWidth + fraction
					* (lineWidth - lineMiniWidth);
			return lineRealWidth;
		}
		return lineWidth;
	}

	private int calIndicatorLineColor(int index) {
		int indicatorLineColor = mIndicatorLineColor;
		if (mAnimateIndicatorColor && mAnimatedColors != null && index >= 0
				&& index < mAnimatedColors.size()) {
			// Interpolates from the current page's colour to the target page's colour by the page
			// offset.
			Integer startColor = mAnimatedColors.get(mCurrentPage);
			Integer endColor = mAnimatedColors.get(index);
			indicatorLineColor = calAnimatedColor(mPageOffset, startColor,
					endColor);
		}
		return indicatorLineColor;
	}

	private int calTrangleColor() {
		int triangleColor;
		// Animated when per-page colours are on or the triangle and line colours differ. The
		// colour moves from the triangle colour towards the line colour, or the current page's
		// colour, as the strip collapses.
		if (mAnimateIndicatorColor || mIndicatorTrangleColor != mIndicatorLineColor) {
			float fraction = mDistanceFromTop / (float) getScrollRange();
			Integer startValue = mIndicatorTrangleColor;
			Integer endValue = mIndicatorLineColor;
			if (mAnimateIndicatorColor && mAnimatedColors != null) {
				endValue = mAnimatedColors.get(mCurrentPage);
			}
			triangleColor = calAnimatedColor(fraction, startValue, endValue);
		} else {
			triangleColor = mIndicatorTrangleColor;
		}
		return triangleColor;
	}

	private float calTrangleLineStokeWidth() {
		float fraction = mDistanceFromTop / (float) getScrollRange();
		// The stroke moves from the triangle line height to the indicator line height with the
		// pull fraction.
		return mIndicatorTrangleLineHeight + fraction
				* (mIndicatorLineHeight - mIndicatorTrangleLineHeight);
	}

	private float calTrangleHeight() {
		// The height shrinks linearly to zero at full collapse; e.g. range 100, distance 25 and
		// base height 18 give 13.5.
		return (getScrollRange() - mDistanceFromTop)
				/ (float) getScrollRange() * mIndicatorTrangleHeight;
	}

	@Override
	public void onPullVertical(boolean isDraggingFooter, int distanceFromTop) {
		mDistanceFromTop = distanceFromTop;
		boolean isChanged = true;
		// A distance of 0 reaches the items only on the first zero after a non-zero distance.
		// Repeated zeros, such as those sent on each scroll while fully shown, are dropped until a
		// non-zero distance sets shouldAnimateZero again.
		if (distanceFromTop == 0) {
			isChanged = shouldAnimateZero.get();
			if (isChanged) {
				shouldAnimateZero.set(false);
				isChanged = true;
			} else {
				isChanged = false;
			}
		} else {
			shouldAnimateZero.set(true);
		}

		if (isChanged) {
			ViewGroup tabLayout = getTabLayout();
			if (tabLayout != null) {
				// Every child of the tab layout that is an IndicatorItemView receives the distance
				// together with the scroll range.
				for (int i = 0; i < tabLayout.getChildCount(); i++) {
					View child = tabLayout.getChildAt(i);
					if (child != null && child instanceof IndicatorItemView) {
						((IndicatorItemView) child).doPullVerticalAnimation(true, isDraggingFooter,
								distanceFromTop, getScrollRange());
					}
				}
			}
		}
	}
	
	/**
	 * Starts true so that the very first zero distance reaches the items.
	 */
	private AtomicBoolean shouldAnimateZero = new AtomicBoolean(true);

	public void animateIn() {
		// One-shot: the flag is cleared before the animation starts, so later calls do nothing
		// until it is set again.
		if (isAnimateOnEnter()) {
			setAnimateOnEnter(false);
			// Slides horizontally from half the parent's width to the resting place over
			// DEFAULT_ENTER_INTERVAL ms, decelerating; fill-before applies the start offset before
			// the animation runs.
			TranslateAnimation animation = new TranslateAnimation(
					Animation.RELATIVE_TO_PARENT,
					0.5f,
					Animation.RELATIVE_TO_PARENT,
					0,
					Animation.RELATIVE_TO_PARENT,
					0,
					Animation.RELATIVE_TO_PARENT,
					0);
			animation.setDuration(DEFAULT_ENTER_INTERVAL);
			animation.setFillBefore(true);
			animation.setInterpolator(new DecelerateInterpolator());
			animation.setAnimationListener(new IndicatorAnimationListener2(this));
			startAnimation(animation);
		}
	}
	
	public void setAnimatedColors(List<Integer> summaryColors) {
		// Expects at least one colour per tab, because each index is read without a bounds check;
		// a null list only replaces the stored colours.
		mAnimatedColors = summaryColors;
		if (mAnimatedColors != null) {
			for (int i = 0; i < getTabSize(); i++) {
				Tab1IndicatorItemView tab = getTab(i);
				if (tab != null) {
					tab.setSelectedColor(mAnimatedColors.get(i));
				}
			}
		}
	}

}
