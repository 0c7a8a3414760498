/*
 * Product action that, instead of adding straight to cart, opens the SKU detail page for the item
 * in cart mode with quantity 1 and then records tracking events. Its constructor leaves data null,
 * so SearchItemDO or Converge data must be supplied through setData before doAction.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;
import java.util.Map;

public class SkuAction extends ProductAction {

	public SkuAction(TMSearchResultActivity activity, View view) {
		super(activity, view);
	}
	
	public static final int SUPER_MARKET_SKU_REQUEST_CODE = 999;
	
	@Override
	public boolean doAction() {
		// Null data does nothing. Converge data is copied into a new SearchItemDO so both types are
		// read through the same fields below.
		if (data != null) {
            SearchItemDO item = new SearchItemDO();
            if (data instanceof SearchItemDO) {
                item = (SearchItemDO) data;
            } else if (data instanceof Converge) {
            	Converge converge = (Converge) data;
                item.itemId = converge.itemId;
                item.price = converge.price;
                item.title = converge.shortTitle;
            }

            // A failure in navigation or in the transToSku event is printed and swallowed, so the
            // ShoppingCartAdd event below is still committed.
            try {
                HashMap<String, String> parms = new HashMap<String, String>();
                parms.put("item_id", item.itemId);
                parms.put("type", "cart");
                parms.put("show_cart_success_toast", "false");
                parms.put("show_area_sold", "false");
                parms.put("sku_quantity", "1");
                parms.put("show_component", "true");
                
                AdapterProvider.getAdapter(NavigatorAdapter.class).gotoDetailSku(activity, parms);
                UtParams param = UtParams.create().putUt("click_id", item.itemId);
                TMSearchUtUtil.commitClickEvent("transToSku", activity.searchResultModel.getRn(), param);
            } catch (Exception e) {
            	e.printStackTrace();
            }
            // Committed for all non-null data after the navigation attempt; Converge items carry
            // an extra convergeItem marker.
            UtParams params = UtParams.create().putUt("click_id", item.itemId)
                    .putUt("item_id", item.itemId);
            if (data instanceof Converge) {
                params.put("convergeItem", "convergeItem");
            }
            TMSearchUtUtil.commitClickEvent("ShoppingCartAdd", activity.searchResultModel.getRn(), params);
        }
		// Returns false on every path, including null data.
		return false;
	}
}
