/*
 * Builds network requests for the user's collection: fetching all collected items asynchronously
 * or synchronously, fetching favorites synchronously, and removing one item by juId. processOptStr
 * appends a content-mask option when two static switches are both on.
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
import com.taobao.ju.android.sdk.util.LogUtil;

public class ShouCangBusiness extends BaseBusiness {
    public static final String TAG = "OptionItemBusiness";
    /**
     * Request codes passed to startRequest to tag each asynchronous call.
     */
    public static final int GET_OPTION_ITEMS = 901;
    public static final int GET_SHOUCANG_ITEMS = 902;
    public static final int GET_ZAOWANSHI_ITEMS = 903;
    public static final int DELETE_SHOUCANG_ITEM = 904;

    public static final String OPTSTR_FILTER_QINGQU_IMG = "adultMask:true;";
    /**
     * These switches are static and mutable, so every instance shares them. processOptStr appends
     * the mask only when both are true.
     */
    public static boolean QING_QU_ENABLE = true;
    public static boolean SETTING_QING_QU = false;

    public ShouCangBusiness(Context context, IBusinessListener bizListener) {
        super(context, bizListener);
    }

    public String processOptStr(String optStr) {
        LogUtil.warn(TAG, "processOptStr start:"+optStr + " , QING_QU_ENABLE:"+ QING_QU_ENABLE + " ,SETTING_QING_QU:"+SETTING_QING_QU);
        // Turning null into "" keeps the concatenations below from producing "null", and means the
        // method never returns null.
        if (optStr == null) {
            optStr = "";
        }
        if (QING_QU_ENABLE && SETTING_QING_QU) {
            // An empty string, or one already ending in ";", takes the mask directly; otherwise a
            // separator is added first. For example, "a:1" becomes "a:1;adultMask:true;", and
            // "a:1;" gives the same result.
            if(TextUtils.isEmpty(optStr) || optStr.endsWith(";")) {
                optStr = optStr + OPTSTR_FILTER_QINGQU_IMG;
            } else {
                optStr = optStr + ";" + OPTSTR_FILTER_QINGQU_IMG;
            }
        }
        LogUtil.warn(TAG, "processOptStr end:"+optStr);
        return optStr;
    }

    public void getShouCangItems(Long queryType, INetListener listener) {
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        // The field is a primitive long, so a null queryType throws NullPointerException on
        // unboxing here.
        request.queryType = queryType;
        // The request is tagged with GET_SHOUCANG_ITEMS, and MtopJuUserCollectionAllResponse is
        // the class its response is parsed into.
        this.startRequest(GET_SHOUCANG_ITEMS, request, listener, MtopJuUserCollectionAllResponse.class);
    }

    public MtopJuUserCollectionAllResponseData getShouCangCollectionItemsSync(Long queryType) {
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        request.queryType = queryType;
        // startRequestSync returns a general result, which is cast to the data type matching the
        // response class passed in.
        return (MtopJuUserCollectionAllResponseData) startRequestSync(request, MtopJuUserCollectionAllResponse.class);
    }

    public MtopJuUserFavoriteAllResponseData getShouCangFavoriteItemsSync(Long queryType) {
        MtopJuUserFavoriteAllRequest request = new MtopJuUserFavoriteAllRequest();
        request.queryType = queryType;
        return (MtopJuUserFavoriteAllResponseData) startRequestSync(request, MtopJuUserFavoriteAllResponse.class);
    }

    public void deleteShouCangItem(Long juId, INetListener listener) {
        MtopJuUserCollectionRemoveRequest request = new MtopJuUserCollectionRemoveRequest();
        request.juId = juId;
        this.startRequest(DELETE_SHOUCANG_ITEM, request, listener, MtopJuUserCollectionRemoveResponse.class);
    }
}
