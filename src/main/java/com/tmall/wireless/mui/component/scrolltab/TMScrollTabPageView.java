/*
 * A FrameLayout that puts a scrollable tab strip at the top and hosts a single content view laid
 * out below it. Each constructor first reads the style, then creates the tab view with the same
 * AttributeSet, so both read the scrollTab attributes. The overridden addView passes the tab view
 * straight through. Any other child becomes the content view, shifted down by the tab bar height.
 * Tab item and listener calls are forwarded unchanged to the tab view.
 */
package com.tmall.wireless.mui.component.scrolltab;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tmall.wireless.search.R;

import java.util.List;

/**
 * 通用的可滚动标签Page页
 * <ul>
 * <li>顶部为可滚动标签栏，下方只承载一个内容视图</li>
 * <li>展示当前选中标签相对位置的下划线指示</li>
 * </ul>
 */
public class TMScrollTabPageView extends FrameLayout implements View.OnClickListener {
	/**
	 * Appearance settings read from the scrollTab attributes; showType picks a sliding underline
	 * cursor (SHOW_TYPE_HOT_BAR) or a background drawable on the focused tab
	 * (SHOW_TYPE_HOT_BACKGROUND).
	 */
	public static class Style2 {
		public int tabHeight;
		public int defaultTextColor;
		public int focusTextColor;
		/**
		 * Only the tab view reads this from attributes; initStyle here leaves it at 0.
		 */
		public int focusBgResId;
		public boolean expandAble;
		public boolean showArrow;
		public float textSize;
		public int showType;
	}

	protected static final int SHOW_TYPE_HOT_BAR = 0;
	protected static final int SHOW_TYPE_HOT_BACKGROUND = 1;
	protected static final int DEF_TAB_TEXT_SIZE = 16;

	private Style2 _style;
	private TMScrollTabView _tabView;
	private View _contentView;

	public TMScrollTabPageView(Context context) {
		super(context);
		initStyle(context, null);
		addTabView(new TMScrollTabView(context));
	}

	public TMScrollTabPageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initStyle(context, attrs);
		addTabView(new TMScrollTabView(context, attrs));
	}

	public TMScrollTabPageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initStyle(context, attrs);
		addTabView(new TMScrollTabView(context, attrs, defStyle));
	}

	public void updateTabPosition(float progress) {
		_tabView.updateTabPosition(progress);
	}
	
	public void setTabSelectListener(TMScrollTabView.TabSelectListener listener) {
		_tabView.setTabSelectListener(listener);
	}

	/**
	 * Must run before any content child is added, because addView uses _style.tabHeight as that
	 * child's top margin.
	 */
	private void initStyle(Context context, AttributeSet attrs) {
		_style = new Style2();
		Resources res = context.getResources();
		_style.tabHeight = res.getDimensionPixelSize(R.dimen.mui_scroll_tab_bar_height);
		
		float mDensity = res.getDisplayMetrics().density;
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.scrollTab);
			_style.defaultTextColor = ta.getColor(R.styleable.scrollTab_defaultColor,
					res.getColor(R.color.mui_c1));
			_style.focusTextColor = ta.getColor(R.styleable.scrollTab_defaultColor,
					res.getColor(R.color.mui_c0));
			_style.expandAble = ta.getBoolean(R.styleable.scrollTab_expandAble, false);
			_style.showArrow = ta.getBoolean(R.styleable.scrollTab_showArrow, true);
			// When the attribute is absent, getDimension returns the raw default 16 unchanged.
			_style.textSize = ta.getDimension(R.styleable.scrollTab_TextSize, DEF_TAB_TEXT_SIZE);
			_style.showType = ta.getInt(R.styleable.scrollTab_tabType, SHOW_TYPE_HOT_BAR);
		}

		// Arrows are dropped for expandable strips and for the underline type, so with showType 0
		// showArrow ends up false whatever the attribute says.
		if (_style.expandAble || _style.showType == SHOW_TYPE_HOT_BAR) {
			_style.showArrow = false;
		}
		
		// The background type can never be expandable.
		if (_style.showType == SHOW_TYPE_HOT_BACKGROUND) {
			_style.expandAble = false;
		}
	}

	private void addTabView(TMScrollTabView tab) {
		_tabView = tab;
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT);
		// Index -1 appends the view, and calling super skips the single-child check in the
		// override below.
		super.addView(_tabView, -1, lp);
	}

	public void setTabItems(List<String> tabs) {
		if (tabs != null) {
			// With no index given, the first tab is selected.
			_tabView.setTabItems(tabs, 0);
		}
	}

	public void setTabItems(List<String> tabs, int selectIndex) {
		if (tabs != null) {
			_tabView.setTabItems(tabs, selectIndex);
		}
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Once a content view is set, any further non-tab child throws, while the tab view itself
		// may still be re-added.
		if (_contentView != null && !child.equals(_tabView)) {
			throw new IllegalStateException("TMScrollTabView can host only one direct child");
		}

		if (child.equals(_tabView)) {
			super.addView(child, index, params);
		} else {
			_contentView = child;
			FrameLayout.LayoutParams lp = null;
			// Layout params that are not FrameLayout params are dropped and replaced by defaults,
			// so margins the caller set on them are lost.
			if (params == null || !(params instanceof FrameLayout.LayoutParams)) {
				lp = (LayoutParams) generateDefaultLayoutParams();
				if (lp == null) {
					throw new IllegalArgumentException("generateDefaultLayoutParams() cannot return null");
				}
				child.setLayoutParams(lp);
			} else {
				// The caller's params object is reused and has its topMargin overwritten below.
				lp = (LayoutParams) params;
			}
			// 内容视图放在标签栏下方
			lp.topMargin = _style.tabHeight;
			super.addView(child, index, lp);
		}
	}

	@Override
	public void onClick(View v) {
		
	}
}
