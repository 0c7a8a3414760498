/*
 * Builds a horizontally scrollable row of TextView tabs and marks the selected one, either with an
 * animated underline cursor or with a background drawable. getLayoutResId reads _style, so it only
 * works once readAttributes has built the style and the text-measuring Paint. onLayoutLoaded then
 * finds the container and either the arrows or the cursor. setTabItems rebuilds the tabs and
 * places the selection without animation. Tab and arrow clicks go through tabItemSelected, which
 * resets the old tab, animates to the new one, scrolls and notifies the listener. The methods
 * share _curIndex and _curItem, plus the cursor base width and offset.
 */
package com.tmall.wireless.mui.component.scrolltab;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tmall.wireless.search.R;
import com.tmall.wireless.mui.util.MathUtils;
import com.tmall.wireless.mui.base.widget.TMCustomLayoutView;

import java.util.List;

public class TMScrollTabView extends TMCustomLayoutView implements View.OnClickListener {
	public interface TabSelectListener {
		void onSelect(int idx);
	}
	
	/**
	 * A separate style instance, filled by readAttributes rather than taken from the page view.
	 */
	private TMScrollTabPageView.Style2 _style;
	private HorizontalScrollView _scrollView;
	private LinearLayout _container;
	private View _arrowLeft;
	private View _arrowRight;
	private View _cursorView;
	private List<String> _tabItems;

	private int _scrWidth;
	private int _curIndex;
	private int _tabMargin;
	private int _tabPadding;
	/**
	 * Cursor width and center x set by the last initItemPosition. Later selections scale and
	 * translate the cursor relative to these values instead of changing its layout.
	 */
	private int _baseCursorW;
	private int _baseCursorOffset;
	private TextView _curItem;
	private Paint _paint;
	
	private TabSelectListener _listener; 

	public TMScrollTabView(Context context) {
		super(context);
	}

	public TMScrollTabView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TMScrollTabView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void updateTabPosition(float progress) {
		
	}
	
	public void setTabSelectListener(TabSelectListener listener) {
		_listener = listener;
	}

	public void setTabItems(List<String> tabs) {
		if (tabs != null) {
			_tabItems = tabs;
			setTabItemsInternal(0);
		}
	}

	public void setTabItems(List<String> tabs, int selectIndex) {
		if (tabs != null) {
			_tabItems = tabs;
			setTabItemsInternal(MathUtils.clamp(selectIndex, 0, tabs.size() - 1));
		}
	}

	public void setTabItems(List<String> tabs, int selectIndex, int width) {
		if (tabs != null) {
			_tabItems = tabs;
			setTabItemsInternal(MathUtils.clamp(selectIndex, 0, tabs.size() - 1));
		}
	}

	/**
	 * Needs _container from onLayoutLoaded. The selected item is positioned from measured text
	 * widths, because the new TextViews have not been laid out yet.
	 */
	private void setTabItemsInternal(int seledIndex) {
		_curIndex = seledIndex;
		_container.removeAllViews();
		
		int count = _tabItems.size();
		// One LayoutParams instance is shared by every tab, so all tabs get the same margins.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin = _tabMargin;
		lp.rightMargin = _tabMargin;
		for (int i = 0; i < count; i++) {
			TextView item = new TextView(getContext());
			// The tag holds the tab index, which onClick reads back.
			item.setTag(i);
			item.setOnClickListener(this);
			item.setText(_tabItems.get(i));
			item.setTextSize(_style.textSize);
			item.setGravity(Gravity.CENTER);
			item.setPadding(_tabPadding, _tabPadding, _tabPadding, _tabPadding);
			if (i == seledIndex) {
				initItemPosition(item, i);
			}
			_container.addView(item, lp);
		}
	}
	
	private void initItemPosition(TextView item, int index) {
		_curItem = item;
		item.setTextColor(_style.focusTextColor);
		
		// Computes the left edge of tab `index` as margin plus, for each earlier tab, text width +
		// 2·margin + 2·padding. With margin 10, padding 5 and earlier widths 40 and 60, this gives
		// 10+70+90=170.
		int length = _tabMargin;
		for (int i = 0; i < index; i++) {
			length = (int) (length + _paint.measureText(_tabItems.get(i)));
			length += (_tabMargin + _tabPadding) * 2;
		}
		if (_style.showType == 0) {
			LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)_cursorView.getLayoutParams();
			lp.leftMargin = length;
			// The cursor spans the tab's padded box: text width plus padding on both sides.
			_baseCursorW = (int)_paint.measureText(_tabItems.get(index)) + _tabPadding * 2;
			lp.width = _baseCursorW;
			_baseCursorOffset = lp.leftMargin + lp.width / 2;
			_cursorView.setLayoutParams(lp);
			// Clears any earlier animation so the new base geometry is not shifted by a leftover
			// scale or translation.
			_cursorView.animate().cancel();
			_cursorView.setScaleX(1f);
			_cursorView.setTranslationX(0f);
		} else {
			item.setBackgroundResource(_style.focusBgResId);
		}
	}
	
	private void highLightItem(TextView item, int index) {
		_curItem = item;
		if (_style.showType == 0) {
			// Example: with base width 50 and a new padded width of 100, scale is 2. x moves the
			// cursor center from _baseCursorOffset to item.getLeft() + 50.
			float textWidth = _paint.measureText(_tabItems.get(index)) + _tabPadding * 2;
			float scale = textWidth / _baseCursorW;
			float x = item.getLeft() + textWidth / 2f - _baseCursorOffset;
			_cursorView.animate().scaleX(scale).translationX(x).setDuration(300).start();
		} else {
			item.setBackgroundResource(_style.focusBgResId);
		}
		item.setTextColor(_style.focusTextColor);
	}
	
	private void resetItem(TextView item) {
		// Only background mode clears the old highlight; in bar mode the one shared cursor simply
		// moves.
		if (_style.showType == 1) {
			item.setBackgroundResource(0);
		}
		item.setTextColor(_style.defaultTextColor);
	}

	private void tabItemSelected(TextView item, int index) {
		// Relies on _curItem, which is set when setTabItems places the initial selection.
		resetItem(_curItem);
		highLightItem(item, index);
		
		_curIndex = index;
		// Scrolls so the tab's right edge sits at half this view's width. For example, left 300,
		// width 100 and view width 400 scroll to x 200.
		_scrollView.smoothScrollTo(item.getLeft() + item.getWidth() - getWidth() / 2, 0);
		if (_listener != null) {
			_listener.onSelect(index);
		}
	}

	@Override
	protected void readAttributes(Context context, AttributeSet attrs) {
		_style = new TMScrollTabPageView.Style2();
		Resources res = context.getResources();
		_scrWidth = res.getDisplayMetrics().widthPixels;
		
		_style.tabHeight = res.getDimensionPixelSize(R.dimen.mui_scroll_tab_bar_height);
		_tabMargin = res.getDimensionPixelSize(R.dimen.mui_scroll_tab_text_margin);
		_tabPadding = res.getDimensionPixelSize(R.dimen.mui_scroll_tab_text_padding);
		_baseCursorW = res.getDimensionPixelSize(R.dimen.mui_scroll_tab_base_cursor_width);
		
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.scrollTab);
			_style.defaultTextColor = ta.getColor(R.styleable.scrollTab_defaultColor, res.getColor(R.color.mui_c1));
			_style.focusTextColor = ta.getColor(R.styleable.scrollTab_defaultColor, res.getColor(R.color.mui_c0));
			_style.focusBgResId = ta.getResourceId(R.styleable.scrollTab_focusedBg, 0);
			_style.expandAble = ta.getBoolean(R.styleable.scrollTab_expandAble, false);
			_style.showArrow = ta.getBoolean(R.styleable.scrollTab_showArrow, false);
			_style.textSize = ta.getDimension(R.styleable.scrollTab_TextSize, TMScrollTabPageView.DEF_TAB_TEXT_SIZE);
			_style.showType = ta.getInt(R.styleable.scrollTab_tabType, TMScrollTabPageView.SHOW_TYPE_HOT_BAR);
		}
		
		if (_style.expandAble || _style.showType == TMScrollTabPageView.SHOW_TYPE_HOT_BAR) {
			_style.showArrow = false;
		}
		
		if (_style.showType == TMScrollTabPageView.SHOW_TYPE_HOT_BACKGROUND) {
			_style.expandAble = false;
		}
		
		_paint = new Paint();
		// The size is scaled by screen density into pixels, so measureText widths track the drawn
		// tab text.
		_paint.setTextSize(_style.textSize * res.getDisplayMetrics().density);
	}

	@Override
	protected int getLayoutResId() {
		return _style.showType == 0 ? R.layout.tm_mui_view_scroll_tab_hot_bar : R.layout.tm_mui_view_scroll_tab_hot_backgroud;
	}

	@Override
	protected void onLayoutLoaded() {
		_container = (LinearLayout) findViewById(R.id.container);
		_scrollView = (HorizontalScrollView) findViewById(R.id.scrollview);
		// Arrows exist only in the background layout and the cursor only in the bar layout. In
		// each mode the other fields stay null, and every use of them is guarded by showType.
		if (_style.showType == TMScrollTabPageView.SHOW_TYPE_HOT_BACKGROUND) {
			_arrowLeft = findViewById(R.id.arrow_left);
			_arrowRight = findViewById(R.id.arrow_right);
			if (_style.showArrow) {
				_arrowLeft.setOnClickListener(this);
				_arrowRight.setOnClickListener(this);
			} else {
				_arrowLeft.setVisibility(View.GONE);
				_arrowRight.setVisibility(View.GONE);
			}
		} else {
			_cursorView = findViewById(R.id.cursor);
		}
	}

	@Override
	public void onClick(View v) {
		// Arrow views are matched by id; any other clicked view is treated as a tab and identified
		// by its index tag.
		int id = v.getId();
		if (id == R.id.arrow_left) {
			// The arrows stop at the first and last tab instead of wrapping.
			if (_curIndex > 0) {
				tabItemSelected((TextView)_container.getChildAt(_curIndex - 1), _curIndex - 1);
			}
		} else if (id == R.id.arrow_right) {
			if (_curIndex < _tabItems.size() - 1) {
				tabItemSelected((TextView)_container.getChildAt(_curIndex + 1), _curIndex + 1);
			}
		} else {
			tabItemSelected((TextView)v, (Integer) v.getTag());
		}
	}
}
