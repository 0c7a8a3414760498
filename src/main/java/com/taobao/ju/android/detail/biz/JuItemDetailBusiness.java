/*
 * Thin wrapper over BaseBusiness that builds request objects and passes each one to startRequest,
 * with a request code and the response class to parse into. Lookups by ju id and by item id share
 * the item model's Request and Response. The group join uses the pintuan model's Request and
 * Response. The overloads without groupId leave request.groupId at the field's default value.
 */
package com.taobao.ju.android.detail.biz;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.detail.model.item.Request;
import com.taobao.ju.android.detail.model.item.Response;

public class JuItemDetailBusiness extends BaseBusiness {
    public static final String TAG = JuItemDetailBusiness.class.getName();
    /**
     * Request codes passed as the first argument to startRequest, telling apart the three
     * operations: 701 for ju id lookup, 702 for item id lookup and 703 for the group join.
     */
    public static final int GET_ITEM_BY_JU_ID = 701;
    public static final int GET_ITEM_BY_ID = 702;
    public static final int DO_ITEM_GROUP_JOIN = 703;

    public JuItemDetailBusiness(Context context, IBusinessListener businessListener){
        super(context,businessListener);
    }

    public void getItemByJuId(Long juItemId,String groupId,INetListener netListener) {
        Request request = new Request();
        request.juId = juItemId;
        request.groupId = groupId;
        startRequest(GET_ITEM_BY_JU_ID, request, netListener,Response.class);
    }

    /**
     * Same request code and model as the overload above, but without a group id.
     */
    public void getItemByJuId(Long juItemId,INetListener netListener) {
        Request request = new Request();
        request.juId = juItemId;
        startRequest(GET_ITEM_BY_JU_ID, request, netListener,Response.class);
    }

    public void getItemById(Long itemId,String groupId,INetListener netListener) {
        Request request = new Request();
        request.itemId = itemId;
        request.groupId = groupId;
        startRequest(GET_ITEM_BY_ID, request, netListener, Response.class);
    }
    /**
     * Same as the overload above, but without a group id.
     */
    public void getItemById(Long itemId,INetListener netListener) {
        Request request = new Request();
        request.itemId = itemId;
        startRequest(GET_ITEM_BY_ID, request, netListener, Response.class);
    }

    public void doGroupJoin(String itemId,String juId,String userId,String groupId,INetListener netListener) {
        // Fully qualified names are needed because Request and Response already refer to the item
        // model classes imported at the top.
        com.taobao.ju.android.detail.model.pintuan.Request request = new com.taobao.ju.android.detail.model.pintuan.Request();
        request.itemId = itemId;
        request.juId = juId;
        request.userId = userId;
        request.groupId = groupId;
        // Unlike the lookups, every id here is a String, and the reply is parsed into the pintuan
        // Response.
        startRequest(DO_ITEM_GROUP_JOIN, request, netListener, com.taobao.ju.android.detail.model.pintuan.Response.class);
    }

}
