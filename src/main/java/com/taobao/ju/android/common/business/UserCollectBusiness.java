/*
 * Sends follow and unfollow (collect) calls and queries the followed list. Each method fills the
 * request model from its own API package and starts it through the inherited startRequest with one
 * of three request codes and the matching response class. Only the insert package's Request and
 * Response are imported, so the delete and query types are written with full names. None of these
 * calls passes a userId, so the shorter startRequest overload is used throughout.
 */
package com.taobao.ju.android.common.business;

import android.content.Context;

import com.taobao.ju.android.common.base.business.BaseBusiness;
import com.taobao.ju.android.common.base.business.IBusinessListener;
import com.taobao.ju.android.common.base.mtopWrapper.INetListener;
import com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Request;
import com.taobao.ju.android.common.model.ju.usercollect.insertusercollectmsg.Response;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;

/**
 * 用户关注相关的接口
 */
public class UserCollectBusiness extends BaseBusiness {

    /** 调用插入关注api，即关注 */
    public final static int INSERT_USERCOLLECT_MSG = 951;
    /** 调用删除关注api，即取消关注 */
    public final static int DELETE_USERCOLLECT_MSG = 952;
    /** 调用查询关注api，即查询用户已关注的列表 */
    public final static int QUERY_USERCOLLECT_MSG = 953;

    public UserCollectBusiness(Context context, IBusinessListener businessListener) {
        super(context, businessListener);
    }

    /**
     * 插入用户收藏
     * 
     * @param juId 聚划算ID
     * @param itemId 商品ID
     * @param netListener 监听
     */
    public void insertUserCollectMsg(Long juId, Long itemId, INetListener netListener) {
        Request request = new Request();
        request.itemId = itemId;
        request.juId = juId;
        // Both insert overloads hard-code the same bizType, so a follow made from ids and one made
        // from a list item send the same kind.
        request.bizType = 301L;
        startRequest(INSERT_USERCOLLECT_MSG, request, netListener, Response.class);
    }

    /**
     * 插入一个用户收藏
     */
    public void insertUserCollectMsg(UserCollectionItem item, INetListener netListener) {
        Request request = new Request();
        // item must not be null or this throws NullPointerException; its id field becomes juId and
        // its list position is sent as posInList.
        request.itemId = item.itemId;
        request.juId = item.id;
        request.posInList = item.posInList;
        request.bizType = 301L;
        startRequest(INSERT_USERCOLLECT_MSG, request, netListener, Response.class);
    }

    /**
     * 删除用户收藏
     * 
     * @param favoriteId 要取消关注的聚划算ID
     * @param netListener 监听
     */
    public void deleteUserCollectMsg(Long favoriteId, INetListener netListener) {
        // Full names are needed because Request and Response already refer to the insert package;
        // favoriteId is sent as juId.
        com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request request = new com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Request();
        request.juId = favoriteId;
        startRequest(DELETE_USERCOLLECT_MSG, request, netListener,
                com.taobao.ju.android.common.model.ju.usercollect.deleteusercollectmsg.Response.class);
    }

    /**
     * 查询关注列表
     */
    public void queryUserCollectMsg(INetListener netListener) {
        // queryType is left at whatever value the request class initializes it to.
        com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Request request = new com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Request();
        startRequest(QUERY_USERCOLLECT_MSG, request, netListener,
                com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Response.class);
    }

    /**
     * 按类型查询关注列表
     * 
     * @param queryType 查询类型
     */
    public void queryUserCollectMsg(int queryType, INetListener netListener) {
        com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Request request = new com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Request();
        // Both query overloads use QUERY_USERCOLLECT_MSG and the same response class, and only
        // queryType differs between them.
        request.queryType = queryType;
        startRequest(QUERY_USERCOLLECT_MSG, request, netListener,
                com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.Response.class);
    }
}
