/*
 * Holds the shop block's data: the DSR ratings and shop id from the seller node, and the Ju and
 * item ids from the ItemDetailTO. Each source is read only when present, so any field can stay
 * null. getShopDsrInfoByType searches the DSR list by type.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ShopInfoViewModel extends MainViewModel {
    public ArrayList<SellerNode.ShopDsrInfo> shopDsrInfoList;
    public String shopId;
    public String juId;
    public String itemId;
    /** Read by the kit's ShopInfoViewHolder; nothing in the answer hides the DSR block, so it shows. */
    public boolean hideShopDsr;

    public ShopInfoViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle != null) {
            if (bundle.sellerNode != null) {
                shopDsrInfoList = bundle.sellerNode.shopDsrInfoList;
                shopId = bundle.sellerNode.shopId;
            }
            if (bundle.extObjNode != null) {
                // extObjNode must be an ItemDetailTO, or this cast throws ClassCastException.
                ItemDetailTO data = (ItemDetailTO) bundle.extObjNode;
                if (data != null) {
                    juId = data.juId;
                    itemId = data.itemId;
                }
            }
        }

    }

    /** The DSR entry of the given type, or null. */
    public SellerNode.ShopDsrInfo getShopDsrInfoByType(String type) {
        // A linear scan that returns the first entry whose type equals the argument, so duplicate
        // types resolve to the earliest one; a null type never matches.
        if (shopDsrInfoList != null) {
            for (SellerNode.ShopDsrInfo info : shopDsrInfoList) {
                if (type != null && type.equals(info.type)) return info;
            }
        }
        return null;
    }

    @Override
    public int getViewModelType() {
        return JhsViewModelType.T_JHS_SHOP_INFO;
    }

}
