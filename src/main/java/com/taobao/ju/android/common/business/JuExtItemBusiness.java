/*
 * Item-related requests, tagged with codes 701 to 708. isValideRequestType accepts any code from
 * 701 to 749, so a listener can check whether a reply came from this class. Async calls go through
 * startRequest with the caller's listener. getItemByIdsSync blocks on startRequestSync and strips
 * null entries from the returned list.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.json.JsonUtils;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.ItemMO;
import com.taobao.ju.android.sdk.util.LogUtil;

import java.util.ArrayList;

public class JuExtItemBusiness extends BaseBusiness {

    public static final String TAG = JuExtItemBusiness.class.getName();

    // 根据聚ID或得商品信息
    public static final int GET_ITEM_BY_JU_ID = 701;
    // 获得品牌馆商品列表
    public static final int GET_BRAND_ITEMS = 702;
    // 获得普通营销馆商品列表
    public static final int GET_COMMON_ITEMS = 703;
    // 根据关键字搜索普通营销馆商品列表
    public static final int GET_SEARCH_ITEMS = 704;
    // 跳转到内部页面
    public static final int GET_ITEM_SKIP = 705;
    // 团详情申请瓜分免单领取
    public static final int COUPON_APPLY = 706;
    // 根据商品ID获取detail数据
    public static final int GET_ITEM_BY_ITEMID = 707;
    // 根据商品ID列表获取商品数据
    public static final int GET_ITEM_BY_ITEMIDS = 708;

    public JuExtItemBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 根据聚ID或得商品信息
     * 
     * @param juId
     * @param listener
     */
    public void getItemByJuId(String juId, INetListener listener) {
        // The request takes juId as a String, unlike getItemById, which takes a numeric item id.
        com.taobao.ju.android.common.model.ju.item.get.Request request = new com.taobao.ju.android.common.model.ju.item.get.Request();
        request.juId = juId;
        startRequest(GET_ITEM_BY_JU_ID, request, listener, com.taobao.ju.android.common.model.ju.item.get.Response.class);

    }

    /**
     * 根据商品ID获得商品信息
     * 
     * @param itemId
     * @param listener
     */
    public void getItemById(long itemId, INetListener listener) {
        com.taobao.ju.android.common.model.ju.detail.getbyitemid.Request request = new com.taobao.ju.android.common.model.ju.detail.getbyitemid.Request();
        request.itemId = itemId;
        startRequest(GET_ITEM_BY_ITEMID, request, listener,
                com.taobao.ju.android.common.model.ju.detail.getbyitemid.Response.class);
    }

    /**
     * The id list is sent as JSON text; if serialization throws, the error is logged and the
     * request still goes out with ids left as "".
     */
    public ArrayList<ItemMO> getItemByIdsSync(ArrayList<String> itemIds) {
        String ids = "";
        try {
            ids = JsonUtils.pojo2json(itemIds);
        } catch (Exception e) {
            LogUtil.e(TAG, e);
        }
        com.taobao.ju.android.common.model.ju.detail.getbyids.Request request = new com.taobao.ju.android.common.model.ju.detail.getbyids.Request();
        request.ids = ids;
         // The cast assumes startRequestSync returns an ArrayList of ItemMO, or null.
         ArrayList<ItemMO> list = (ArrayList<ItemMO>) startRequestSync(request,
         com.taobao.ju.android.common.model.ju.detail.getbyids.Response.class);

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Removing then stepping i back rechecks the slot that shifted down. For [a, null,
                // null, b], i=1 is removed, i returns to 0 and advances to 1, removes the second
                // null, and the result is [a, b].
                if (list.get(i) == null) {
                    list.remove(i);
                    i--;
                }
            }
        }
        // Returns null when the sync call yields no list; a non-null result contains no null
        // entries.
        return list;
    }

    public void getSkipItem(String skipUrl, INetListener listener) {
        // The skip URL goes into the request's constructor instead of a field.
        com.taobao.ju.android.common.model.ju.detail.skip.Request request = new com.taobao.ju.android.common.model.ju.detail.skip.Request(skipUrl);
        startRequest(GET_ITEM_SKIP, request, listener,
                com.taobao.ju.android.common.model.ju.detail.skip.Response.class);
    }

    public void couponApply(String couponId, String juId,
            INetListener listener) {
        // Both ids go into the request's constructor; the reply arrives under COUPON_APPLY.
        com.taobao.ju.android.common.model.ju.coupon.apply.Request request = new com.taobao.ju.android.common.model.ju.coupon.apply.Request(
                couponId, juId);
        startRequest(COUPON_APPLY, request, listener,
                com.taobao.ju.android.common.model.ju.coupon.apply.Response.class);
    }

    public static boolean isValideRequestType(int requestType) {
        // Example: 705 returns true, while 700 and 750 return false; every code from 701 to 708
        // declared above passes.
        return requestType > 700 && requestType < 750;
    }
}
