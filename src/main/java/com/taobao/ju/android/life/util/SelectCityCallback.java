/*
 * Handles the reply to a city-list request. On success it converts the response model to a city
 * list, stores that list as JSON in the simple cache under a fixed key, and passes it to an
 * optional Handler.Callback. The error and exception hooks are empty, so a failed request never
 * reaches the callback.
 */
package com.taobao.ju.android.life.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.taobao.ju.android.common.base.cache.SimpleCache;
import com.taobao.ju.android.common.base.cache.SimpleCacheManager;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.life.model.city.CityReponseResult;
import com.taobao.ju.android.sdk.exception.GenericException;

import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

final class SelectCityCallback implements INetListener {


    final Context context;
    /**
     * May be null, in which case the list is only cached.
     */
    final Handler.Callback callback;


    SelectCityCallback(Context context, Handler.Callback callback) {
        super();
        this.context = context;
        this.callback = callback;
    }


    @Override
    public void onUIBefore(int requestType, Object param) throws GenericException {

    }

    @Override
    public void onException(int requestType, Object param, GenericException exception) {

    }

    @Override
    public void onSuccess(int requestType, MtopResponse response, BaseOutDo obj, Object param) throws GenericException {
        ArrayList cityList;
        // Any exception here, even from the cache write after a good conversion, swaps in an empty
        // list, so the callback always gets a list.
        try {
            CityReponseResult result = (CityReponseResult) obj.getData();
            cityList = CityListConverter.toCityList(result.model);
            String jsonString = JSON.toJSONString(cityList);
            SimpleCache cache = SimpleCacheManager.getSimpleCache(context);
            cache.put("city_list_cache_key", jsonString);
            cache.close();
        } catch (Exception e) {
            cityList = new ArrayList();
        }

        if (callback != null) {
            // Only obj is set, so the receiver must read the list from obj and ignore what.
            Message msg = Message.obtain();
            msg.obj = cityList;
            callback.handleMessage(msg);
        }
    }

    @Override
    public void onError(int requestType, MtopResponse response, Object param) throws GenericException {

    }

    @Override
    public void onUITaskEnd(int reqType, Object param) throws GenericException {

    }


}
