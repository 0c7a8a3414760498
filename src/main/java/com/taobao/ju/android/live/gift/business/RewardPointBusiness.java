/*
 * Queries the reward points of the logged-in user for one campaign. The campaign id and app key
 * are fixed at construction. Each queryRewardPoint call builds a new request with point type 1 and
 * the current user id, and its reply is a RewardPointResponse.
 */
package com.taobao.ju.android.live.gift.business;

import com.taobao.ju.android.common.login.LoginHelper;
import com.taobao.ju.android.live.business.BaseDetailBusiness;
import com.taobao.tao.remotebusiness.IRemoteBaseListener;

public class RewardPointBusiness extends BaseDetailBusiness {

    public RewardPointBusiness(String campaignId, String appkey, IRemoteBaseListener listener) {
        super(listener);
        this.campaignId = campaignId;
        this.appkey = appkey;
    }

    public String campaignId;
    public String appkey;

    public void queryRewardPoint() {
        RewardPointRequest request = new RewardPointRequest();
        request.appkey = appkey;
        request.campaignId = campaignId;

        request.pointType = 1;
        // The user id is read at call time rather than at construction, so it follows the current
        // login.
        request.userId = LoginHelper.getUserId();
        startRequest(1, request, RewardPointResponse.class);
    }


}
