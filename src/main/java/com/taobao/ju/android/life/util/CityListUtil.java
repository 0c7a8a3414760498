/*
 * Fetches the city list from the server, turns each distinct city name into a CityItem with a
 * pinyin-based sort key, sorts the items and stores them as JSON in the simple cache;
 * getDataFromCache parses that JSON back under the same key. Sort keys come from CityPolyphones
 * for its listed polyphonic names and from SortKeyBuilder otherwise, and both produce the same
 * letter-space-character layout. It also builds a staggered fade-and-slide layout animation for
 * showing the list.
 */
package com.taobao.ju.android.life.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.base.cache.AppCacheProvider;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.CityItem;
import com.taobao.ju.android.life.city.CityBusiness;
import com.taobao.ju.android.life.model.city.CityInfo;
import com.taobao.ju.android.life.model.city.CityList;
import com.taobao.ju.android.sdk.util.Logger2;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.Collections;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

/**
 * 城市列表相关工具类
 */
public class CityListUtil {
	private static final String LOG_TAG = CityListUtil.class.getSimpleName();

	public CityListUtil() {
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}

    /**
     * 从服务器请求城市列表
     * @param context
     * @param callback 结果回调，Message.obj为城市列表
     */
    public static void requestCity(final Context context, final Handler.Callback callback) {
        CityBusiness business = new CityBusiness(context, null);
        business.getCityNameList(new INetListener() {

			// Exceptions, errors and the UI hooks are all ignored, so on a failed request the
			// callback is never called.
			@Override
			public void onException(int arg0, Object arg1, GenericException arg2) {
			}

			@Override
			public void onSuccess(int arg0, MtopResponse arg1, BaseOutDo baseOutDo, Object arg3) throws GenericException {
				ArrayList<CityItem> cityItems = null;
				// Any failure while casting, building, serializing or caching replaces the result
				// with an empty list, so the callback still gets a non-null list; a cache write
				// failure also discards items that were already built.
				try {
					CityList cityList = (CityList) baseOutDo.getData();
					cityItems =  buildCityItems(cityList.model);
					
					String jsonString = JSON.toJSONString(cityItems);
					SimpleCache simpleCache = AppCacheProvider.getSimpleCache(context);
					simpleCache.put("city_list_cache_key", jsonString);
					simpleCache.close();
				} catch (Exception e) {
					cityItems = new ArrayList<CityItem>();
				}

				// The callback is invoked directly rather than posted through a Handler, with the
				// ArrayList<CityItem> in Message.obj.
				if (callback != null) {
					Message m = Message.obtain();
					m.obj = cityItems;
					callback.handleMessage(m);
				}
			}

			@Override
			public void onUIBefore(int arg0, Object arg1) throws GenericException {
			}

			@Override
			public void onError(int arg0, MtopResponse arg1, Object arg2) throws GenericException {
			}

			@Override
			public void onUITaskEnd(int arg0, Object arg1) throws GenericException {
			}
		});
    }
    
    /**
     * 从缓存直接构建CityItem列表
     * 
     * @param context
     * @return 缓存为空或解析失败时返回null
     */
    public static ArrayList<CityItem> getDataFromCache(Context context) {
    	SimpleCache simpleCache = AppCacheProvider.getSimpleCache(context);
    	String cityList = simpleCache.get("city_list_cache_key");
    	simpleCache.close();
    	// A cached empty JSON array also yields null, the same as a missing entry or a parse
    	// failure.
    	if(!TextUtils.isEmpty(cityList)) {
			try {
				ArrayList<CityItem> cityItems = (ArrayList<CityItem>) JSON.parseArray(cityList, CityItem.class);
				if(cityItems!=null&&cityItems.size()>0) {
					return cityItems;
				}
			} catch(Exception e) {
				Logger2.e(LOG_TAG, e);
			}
			
		}
    	return null;
    }

    /**
     * A null input list throws here, and requestCity catches that and reports an empty list;
     * duplicate names keep their first-seen position until the sort.
     */
    static ArrayList<CityItem> buildCityItems(ArrayList<CityInfo> cityNameList) {
        ArrayList<String> ls = new ArrayList<String>();
        for (CityInfo s : cityNameList) {
        	if(!ls.contains(s.nameCH)) {//排除相同的城市名
        		ls.add(s.nameCH);
        	}
        }
        
        CityPolyphones cityP = new CityPolyphones();
        
		ArrayList<CityItem> items;
		// An empty name list yields an empty result without sorting.
		if (ls != null && ls.size() != 0) {
			items = new ArrayList<CityItem>();
			for (String str : ls) {
				// A null nameCH can enter ls once, because contains matches null, and is dropped
				// here.
				if(str==null) {
					continue;
				}
				
				// A listed name such as 重庆 gets "C 重 Q 庆"; other names fall back to
				// SortKeyBuilder, which uses the first reading pinyin4j returns for each
				// character.
				String cityP_initial = cityP.getCityPolyphonesInitial(str);
				if(cityP_initial!=null) {
					items.add(new CityItem(str, cityP_initial));
				} else {
					items.add(new CityItem(str, SortKeyBuilder
							.buildSortKey(str)));
				}
			}
			// Keys compare as plain strings, so "C 重 Q 庆" sorts before "C 长 C 春": the first two
			// chars match, then 重 has a lower code point than 长.
			CityItemComparator comp = new CityItemComparator();							
			Collections.sort(items, comp);
		} else {
			items = new ArrayList<CityItem>();
		}
    	
		return items;
    }
    

	/**
	 * 列表项逐个淡入/上移的布局动画<br>
	 * 
	 * 1、第一个child动画为AlphaAnimation，第二个为TranslateAnimation；<br>
	 * 2、逐个listitem淡入/上移动画效果
	 * @param translate 起始Y位置（相对自身高度的比例值）
	 * @param duration 动画执行时间
	 * @param start 相邻列表项之间的动画延迟比例
	 * @return
	 */
	public static LayoutAnimationController getCascadeAnimationController(float translate,int duration,float start) {
		// Passing false lets each child keep its own interpolator, so the fade keeps its default
		// while the slide decelerates.
		AnimationSet set = new AnimationSet(false);	
		Animation animation = new AlphaAnimation(0.0f, 1.0f);
		animation.setDuration(duration);
		set.addAnimation(animation);
		// translate is a fraction of the item's own height: 0.5 starts each item half its height
		// below its final place and slides it up to 0.
		animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, translate, Animation.RELATIVE_TO_SELF, 0.0f);	
		
		Interpolator interpolator = new DecelerateInterpolator(2.0f);
		animation.setInterpolator(interpolator);
		
		animation.setDuration(duration);
		set.addAnimation(animation);
		// start is the delay between consecutive items as a fraction of the duration; with
		// duration 300 and start 0.5 each item begins 150 ms after the previous one.
		return new LayoutAnimationController(set, start);
	}
}
