/*
 * Reply to the reward task request: data wraps a RewardResult that holds the point, the activity
 * id and the exchange order id.
 */
package com.taobao.ju.android.live.gift.business;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RewardTaskResponse extends BaseOutDo{
    public RewardResultObject data;

    public RewardTaskResponse() {
    }

    @Override
    public Object getData() {
        return data;
    }

    public static class RewardResultObject implements Serializable, IMTOPDataObject {
        public RewardResult result;

        public RewardResultObject() {
        }
    }

    public static class RewardResult implements Serializable, IMTOPDataObject {
        /**
         * The point is kept as a String here, unlike the long fields of
         * RewardPointResponse.RewardPoint.
         */
        public String point;
        public String activityId;
        public String exchangeOrderId;

        public RewardResult() {
        }
    }
}
