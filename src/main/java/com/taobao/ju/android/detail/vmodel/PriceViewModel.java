/*
 * Builds the price section's view model by copying prices, online window, display status, sold and
 * remind counts, and preformatted price texts from the ItemDetailTO in extObjNode. Prices are kept
 * as the long values the ItemDetailTO holds, with no conversion here. The pintuan price text is
 * taken from juDuoDuo.multi.dPrice only when both juDuoDuo and multi exist.
 */
package com.taobao.ju.android.detail.vmodel;

import com.taobao.android.detail.sdk.model.node.NodeBundle;
import com.taobao.android.detail.sdk.model.template.ComponentModel;
import com.taobao.android.detail.sdk.vmodel.main.MainViewModel;
import com.taobao.ju.android.detail.model.item.ItemDetailTO;

public class PriceViewModel extends MainViewModel {

    public long originPrice;
    public long activityPrice;
    public long onlineEndTime;
    public long onlineStartTime;
    public int itemStatus;
    public String pricePrefix;
    public long soldCount;
    public long remindCount;

    public String activityPriceText;
    public String originalIntervalPriceText;
    public String skuIntervalPriceText;
    public String pintuanPriceText;

    public PriceViewModel(ComponentModel template, NodeBundle data) {
        super(template, data);

        // Without a bundle or extObjNode, every number stays 0 and every text stays null.
        if (data != null && data.extObjNode != null) {
            ItemDetailTO itemDetailTO = (ItemDetailTO) data.extObjNode;
            originPrice = itemDetailTO.originalPrice;
            activityPrice = itemDetailTO.activityPrice;
            onlineEndTime = itemDetailTO.onlineEndTime;
            onlineStartTime = itemDetailTO.onlineStartTime;
            itemStatus = itemDetailTO.itemDisplayStatus;
            pricePrefix = itemDetailTO.pricePrefix;
            soldCount = itemDetailTO.soldCount;
            remindCount = itemDetailTO.remindCount;

            activityPriceText = itemDetailTO.activityPriceText;
            originalIntervalPriceText = itemDetailTO.originalIntervalPriceText;
            skuIntervalPriceText = itemDetailTO.skuIntervalPriceText;
            // pintuanPriceText stays null when juDuoDuo or its multi part is missing, so code that
            // reads it has to handle null.
            if(itemDetailTO.juDuoDuo != null && itemDetailTO.juDuoDuo.multi != null){
                pintuanPriceText = itemDetailTO.juDuoDuo.multi.dPrice;
            }
        }
    }

    @Override
    public int getViewModelType() {
        return ViewTypeRegistry.T_JHS_PRICE;
    }

}
