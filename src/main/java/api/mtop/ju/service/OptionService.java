/*
 * Queries option and category lists for app channels through BaseBusiness. Each public method
 * picks a platform id, an optStr filter and paging, then calls one of two private requestOptions
 * overloads. Those overloads fill an option Request and send it tagged with a request-type
 * constant so the listener can tell the responses apart. The overload that takes an ExpiredTime
 * calls the inherited setExpiredTime just before sending.
 */
package api.mtop.ju.service;

import android.content.Context;

import api.mtop.ju.model.option.get.Request;
import api.mtop.ju.model.option.get.Response;

import com.taobao.jusdk.base.business.BaseBusiness;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.util.ExpiredTime;

/**
 * 选项查询接口
 *
 */
public class OptionService extends BaseBusiness {

    public static final int GET_OPTION = 851;

    // 获取某渠道，大类下标数据
    public static final int GET_OPTION_UNIVERSAL_CATEGORY = 853;

    // 获取今日推荐金品牌
    public static final int GET_TODAY_OPTION = 852;

    //获取金品牌频道左侧大类
    public static final int GET_OPTION_BRAND = 854;

    //获取金品牌频道左侧大类
    public static final int GET_OPTION_BRAND_CATEGORY = 855;

    //获取左大图频道大类
    public static final int GET_OPTION_ZDJ = 856;

    //获取聚投频道左侧大类
    public static final int GET_OPTION_JUTOU_CATEGORY = 857;

    //获取生活频道左侧大类
    public static final int GET_OPTION_LIFE_CATEGORY =858;

    //获取早晚市频道左侧大类
    public static final int GET_OPTION__DAYANDNIGHT =859;

    //获取早晚市频道左侧大类
    public static final int GET_OPTION_ZAOWANSHI =860;


    public OptionService(Context context, IBusinessListener listener) {
        super(context, listener);
    }



    /**
     * Requests the first page with up to 200 entries and no optStr filter.
     */
    public void getOptionUniversalCategory(final String platformId, final INetListener listener) {
        requestOptions(platformId, null, 1, 200, listener, GET_OPTION_UNIVERSAL_CATEGORY);
    }

    /**
     * Same shape as the universal category query but limited to 20 entries.
     */
    public void getOptionZaoWanShi(final String platformId, final INetListener listener) {
        requestOptions(platformId, null, 1, 20, listener, GET_OPTION_ZAOWANSHI);
    }

    /**
     * Always targets the Brand platform, with the caller's filter and paging.
     */
    public void getOptionBrand(final String optstr,final int currentPage, final int pageSize, final INetListener listener) {
        requestOptions(Request.OptionType.Brand.getplatformId(),optstr, currentPage, pageSize, listener, GET_OPTION_BRAND);
    }

    /**
     * Sends without touching the expiry setting, unlike the overload that takes an ExpiredTime.
     */
    private void requestOptions(final String platformId,String optStr, final int currentPage, final int pageSize,
                                final INetListener listener, final int requestType) {
        api.mtop.ju.model.option.get.Request request = new Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        sendRequest(requestType, request, listener, api.mtop.ju.model.option.get.Response.class);
    }
    public void getOptionBrandCategory(final ExpiredTime expiredTime,  final INetListener listener){
        // Brand categories with filter "frontCatId:-1", page 0 and up to 200 entries, sent with
        // the caller's expiry.
        requestOptions(api.mtop.ju.model.option.get.Request.OptionType.Brand.getplatformId(),"frontCatId:-1", 0, 200, listener, GET_OPTION_BRAND_CATEGORY,expiredTime);
    }

    /**
     * Sends no optStr; platform and paging come from the caller.
     */
    public void getOptionZdj(final String platformId,String categoryId,final int currentPage, final int pageSize, final INetListener listener){
        requestOptions(platformId, null,currentPage, pageSize, listener, GET_OPTION_ZDJ);
    }

    public void getOptionJutouCategory(final ExpiredTime expiredTime, final INetListener listener){
        // Jutou counterpart of the brand category query, with the same filter, paging and expiry
        // handling.
        requestOptions(api.mtop.ju.model.option.get.Request.OptionType.Jutou.getplatformId(),"frontCatId:-1", 0, 200, listener, GET_OPTION_JUTOU_CATEGORY,expiredTime);
    }

    /**
     * Life platform, page 1 with up to 200 entries, no filter and no expiry.
     */
    public void getOptionLifeCategory( final INetListener listener){
        requestOptions(api.mtop.ju.model.option.get.Request.OptionType.Life.getplatformId(), null, 1, 200, listener, GET_OPTION_LIFE_CATEGORY);
    }

    private void requestOptions(final String platformId,String optStr, final int currentPage, final int pageSize,
                                final INetListener listener, final int requestType,final ExpiredTime expiredTime) {
        api.mtop.ju.model.option.get.Request request = new Request();
        request.platformId = platformId;
        request.optStr=optStr;
        request.currentPage = currentPage;
        request.pageSize = pageSize;
        // The expiry is set on this service before sendRequest, so it is already in place when the
        // request goes out.
        setExpiredTime(expiredTime);
        sendRequest(requestType, request, listener, api.mtop.ju.model.option.get.Response.class);
    }
}
