/*
 * Sends a gift as a reward task using two chained requests. createRewardTask stores the task id,
 * the talent id and a bizMap with the combo count, group chat, sender nick and price. It then asks
 * CreateOrderIdBusiness for an order id, with this object as the listener. When that succeeds,
 * onSuccess builds a RewardTaskRequest from the stored fields and the new out-order id, then
 * starts it. Because the stored fields are read only when the order id arrives, a second
 * createRewardTask call before then replaces them.
 */
package com.taobao.ju.android.live.gift.business;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.business.BaseDetailBusiness;
import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.MtopResponse;

public class RewardTaskBusiness extends BaseDetailBusiness implements IRemoteBaseListener {

    public RewardTaskBusiness(String campaignId, String appkey, IRemoteBaseListener listener) {
        super(listener);
        this.campaignId = campaignId;
        this.appkey = appkey;
    }

    /**
     * Returns the task id of the last model passed to createRewardTask, or null before the first
     * call.
     */
    public String getActivityId() {
        return activityId;
    }

    private String campaignId;
    private String appkey;
    private String activityId;
    private String talentId;

    private Map<String, String> bizMap;

    public void createRewardTask(String groupChatId, String talentId, GiftViewModel model) {
        this.talentId = talentId;
        activityId = model.taskId;

        // The combo number counts the send being made now: a totalSendCount of 4 gives comboNum
        // "5".
        int combineNum = model.customGiftInfoModel.totalSendCount + 1;


        bizMap = new HashMap<>();
        bizMap.put("comboNum", String.valueOf(combineNum));
        bizMap.put("groupChatNum", groupChatId);
        bizMap.put("senderNick", LoginHelper.getNick());
        // Concatenating with "" turns the price into its string form for the string-only map.
        bizMap.put("price", model.getPrice() + "");

        // the reward task is created once the order id has been received
        CreateOrderIdBusiness business = new CreateOrderIdBusiness(this);
        business.createId();
    }

    @Override
    public void onSystemError(int i, MtopResponse mtopResponse, Object o) {
        // Passes this instead of o, so the outer listener receives the business object as its
        // context.
        mIRemoteListener.onSystemError(i, mtopResponse, this);
    }

    @Override
    public void onError(int i, MtopResponse mtopResponse, Object o) {
        mIRemoteListener.onError(i, mtopResponse, this);
    }

    @Override
    public void onSuccess(int reqType, MtopResponse mtopResponse, BaseOutDo baseOutDo, Object o) {
        if (baseOutDo instanceof CreateOrderIdResponse) {
            CreateOrderIdResponse response = (CreateOrderIdResponse) baseOutDo;
            RewardTaskRequest request = new RewardTaskRequest();
            request.campaignId = campaignId;
            request.appkey = appkey;
            request.activityId = activityId;
            request.bizMap = bizMap;
            request.talentId = talentId;
            request.userId = LoginHelper.getUserId();
            // The result string of the order id reply becomes the out-order id for the task.
            request.outOrderId = ((CreateOrderIdResponse.CreateOrderIdObject) response.getData()).result;
            startRequest(1, request, RewardTaskResponse.class);
        } else {
            // A successful reply of any other response type is reported to the outer listener as
            // an error.
            mIRemoteListener.onError(reqType, mtopResponse, this);
        }

    }
}
