/*
 * Reply to the points query, nested two levels deep: data holds a RewardPointObject, whose result
 * is a RewardPoint with point and total as longs.
 */
package com.taobao.ju.android.live.gift.business;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class RewardPointResponse extends BaseOutDo {
    public RewardPointResponse.RewardPointObject data;

    public RewardPointResponse() {
    }

    @Override
    public Object getData() {
        return data;
    }

    public static class RewardPoint implements IMTOPDataObject {
        public long point;
        public long total;

        public RewardPoint() {
        }
    }

    public static class RewardPointObject implements IMTOPDataObject {
        public RewardPointResponse.RewardPoint result;

        public RewardPointObject() {
        }
    }

}
