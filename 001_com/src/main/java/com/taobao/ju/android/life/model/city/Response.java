package com.taobao.ju.android.life.model.city;

import com.taobao.ju.android.common.model.BaseNetResponse;

/**
 * 城市选择返回数据
 *
 */
public class Response extends BaseNetResponse {

    public CityReponseResult data;

    /**
     * Covariant return type, so callers get a CityReponseResult without a cast.
     */
    @Override
    public CityReponseResult getData() {

        return data;
    }

    public void setData(CityReponseResult _data) {

        data = _data;
    }
}
