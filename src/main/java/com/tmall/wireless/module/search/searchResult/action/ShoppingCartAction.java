/*
 * Opens the SKU detail page in cart mode with quantity 1 for a SearchItemDO or a Converge item,
 * copying a Converge into a SearchItemDO first. It then logs a transToSku click and a
 * ShoppingCartAdd click. doAction always returns false, and nothing happens while data is null.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.view.View;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import java.util.HashMap;

public class ShoppingCartAction extends BaseSearchAction{
	
	public static final int SUPER_MARKET_SKU_REQUEST_CODE = 999;

	/**
	 * Takes no data, so setData must be called before doAction or the action does nothing.
	 */
	public ShoppingCartAction(TMSearchResultActivity activity, View view) {
		super(activity, view);
	}

	@Override
	public boolean doAction() {
		if(data!=null){
			SearchItemDO selectItem = new SearchItemDO();
			if (data instanceof SearchItemDO) {
				selectItem = (SearchItemDO)data;
			} else if (data instanceof Converge) {
				selectItem.itemId = ((Converge)data).itemId;
				selectItem.price = ((Converge)data).price;
				selectItem.title = ((Converge)data).shortTitle;
			}
			
			// Navigation and its tracking are wrapped so that a failure there does not stop the
			// ShoppingCartAdd event below.
			try{
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("item_id", selectItem.itemId);
				params.put("type", "cart");
				params.put("show_cart_success_toast", "false");
				params.put("show_area_sold", "false");
				params.put("sku_quantity", "1");
				params.put("show_component", "true");
				
				NavigatorAdapter nav = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
				nav.gotoDetailSku(activity, params);
				UtParams ut = UtParams.create().putUt("click_id", selectItem.itemId);
				SearchUserTrack.commitClickEvent("transToSku",activity.searchResultModel.getRn(),  ut);
			}catch(Exception e){
				e.printStackTrace();
			}
			
			// Logged even when navigation failed, and Converge items carry an extra convergeItem
			// flag.
			UtParams ut = UtParams.create().putUt("click_id", selectItem.itemId).putUt("item_id", selectItem.itemId);
			if(data instanceof Converge){
				ut.put("convergeItem", "convergeItem");
			}
			SearchUserTrack.commitClickEvent("ShoppingCartAdd", activity.searchResultModel.getRn(), ut);
		}
		return false;
	}
}
