/*
 * Helpers for the city picker. requestCity starts a fetch whose reply CityListCallback caches and
 * delivers. getDataFromCache reads that cached JSON back. buildCityItems turns raw code/name items
 * into sorted CityItems with sort keys. getCascadeAnimationController builds a fade-and-slide
 * layout animation.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.base.cache.AppCacheProvider;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.jusdk.model.CityItem;
import com.taobao.jusdk.model.CodeNameItem;

import java.util.ArrayList;
import java.util.Collections;

import com.taobao.ju.android.life.city.CityBusiness;

/**
 * 城市列表辅助类
 */
public class CityListHelper {

    /**
     * Nothing is returned; the list arrives later through the callback's handleMessage.
     */
    public static void requestCity(Context context, Handler.Callback callback) {
        CityBusiness cb = new CityBusiness(context, null);
        cb.getCityNameList(new CityListCallback(context, callback));
    }

    /**
     * Returns null when the cache is empty, cannot be parsed or parses to an empty list, so
     * callers treat null as "no usable cache". The cache is closed before parsing.
     */
    public static ArrayList<CityItem> getDataFromCache(Context context) {
        SimpleCache simpleCache = AppCacheProvider.getSimpleCache(context);
        String jsonFromCache = simpleCache.get("city_list_cache_key");
        simpleCache.close();

        if (!TextUtils.isEmpty(jsonFromCache)) {
            try {
                ArrayList<CityItem> cityItems = (ArrayList<CityItem>) JSON.parseArray(jsonFromCache, CityItem.class);
                if(cityItems != null && cityItems.size() >0){
                    return cityItems;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    static ArrayList<CityItem> buildCityItems(ArrayList<CodeNameItem> cityDataItems) {
        ArrayList<String> cityNames = new ArrayList<String>();
        // Duplicate Chinese names are dropped, keeping first-seen order. A null name is kept once
        // here and skipped in the loop below.
        for (CodeNameItem codeNameItem : cityDataItems) {
            if (!cityNames.contains(codeNameItem.nameCH)) {
                cityNames.add(codeNameItem.nameCH);
            }
        }

        CityPolyphoneMap cityPolyphoneMap = new CityPolyphoneMap();
        ArrayList<CityItem> cityItems;
        // cityNames is never null at this point, so an empty input simply yields an empty list.
        if(cityNames != null && cityNames.size() != 0){
            cityItems = new ArrayList<CityItem>();
            for(String cityName : cityNames){
                if(cityName != null){
                    // The fixed polyphone table is tried first. Names it does not cover, or whose
                    // reading count does not match their length, get a key built through pinyin4j
                    // instead.
                    String strPolyphones = cityPolyphoneMap.getCityPolyphonesInitial(cityName);
                    CityItem cityItem;
                    if (strPolyphones != null) {
                        cityItem = new CityItem(cityName, strPolyphones);
                    } else {
                        cityItem = new CityItem(cityName, PinyinSortUtils.buildSortKey(cityName));
                    }
                    cityItems.add(cityItem);
                }
            }
            CityItemComparator sorter = new CityItemComparator();
            // The comparator orders by these sort keys, falling back to name order when a key is
            // null.
            Collections.sort(cityItems, sorter);
        } else {
            cityItems = new ArrayList<CityItem>();
        }
        return cityItems;
    }

    /**
     * 层叠动画
     */
    public static LayoutAnimationController getCascadeAnimationController(float fromYOffset, int duration, float delay) {
        // The fade and the slide run together for the same duration. fromYOffset is a fraction of
        // each child's own height, so 0.5 starts a child half its height below its place. delay is
        // the stagger between children, as a fraction of the animation duration.
        AnimationSet set = new AnimationSet(false);
        Animation alphaAni = new AlphaAnimation(0, 1);
        alphaAni.setDuration(duration);
        set.addAnimation(alphaAni);

        Animation transLate = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, fromYOffset,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
        // A factor of 2 makes the slide ease out more strongly than the default factor of 1.
        transLate.setInterpolator(new DecelerateInterpolator(2));
        transLate.setDuration(duration);
        set.addAnimation(transLate);

        LayoutAnimationController controller = new LayoutAnimationController(set, delay);
        return controller;
    }
}
