/*
 * Handles the city-list network reply. On success it builds sorted city items from the response
 * model, stores them as JSON in the simple cache under the key that
 * CityListHelper.getDataFromCache reads, and hands the list to the caller's Handler.Callback
 * inside a Message. A failure while building or caching still delivers a list, but an empty one.
 * The error, exception and UI hooks do nothing, so the caller gets no message in those cases.
 */
package com.taobao.ju.android.compat.adapter.selectcity;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.base.cache.AppCacheProvider;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.sdk.exception.GenericException;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.jusdk.model.CityItem;

import java.util.ArrayList;

import api.mtop.ju.list.city.all.CityData;
import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

final class CityListCallback implements INetListener {

    final Context context;

    final Handler.Callback callback;

    CityListCallback(Context context, Handler.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo data, Object paramObject) throws GenericException {

        ArrayList<CityItem> cityItems;
        CityData cityData;
        try {
            // Any failure from this cast onward, including a cache failure after the list was
            // built, lands in the catch.
            cityData = (CityData) data.getData();
            cityItems = CityListHelper.buildCityItems(cityData.model);

            String jsonText = JSON.toJSONString(cityItems);

            SimpleCache simpleCache = AppCacheProvider.getSimpleCache(context);
            simpleCache.put("city_list_cache_key", jsonText);
            simpleCache.close();

        } catch (Exception e) {
            // Even when building succeeded, a later cache error replaces the built list with this
            // empty list.
            cityItems = new ArrayList<CityItem>();
        }

        if (callback != null) {
            // The callback's handleMessage is called directly on the current thread, not queued
            // through a Handler; msg.obj holds an ArrayList of CityItem.
            Message msg = Message.obtain();
            msg.obj = cityItems;
            callback.handleMessage(msg);
        }
    }

    @Override
    public void onUIBefore(int requestType, Object paramObject) throws GenericException {
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object paramObject) throws GenericException {
    }

    @Override
    public void onException(int requestType, Object paramObject, GenericException exception) {
    }

    @Override
    public void onUITaskEnd(int requestType, Object paramObject) throws GenericException {
    }

}
