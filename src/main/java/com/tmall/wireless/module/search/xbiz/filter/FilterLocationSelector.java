/*
 * Builds and drives a location filter panel inside a caller-supplied LinearLayout. Each location
 * group gets a grey title followed by rows of up to three tappable tags. open fills the container
 * on first use; after that it only recolours the tags for the given selection, then scrolls the
 * ScrollView back to the last saved offset. Tapping a tag toggles it as the single selection,
 * commits a click event and passes the new selection, or null when cleared, to the callback.
 * setContainerView and setScrollView must be called before open, or nothing is shown or scrolled.
 */
package com.tmall.wireless.module.search.xbiz.filter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.xbiz.filter.location.LocationFilter;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.search.R;

import java.util.ArrayList;

/**
 * Location选择弹层<br>
 */
public class FilterLocationSelector {
	private final int normalTextColor = 0xFF051B2B;// 默认文字颜色

	private final int highlightTextColor = 0xFFDD2727;// 高亮文字颜色

	private LinearLayout containerLayout;// 装载layout

	private ArrayList<LocationFilter> locationGroups;

	Context context;

	private int groupLeftMargin;

	private int groupBottomMargin;

	private int rowBottomMargin;

	private int itemWidth;

	private int itemHeight;

	private int itemLeftMargin;

	private int itemPadding;
	
	public FilterSelectorCallBack callBack;
	
	/**
	 * The single selected location name, or null. It is compared case-insensitively when building
	 * tags and on tap, but exactly in refreshSelectedState.
	 */
	String selectedTag;
	
	private String bizName;

	/**
	 * item TextView的点击listener
	 */
	private View.OnClickListener itemClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if(scrollView != null){
				// Saves the scroll offset so the next open can restore it.
				scrollViewPosition = scrollView.getScrollY();
			}
			String itemName = (String) v.getTag();

			// Only the tapped view is recoloured here. Any previously highlighted tag is
			// recoloured by refreshSelectedState on the next open.
			if (itemName != null && itemName.equalsIgnoreCase(selectedTag)) {
				// 丢弃
				selectedTag = null;
				((TextView)v).setTextColor(normalTextColor);
				v.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
				utCommitCtrl("Location", false, itemName);
			} else {
				// 选中
				selectedTag = itemName;
				((TextView)v).setTextColor(highlightTextColor);
				v.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
				utCommitCtrl("Location", true, itemName);
			}
			
			if(callBack != null){
				// This selector always passes 0 as extraId.
				callBack.selector(selectedTag, 0);
			}

		}

	};

	public void setCallBack (FilterSelectorCallBack callBack) {
		this.callBack = callBack;
	}
	/**
	 * Constructor
	 * 
	 * @param screenWidth 屏幕宽度
	 */
	public FilterLocationSelector(Context context, int screenWidth, String bizName, ITMUIEventListener uiEventListener) {

		this.bizName = bizName;
		this.context = context;
		// The context must be an Activity, because it is cast here.
		locationGroups = LocationTagFactory.getLocations(((Activity) context));

		// 公用边距
		groupBottomMargin = this.context.getResources().getDimensionPixelSize(R.dimen.standard_width2);
		groupLeftMargin = this.context.getResources().getDimensionPixelSize(R.dimen.standard_width5);
		itemPadding = this.context.getResources().getDimensionPixelSize(R.dimen.standard_width_one_dp);

		// Three tags and four equal gaps fill the width. For a width of 1080: itemWidth =
		// 105840/330 = 320, itemHeight = 13440/98 = 137, and itemLeftMargin = (1080 - 960)/4 = 30,
		// all with integer division.
		itemWidth = screenWidth * 98 / 330;
		itemHeight = itemWidth * 42 / 98;

		itemLeftMargin = (screenWidth - itemWidth * 3 ) / (1 + 3);

		// Rows are spaced vertically by the same gap used between tags.
		rowBottomMargin = itemLeftMargin;

	}
	
	/**
	 * Restores the saved offset. open posts to this handler with an 80 ms delay instead of
	 * scrolling at once, after it has filled or refreshed the container.
	 */
	Handler scrollHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (scrollView != null) {
				scrollView.smoothScrollTo(0, scrollViewPosition);
			}
		}
	};

	ScrollView scrollView;

	/**
	 * Static, so the saved offset is shared by every selector and survives creating a new one.
	 */
	public static int scrollViewPosition = 0;

	public void setScrollView(ScrollView scrollView) {
		this.scrollView = scrollView;
	}
	
	public void setContainerView(LinearLayout container) {
		this.containerLayout = container;
	}

	/**
	 * 打开,初始化弹出布局
	 */
	public void open(String selectedTag) {
		this.selectedTag = selectedTag;
		// An empty selection, or the literal text "null", sends the scroll back to the top.
		if(TextUtils.isEmpty(selectedTag) || selectedTag.equals("null")){
			scrollViewPosition = 0;
		}
		if (containerLayout != null) {
			// The views are built only when the container is empty, so the groups loaded in the
			// constructor are laid out once per container.
			if (containerLayout.getChildCount() == 0) {
				// 如果没有加载过布局的话，构造第一次布局
				createLocationViews(locationGroups);
			} else {
				// 若布局已存在，只刷新选中状态
				refreshSelectedState();
			}
			scrollHandler.sendEmptyMessageDelayed(0, 80);
		}

	}

	/**
	 * 关闭，可不处理
	 */
	public void close() {

	}

	/**
	 * 刷新选中状态（点击tag）
	 */
	private void refreshSelectedState() {
		int n = containerLayout.getChildCount();
		for (int i = 0; i < n; i++) {
			View child = containerLayout.getChildAt(i);
			// Group titles are direct TextView children and are skipped; only the row layouts are
			// scanned for tags.
			if (!(child instanceof LinearLayout)) {
				continue;
			}
			LinearLayout row = (LinearLayout) child;
			for (int k = 0; k < row.getChildCount(); k++) {
			View view = row.getChildAt(k);
			if(view instanceof TextView){
				TextView tv = (TextView)view;
				String name = tv.getText().toString();
				// Tags with these three texts are never recoloured.
				if(name.equals("区域") || name.equals("省份") || name.equals("城市")){
					continue;
				}
				if(tv.getText().toString().equals(selectedTag)){
					tv.setTextColor(highlightTextColor);
					tv.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
				} else {
					tv.setTextColor(normalTextColor);
					tv.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
				}
			}
			}
		}
	}

	/**
	 * 创建布局
	 * 
	 * @param locationGroups 缓存数据结构List
	 */
	private View createLocationViews(ArrayList<LocationFilter> locationGroups) {
		LinearLayout mainLayout = containerLayout;
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		// With no groups the container stays empty, so every later open tries to build it again.
		if (locationGroups == null || locationGroups.size() == 0) {
			return mainLayout;
		}

		for (int i = 0; i < locationGroups.size(); i++) {
			// 从缓存数据结构中获得TextView 的name
			LocationFilter locationGroup = locationGroups.get(i);
			TextView locationGroupName = new TextView(this.context);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			lp.bottomMargin = groupBottomMargin;
			lp.leftMargin = groupLeftMargin;

			locationGroupName.setLayoutParams(lp);
			locationGroupName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
			locationGroupName.setTextColor(0xff888888);
			locationGroupName.setText(locationGroup.name);
			mainLayout.addView(locationGroupName);

			// 创建每一分类名对应的rule 选项
			int ruleSize = locationGroup.locations.size();
			// j advances once more after each extra tag, so each row takes three locations. For 7
			// locations the rows hold indices 0 to 2, 3 to 5 and 6.
			for (int j = 0; j < ruleSize; j++) {

				// 每行创建一行布局
				LinearLayout row = new LinearLayout(this.context);

				LinearLayout.LayoutParams rowlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				rowlp.bottomMargin = rowBottomMargin;

				row.setLayoutParams(rowlp);
				row.setGravity(Gravity.CENTER_VERTICAL);
				row.setOrientation(LinearLayout.HORIZONTAL);

				// 按钮1
				addLocationButton(row, locationGroup.locations.get(j), itemLeftMargin);
				++j;
				// 按钮2
				if (j < ruleSize) {
					addLocationButton(row, locationGroup.locations.get(j), itemLeftMargin);
				}
				++j;
				// 按钮3
				if (j < ruleSize) {
					addLocationButton(row, locationGroup.locations.get(j), itemLeftMargin);
				}

				mainLayout.addView(row);
			}
		}
		return mainLayout;
	}

	/**
	 * 添加button
	 */
	private void addLocationButton(LinearLayout row, String location, int leftMargin) {

		TextView cateButton = new TextView(this.context);
		cateButton.setGravity(Gravity.CENTER);
		cateButton.setText(location);
		cateButton.setMaxLines(2);
		cateButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
		cateButton.setTag(location);
		cateButton.setOnClickListener(itemClickListener);

		// Both branches size the tag as itemWidth by itemWidth*30/94, for example 320 by 102 px.
		// Only the colours and background differ.
		if (location.equalsIgnoreCase(selectedTag)) {
			// 当选中时
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth * 30 / 94);
			lp.leftMargin = leftMargin;
			cateButton.setLayoutParams(lp);

			cateButton.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);// 设置按钮文字到边距
			cateButton.setTextColor(highlightTextColor);
			cateButton.setBackgroundResource(R.drawable.tm_search_filter_highlight_cat_bg);
			row.addView(cateButton);
		} else {
			// 当未选中时
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(itemWidth, itemWidth * 30 / 94);
			lp.leftMargin = leftMargin;
			cateButton.setLayoutParams(lp);

			cateButton.setPadding(itemPadding, itemPadding, itemPadding, itemPadding);// 设置按钮文字到边距
			cateButton.setTextColor(normalTextColor);
			cateButton.setBackgroundResource(R.drawable.tm_search_filter_normal_cat_bg);
			row.addView(cateButton);
		}
		
	}

	public void utCommitCtrl(String key, boolean isSelected, String id) {
		// Produces names such as "Location_selected". The click_id parameter is attached only when
		// id is non-empty; otherwise null params are sent.
		String controlName = String.format("%s_%s", key, isSelected ? "selected" : "unselected");
		UtParams keyValue = null;
		if (!TextUtils.isEmpty(id)) {
			keyValue = UtParams.create()
					.putUt("click_id", id);
		}
		SearchUserTrack.commitClickEventWithBiz("SiftConfirm", controlName, bizName, keyValue);
	}
	
	/**
	 * Receives the selected location name, or null when the selection is cleared, together with an
	 * extra id.
	 */
	public interface FilterSelectorCallBack{
		public void selector(String key,int extraId);
	}

}
