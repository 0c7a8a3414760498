/*
 * Builds requests for a user's collected items and hands them to the base business class.
 * Asynchronous calls pass their own int code, a listener and a response class to startRequest.
 * Synchronous calls return the result of startRequestSync, cast to the expected data type. It also
 * rewrites option strings, appending an image-masking flag when two static switches are both on.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.collection.MtopJuUserCollectionAllRequest;
import com.taobao.ju.android.common.model.collection.MtopJuUserCollectionAllResponse;
import com.taobao.ju.android.common.model.collection.MtopJuUserCollectionAllResponseData;
import com.taobao.ju.android.common.model.collection.remove.MtopJuUserCollectionRemoveRequest;
import com.taobao.ju.android.common.model.collection.remove.MtopJuUserCollectionRemoveResponse;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllRequest;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllResponse;
import com.taobao.ju.android.common.model.favorite.MtopJuUserFavoriteAllResponseData;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.verify.Verifier;

/**
 *
 * 商品的业务类，针对商品，如商品收藏
 *
 */
public class ExtOptionItemBusiness extends BaseBusiness {
    public static final String TAG = "OptionItemBusiness";

    public static final int GET_OPTION_ITEMS = 0x385;

    public static final String OPTSTR_FILTER_QINGQU_IMG = "adultMask:true;";

    /**
     * Both switches are static and mutable, so they are shared by every instance; processOptStr
     * reads them on each call.
     */
    public static boolean QING_QU_ENABLE = true;//是否启动清渠开关
    public static boolean SETTING_QING_QU = false; //是否启动图片平代替开关

    public static final int GET_SHOUCANG_ITEMS = 0x386;
    public static final int GET_ZAOWANSHI_ITEMS = 0x387;

    /**
     * 两个开关都打开时，在optStr后添加 adultMask:true;
     */
    public String processOptStr(String optStr) {
        JuLog.w(TAG, "processOptStr start:" + optStr + " , QING_QU_ENABLE:" + QING_QU_ENABLE + " ,SETTING_QING_QU:" + SETTING_QING_QU);
        // A null input is treated as empty, so the result is never null and never contains the
        // text "null".
        if (optStr == null) {
            optStr = "";
        }
        if (QING_QU_ENABLE && SETTING_QING_QU) {
            // A separator is added only when the text is non-empty and lacks a trailing one. For
            // example, "a:1" becomes "a:1;adultMask:true;", while "a:1;" or "" simply gets the
            // flag appended. The flag is appended again even if it is already present.
            if (!TextUtils.isEmpty(optStr) && !optStr.endsWith(";")) {
                optStr += ";" + OPTSTR_FILTER_QINGQU_IMG;
            } else {
                optStr += OPTSTR_FILTER_QINGQU_IMG;
            }
        }
        JuLog.w(TAG, "processOptStr end:" + optStr);
        return optStr;
    }

    public ExtOptionItemBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
        // Boolean.FALSE unboxes to false, so this body never runs; it only names the Verifier
        // class.
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }


    /**
     * 获取收藏的商品
     *
     * @param queryType 查询类型
     */
    public void getShouCangItems(Long queryType, INetListener listener) {
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        request.setQueryType(queryType);
        startRequest(GET_SHOUCANG_ITEMS, request, listener, MtopJuUserCollectionAllResponse.class);
    }

    /**
     * 获取个人的收藏商品，使用同步方式
     *
     * @param queryType
     *            查询类型
     */
    public MtopJuUserCollectionAllResponseData getShouCangCollectionItemsSync(
            Long queryType) {
        MtopJuUserCollectionAllRequest request = new MtopJuUserCollectionAllRequest();
        request.setQueryType(queryType);
        // The cast throws ClassCastException if startRequestSync returns an object of another
        // type.
        return (MtopJuUserCollectionAllResponseData) startRequestSync(request,
                MtopJuUserCollectionAllResponse.class);
    }

    /**
     * 获取个人的收藏商品，使用同步方式
     *
     * @param queryType
     *            查询类型
     */
    public MtopJuUserFavoriteAllResponseData getShouCangFavoriteItemsSync(Long queryType) {
        MtopJuUserFavoriteAllRequest request = new MtopJuUserFavoriteAllRequest();
        // The query type is set through the public field here, whereas the collection request uses
        // a setter.
        request.queryType = queryType;
        return (MtopJuUserFavoriteAllResponseData) startRequestSync(request, MtopJuUserFavoriteAllResponse.class);
    }

    /**
     * This code differs from the other request codes, 0x385 through 0x387.
     */
    public static final int DELETE_SHOUCANG_ITEM = 0x388;


    /**
     * 删除收藏的商品
     *
     * @param juId     聚划算Id
     */
    public void deleteShouCangItem(Long juId, INetListener listener) {
        MtopJuUserCollectionRemoveRequest request = new MtopJuUserCollectionRemoveRequest();
        request.setJuId(juId);
        startRequest(DELETE_SHOUCANG_ITEM, request, listener, MtopJuUserCollectionRemoveResponse.class);
    }
}
