/*
 * Builds request models for the user's collection and favorite lists and for removing a collection
 * entry, then hands them to BaseBusiness. Asynchronous calls pass a request-type id and an
 * INetListener. Synchronous calls return the response data cast to its model type. processOptStr
 * separately appends the OPTSTR_FILTER_QINGQU_IMG option to an option string when two shared
 * static flags are both on.
 */
package com.taobao.ju.android.jushoucang.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllRequest;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllResponse;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllResponseData;
import com.taobao.ju.android.jushoucang.model.MtopJuUserCollectionAllRequest;
import com.taobao.ju.android.jushoucang.model.MtopJuUserCollectionAllResponse;
import com.taobao.ju.android.jushoucang.model.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.jushoucang.model.remove.MtopJuUserCollectionRemoveRequest;
import com.taobao.ju.android.jushoucang.model.remove.MtopJuUserCollectionRemoveResponse;
import com.taobao.ju.android.sdk.utils.JuLog;

public class ExtOptionItemBusiness extends BaseBusiness {

    public static final String TAG = "OptionItemBusiness";

    /**
     * Request-type ids given to startRequest so a listener can tell which call answered; they must
     * stay distinct.
     */
    public static final int GET_OPTION_ITEMS = 0x385;
    public static final int GET_SHOUCANG_ITEMS = 0x386;
    /**
     * 获取早晚市数据
     */
    public static final int GET_ZAOWANSHI_ITEMS = 0x387;
    public static final int DELETE_SHOUCANG_ITEM = 0x388;


    public static final String OPTSTR_FILTER_QINGQU_IMG = "adultMask:true;";

    /**
     * Process-wide, mutable flags shared by every instance; processOptStr adds the filter only
     * when both are true.
     */
    public static boolean QING_QU_ENABLE = true;
    public static boolean SETTING_QING_QU = false;

    public String processOptStr(String optStr) {
        /**
         * 必须吧最后的分号加上
         */
        JuLog.w(TAG, "processOptStr start:" + optStr + " , QING_QU_ENABLE:" + QING_QU_ENABLE + " ,SETTING_QING_QU:" + SETTING_QING_QU);
        if (optStr == null) {
            optStr = "";
        }
        // 清趣开关打开 && 清趣模式开启
        if (QING_QU_ENABLE && SETTING_QING_QU) {
            // Entries are separated by semicolons, so one is inserted only when a non-empty string
            // lacks it: "a:1" becomes "a:1;adultMask:true;", while "a:1;" or a null or empty input
            // just gets the option appended.
            if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";")) {
                optStr = optStr + ";" + OPTSTR_FILTER_QINGQU_IMG;
            } else {
                optStr = optStr + OPTSTR_FILTER_QINGQU_IMG;
            }
        }
        JuLog.w(TAG, "processOptStr end:" + optStr);

        return optStr;
    }

    public ExtOptionItemBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 获取收藏列表
     *
     * @param listener
     */
    public void getShouCangItems(Long queryType, INetListener listener) {
        MtopJuUserCollectionAllRequest reqModel = new MtopJuUserCollectionAllRequest();
        reqModel.queryType = queryType;
        // The response arrives through listener, tagged with GET_SHOUCANG_ITEMS.
        startRequest(GET_SHOUCANG_ITEMS, reqModel, listener, MtopJuUserCollectionAllResponse.class);
    }
    
    public MtopJuUserCollectionAllResponseData getShouCangCollectionItemsSync(Long queryType) {
        MtopJuUserCollectionAllRequest reqModel = new MtopJuUserCollectionAllRequest();
        reqModel.queryType = queryType;
        // The result is cast to the data type of the given response class; any other type would
        // throw ClassCastException.
        return (MtopJuUserCollectionAllResponseData) startRequestSync(reqModel, MtopJuUserCollectionAllResponse.class);
    }
    
    public MtopJuUserFavoriteAllResponseData getShouCangFavoriteItemsSync(Long queryType) {
        MtopJuUserFavoriteAllRequest reqModel = new MtopJuUserFavoriteAllRequest();
        reqModel.queryType = queryType;
        return (MtopJuUserFavoriteAllResponseData) startRequestSync(reqModel, MtopJuUserFavoriteAllResponse.class);
    }

    /**
     * 删除收藏列表
     */
    public void deleteShouCangItem(Long juId, INetListener listener) {
        MtopJuUserCollectionRemoveRequest reqModel = new MtopJuUserCollectionRemoveRequest();
        // juId must not be null, since unboxing it into the primitive long field throws
        // NullPointerException.
        reqModel.juId = juId;
        startRequest(DELETE_SHOUCANG_ITEM, reqModel, listener, MtopJuUserCollectionRemoveResponse.class);
    }
}
