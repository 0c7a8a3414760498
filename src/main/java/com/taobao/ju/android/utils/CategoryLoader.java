/*
 * Loads the "today" category list through OptionBusiness and keeps three views of it: the server
 * order, a list that can be sorted by click score, and a name-to-position map. loadCategory drives
 * everything. Its network callbacks translate the data, re-score and sort it, rebuild the map,
 * tell the listener, and then set up new-item refresh alarms. The loader is also the Comparator
 * for that sort, using each item's _sortScore, which applySortScores writes just before sorting.
 * The loading flag blocks a second request until the category request's UI task ends.
 */
package com.taobao.ju.android.utils;

import android.content.Context;

import com.taobao.ju.android.JuApp;
import com.taobao.ju.android.common.OptionTranslator;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.business.OptionBusiness;
import com.taobao.ju.android.common.config.SwitchConfig2;
import com.taobao.ju.android.common.config.EnvConfig;
import com.taobao.ju.android.common.model.CategoryMO;
import com.taobao.ju.android.common.model.CategoryScores;
import com.taobao.ju.android.common.model.option.get.Request;
import com.taobao.ju.android.common.util.ServerTimeSynchronizer;
import com.taobao.ju.android.common.util.ExpiredTime;
import com.taobao.ju.android.newitemnotice.ui.NewItemNoticeHelper;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class CategoryLoader implements Comparator<CategoryMO> {

	private String TAG = CategoryLoader.class.getSimpleName();

	public enum Type {
		TODAY, LIFE, BRAND
	}

	/**
	 * The working list. Its tail may be reordered by score, and its elements share the same
	 * objects as originCategoryList.
	 */
	ArrayList<CategoryMO> categoryList;

	/**
	 * A copy made before sorting, so it keeps the server order. Its items are the same objects, so
	 * their scores change too.
	 */
	ArrayList<CategoryMO> originCategoryList;

	/**
	 * loading blocks duplicate requests. loaded only becomes true once a success callback arrives.
	 */
	boolean loading = false;
	boolean loaded = false;

	private OptionBusiness optionBusiness;

	/**
	 * Not cleared between loads, so names from an earlier list keep their old positions unless
	 * overwritten.
	 */
	private HashMap<String, Integer> cateIndexMap = new HashMap<String, Integer>();

	private Context context;
	
	private Type type;
	
    private boolean sortByScore; // 是否根据点击次数和点击时间重新排序分类列表

	public CategoryLoader(Context context, Type type,
			IBusinessListener billist) {
		this.context = context;
		this.type = type;
		this.optionBusiness = new OptionBusiness(context, billist);
		loaded = false;
        // Score sorting is on unless the remote switch turns it off.
        sortByScore = SwitchConfig2.getInstance().getBoolean("SortCategoryToday", true);
	}
	
	public CategoryLoader(Context context, Type type) {
		this(context, type, null);
	}

	/**
	 * 加载分类
	 */
	public void loadCategory(final OnCategoryLoadListener listener) {
		// While a request is in flight, further calls are dropped, and the second caller's
		// listener gets no callbacks.
		if (!loading) {
			loading = true;
			//分钟级的按时间cache数据
			if(EnvConfig.runMode == EnvConfig.RunMode.PRODUCTION) {
			// Responses are cached for 30 minutes only in production, so other run modes fetch
			// fresh data each time.
			optionBusiness.setExpiredTime(new ExpiredTime(30L, TimeUnit.MINUTES));
			}
			optionBusiness.getOptionUniversalCategory(Request.OptionType.Today.platformId, 
					new INetListener() {

						@Override
						public void onUIBefore(int tag, Object param)
								throws GenericException {
							if (null != listener) {
								listener.onStart();
							}
						}

						@Override
						public void onException(int tag, Object param,
								GenericException exception) {
							if (null != listener) {
								listener.onException(tag, param, exception);
							}
						}

						@Override
						public void onSuccess(int tag, MtopResponse response,
								BaseOutDo data, Object param)
								throws GenericException {
						    // Set before the null check, so a response without data still reports
						    // success while the list keeps its previous value.
						    loaded = true;
							if(null == data) {
								notifySuccessIfLoaded(listener);
								return;
							}
							// 分类选项请求（含缓存）的tag
							if (tag == 853 || tag == 852) {
								// Only the category request tags (fresh or cached) replace the
								// lists. Other tags re-sort and re-map whatever list is already
								// held.
								categoryList = OptionTranslator.translateCategory((ArrayList) data.getData());
								originCategoryList = new ArrayList<CategoryMO>(categoryList);
							}
							// Sorting must come before buildIndexMap so the map records the sorted
							// positions the listener will see.
							sortCategories(categoryList);
							buildIndexMap(categoryList);
							notifySuccessIfLoaded(listener);
							// Runs after onSuccess, so the listener sees the list before any alarm
							// work happens.
							applyRefreshTimes(categoryList);
						}

						@Override
						public void onError(int tag, MtopResponse response,
								Object param) throws GenericException {
							if (null != listener) {
								listener.onError(tag, response,
										param);
							}
						}

						@Override
						public void onUITaskEnd(int tag, Object param)
								throws GenericException {
							// Only the category tags clear the flag. An end callback for any other
							// tag leaves further loads blocked.
							if (tag == 853 || tag == 852) {
								loading = false;
							}
							if (null != listener) {
								listener.onEnd(tag, param);
							}
						}
					});
		}
	}
	
	//解析并设置刷新时间
	private void applyRefreshTimes(List<CategoryMO> list) {
		// An empty or null list skips the alarm setup as well.
		if(list == null || list.size() <= 0) {
			return;
		}
		// Only the first item that has refresh times is used, and all later items are ignored.
		for (int i = 0; i < list.size(); i++) {
			CategoryMO categoryMO = list.get(i);
			if(categoryMO != null && categoryMO.extend != null &&
					categoryMO.extend.refreshTimes != null && categoryMO.extend.refreshTimes.size() >0) {
				NewItemNoticeHelper.setRefreshTimeList(categoryMO.extend.refreshTimes);
				break;
			}
		}
		// Alarms are set even when no item has refresh times, provided the list is not empty.
		NewItemNoticeHelper.setNoticeAlarm(context);
	}

	/**
	 * build index map for category
	 */
	final void buildIndexMap(List<CategoryMO> list) {
		if (null == list) {
			return;
		}
		// If two categories share a name, the later index wins.
		for (int ix = 0; ix < list.size(); ++ix) {
			cateIndexMap.put(list.get(ix).name, ix);
		}
	}

	/** set result on success */
	private void notifySuccessIfLoaded(OnCategoryLoadListener listener) {
		if (loaded && listener != null) {
			listener.onSuccess();
		}
	}
	
	/**
	 * 返回需要重新排序的分类的开始Index
	 */
	public int getSortStartIndex() {
	    // Returns 0 when sorting is off. Otherwise it returns the index of the first item flagged
	    // adjust. When no item is flagged, it returns size and nothing gets sorted.
	    int startIndex = 0;
	    if(sortByScore) {
	        startIndex = -1;
	        // Assumes categoryList is non-null whenever sorting is on. sortCategories only calls
	        // this after its size check.
	        int size = categoryList.size();
	        for(int i=0; i<size; i++) {
	            CategoryMO categoryMO = categoryList.get(i);
	            if(categoryMO != null && categoryMO.extend != null && categoryMO.extend.adjust) {
	                startIndex = i;
	                break;
	            }
	        }
            if(startIndex == -1) {
                startIndex = categoryList.size();
            }
	    }
	    return startIndex;
	}

	/**
	 * 按点击次数和点击时间重新排序
	 */
	final void sortCategories(List<CategoryMO> list){
	    if(sortByScore) {
	        if (null == list || list.size() < 2) {
	            return;
	        }
	        // Scores are written on the categoryList field's items, which are the same objects as
	        // the list passed in on the success path.
	        applySortScores(JuApp.getApp().getCachedVariables().getCategoryScores());
	        // subList is a view, so sorting it reorders that tail of the backing list in place,
	        // and the items before the first adjust item keep their server order.
	        List<CategoryMO> sub = list.subList(getSortStartIndex(), list.size());
	        // Collections.sort is stable, so categories with equal scores keep their server order.
	        Collections.sort(sub, this);
	    }
	}

	private void applySortScores(CategoryScores scores) {
		if (categoryList == null || scores == null) {
			return;
		}
		for (CategoryMO category : categoryList) {
			CategoryScores.CategoryItemScore score = scores.get(category.name);
			if (score == null) {
				category._sortScore = computeSortScore((CategoryScores.CategoryItemScore) null);
			} else {
				category._sortScore = computeSortScore(score);
			}
		}
	}
	
	private double computeSortScore(CategoryScores.CategoryItemScore score) {
		double sortScore;
		if (score == null) {
			// A category never clicked scores 0.5.
			sortScore = 1.0 / 2;
		} else {
			// Integer division truncates to whole hours, so a click 59 minutes ago counts as 0
			// hours.
			long hours = (ServerTimeSynchronizer.getLocalServTime() - score.time) / (60 * 60 * 1000);
			// Example: 3 clicks 10 hours ago gives 4 / 12^1.8, about 4 / 87.6 = 0.046. One click
			// just now gives 2 / 2^1.8, about 0.57.
			sortScore = (score.clickTimes + 1.0) / Math.pow(hours + 2, 1.8);
		}
		return sortScore;
	}

	/** for sort category */
	@Override
	public int compare(CategoryMO categoryMO, CategoryMO categoryMO1) {
		// Higher scores sort first. Scores are compared directly, not subtracted, so no cast
		// truncates small differences.
		return categoryMO._sortScore > categoryMO1._sortScore ? -1
				: categoryMO._sortScore < categoryMO1._sortScore ? 1 : 0;
	}
	
	public int size() {
		return (null == categoryList) ? 0 : categoryList.size();
	}

	public boolean isEmpty() {
		return (categoryList == null || categoryList.isEmpty());
	}

	public ArrayList<CategoryMO> getCategoryList() {
		return categoryList;
	}

	
	public HashMap<String, Integer> getCateIndexMap() {
		return cateIndexMap;
	}
	
	public ArrayList<CategoryMO> getOriginCategoryList() {
		return originCategoryList;
	}

	public interface OnCategoryLoadListener {

		void onStart();
		
		void onEnd(int magic, Object session);
		
		void onSuccess();
		
		void onException(int magic, Object session, GenericException exception);

		void onError(int magic, MtopResponse result, Object session);
		
	}

	
}
