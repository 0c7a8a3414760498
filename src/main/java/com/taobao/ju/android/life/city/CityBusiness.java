/*
 * Sends two city requests through BaseBusiness.startRequest: the list of city names and the areas
 * within one city. Each method builds its request model and passes it to the base class with its
 * integer request id, the caller's INetListener and the matching response class.
 */
package com.taobao.ju.android.life.city;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.life.model.city.Request;
import com.taobao.ju.android.life.model.city.Response;
import com.taobao.verify.Verifier;

public class CityBusiness extends BaseBusiness {

    /**
     * 开城城市名称列表接口
     */
    public  final static int GET_CITYNAME_LIST = 651;
    /**
     * 开城城市下区域数据
     */
    public  final static int GET_AREAS_INCITY = 652;

    public CityBusiness(Context context, IBusinessListener iBusinessListenerAdapter) {
        super(context, iBusinessListenerAdapter);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    public void getCityNameList(INetListener iNetListener){
        // No fields are set on this Request before it is sent.
        Request request = new Request();
        startRequest(GET_CITYNAME_LIST, request, iNetListener, Response.class);
    }

    /**
     * 根据城市获取区域信息
     * @param cityNameCH 城市中文名称
     */
    public void getAreasInCity(String cityNameCH, INetListener iNetListener) {
        // The area Request and Response are fully qualified because their simple names clash with
        // the imported city models.
        com.taobao.ju.android.life.model.area.Request request = new com.taobao.ju.android.life.model.area.Request();
        // The name is passed through as given, with no null or empty check.
        request.cityNameCH = cityNameCH;
        startRequest(GET_AREAS_INCITY, request, iNetListener, com.taobao.ju.android.life.model.area.Response.class);
    }
}
