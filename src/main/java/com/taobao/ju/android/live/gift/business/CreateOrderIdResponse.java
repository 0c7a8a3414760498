/*
 * Reply to the order id request: getData returns the nested object, and its result string is the
 * out-order id that RewardTaskBusiness copies into its reward task request.
 */
package com.taobao.ju.android.live.gift.business;

import java.io.Serializable;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class CreateOrderIdResponse extends BaseOutDo {
    public CreateOrderIdResponse.CreateOrderIdObject data;

    public CreateOrderIdResponse() {
    }

    @Override
    public Object getData() {
        return data;
    }

    public static class CreateOrderIdObject implements Serializable, IMTOPDataObject {
        public String result;

        public CreateOrderIdObject() {
        }
    }

}
