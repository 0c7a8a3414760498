/*
 * Builds a toolbar action button as a FrameLayout holding a centered icon-font text view, with a
 * small dot and a number badge laid over its top-right corner. Construction reads styling from XML
 * attributes or resource defaults in initAttribute, then initViews adds the three children and
 * replays the last label state. onMessageUpdate picks which badge shows for a label mode, and
 * updateLabelViewNum sizes and restyles the number badge for the count. The last mode and count
 * are static, so a newly built button starts with whatever state the most recent update of any
 * button left.
 */
package android.support.v7.taobao;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.support.v7.view.menu.MenuItemImpl.LabelMode;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;

public class ExpandableActionItemView extends FrameLayout {
	/**
	 * Minimum icon size in dp; addIconView multiplies by density, so at density 2.0 the icon is at
	 * least 96 by 96 pixels.
	 */
	private static final int MIN_HEIGHT = 48;
	private static final int MIN_WIDTH = 48;

	public static enum ActionState {
		NONE, NUM_SHOW, DOT_SHOW;
	}

	private static ActionState mActionState = ActionState.NONE;

	private TextView mLabelViewDot;
	private TextView mLabelViewNum;
	private TIconFontTextView mIconView;

	private int mIconSize;// 图标字号
	private int mIconColor;// 图标颜色
	private int mIconPadding;// 图标和边框间的边距
	private Drawable mIconBackground;// 图标的背景设置

	private int mDotOrNumBackgroundColor;// 红点&数字背景色
	/**
	 * At construction one drawable instance is shared by the dot and number badges;
	 * updateLabelViewNum replaces it with a freshly loaded resource drawable each time it redraws
	 * a positive count.
	 */
	private Drawable mDotOrNumBackground;
	private int mDotOrNumStrokeWidth;// 红点&数字描边宽度
	private int mDotOrNumStrokeColor;// 红点&数字描边颜色
	private int mNumColor;// 数字文字颜色
	private int mNumMarginRight;// 数字消息 位置右边距
	private int mNumMarginTop;// 数字消息 位置上边距
	private int mNumSize;// 数字文字大小

	/**
	 * Static, like mLastMode: written by every instance's onMessageUpdate and read by initViews,
	 * so all buttons share one remembered state.
	 */
	private static int mLastMessageCount;
	private static LabelMode mLastMode = LabelMode.NONE;

	private Runnable mTempRunnable;
	/**
	 * Count behind the number badge; updateLabelViewNum compares it with the badge text to skip
	 * redundant updates.
	 */
	private int mMessageCount = 0;

	private ExpandableActionChildView mExpandableActionChildView;

	public ExpandableActionItemView(Context context, AttributeSet attrs) {
		super(context, attrs);

		// The attrs argument is passed on, so initAttribute reads the styleable values when
		// attributes are present and falls back to resource defaults otherwise.
		initAttribute(context, attrs);

		// Must follow initAttribute, because the add methods read the sizes, colors and drawables
		// it stored.
		initViews();
	}

	public ExpandableActionItemView(Context context) {
		super(context);

		// Null attributes select the resource-default branch, which also gives the icon a default
		// item background that the XML path leaves null unless the attribute is set.
		initAttribute(context, null);

		initViews();
	}

	/**
	 * Fills the style fields as pixels and colors; every value has a resource default except icon
	 * color, whose 0 means keep the text view's own color, and icon background, which is null on
	 * the XML path when its attribute is absent.
	 */
	public void initAttribute(Context context, AttributeSet attrs) {
		mDotOrNumBackground = getContext().getResources().getDrawable(
				R.drawable.action_dot_num_bg);
		mNumMarginRight = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_num_margin_right);
		mNumMarginTop = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_num_margin_top);

		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs,
					R.styleable.ExpandableActionItemView);
			if (a != null) {
				mIconSize = a
						.getDimensionPixelSize(
								R.styleable.ExpandableActionItemView_app_action_icon_size,
								getContext().getResources()
										.getDimensionPixelSize(
												R.dimen.action_icon_size));
				mIconColor = a.getColor(
						R.styleable.ExpandableActionItemView_app_action_icon_color,
						0);
				mIconPadding = a
						.getDimensionPixelSize(
								R.styleable.ExpandableActionItemView_app_action_icon_padding,
								getContext().getResources()
										.getDimensionPixelSize(
												R.dimen.action_icon_padding));
				mIconBackground = a
						.getDrawable(R.styleable.ExpandableActionItemView_app_action_icon_bg);

				mDotOrNumBackgroundColor = a
						.getColor(
								R.styleable.ExpandableActionItemView_app_action_dot_num_bg,
								getContext().getResources().getColor(
										R.color.action_dot_num_bg_color));
				mDotOrNumStrokeWidth = a
						.getDimensionPixelSize(
								R.styleable.ExpandableActionItemView_app_action_stroke_width,
								getContext().getResources()
										.getDimensionPixelSize(
												R.dimen.action_dot_num_line_width));
				mDotOrNumStrokeColor = a.getColor(
						R.styleable.ExpandableActionItemView_app_action_stroke_color,
						getContext().getResources().getColor(
								R.color.action_dot_num_line_color));

				mNumColor = a.getColor(
						R.styleable.ExpandableActionItemView_app_action_num_color,
						getContext().getResources().getColor(
								R.color.action_num_color));
				mNumSize = a.getDimensionPixelSize(
						R.styleable.ExpandableActionItemView_app_action_num_size,
						getContext().getResources().getDimensionPixelSize(
								R.dimen.action_num_size));
				// Returns the styled array to the system pool; it must not be read after this.
				a.recycle();
			}
		} else {
			mIconSize = getContext().getResources().getDimensionPixelSize(
					R.dimen.action_icon_size);
			mIconPadding = getContext().getResources()
					.getDimensionPixelSize(R.dimen.action_icon_padding);
			// 0 is the value addIconView checks before applying a text color.
			mIconColor = 0;
			mIconBackground = getContext().getResources().getDrawable(
					R.drawable.abc_item_background_holo_light);

			mDotOrNumBackgroundColor = getContext().getResources().getColor(
					R.color.action_dot_num_bg_color);
			mDotOrNumStrokeWidth = getContext().getResources()
					.getDimensionPixelSize(R.dimen.action_dot_num_line_width);
			mDotOrNumStrokeColor = getContext().getResources().getColor(
					R.color.action_dot_num_line_color);
			mNumColor = getContext().getResources().getColor(
					R.color.action_num_color);
			mNumSize = getContext().getResources().getDimensionPixelSize(
					R.dimen.action_num_size);
		}
	}

	public void initViews() {
		// Base accessibility label without a count; onProcessMessageUpdate replaces it with one
		// that appends the count.
		this.setContentDescription("消息");

		// Order matters: FrameLayout draws later children on top, so the dot and number, added
		// after the icon, overlay it.
		this.addIconView();
		this.addLabelViewDot();
		this.addLabelViewNum();

		// Both badges start hidden; the replay below shows one only if the stored mode asks for
		// it.
		mLabelViewNum.setVisibility(View.GONE);
		mLabelViewDot.setVisibility(View.GONE);

		// Replays the static last mode and count, so a button created after an update on another
		// button shows the same badge.
		onMessageUpdate(mLastMode, mLastMessageCount);
	}

	/**
	 * 添加图标
	 */
	protected void addIconView() {
		final DisplayMetrics metrics = getContext().getResources()
				.getDisplayMetrics();

		TIconFontTextView imageView = new TIconFontTextView(getContext());
		imageView.setPadding(mIconPadding, 0, mIconPadding, 0);
		imageView.setMinimumWidth((int) (MIN_WIDTH * metrics.density));
		imageView.setMinimumHeight((int) (MIN_HEIGHT * metrics.density));

		// A null background, as on the XML path without the attribute, becomes transparent.
		if (mIconBackground == null) {
			imageView.setBackgroundColor(Color.TRANSPARENT);
		} else {
			// setBackground exists only from API 16; older versions need setBackgroundDrawable.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				imageView.setBackgroundDrawable(mIconBackground);
			} else {
				imageView.setBackground(mIconBackground);
			}
		}
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		addView(imageView, lp);
		// The size was resolved to pixels in initAttribute, so the pixel unit keeps it from being
		// scaled a second time.
		imageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mIconSize);
		if (mIconColor != 0) {
			imageView.setTextColor(mIconColor);
		}
		imageView.setGravity(Gravity.CENTER);
		mIconView = imageView;
		mIconView.setIncludeFontPadding(false);
	}

	/**
	 * 添加小红点
	 */
	protected void addLabelViewDot() {
		final Resources resources = getContext().getResources();
		mLabelViewDot = new TextView(getContext());

		// 布局处理
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				resources.getDimensionPixelSize(R.dimen.action_dot_only_radius),
				resources.getDimensionPixelSize(R.dimen.action_dot_only_radius));
		// Pinned to the top-right corner and inset by the margin resources, so it sits over the
		// icon's corner.
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		lp.rightMargin = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_num_margin_right);
		lp.topMargin = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_only_margin_top);

		// 背景处理
		if (mDotOrNumBackground != null
				&& mDotOrNumBackground instanceof GradientDrawable) {
			// Only a GradientDrawable can be recolored and stroked here; any other drawable is
			// applied as loaded.
			GradientDrawable drawable = (GradientDrawable) mDotOrNumBackground;
			drawable.setColor(mDotOrNumBackgroundColor);
			drawable.setStroke(mDotOrNumStrokeWidth, mDotOrNumStrokeColor);
		}
		// 背景设置
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			// The dot gets the same drawable object that addLabelViewNum later also sets, so
			// restyling it affects both badges until updateLabelViewNum swaps in a new one.
			mLabelViewDot.setBackgroundDrawable(mDotOrNumBackground);
		} else {
			mLabelViewDot.setBackground(mDotOrNumBackground);
		}

		mLabelViewDot.setLayoutParams(lp);
		mLabelViewDot.setIncludeFontPadding(false);

		addView(mLabelViewDot, lp);
	}

	/**
	 * 添加消息数
	 */
	protected void addLabelViewNum() {
		final Resources resources = getContext().getResources();
		mLabelViewNum = new TextView(getContext());

		// 布局处理
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				resources.getDimensionPixelSize(R.dimen.action_dot_num_radius),
				resources.getDimensionPixelSize(R.dimen.action_dot_num_radius));
		lp.gravity = Gravity.RIGHT | Gravity.TOP;
		// Margins are re-read from resources here, overwriting what initAttribute stored; the
		// margin setters can change them later.
		mNumMarginRight = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_num_margin_right);
		mNumMarginTop = getContext().getResources().getDimensionPixelSize(
				R.dimen.action_dot_num_margin_top);
		lp.rightMargin = mNumMarginRight;
		lp.topMargin = mNumMarginTop;

		// 背景处理
		if (mDotOrNumBackground != null
				&& mDotOrNumBackground instanceof GradientDrawable) {
			GradientDrawable drawable = (GradientDrawable) mDotOrNumBackground;
			drawable.setColor(mDotOrNumBackgroundColor);
			drawable.setStroke(mDotOrNumStrokeWidth, mDotOrNumStrokeColor);
		}
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			mLabelViewNum.setBackgroundDrawable(mDotOrNumBackground);
		} else {
			mLabelViewNum.setBackground(mDotOrNumBackground);
		}

		mLabelViewNum.setTextColor(mNumColor);
		mLabelViewNum.setGravity(Gravity.CENTER);
		mLabelViewNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, mNumSize);

		mLabelViewNum.setLayoutParams(lp);
		mLabelViewNum.setIncludeFontPadding(false);

		addView(mLabelViewNum, lp);
	}

	/**
	 * Clears the shared count and hides both badges; because mode and count are static, the next
	 * button created also starts empty.
	 */
	public void reset() {
		mActionState = ActionState.NONE;
		mLastMessageCount = 0;
		this.removeCallbacks(mTempRunnable);
		onMessageUpdate(LabelMode.NONE, 0);
	}

	/**
	 * Use this rather than onMessageUpdate when the accessibility text should track the count.
	 */
	public void onProcessMessageUpdate(LabelMode mode, int messageCount) {
		setContentDescription(messageCount);
		onMessageUpdate(mode, messageCount);
	}

	/**
	 * Records count and mode, then chooses visibility: NONE hides both, DOT_ONLY shows only the
	 * dot, DOT_WITH_NUMBER defers to updateLabelViewNum; any other mode leaves the views as they
	 * are but is still stored.
	 */
	public void onMessageUpdate(LabelMode mode, int messageCount) {
		mMessageCount = messageCount;
		mLastMode = mode;
		// Static writes: they change what every later-built button replays.
		mLastMessageCount = messageCount;

		if (mode == LabelMode.NONE) {
			mLabelViewNum.setVisibility(View.GONE);
			mLabelViewDot.setVisibility(View.GONE);
		} else if (mode == LabelMode.DOT_WITH_NUMBER) {
			updateLabelViewNum(false);
		} else if (mode == LabelMode.DOT_ONLY) {
			mLabelViewDot.setVisibility(View.VISIBLE);
			mLabelViewNum.setVisibility(View.GONE);
		}
	}

	// forceUpdate为true时只刷新样式,不改变可见性
	private void updateLabelViewNum(boolean forceUpdate) {
		// Skip check: if the number badge is already visible with this count, or already shows 99+
		// for a count above 99, nothing changes; for example, showing 99+ and receiving 250
		// returns here.
		if (!forceUpdate) {
			if ((mLabelViewNum.getVisibility() == View.VISIBLE && mLabelViewNum
					.getText().equals("" + mMessageCount)) || (mLabelViewNum
					.getVisibility() == View.VISIBLE
					&& mLabelViewNum.getText().equals("99+") && mMessageCount > 99)) {
				return;
			}

			// Showing the number always hides the dot, so only one badge is visible at a time on
			// this path.
			mLabelViewNum.setVisibility(View.VISIBLE);
			mLabelViewDot.setVisibility(View.GONE);
		}

		String text = mMessageCount + "";
		// Copies the current params so the number badge keeps any fields not reset below.
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
				mLabelViewNum.getLayoutParams());

		// With a count of 0 or below, only the visibility change above takes effect; text, size
		// and background keep their previous values.
		if (mMessageCount > 0 && mLastMode == LabelMode.DOT_WITH_NUMBER) {
			// Width buckets: 1 to 9 uses the round badge size, 10 to 99 the two-digit width, and
			// 100 or more shows 99+ at the three-digit width; for example, 42 takes the middle
			// branch with the wider background.
			if (mMessageCount < 10) {
				lp.width = getContext().getResources()
						.getDimensionPixelSize(R.dimen.action_dot_num_radius);
				lp.height = getContext().getResources()
						.getDimensionPixelSize(R.dimen.action_dot_num_radius);
				// A new drawable is loaded on every redraw, then recolored below with the current
				// style fields.
				mDotOrNumBackground = getContext().getResources().getDrawable(
						R.drawable.action_dot_num_bg);
			} else if (mMessageCount > 9 && mMessageCount < 100) {
				lp.width = getContext().getResources().getDimensionPixelSize(
						R.dimen.action_two_num_width);
				lp.height = getContext().getResources()
						.getDimensionPixelSize(R.dimen.action_dot_num_radius);
				mDotOrNumBackground = getContext().getResources().getDrawable(
						R.drawable.action_more_num_bg);
			} else {
				text = "99+";
				lp.width = getContext().getResources().getDimensionPixelSize(
						R.dimen.action_three_num_width);
				lp.height = getContext().getResources()
						.getDimensionPixelSize(R.dimen.action_dot_num_radius);
				mDotOrNumBackground = getContext().getResources().getDrawable(
						R.drawable.action_more_num_bg);
			}
			// Reapplied because the copied params may predate a margin setter call.
			lp.rightMargin = mNumMarginRight;
			lp.topMargin = mNumMarginTop;
			lp.gravity = Gravity.RIGHT | Gravity.TOP;

			// 背景处理
			if (mDotOrNumBackground != null
					&& mDotOrNumBackground instanceof GradientDrawable) {
				GradientDrawable drawable = (GradientDrawable) mDotOrNumBackground;
				drawable.setColor(mDotOrNumBackgroundColor);
				drawable.setStroke(mDotOrNumStrokeWidth, mDotOrNumStrokeColor);
			}
			// 背景设置
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				mLabelViewNum.setBackgroundDrawable(mDotOrNumBackground);
			} else {
				mLabelViewNum.setBackground(mDotOrNumBackground);
			}

			mLabelViewNum.setLayoutParams(lp);
			mLabelViewNum.setText(text);
			mLabelViewNum.setTextColor(mNumColor);
		} else if (mLastMode == LabelMode.DOT_ONLY) {
			// 背景处理
			if (mDotOrNumBackground != null
					&& mDotOrNumBackground instanceof GradientDrawable) {
				// In forced updates under DOT_ONLY, only the dot's background is restyled, using
				// whichever drawable mDotOrNumBackground currently holds.
				GradientDrawable drawable = (GradientDrawable) mDotOrNumBackground;
				drawable.setColor(mDotOrNumBackgroundColor);
				drawable.setStroke(mDotOrNumStrokeWidth, mDotOrNumStrokeColor);
			}
			// 背景设置
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
				mLabelViewDot.setBackgroundDrawable(mDotOrNumBackground);
			} else {
				mLabelViewDot.setBackground(mDotOrNumBackground);
			}
		}
	}

	/**
	 * Appends the count to the base label, so 3 gives 消息3.
	 */
	public void setContentDescription(int messageCount) {

		this.setContentDescription("消息" + String.valueOf(messageCount));
	}

	@Deprecated
	public void initImageSource(String frontIcon, String backIcon) {
		setIcon(frontIcon);
	}

	@Deprecated
	public void setImageColor(int iconColor) {
		setIconColor(iconColor);
	}

	public void setIcon(String text) {
		mIconView.setText(text);
	}

	@Deprecated
	public void setFrontIcon(String text) {
		setIcon(text);
	}

	@Deprecated
	public void setBackIcon(String text) {
	}

	/**
	 * 单位为DP
	 * @param iconSize
	 */
	public void setIconSize(int iconSize) {
		// Unlike the pixel size from initAttribute, this value is applied in dp, so 20 becomes 40
		// pixels at density 2.0.
		mIconSize = iconSize;
		mIconView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mIconSize);
	}

	/**
	 * 设置图标和边框间的边距
	 * @param iconPadding 单位为DP
	 */
	public void setIconPadding(int iconPadding) {
		// Converts dp to pixels and truncates, so 3 at density 1.5 gives 4 pixels; the value is
		// not stored in mIconPadding.
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		mIconView.setPadding((int) (iconPadding * metrics.density), 0,
				(int) (iconPadding * metrics.density), 0);
	}

	/**
	 * 图标颜色
	 * @param iconColor
	 */
	public void setIconColor(int iconColor) {
		mIconView.setTextColor(iconColor);
	}

	/**
	 * 设置图标的背景资源
	 * @param id
	 */
	public void setIconBackground(int id) {
		mIconView.setBackgroundResource(id);
	}

	/**
	 * 数字消息红点字号大小
	 * @param numSize 单位为DP
	 */
	public void setNumSize(int numSize) {
		// Applied in dp without updating mNumSize, and the number badge is not rebuilt.
		mLabelViewNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, numSize);
	}

	/**
	 * 数字消息颜色
	 * @param id
	 */
	public void setNumColor(int id) {
		// Stored so later badge rebuilds in updateLabelViewNum keep this color.
		mNumColor = id;
		mLabelViewNum.setTextColor(id);
	}

	/**
	 * 红点&数字背景色
	 * @param id
	 */
	public void setDotNumBackgroundColor(int id) {
		mDotOrNumBackgroundColor = id;
		// Force mode restyles the current badge without touching visibility, so a hidden badge
		// stays hidden.
		updateLabelViewNum(true);
	}

	/**
	 * 红点&数字描边宽度
	 * @param dotNumStrokeWidth 单位DP
	 */
	public void setDotNumStrokeWidth(int dotNumStrokeWidth) {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Stored in pixels after truncation: 1 dp at density 2.5 gives 2 pixels.
		mDotOrNumStrokeWidth = (int) (metrics.density * dotNumStrokeWidth);
		updateLabelViewNum(true);
	}

	/**
	 * 红点&数字描边颜色
	 * @param dotNumStrokeColor
	 */
	public void setDotNumStrokeColor(int dotNumStrokeColor) {
		mDotOrNumStrokeColor = dotNumStrokeColor;
		updateLabelViewNum(true);
	}

	/**
	 * 数字消息 位置右边距
	 * @param numMarginRight
	 */
	public void setLabellNumMarginRight(int numMarginRight) {
		// Takes effect on the number badge's next rebuild; the forced update below performs one
		// only when a positive count is shown in DOT_WITH_NUMBER.
		mNumMarginRight = numMarginRight;
		updateLabelViewNum(true);
	}

	@Deprecated
	public void setLablelNumMarginRight(int numMarginRight) {
		mNumMarginRight = numMarginRight;
		updateLabelViewNum(true);
	}

	/**
	 * 数字消息 位置上边距
	 * @param numMarginTop
	 */
	public void setLabelNumMarginTop(int numMarginTop) {
		mNumMarginTop = numMarginTop;
		updateLabelViewNum(true);
	}

	public View getIconView() {
		return mIconView;
	}

	public TextView getLabelViewDot() {
		return mLabelViewDot;
	}

	public TextView getLabelViewNum() {
		return mLabelViewNum;
	}

	@Deprecated
	public ExpandableActionChildView getFrontView() {
		return getExpandableActionChildView();
	}

	@Deprecated
	public ExpandableActionChildView getBackView() {
		return getExpandableActionChildView();
	}

	@Deprecated
	public void setActoinViewHeight(int height) {
		// Changes the existing layout params in place; does nothing before the view has params.
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams != null) {
			layoutParams.height = height;
		}
	}

	@Deprecated
	public void setActionViewWidth(int width) {
		ViewGroup.LayoutParams layoutParams = getLayoutParams();
		if (layoutParams != null) {
			layoutParams.width = width;
		}
	}

	@Deprecated
	private ExpandableActionChildView getExpandableActionChildView() {
		if (mExpandableActionChildView == null) {
			mExpandableActionChildView = new ExpandableActionChildView(this);
		}
		return mExpandableActionChildView;
	}
}
