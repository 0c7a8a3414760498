/*
 * Reply to the gift list query: the nested object holds the gift items as GiftViewModel entries,
 * the same type the list adapter displays, along with a campaign id and an app key.
 */
package com.taobao.ju.android.live.gift.business;

import com.taobao.ju.android.live.gift.viewmodel.GiftViewModel;

import java.io.Serializable;
import java.util.ArrayList;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;

public class GiftListResponse extends BaseOutDo {
    public GiftListResponse.GiftListObject data;

    public GiftListResponse() {
    }

    @Override
    public Object getData() {
        return this.data;
    }

    public static class GiftListObject implements Serializable, IMTOPDataObject {
        public String campaignId;
        public String appKey;
        public ArrayList<GiftViewModel> itemList;

        public GiftListObject() {
        }

    }
}
