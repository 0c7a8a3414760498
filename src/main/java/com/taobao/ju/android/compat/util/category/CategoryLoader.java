/*
 * Loads a category list from the network and, optionally, category icon data from the misc-data
 * store, then joins the two once both have arrived. loadCategory starts both requests.
 * CategoryNetListener stores, sorts and indexes the list, and CategoryMiscListener marks the icons
 * as loaded. Each listener then calls onCategoriesReady, and success is reported only when every
 * flag it needs is set. Icons are then matched to categories by display name and wrapped in two
 * IconLoaders, which back the state-list drawables and colours. The network listener clears the
 * loading flag when its task ends; until then, repeated loadCategory calls are ignored.
 */
package com.taobao.ju.android.compat.util.category;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

import api.mtop.ju.service.OptionService;

import com.taobao.ju.android.compat.app.JuApp;
import com.taobao.ju.android.compat.util.config.CategoryIconConfig;
import unnamed.SwitchConfig;
import com.taobao.ju.android.compat.util.icon.IconLoader;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.miscdata.MiscDataManager;
import com.taobao.jusdk.model.CategoryImgMO;
import com.taobao.jusdk.model.CategoryImgMO.CategoryImg;
import com.taobao.jusdk.model.CategoryMO;
import com.taobao.jusdk.model.CategoryScores;
import com.taobao.jusdk.model.CategoryScores.CategoryItemScore;
import com.taobao.jusdk.model.MiscType;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.jusdk.time.ServerTime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves as its own comparator for sortCategories, ordering categories by their computed
 * _sortScore.
 */
public class CategoryLoader implements Comparator<CategoryMO> {

	public static enum Type {
		TODAY, LIFE, BRAND
	};

	private String tag = CategoryLoader.class.getSimpleName();
	private Type type;

	/**
	 * Null until a successful network response fills it; after that it holds the sorted order that
	 * index lookups and icon lists follow.
	 */
	ArrayList<CategoryMO> categories;
	/**
	 * Copy taken before sorting, so it keeps the order the server sent.
	 */
	ArrayList<CategoryMO> originCategories;

	// for sorting
	private boolean sortEnabled;

	// control
	boolean loading = false;
	/**
	 * Set by the two listeners; onCategoriesReady reports success only when the flags it needs are
	 * true.
	 */
	boolean netLoaded = false;
	boolean iconsLoaded = false;

	/**
	 * Read both when requests start and when they finish, so set it before loadCategory; turning
	 * it on afterwards would leave onCategoriesReady waiting for iconsLoaded with no icon request
	 * sent.
	 */
	private boolean needIconLoaded = true;

	/**
	 * Category name to position in the sorted list; duplicate names keep the last index, and
	 * entries from earlier loads are not removed.
	 */
	private HashMap<String, Integer> cateIndexMap = new HashMap<String, Integer>();

	// api
	private OptionService mtopApi;

	// icon
	private IconLoader defaultIconLoader;
	private IconLoader selectedIconLoader;
	/**
	 * Built lazily once and then returned as is, so later icon binding does not rebuild it.
	 */
	private List<StateListDrawable> stateListDrawables;

	public interface OnCategoryLoadListener {
		public void onStart();

		public void onEnd();

		public void onError();

		public void onException();

		public void onSuccess();
	}

	public CategoryLoader(Context context, Type type) {
		this(context, type, null);
	}

	public CategoryLoader(Context context, Type type,
			IBusinessListener businessListener) {
		this.type = type;

		mtopApi = new OptionService(context, businessListener);
		netLoaded = false;
		iconsLoaded = false;

		sortEnabled = SwitchConfig.getInstance().getSwitch("SortCategoryToday", true);
	}

	public void loadCategory(OnCategoryLoadListener listener) {

		// Re-entry guard while a network request is outstanding.
		if (loading) {
			return;
		}
		loading = true;

		mtopApi.setExpiredTime(new ExpiredTime(30L,
				TimeUnit.MINUTES));
		mtopApi.getOptionUniversalCategory("4010",
				new CategoryNetListener(this, listener));

		// The icon request runs alongside the network one, and either may finish first.
		if (needIconLoaded) {
			loadCategoryIcons(listener);
		}
	}

	void buildCateIndexMap(List<CategoryMO> categories) {
		if (categories != null) {
			for (int index = 0; index < categories.size(); index++) {
				CategoryMO category = categories.get(index);
				cateIndexMap.put(category.name, index);
			}
		}
	}

	public void setNeedIconLoaded(boolean needIconLoaded) {
		this.needIconLoaded = needIconLoaded;
	}

	private void loadCategoryIcons(OnCategoryLoadListener listener) {
		MiscDataManager.getInstance(JuApp.getApp()).getMiscdata(
				MiscType.CATEGORY_IMG, false,
				new CategoryMiscListener(this, listener));
	}

	/**
	 * The first listener to arrive finds the other flag still false and does nothing; the second
	 * does the binding and reports success. A null icon config skips binding but still builds
	 * loaders.
	 */
	void onCategoriesReady(final OnCategoryLoadListener listener) {
		if (needIconLoaded) {
			if (netLoaded && iconsLoaded) {
				CategoryImgMO categoryIcons = CategoryIconConfig
						.getCategoryIcons();
				ArrayList<CategoryImg> imgs = null;
				if (categoryIcons != null) {
					switch (type) {
					case TODAY:
						imgs = categoryIcons.today;
						break;
					case BRAND:
						imgs = categoryIcons.brand;
						break;
					case LIFE:
						imgs = categoryIcons.life;
						break;
					}
					bindCategoryIcons(imgs);
				}

				// Runs after binding so the URL lists reflect each category's new iconMO.
				buildIconLoaders();

				if (listener != null) {
					listener.onSuccess();
				}
			}
		} else {
			if (netLoaded && listener != null) {
				listener.onSuccess();
			}
		}
	}

	/**
	 * The flag is passed on as the animation switch, but only the first call's value takes effect
	 * because the drawables are cached.
	 */
	public StateListDrawable getStateListDrawable(boolean today, int index) {
		List<StateListDrawable> stateListDrawables = getStateListDrawables(today);
		if (stateListDrawables != null && index >= 0
				&& index < stateListDrawables.size()) {
			return stateListDrawables.get(index);
		}
		return null;
	}

	public List<StateListDrawable> getStateListDrawables(boolean playAnimation) {
		if (stateListDrawables == null) {
			buildIconLoaders();
			stateListDrawables = IconLoader.getStateListDrawables(
					defaultIconLoader, selectedIconLoader, playAnimation);
		}
		return stateListDrawables;
	}

	/**
	 * Builds URL lists parallel to categories, with null where a category has no icon, and creates
	 * only the loaders still missing.
	 */
	private void buildIconLoaders() {
		if (categories != null
				&& (defaultIconLoader == null || selectedIconLoader == null)) {
			ArrayList<String> defaultIconUrls = new ArrayList<String>();
			ArrayList<String> selectedIconUrls = new ArrayList<String>();

			for (CategoryMO category : categories) {
				CategoryImg categoryIconM0 = category.iconMO;

				if (categoryIconM0 != null) {
					defaultIconUrls.add(categoryIconM0.icon);
					selectedIconUrls.add(categoryIconM0.ficon);
				} else {
					defaultIconUrls.add(null);
					selectedIconUrls.add(null);
				}
			}

			if (defaultIconLoader == null) {
				defaultIconLoader = new IconLoader(defaultIconUrls,
						getDefaultIcons());
			}
			if (selectedIconLoader == null) {
				selectedIconLoader = new IconLoader(selectedIconUrls,
						getSelectedIcons());
			}
		}
	}

	/**
	 * Each category gets the first icon whose displayName equals its name; with no match it is set
	 * to null, clearing any earlier binding.
	 */
	private void bindCategoryIcons(ArrayList<CategoryImg> icons) {
		if (categories != null && icons != null) {
			for (CategoryMO category : categories) {

				CategoryImg binding = null;
				for (CategoryImg categoryIconM0 : icons) {
					if (!StringUtils2.isEmpty(categoryIconM0.displayName)
							&& categoryIconM0.displayName.equals(category.name)) {
						binding = categoryIconM0;
						break;
					}
				}
				category.setCategoryIcon(binding);
			}
		}
	}

	/**
	 * 默认显示的icon
	 */
	public List<Integer> getDefaultIcons() {
		// Only TODAY yields icon IDs; LIFE and BRAND return null.
		List<Integer> ids = null;

		switch (type) {
		case TODAY:
			ids = CategoryToday.getDefaultIcons(categories);
			break;
		}
		return ids;
	}

	public List<Integer> getSelectedIcons() {
		List<Integer> ids = null;

		switch (type) {
		case TODAY:
			ids = CategoryToday.getSelectedIcons(categories);
			break;
		}
		return ids;
	}

	/**
	 * Index from which categories may be reordered: the first one flagged extend.adjust. For five
	 * categories with the flag at index 2, positions 0–1 stay fixed and 2–4 are sorted. With no
	 * flag it returns size, giving an empty range, and with sorting off it returns 0.
	 */
	public int getSortStartIndex() {
		int sortStart = 0;
		if (sortEnabled) {
			sortStart = -1;
			for (int index = 0; index < categories.size(); index++) {
				CategoryMO category = categories.get(index);
				if (category != null && category.extend != null
						&& category.extend.adjust) {
					sortStart = index;
					break;
				}
			}
			if (sortStart == -1) {
				sortStart = categories.size();
			}
		}
		return sortStart;
	}

	/**
	 * Sorting a subList reorders the backing list in place; Collections.sort is stable, so equal
	 * scores keep server order. Scores and the start index are taken from the field, not the
	 * argument.
	 */
	void sortCategories(List<CategoryMO> categories) {
		if (sortEnabled && categories != null && categories.size() >= 2) {
			applyScores(JuApp.getApp().getCachedVariables()
					.getCategoryScores());

			Collections.sort(
					categories.subList(getSortStartIndex(), categories.size()),
					this);
		}
	}

	private void applyScores(CategoryScores scores) {
		if (categories != null && scores != null) {
			for (CategoryMO category : categories) {
				CategoryItemScore categoryItemScore = scores.get(category.name);
				if (categoryItemScore == null) {
					category._sortScore = calcSortScore((CategoryItemScore) null);
				} else {
					category._sortScore = calcSortScore(categoryItemScore);
				}
			}
		}
	}

	// click count decayed by the hours since the last click
	private double calcSortScore(CategoryItemScore score) {
		// Categories without click history get a fixed 0.5.
		if (score == null) {
			return 0.5;
		} else {
			double r = 1.8;
			// Whole hours since the last click, truncated. Three clicks just now give 4/2^1.8 ≈
			// 1.15, but ten hours later 4/12^1.8 ≈ 0.046. One fresh click scores ≈ 0.57, just
			// above an unclicked 0.5.
			long t = (ServerTime.getLocalServTime() - score.time) / 3600000;
			return (score.clickTimes + 1.0) / (Math.pow(t + 2, r));
		}
	}

	/**
	 * order by greater score first
	 */
	@Override
	public int compare(CategoryMO category1, CategoryMO category2) {
		// Higher scores sort first.
		if (category1._sortScore > category2._sortScore) {
			return -1;
		} else if (category1._sortScore < category2._sortScore) {
			return 1;
		} else {
			return 0;
		}
	}

	/**
	 * Server colours are used only once both loaders report every icon loaded; until then the
	 * local defaults are used. Both paths go through CategoryToday whatever the type.
	 */
	public List<Integer> getAnimatedColors(Context context) {
		if (defaultIconLoader != null && defaultIconLoader.isAllIconLoaded()
				&& selectedIconLoader != null
				&& selectedIconLoader.isAllIconLoaded()) {
			return CategoryToday.getColors(context, categories);
		} else {
			return CategoryToday.getDefaultColors(context, categories);
		}
	}

	public int size() {
		return categories != null ? categories.size() : 0;
	}

	public boolean isEmpty() {
		return categories == null || categories.isEmpty();
	}

	// getter
	public ArrayList<CategoryMO> getCategoryList() {
		// Returns the live list, not a copy.
		return categories;
	}

	public HashMap<String, Integer> getCateIndexMap() {
		return cateIndexMap;
	}
	
	public ArrayList<CategoryMO> getOriginCategoryList() {
		return originCategories;
	}
}
