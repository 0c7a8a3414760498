package com.taobao.ju.android.life.model.city;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 城市选择返回数据
 *
 */
public class Response extends BaseNetResponse {

    public CityList data;

    /**
     * Covariant return type: the city list that CityListUtil reads.
     */
    @Override
    public CityList getData() {

        return data;
    }

    public void setData(CityList _data) {

        data = _data;
    }
}
