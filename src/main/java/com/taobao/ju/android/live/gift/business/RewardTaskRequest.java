/*
 * Request body for the createRewardTask API. RewardTaskBusiness fills the ids, the user id, the
 * out-order id and the bizMap of gift details. needUserPoint starts true and needOutOrderId starts
 * false, and RewardTaskBusiness leaves both unchanged.
 */
package com.taobao.ju.android.live.gift.business;

import java.util.Map;

import mtopsdk.mtop.domain.IMTOPDataObject;

public class RewardTaskRequest implements IMTOPDataObject {
    private String API_NAME = "mtop.taobao.rewardService.createRewardTask";
    private String VERSION = "1.0";
    private boolean NEED_ECODE = true;
    private boolean NEED_SESSION = true;

    public RewardTaskRequest() {
    }

    public String getAPI_NAME() {
        return API_NAME;
    }

    public void setAPI_NAME(String API_NAME) {
        this.API_NAME = API_NAME;
    }

    public String getVERSION() {
        return VERSION;
    }

    public void setVERSION(String VERSION) {
        this.VERSION = VERSION;
    }

    public boolean isNEED_ECODE() {
        return NEED_ECODE;
    }

    public void setNEED_ECODE(boolean NEED_ECODE) {
        this.NEED_ECODE = NEED_ECODE;
    }

    public boolean isNEED_SESSION() {
        return NEED_SESSION;
    }

    public void setNEED_SESSION(boolean NEED_SESSION) {
        this.NEED_SESSION = NEED_SESSION;
    }

    public String campaignId;
    public String appkey;
    public String activityId;
    public String outOrderId;
    public String userId;
    public String talentId;


    public boolean needUserPoint = true;
    public boolean needOutOrderId = false;

    /**
     * A string-to-string map, in which RewardTaskBusiness puts comboNum, groupChatNum, senderNick
     * and price.
     */
    public Map<String, String> bizMap;

}
