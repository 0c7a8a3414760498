/*
 * Product action that adds the item straight to the supermarket cart. doAction fills request
 * parameters on a lazily created ShoppingService: the item id, sku id "0", and a tpId with a
 * division id when the data model has a tpId. It then sends the request with a CartAddCallBack and
 * commits a ChaoshiAddCart click event. The callback reads listener, showSuccessToast,
 * searchResultHost and activity from this object to report progress and to fall back to the SKU
 * page.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.text.TextUtils;
import android.view.View;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.SearchRequestModel;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.service.ShoppingService;
import com.tmall.wireless.module.search.xutils.LocationHelper;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;

import org.json.JSONException;
import org.json.JSONObject;

public class SuperMarketCartAction extends ProductAction {

	/**
	 * Created on the first doAction and reused, so parameters set in an earlier call stay on it
	 * until overwritten.
	 */
	private ShoppingService cartService;
    SearchRequestModel searchResultHost;
    ITMUIEventListener listener;
    /**
     * Chooses which event code CartAddCallBack sends after a successful add: 2101 when true, 4103
     * when false.
     */
    boolean showSuccessToast = true;
	
	public SuperMarketCartAction(TMSearchResultActivity activity, View view, Object data, 
			ITMUIEventListener listener, SearchRequestModel searchResultHost) {
		// The shorter constructor keeps the success toast on.
		this(activity, view, data, listener, searchResultHost, true);
	}
	
	public SuperMarketCartAction(TMSearchResultActivity activity, View view, Object data, 
			ITMUIEventListener listener, SearchRequestModel searchResultHost, boolean showSuccessToast) {
		super(activity, view, data);
		this.listener = listener;
		this.searchResultHost = searchResultHost;
		this.showSuccessToast = showSuccessToast;
	}
	
	@Override
	public boolean doAction() {
		if (data != null) {
            if (cartService == null) {
                cartService = new ShoppingService();
            }
            SearchItemDO item = new SearchItemDO();
            if (data instanceof SearchItemDO) {
            	item = (SearchItemDO) data;
    	        // A null or non-numeric itemId makes Long.valueOf throw NumberFormatException out
    	        // of doAction.
    	        cartService.addShoppingCartParams.itemId = Long.valueOf(item.itemId);
    	        
            } else if (data instanceof Converge) {
            	Converge converge = (Converge) data;
                item.itemId = converge.itemId;
                item.price = converge.price;
                item.title = converge.shortTitle;
                cartService.addShoppingCartParams.itemId = Long.valueOf(item.itemId);
            }
            // The sku id is always "0"; no specific SKU is chosen on this path.
            cartService.addShoppingCartParams.skuId = "0";
            try {
                JSONObject exParamsObj = new JSONObject();
                // exParams is only built when the data model has a non-empty tpId. The division id
                // prefers the user's area code, then LocationHelper.areaCode, then an empty string
                // when that is null.
                if (!TextUtils.isEmpty(searchResultHost.getDataModel().tpId)) {
                    exParamsObj
                            .put("tpId",
                                    searchResultHost.getDataModel().tpId);
                    if (TextUtils.isEmpty(searchResultHost.getDataModel().userAreaCode)) {
                    	exParamsObj.put("divisionId", LocationHelper.areaCode != null ? LocationHelper.areaCode : "");
                    } else {
                    	exParamsObj.put("divisionId", searchResultHost.getDataModel().userAreaCode);
                    }
                    
                    cartService.addShoppingCartParams.exParams = exParamsObj
                            .toString();
                }
            } catch (JSONException e) {
            	e.printStackTrace();
            }
            // The request is sent before tracking; the converted item goes to CartAddCallBack for
            // its SKU-page fallback.
            cartService.addShoppingCart(new CartAddCallBack(this, item));
            if (searchResultHost != null) {
                UtParams params = UtParams.create()
                        .putUt("click_id", item.itemId)
                        .putUt("item_id", item.itemId);
                if (data instanceof Converge) {
                    params.put("convergeItem", "convergeItem");
                }
                TMSearchUtUtil.commitClickEvent("ChaoshiAddCart", searchResultHost.getRn(), params);
            }
        }
		// Returns false on every path, including null data.
		return false;
	}
}
