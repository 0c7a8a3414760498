/*
 * Sends insert, delete and query requests for user collection messages through the sendRequest
 * method inherited from BaseBusiness. Each request carries its own request-type constant and is
 * parsed into the matching Response class, so one listener can serve all three calls.
 */
package api.mtop.ju.service;

import android.content.Context;

import com.taobao.jusdk.base.business.BaseBusiness;
import com.taobao.jusdk.base.business.IBusinessListener;
import com.taobao.jusdk.base.mtopWrapper.INetListener;

/**
 * 用户收藏消息接口
 *
 */
public class UserCollectService extends BaseBusiness {

    public static final int INSERT_USERCOLLECT_MSG = 951;

    public static final int DELETE_USERCOLLECT_MSG = 952;

    public static final int QUERY_USERCOLLECT_MSG = 953;

    public UserCollectService(Context context, IBusinessListener listener) {
        super(context, listener);
    }



    /**
     * Records a collect message for the given ju id and item id, always with bizType 31.
     */
    public void insertUserCollectMsg(Long juId,Long itemId, INetListener listener) {
        api.mtop.ju.model.ju.usercollect.insertusercollectmsg.Request request = new api.mtop.ju.model.ju.usercollect.insertusercollectmsg.Request();
        request.itemId = itemId;
        request.juId = juId;
        request.bizType = 31L;
        sendRequest(INSERT_USERCOLLECT_MSG, request, listener, api.mtop.ju.model.ju.usercollect.insertusercollectmsg.Response.class);

    }

    /**
     * Deletes by ju id alone; no item id is sent.
     */
    public void deleteUserCollectMsg(Long juId, INetListener listener) {
        api.mtop.ju.model.ju.usercollect.deleteusercollectmsg.Request request = new api.mtop.ju.model.ju.usercollect.deleteusercollectmsg.Request();
        request.juId = juId;
        sendRequest(DELETE_USERCOLLECT_MSG, request, listener, api.mtop.ju.model.ju.usercollect.deleteusercollectmsg.Response.class);
    }

    /**
     * Sends an empty request with no parameters set and reports the result under
     * QUERY_USERCOLLECT_MSG.
     */
    public void queryUserCollectMsg(INetListener listener){
        api.mtop.ju.model.ju.usercollect.queryusercollectmsg.Request request = new api.mtop.ju.model.ju.usercollect.queryusercollectmsg.Request();
        sendRequest(QUERY_USERCOLLECT_MSG, request, listener, api.mtop.ju.model.ju.usercollect.queryusercollectmsg.Response.class);
    }
}
