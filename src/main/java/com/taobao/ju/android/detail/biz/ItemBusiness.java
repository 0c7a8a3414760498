/*
 * Issues item detail and group-join requests through BaseBusiness.startRequest, tagging each with
 * a request code so that one listener can tell the results apart. Lookups by ju id and by item id
 * share the item Request and Response models. Each lookup has an overload without a group id,
 * which leaves that field unset. Group join uses the pintuan Request and Response models instead.
 */
package com.taobao.ju.android.detail.biz;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.detail.model.item.Request;
import com.taobao.ju.android.detail.model.item.Response;

/**
 * mtop封装类
 *
 */
public class ItemBusiness extends BaseBusiness {

    public static final String TAG = ItemBusiness.class.getName();

    /**
     * These codes are passed as the first argument of startRequest and identify which call a
     * result belongs to.
     */
    public static final int GET_ITEM_BY_JU_ID = 701;
    public static final int GET_ITEM_BY_ID = 702;
    public static final int DO_ITEM_GROUP_JOIN = 703;

    public ItemBusiness(Context context, IBusinessListener listener) {
        super(context, listener);
    }

    public void getItemByJuId(Long juId, String groupId, INetListener listener) {
        Request request = new Request();
        request.juId = juId;
        request.groupId = groupId;

        startRequest(GET_ITEM_BY_JU_ID, request, listener, Response.class);
    }

    /**
     * groupId stays unset here, unlike the four-argument overload.
     */
    public void getItemByJuId(Long juId, INetListener listener) {
        Request request = new Request();
        request.juId = juId;

        startRequest(GET_ITEM_BY_JU_ID, request, listener, Response.class);
    }

    public void getItemById(Long itemId, String groupId, INetListener listener) {
        Request request = new Request();
        request.itemId = itemId;
        request.groupId = groupId;

        startRequest(GET_ITEM_BY_ID, request, listener, Response.class);
    }

    public void getItemById(Long itemId, INetListener listener) {
        Request request = new Request();
        request.itemId = itemId;

        startRequest(GET_ITEM_BY_ID, request, listener, Response.class);
    }

    /**
     * Unlike the lookups, this call takes every id as a String.
     */
    public void doGroupJoin(String itemId, String juId, String userId, String groupId, INetListener listener) {
        com.taobao.ju.android.detail.model.pintuan.Request request = new com.taobao.ju.android.detail.model.pintuan.Request();
        request.itemId = itemId;
        request.juId = juId;
        request.userId = userId;
        request.groupId = groupId;

        startRequest(DO_ITEM_GROUP_JOIN, request, listener, com.taobao.ju.android.detail.model.pintuan.Response.class);
    }

}
