/*
 * Runs one drop-down popup window that serves three filter tables: category, area and sort. show()
 * picks the table, starts an asynchronous load for it and drops the popup below an anchor view.
 * Each load callback shows a loading mask while it runs and redraws the lists only if the popup is
 * still showing, so results that arrive after dismissal are dropped. Category uses two
 * side-by-side lists (first and second level), while area and sort share one common list. Two
 * item-click listeners report the chosen value to the PopupWindowSelectedToFragment listener and
 * dismiss the popup. The lifecycle methods forward to the four adapters, and onDestroy clears
 * every reference.
 */
package com.taobao.ju.android.life.control;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.LifeItemSort;
import com.taobao.ju.android.common.model.option.get.Option;
import com.taobao.ju.android.jubiz.common.R;
import com.taobao.ju.android.life.adapter.AreaAdatper;
import com.taobao.ju.android.life.adapter.CategoryFirstAdapter;
import com.taobao.ju.android.life.adapter.CategorySecondAdapter;
import com.taobao.ju.android.life.adapter.SortAdapter;
import com.taobao.ju.android.life.model.area.AreaInCityNew;
import com.taobao.ju.android.life.model.area.ResponseResult;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;
import java.util.HashMap;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

import com.taobao.ju.android.app.AppContext;
import unnamed.CategoryConverter;
import unnamed.LifeSortCache;
import unnamed.OptionLifeCallback;
import com.taobao.ju.android.life.city.CityBusiness;
import unnamed.SortLoadTask;

public class JuLifePopUpWindowManager {

	private Context context;
	private View contentView = null;//弹出窗口视图
	private PopupWindow popupWindow = null;//弹出窗口
	/**
	 * Set by show() and read by both click listeners to decide how to read the clicked item. It is
	 * null before the first show and after onDestroy.
	 */
	private PopWindowTable currentTable = null;//当前显示的窗口
	private ListView firstList = null;
	private ListView secondList = null;
	private ListView commonList = null;
	private TextView emptyText = null;
	/**
	 * Name given to the entry that showSecondLevel adds at the top of a second-level list.
	 * secondItemClickListener compares names against it to report the parent category instead.
	 */
	private final String allLabel = "全部";
	/**
	 * The adapters are built once per manager with the application context. Their data outlives a
	 * single show, because showCategories and showSorts fill them only while they are empty.
	 */
	private CategoryFirstAdapter firstAdapter = new CategoryFirstAdapter(
			AppContext.getApplication(), R.layout.jhs_main_life_popup_category_first);
	private CategorySecondAdapter secondAdapter = new CategorySecondAdapter(
			AppContext.getApplication(), R.layout.jhs_main_life_popup_category_second);
	private AreaAdatper areaAdapter = new AreaAdatper(AppContext.getApplication(),
			R.layout.jhs_main_life_popup_area);
	private SortAdapter sortAdapter = new SortAdapter(AppContext.getApplication(),
			R.layout.jhs_main_life_popup_sort);
	private PopupWindowSelectedToFragment selectedListener;
	private String selectedCity;
	private OptionBusiness optionBusiness;

	/**
	 * Hides the empty-area message so it does not carry over into the next table shown, then tells
	 * the listener.
	 */
	PopupWindow.OnDismissListener dismissListener = new PopupWindow.OnDismissListener() {
		@Override
		public void onDismiss() {
			if (emptyText != null) {
				emptyText.setVisibility(View.GONE);
			}
			if (null != selectedListener) {
				selectedListener.onPopwindowDismiss();
			}
		}
	};


	/**
	 * Shared by firstList and commonList. For categories, a first-level item with children keeps
	 * the popup open and shows its second level; an item without children reports optStr and name,
	 * then dismisses. Area reports regionId as the object and regionName as the name. Sort reports
	 * the Sort object itself with a null name. Area and sort dismiss the popup even when nothing
	 * was reported.
	 */
	AdapterView.OnItemClickListener mainItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if (currentTable == PopWindowTable.CATEGORY_TABLE) {
				firstAdapter.setNowSelectPosition(position);
				CategoryMO categoryData = (CategoryMO) firstAdapter.getItem(position);
				ArrayList<CategoryMO> childData = categoryData.children;
				// Second-level selection goes back to row 0, which is the added "all" entry
				// whenever showSecondLevel inserts one.
				if (null != childData && childData.size() > 0) {
					secondAdapter.setNowSelectPosition(0);
					showSecondLevel(categoryData);
				} else {
					if (categoryData != null && null != selectedListener) {
						selectedListener.OnItemSelectedToFragment(view,
								currentTable, position,
								categoryData.optStr, categoryData.name);
					}
					popupWindow.dismiss();
				}
			} else {

				// Area and sort share commonList, so only currentTable tells them apart here.
				if (currentTable == PopWindowTable.AREAR_TABLE) {
					areaAdapter.setNowSelectPosition(position);
					AreaInCityNew areaData = (AreaInCityNew) areaAdapter
							.getItem(position);
					if (areaData != null && !TextUtils.isEmpty(areaData.regionName)
							&& null != selectedListener) {
						selectedListener.OnItemSelectedToFragment(view,
								currentTable, position,
								areaData.regionId, areaData.regionName);
					}
				}

				if (currentTable == PopWindowTable.SORT_TABLE) {
					sortAdapter.setNowSelectPosition(position);
					LifeItemSort.Sort sortData = (LifeItemSort.Sort) sortAdapter
							.getItem(position);
					if (sortData != null && null != selectedListener) {
						selectedListener.OnItemSelectedToFragment(view,
								currentTable, position,
								sortData, null);
					}
				}

				popupWindow.dismiss();
			}
		}
	};


	/**
	 * Acts only in CATEGORY_TABLE. Picking the added "all" row reports the first-level category
	 * currently selected in firstAdapter, not the row itself. For example, "all" under a parent
	 * named Food reports Food's optStr and name. The popup is dismissed even if the row has no
	 * name.
	 */
	AdapterView.OnItemClickListener secondItemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
								long id) {
			secondAdapter.setNowSelectPosition(position);

			if (currentTable == PopWindowTable.CATEGORY_TABLE) {
				CategoryMO categoryData = (CategoryMO) secondAdapter
						.getItem(position);
				if (categoryData != null && !TextUtils.isEmpty(categoryData.name)) {
					if (categoryData.name.equals(allLabel)) {
						CategoryMO firstCategoryData = (CategoryMO) firstAdapter
								.getItem(firstAdapter.getNowSelectPosition());
						selectedListener.OnItemSelectedToFragment(view,
								PopWindowTable.CATEGORY_TABLE, position,
								firstCategoryData.optStr,
								firstCategoryData.name);

					} else {
						selectedListener.OnItemSelectedToFragment(view,
								PopWindowTable.CATEGORY_TABLE, position,
								categoryData.optStr,
								categoryData.name);
					}
				}
				popupWindow.dismiss();
			}
		}
	};

	HashMap<String, ArrayList<LifeItemSort.Sort>> sortCache = null;

	/**
	 * Popup width is the full display width and height comes from a dimension resource. 0xb0000000
	 * is a black ARGB colour with alpha 0xb0 (176 of 255), used as a dimming background. focusable
	 * is passed straight to the PopupWindow.
	 */
	public JuLifePopUpWindowManager(boolean focusable,
	                                PopupWindowSelectedToFragment l) {
		LayoutInflater inflater = LayoutInflater.from(AppContext.getApplication());
		contentView = inflater.inflate(R.layout.jhs_main_life_popup, null);
		firstList = (ListView) contentView
				.findViewById(R.id.jhs_main_life_popup_firstList);
		secondList = (ListView) contentView
				.findViewById(R.id.jhs_main_life_popup_secondList);
		commonList = (ListView) contentView
				.findViewById(R.id.jhs_main_life_popup_commonList);
		emptyText = (TextView) contentView.findViewById(R.id.jhs_tv_empty);
		firstList.setOnItemClickListener(mainItemClickListener);
		secondList.setOnItemClickListener(secondItemClickListener);
		// commonList gets its adapter later, from showAreas or showSorts, because it switches
		// between the area and sort adapters.
		commonList.setOnItemClickListener(mainItemClickListener);
		firstList.setAdapter(firstAdapter);
		secondList.setAdapter(secondAdapter);

		context = AppContext.getApplication().getApplicationContext();
		WindowManager wm = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		int width = wm.getDefaultDisplay().getWidth();

		popupWindow = new PopupWindow(contentView, width, (int) context
				.getResources().getDimension(R.dimen.jhs_life_popup_height),
				focusable);
		ColorDrawable dw = new ColorDrawable(0xb0000000);
		popupWindow.setBackgroundDrawable(dw);
		this.selectedListener = l;
		popupWindow.setOnDismissListener(dismissListener);
	}

	/**
	 * Each table carries an index (0 to 2) and a display name.
	 */
	public enum PopWindowTable {
		CATEGORY_TABLE(0, "分类"), AREAR_TABLE(1, "区域"), SORT_TABLE(2, "排序");

		private int mIndex;
		private String mName;

		private PopWindowTable(int index, String name) {
			mIndex = index;
			mName = name;
		}

		public int getIndex() {
			return mIndex;
		}

		public String getName() {
			return mName;
		}

	}

	/**
	 * obj is optStr for categories, regionId for areas and a LifeItemSort.Sort for sorts. objName
	 * is null for sorts.
	 */
	public interface PopupWindowSelectedToFragment {
		public void OnItemSelectedToFragment(View view, PopWindowTable table,
		                                     int position, Object obj, String objName);

		public void onPopwindowDismiss();
	}

	/**
	 * Returns false and does nothing while the popup is already showing. Lists are hidden only
	 * when switching to another table, so reopening the same table shows the old lists until new
	 * data arrives; each load callback calls hideLists again before redrawing. labelName is the
	 * currently chosen label, used to preselect its row. The popup appears at once, before any
	 * data has loaded.
	 */
	public boolean show(PopWindowTable table, View anchor, String cityName,
	                    String labelName) {
		if (!popupWindow.isShowing() && table.getIndex() <= 3) {
			if (currentTable != table) {
				hideLists();
			}
			switch (table) {
				case CATEGORY_TABLE:
					loadCategories(labelName);
					break;
				case AREAR_TABLE:
					selectedCity = cityName;
					loadAreas(selectedCity, labelName);
					break;
				case SORT_TABLE:
					loadSorts(labelName);
					break;
				default:
					break;
			}
			currentTable = table;
			// The x offset comes from a dimension resource; y is 0, so the popup sits directly
			// under the anchor.
			popupWindow.showAsDropDown(anchor, (int) context.getResources()
					.getDimension(R.dimen.jhs_life_popup_dx), 0);

			return true;
		}

		return false;
	}

	public void onResume() {
		if (firstAdapter != null) {
			firstAdapter.onResume();
		}
		if (secondAdapter != null) {
			secondAdapter.onResume();
		}

		if (areaAdapter != null) {
			areaAdapter.onResume();
		}
		if (sortAdapter != null) {
			sortAdapter.onResume();
		}
	}

	public void onStop() {
		if (firstAdapter != null) {
			firstAdapter.onStop();
		}

		if (secondAdapter != null) {
			secondAdapter.onStop();
		}

		if (areaAdapter != null) {
			areaAdapter.onStop();
		}

		if (sortAdapter != null) {
			sortAdapter.onStop();
		}
	}

	/**
	 * Tears down each adapter and then nulls the views, popup, adapters and listeners. hideLoading
	 * checks contentView for null so that a late callback still works after this.
	 */
	public void onDestroy() {
		if (firstAdapter != null) {
			firstAdapter.onDestory();
		}
		firstAdapter = null;
		if (secondAdapter != null) {
			secondAdapter.onDestory();
		}
		secondAdapter = null;
		if (areaAdapter != null) {
			areaAdapter.onDestory();
		}
		areaAdapter = null;
		if (sortAdapter != null) {
			sortAdapter.onDestory();
		}
		sortAdapter = null;
		contentView = null;
		popupWindow = null;
		currentTable = null;
		firstList = null;
		secondList = null;
		commonList = null;
		selectedListener = null;
		dismissListener = null;
		mainItemClickListener = null;
		secondItemClickListener = null;
	}


	/**
	 * Lists use GONE so hidden lists take no layout space.
	 */
	private void hideLists() {
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.GONE);
		commonList.setVisibility(View.GONE);
	}

	/**
	 * Ignores null or empty results. The first-level adapter is filled only once, so later loads
	 * keep the earlier list and its selection. The second level follows the adapter's selected
	 * category, and the list then scrolls to the selected row.
	 */
	private void showCategories(ArrayList<CategoryMO> result, String labelName) {
		if (null == result || result.size() == 0) {
			return;
		}

		if (firstAdapter.getCount() == 0) {
			firstAdapter.setDataList(result);
		}

		firstList.setVisibility(View.VISIBLE);
		showSecondLevel(firstAdapter.getSelectedCategory());
		firstList.setVisibility(View.VISIBLE);
		firstList.setSelection(firstAdapter.getNowSelectPosition());
	}

	/**
	 * If the parent or its children are null, the second list becomes INVISIBLE, which keeps its
	 * space. Otherwise an "all" entry carrying the parent's cid is inserted at index 0 unless the
	 * first child already has that cid. This modifies the category's own children list, and the
	 * cid check stops repeat calls from inserting twice. For example, parent cid 10 with children
	 * 11 and 12 becomes all(10), 11, 12; a second call sees cid 10 first and adds nothing. No
	 * entry is added when the first child's cid is null.
	 */
	private void showSecondLevel(CategoryMO parentCategoryData) {
		if (null == parentCategoryData
				|| null == parentCategoryData.children) {
			secondList.setVisibility(View.INVISIBLE);
			return;
		} else {
			if (parentCategoryData.children.size() > 0
					&& null != parentCategoryData.children.get(0).cid
					&& !parentCategoryData.children.get(0).cid
					.equals(parentCategoryData.cid)) {
				CategoryMO all = new CategoryMO();
				all.cid = parentCategoryData.cid;
				all.name = allLabel;
				parentCategoryData.children.add(0, all);
			}
			secondAdapter.setDataList(parentCategoryData.children);
			secondList.setAdapter(secondAdapter);
			secondList.setVisibility(View.VISIBLE);
			secondList.setSelection(secondAdapter.getNowSelectPosition());
		}
	}

	/**
	 * With no areas, the city name is shown in the empty message and every list stays hidden.
	 * Otherwise a whole-city entry is put at index 0 of the caller's list. loadAreas passes
	 * forceRefresh as true, so each load replaces the adapter's data.
	 */
	private void showAreas(ArrayList<AreaInCityNew> areaData,
	                       boolean forceRefresh, String cityName, String labelName) {

		if (null == areaData || areaData.size() <= 0) {
			emptyText.setVisibility(View.VISIBLE);
			emptyText.setText("该城市(" + cityName + ")无区域");
			return;
		}

		// prepend the whole-city entry
		AreaInCityNew all = new AreaInCityNew();
		all.regionName = "全城";
		all.regionId = "";
		areaData.add(0, all);
		if (areaAdapter.getCount() == 0 || forceRefresh) {
			areaAdapter.setDataList(areaData);
		}
		commonList.setAdapter(areaAdapter);
		// When no region name matches labelName, row 0, the whole-city entry, is selected.
		int posiont = findAreaPosition(areaData, labelName);
		areaAdapter.setNowSelectPosition(posiont);
		commonList.setVisibility(View.VISIBLE);
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.GONE);
		commonList.setSelection(areaAdapter.getNowSelectPosition());
	}

	/**
	 * Linear search for the first regionName equal to labelName; returns 0 when the list or label
	 * is null or nothing matches. For example, with whole-city, A and B, the label B gives 2.
	 */
	private int findAreaPosition(ArrayList<AreaInCityNew> areaData,
	                             String labelName) {
		int posiont = 0;
		if (null == areaData || null == labelName) {
			return 0;
		}
		for (int i = 0; i < areaData.size(); i++) {
			String curLabel = areaData.get(i).regionName;
			if (labelName.equals(curLabel)) {
				posiont = i;
				break;
			}
		}
		return posiont;
	}

	/**
	 * The adapter is filled only while empty, but the selected position is looked up in the
	 * freshly loaded list, not the adapter's.
	 */
	private void showSorts(ArrayList<LifeItemSort.Sort> sortData,
	                       String labelName) {
		if (sortAdapter.getCount() == 0) {
			sortAdapter.setDataList(sortData);
		}

		int posiont = findSortPosition(sortData, labelName);
		commonList.setAdapter(sortAdapter);
		sortAdapter.setNowSelectPosition(posiont);
		commonList.setVisibility(View.VISIBLE);
		firstList.setVisibility(View.GONE);
		secondList.setVisibility(View.GONE);
		commonList.setSelection(sortAdapter.getNowSelectPosition());
	}

	/**
	 * Each sort is matched on the show text of the first entry in its order list. The result is 0
	 * when the list or label is null or nothing matches.
	 */
	private int findSortPosition(ArrayList<LifeItemSort.Sort> sortData,
	                             String labelName) {
		int posiont = 0;
		if (null == sortData || null == labelName) {
			return 0;
		}
		for (int i = 0; i < sortData.size(); i++) {
			String curLabel = sortData.get(i).order.get(0).show;
			if (labelName.equals(curLabel)) {
				posiont = i;
				break;
			}
		}
		return posiont;
	}

	/**
	 * The mask is inflated into contentView on first use, and later calls find it by id. enable
	 * sets whether it is clickable and focusable, that is, whether it takes touches meant for the
	 * lists below.
	 */
	public void showMask(Boolean enable) {

		//是否父View已经有mask_view;
		View loadingView = contentView.findViewById(R.id.jhs_mask_layout);
		if (null == loadingView) {
			loadingView = LayoutInflater.from(AppContext.getApplication().getApplicationContext()).inflate(R.layout.jhs_loading_mask_layout, (ViewGroup) contentView);
		}
		loadingView.setClickable(enable); //设置可点击
		loadingView.setFocusable(enable);
		loadingView.setVisibility(View.VISIBLE);
		// Raises the mask above the lists, which were added to contentView before it.
		loadingView.bringToFront();
	}

	public void showLoading() {
		showMask(true);
	}

	public void hideLoading() {
		View loadingV = null == contentView ? null : contentView.findViewById(R.id.jhs_mask_layout);
		if (null != loadingV) {
			loadingV.setVisibility(View.GONE);
		}
	}

	/**
	 * A single OptionBusiness is created lazily and reused across loads. onUIBefore shows the mask
	 * and onUITaskEnd hides it.
	 */
	private void loadCategories(final String labelName) {
		if (optionBusiness == null) {
			optionBusiness = new OptionBusiness(AppContext.getApplication(), null);
		}
		optionBusiness.getOptionLifeCategory(new OptionLifeCallback() {
			public void onUIBefore(int taskId, Object context) throws GenericException {
				super.onUIBefore(taskId, context);
				//开启loading
				showLoading();
			}
			@Override
			public void onSuccess(int requestType, MtopResponse response, BaseOutDo data2,
			                      Object jo) {
				if (data2 != null) {
					// Option records are turned into the CategoryMO tree that the two category
					// lists display.
					ArrayList<Option> data = (ArrayList<Option>) data2.getData();
					ArrayList<CategoryMO> result = CategoryConverter.toCategoryList(data);
					// Results that arrive after the popup closed or was destroyed are dropped.
					if (null != popupWindow && popupWindow.isShowing()) {
						hideLists();
						showCategories(result, labelName);
					}
				}
			}

			public void onUITaskEnd(int taskId, Object context) {
				super.onUITaskEnd(taskId, context);

				hideLoading();
			}
		});
	}

	/**
	 * A new CityBusiness is made for each request. onError and onException do nothing, so the
	 * lists stay as show and hideLists left them.
	 */
	private void loadAreas(String cityName, final String labelName) {
		// Final copy, captured by the callback for the empty-area message.
		final String cCityName = cityName;
		CityBusiness areaBusiness = new CityBusiness(this.context, null);
		areaBusiness.getAreasInCity(cityName, new INetListener() {
			public void onSuccess(int taskId, MtopResponse response, BaseOutDo data2, Object context) throws GenericException {
				ArrayList<AreaInCityNew> result = ((ResponseResult) data2.getData()).model;
				if (null != popupWindow && popupWindow.isShowing()) {
					hideLists();
					showAreas(result, true, cCityName, labelName);
				}
			}

			public void onError(int taskId, MtopResponse response, Object context) throws GenericException {

			}

			public void onUIBefore(int taskId, Object context) throws GenericException {
				showLoading();
			}

			public void onException(int taskId, Object context, GenericException exception) {
			}

			public void onUITaskEnd(int taskId, Object context) throws GenericException {
				hideLoading();

			}

		});

	}

	/**
	 * doInBackground reads the list from LifeSortCache, and onPostExecute hands it to
	 * showLoadedSorts. onPreExecute and onFinish show and hide the loading mask.
	 */
	private void loadSorts(final String labelName) {
		(new SortLoadTask() {

			@SuppressWarnings("unchecked")
			protected ArrayList<LifeItemSort.Sort> loadSortList()
					throws GenericException {
				return (ArrayList<LifeItemSort.Sort>) LifeSortCache.getInstance()
						.getLifeSorts();
			}

			protected void showLoadedSorts(ArrayList<LifeItemSort.Sort> result)
					throws GenericException {
				// As with the other loads, a result that arrives after dismissal is not drawn.
				if (null != popupWindow && popupWindow.isShowing()) {
					hideLists();
					showSorts(result, labelName);
				}
			}

			@Override
			protected void onPreExecute() throws GenericException {
				showLoading();
			}

			@Override
			protected void onPostExecute(Object result) throws GenericException {
				showLoadedSorts((ArrayList<LifeItemSort.Sort>) result);
			}

			@Override
			protected void onFinish() {
				hideLoading();
			}

			@Override
			protected Object doInBackground() throws GenericException {
				return loadSortList();
			}
		}).execute();

	}

}
