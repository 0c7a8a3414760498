/*
 * Builds the shop rating view model from two optional parts of the bundle: the seller node
 * supplies the shop id and rating list, and the extension node supplies the item and ju ids. Each
 * part is read on its own, so either can be missing without affecting the other.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.SellerNode;
import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

import java.util.ArrayList;

public class ShopDsrViewModel extends MainViewModel {

    public String itemId;
    public String juId;
    public String shopId;
    /**
     * Assigned by reference from the seller node, so this is the same list object, not a copy, and
     * changes through either are seen by both.
     */
    public ArrayList<SellerNode.ShopDsrInfo> shopDsrInfoList;


    public ShopDsrViewModel(ComponentModel componentModel, NodeBundle bundle) {
        super(componentModel, bundle);
        if (bundle!=null) {
            if (bundle.sellerNode!=null){
                shopDsrInfoList = bundle.sellerNode.shopDsrInfoList;
                shopId = bundle.sellerNode.shopId;
            }

            if (bundle.extObjNode!=null){
                ItemDetailTO itemDetailTO = (ItemDetailTO) bundle.extObjNode;
                if (itemDetailTO!=null){
                    juId = itemDetailTO.juId;
                    itemId = itemDetailTO.itemId;
                }
            }

        }
    }


    @Override
    public int getViewModelType() {
        return 40504;
    }
}
