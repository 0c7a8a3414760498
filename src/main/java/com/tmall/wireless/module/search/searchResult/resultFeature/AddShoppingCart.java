/*
 * Opens the SKU selection page for a result item so it can be put in the cart with quantity 1, and
 * logs the click. doAction copies id, price and title from a GoodsSearchDataObject or a Converge
 * into a temporary object. It passes the id and fixed page options to the navigator adapter, logs
 * transToSku inside the try block and logs ShoppingCartAdd after it.
 */
package com.tmall.wireless.module.search.searchResult.resultFeature;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

/**
 * SKU 选择的界面
 */
public class AddShoppingCart extends AbstractFlyFeature {

    public static final int SUPER_MARKET_SKU_REQUEST_CODE = 999;

    /**
     * data is left null here, so doAction does nothing until the public data field is set.
     */
    public AddShoppingCart(TMSearchResultActivity activity, View featureIcon) {
        super(activity, featureIcon);
    }

    @Override
    public boolean doAction() {
        if (data != null) {
            final GoodsSearchDataObject tempData = new GoodsSearchDataObject();
            if (data instanceof GoodsSearchDataObject) {
                tempData.itemId = ((GoodsSearchDataObject) data).itemId;
                tempData.price = ((GoodsSearchDataObject) data).price;
                tempData.title = ((GoodsSearchDataObject) data).title;
            } else if (data instanceof Converge) {
                tempData.itemId = ((Converge) data).itemId;
                tempData.price = ((Converge) data).price;
                tempData.title = ((Converge) data).shortTitle;
            }

            // Any exception from navigation or from the first log call is printed and swallowed;
            // the ShoppingCartAdd event below is still committed.
            try {
                HashMap<String, String> paramters = new HashMap<String, String>();

                paramters.put("item_id", tempData.itemId);
                paramters.put("type", "cart");
                paramters.put("show_cart_success_toast", "false");
                paramters.put("show_area_sold", "false");
                paramters.put("sku_quantity", "1");

                AdapterProvider.getAdapter(NavigatorAdapter.class).gotoDetailSku(activity, paramters);

                UtParams utParams = UtParams.create().putUt("click_id", tempData.itemId);
                TMSearchUtUtil.commitClickEvent("transToSku", activity.searchResultModel.getRn(), utParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            UtParams utParams = UtParams.create().putUt("click_id", tempData.itemId).putUt("item_id", tempData.itemId);
            // Converge items get an extra convergeItem tag so their clicks can be told apart from
            // regular goods.
            if (data instanceof Converge) {
                utParams.put("convergeItem", "convergeItem");
            }
            TMSearchUtUtil.commitClickEvent("ShoppingCartAdd", activity.searchResultModel.getRn(), utParams);
        }
        // Returns false in every case, whether or not the SKU page was opened.
        return false;
    }

}
