/*
 * Shows a bar of three buttons (category, area and sort) at the top of a page. Tapping a button
 * opens the matching popup from JuLifePopUpWindowManager, highlights that tab and resets the other
 * two. A popup choice comes back through popupSelectedListener into onPopupItemSelected. That
 * method updates the chosen names and ids, sends a click tracking event, refreshes the button
 * labels and passes the whole filter state to OnCategoryChangeListener. addToPage must run before
 * any click, because it creates the views, looks up the mask and builds the popup manager.
 * onDestroy releases the manager and the change listener.
 */
package com.taobao.ju.android.compat.ui.block;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.fragment.base.JuFragment;
import com.taobao.ju.android.compat.global.param.ParamType;
import com.taobao.ju.android.compat.ui.popup.JuLifePopUpWindowManager;
import com.taobao.ju.android.compat.ui.popup.JuLifePopUpWindowManager.PopWindowTable;
import com.taobao.ju.android.compat.ui.popup.JuLifePopUpWindowManager.PopupWindowSelectedToFragment;
import com.taobao.ju.android.sdk.util.NumberParser;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.jusdk.model.LifeItemSort;
import com.taobao.jusdk.usertrack.UTExtSender;
import com.taobao.jusdk.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.sdk.utils.StringUtils2;

public class SortTabBlock implements View.OnClickListener, PageBlock {

	private View tabView;
	private TextView categoryText;
	private TextView areaText;
	private TextView sortText;
	private JuLifePopUpWindowManager popupManager;
	/**
	 * The current filter state. A null name means nothing is chosen, and the tab then shows its
	 * default label.
	 */
	private String areaName;
	private String categoryName;
	private String sortName;
	private String cityName;
	private String categoryId;
	private String sortKey;
	private String sortOrder;
	/**
	 * Null until an area is chosen, and 0 when the chosen area value is empty.
	 */
	private Long areaId;
	/**
	 * Found in the parent by R.id.jhs_mask. showPopup calls setVisibility on it, so the parent
	 * must contain that view.
	 */
	View maskView;
	private OnCategoryChangeListener categoryChangeListener;
	private OnPageBlockEventListener eventListener;

	@Override
	public void onClick(View v) {
		// Only the three tab buttons open a popup; clicks on any other view are ignored.
		PopWindowTable type = null;
		if (v.getId() == R.id.jhs_main_lifeSort_firstButton) {
			type = JuLifePopUpWindowManager.PopWindowTable.CATEGORY_TABLE;
		} else if (v.getId() == R.id.jhs_main_lifeSort_secondButton) {
			type = JuLifePopUpWindowManager.PopWindowTable.AREAR_TABLE;
		} else if (v.getId() == R.id.jhs_main_lifeSort_thirdButton) {
			type = JuLifePopUpWindowManager.PopWindowTable.SORT_TABLE;
		} else {
			return;
		}
		showTable(type);
	}

	private void showTable(PopWindowTable type) {
		// Passes the current city, but only the area popup uses it; the category and sort popups
		// receive null.
		showPopup(type, cityName);
		
		}


	/**
	 * high selects the highlighted text color and the pressed arrow; otherwise the unselected
	 * color and the normal arrow are used. mainRes supplies the left icon in both cases.
	 */
	private void styleTab(TextView text, boolean high, int mainRes) {
		Context context = tabView.getContext();
		Drawable main = context.getResources().getDrawable(mainRes);
		if (high) {
			text.setTextColor(context.getResources().getColor(
					R.color.jhs_lifeSortTabSelected));
			Drawable arrow = context.getResources().getDrawable(
					R.drawable.jhs_main_lifetoolbar_arrow_press);

			text.setCompoundDrawablesWithIntrinsicBounds(main, null, arrow,
					null);
		} else {
			Drawable arrow = context.getResources().getDrawable(
					R.drawable.jhs_main_lifetoolbar_arrow_nomal);
			text.setTextColor(context.getResources().getColor(
					R.color.jhs_lifeSortTabUnSelected));
			text.setCompoundDrawablesWithIntrinsicBounds(main, null, arrow,
					null);
		}
	}

	private void showPopup(PopWindowTable table, String cityName) {
		// The mask is shown before the popup for every table.
		maskView.setVisibility(View.VISIBLE);
		// Each of the three tables is checked in turn, so exactly one tab is highlighted and the
		// other two are reset. For example, SORT_TABLE leaves the category and area tabs in their
		// normal style.
		if (table == JuLifePopUpWindowManager.PopWindowTable.CATEGORY_TABLE) {
			popupManager
					.showPopup(
							JuLifePopUpWindowManager.PopWindowTable.CATEGORY_TABLE,
							tabView, null, categoryText.getText().toString());
			styleTab(categoryText, true,
					R.drawable.jhs_main_lifetoolbar_category_press);
			UTExtSender.click(categoryText, JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB)
					.add(ParamType.PARAM_ACTION.getName(), "show")
					);
		} else {
			styleTab(categoryText, false,
					R.drawable.jhs_main_lifetoolbar_category_nomal);
		}
		
		if (table == JuLifePopUpWindowManager.PopWindowTable.AREAR_TABLE) {
			popupManager
					.showPopup(
							JuLifePopUpWindowManager.PopWindowTable.AREAR_TABLE,
							tabView, cityName, areaText.getText().toString());
			styleTab(areaText, true, R.drawable.jhs_main_lifetoolbar_area_press);
			UTExtSender.click(areaText, JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB)
					.add(ParamType.PARAM_ACTION.getName(), "show")
					);
			
		} else {
			styleTab(areaText, false, R.drawable.jhs_main_lifetoolbar_area_nomal);
		}
		
		if (table == JuLifePopUpWindowManager.PopWindowTable.SORT_TABLE) {
			styleTab(sortText, true, R.drawable.jhs_main_lifetoolbar_sort_press);
			popupManager
					.showPopup(
							JuLifePopUpWindowManager.PopWindowTable.SORT_TABLE,
							tabView, null, sortText.getText().toString());

			UTExtSender.click(sortText, JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB)
					.add(ParamType.PARAM_ACTION.getName(), "show")
					);
		} else {
			styleTab(sortText, false, R.drawable.jhs_main_lifetoolbar_sort_nomal);
		}
		
		
	}

	/**
	 * The type of value depends on the table: a String id for area and category, and a
	 * LifeItemSort.Sort for sort. orignalName must be non-null for area and category, because
	 * equals is called on it.
	 */
	protected void onPopupItemSelected(View view, PopWindowTable type,
			int i, Object value, String orignalName) {

		if (type.equals(PopWindowTable.AREAR_TABLE)) {
			// An empty value gives 0; otherwise the value is parsed, so "12" becomes 12L.
			if (StringUtils2.isEmpty((String) value) == false) {
				areaId = NumberParser.parseLong((String) value);
			} else {
				areaId = 0L;
			}
			// Choosing "全城" clears areaName to null, so the tab goes back to its default label
			// while areaId still holds the parsed value.
			areaName = !orignalName.equals("全城") ? orignalName : null;

			// 点击数据埋点
			JParamBuilder trackParam = JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB_Area)
					.add(ParamType.PARAM_OBJECT_ID.getName(), areaId)
					.add(ParamType.PARAM_OBJECT_NAME.getName(), areaName)
					.add(ParamType.PARAM_POS.getName(), i);
			UTExtSender.click(view, trackParam);
		
		} else if (type.equals(PopWindowTable.CATEGORY_TABLE)) {
			categoryId = (String) value;
			// Choosing "全部" clears categoryName in the same way, while categoryId still stores the
			// raw value.
			categoryName = !orignalName.equals("全部") ? orignalName : null;

			// 点击埋点
			JParamBuilder trackParam = JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB_Cat)
					.add(ParamType.PARAM_OBJECT_ID.getName(), categoryId)
					.add(ParamType.PARAM_OBJECT_NAME.getName(), categoryName)
					.add(ParamType.PARAM_POS.getName(), i);
			UTExtSender.click(view, trackParam);

		} else if (type.equals(PopWindowTable.SORT_TABLE)) {
			// Takes the show text of the first order entry, so the Sort must have at least one
			// entry. That label is then mapped to sortKey and sortOrder.
			sortName = ((LifeItemSort.Sort) value).order.get(0).show;
			applySortKey(sortName);

			// 点击埋点
			JParamBuilder trackParam = JParamBuilder
					.make(UTCtrlParam.SHT_CATEGORY_TAB_Sort)
					.add(ParamType.PARAM_OBJECT_NAME.getName(), sortName)
					.add(ParamType.PARAM_POS.getName(), i);
			UTExtSender.click(view, trackParam);

		}
		// The labels are refreshed before the callback. The listener receives every current value,
		// not only the one that changed, with null for any unset name.
		refreshTabTexts();
		if (categoryChangeListener != null) {
			categoryChangeListener.onCategoryChange(categoryName, areaName,
					categoryId, areaId, sortKey, sortOrder);
		}
	}

	private void refreshTabTexts() {
		// Falls back to the default labels when nothing is chosen. The sort label goes through
		// sortLabelOf, so a sortName of "默认" is shown as "排序".
		categoryText.setText(categoryName !=null?categoryName:"分类");
		areaText.setText(areaName !=null?areaName:"区域");
		sortText.setText(sortName !=null?sortLabelOf(sortName):"排序");
	}

	public void setCategoryChangeListener(OnCategoryChangeListener listener) {
		categoryChangeListener = listener;
	}

	public interface OnCategoryChangeListener {

		/**
		 * 类目或排序变更回调
		 * 
		 * 类目、排序若未选择，一律传空
		 * 
		 * */
		void onCategoryChange(String category, String area,
				String categoryId, Long areaId, String sortKey, String sortOrder);
	}

	private View createTabView(Context context, ViewGroup parent) {
		// Inflated without attaching, because addToPage adds the bar itself at index 0. Each text
		// view is looked up inside its own button.
		View view = LayoutInflater.from(context).inflate(
				R.layout.jhs_main_life_sorttab, parent, false);

		view.findViewById(R.id.jhs_main_lifeSort_firstButton).setOnClickListener(this);
		view.findViewById(R.id.jhs_main_lifeSort_secondButton).setOnClickListener(this);
		view.findViewById(R.id.jhs_main_lifeSort_thirdButton).setOnClickListener(this);

		categoryText = (TextView) view.findViewById(
				R.id.jhs_main_lifeSort_firstButton).findViewById(
				R.id.jhs_main_lifeSort_first_text);
		areaText = (TextView) view.findViewById(
				R.id.jhs_main_lifeSort_secondButton).findViewById(
				R.id.jhs_main_lifeSort_second_text);
		sortText = (TextView) view.findViewById(
				R.id.jhs_main_lifeSort_thirdButton).findViewById(
				R.id.jhs_main_lifeSort_third_text);
		// addToPage reads categoryName and sortName before calling this, so the first labels
		// reflect the bundle.
		refreshTabTexts();
		return view;
	}

	/**
	 * Forwards the popup manager's callback to onPopupItemSelected. It is created when the field
	 * is initialised, so it exists before addToPage passes it to the manager.
	 */
	PopupWindowSelectedToFragment popupSelectedListener = new PopupWindowSelectedToFragment() {
		@Override
		public void onSelect(View view, PopWindowTable type, int i,
				Object value, String orignalName) {
			onPopupItemSelected(view, type, i, value, orignalName);

		}
	};

	@Override
	public void addToPage(ViewGroup parent, Bundle params) {
		try {
			// The bundle key "reverses" supplies sortOrder and "optString" supplies categoryId.
			// areaName and sortKey are not read here, so they start null even when sortName is
			// given.
			cityName = params.getString("city");
			categoryName = params.getString("categoryName");
			sortName = params.getString("sortName");
			sortOrder = params.getString("reverses");
			categoryId = params.getString("optString");
			tabView = createTabView(parent.getContext(), parent);
			maskView = parent.findViewById(R.id.jhs_mask);
			// Index 0 places the bar above any views the parent already holds.
			parent.addView(tabView, 0);

			popupManager = new JuLifePopUpWindowManager(true, popupSelectedListener);
			// Reports success right after setup. An exception skips this report and instead
			// finishes a hosting Activity.
			if (eventListener != null) {
				eventListener.onDone(this, true);
			}
		} catch (Exception e) {
			Log.e("SortTabBlock", "" + e.getMessage());
			Context context = parent.getContext();
			if (context != null && context instanceof Activity) {
				Activity temp = (Activity) context;
				if (temp != null) {
					temp.finish();
				}
			}
		}

	}

	@Override
	public void onResume() {
		if (popupManager != null) {
			popupManager.resume();
		}
	}

	@Override
	public void onStop() {
		if (popupManager != null) {
			popupManager.stop();
		}

	}

	@Override
	public void onDestroy() {
		if (popupManager != null) {
			popupManager.destroy();
		}
		// With the manager set to null, later onResume and onStop calls do nothing.
		popupManager = null;
		categoryChangeListener = null;
	}

	@Override
	public void invalidate(JuFragment fragment) {

	}

	@Override
	public void setOnPageBlockEventListener(PageBlock.OnPageBlockEventListener listener) {
		eventListener = listener;
	}
	
	/** 预设排序key */
	private void applySortKey(String sortLabel) {
		if (!TextUtils.isEmpty(sortLabel)) {
			if ("默认".equals(sortLabel)) {
				sortKey = "default";
				sortOrder = "up";
			} else if ("距离".equals(sortLabel)) {
				sortKey = "distance";
				sortOrder = "up";
			} else if ("折扣".equals(sortLabel)) {
				sortKey = "discount";
				sortOrder = "up";
			} else if ("销量".equals(sortLabel)) {
				sortKey = "soldCount";
				sortOrder = "down";
			}
		}
	}
	
	/**
	 * Accepts either the English key or the Chinese label and returns the label. "default", "默认"
	 * or any unknown value shows the generic "排序" text.
	 */
	private String sortLabelOf(String sortName) {
		if ("distance".equals(sortName) || "距离".equals(sortName)) {
			return "距离";
		} else if ("discount".equals(sortName) || "折扣".equals(sortName)) {
			return "折扣";
		} else if ("soldCount".equals(sortName) || "销量".equals(sortName)) {
			return "销量";
		} else {
			return "排序";
		}
	}
}
