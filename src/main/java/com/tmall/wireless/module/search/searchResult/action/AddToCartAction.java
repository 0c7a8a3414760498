/*
 * Adds a search-result item to the shopping cart through ShoppingCartService and reports progress
 * to the ITMUIEventListener as numeric event codes. A Converge is first copied into a
 * SearchItemDO, and a tpId with a division id is attached as JSON extra params when the data model
 * has a tpId. On failure with an MtopResponse it opens the SKU detail page for the item; on
 * failure without one it shows the error as a toast. doAction returns false in every case, and the
 * click event is logged as soon as the request is issued, before any result arrives.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterFactoryLoader;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.searchResult.TMSearchResultActivity;
import com.tmall.wireless.module.search.searchResult.SearchResultModel;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.AddShoppingCartResponse;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.Converge;
import com.tmall.wireless.module.search.xbiz.supermarket.service.ShoppingCartService;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.SearchLocation;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.ToastBuilder;

import java.util.HashMap;

import mtopsdk.mtop.domain.MtopResponse;

import org.json.JSONException;
import org.json.JSONObject;

public class AddToCartAction extends BaseSearchAction {

	private ShoppingCartService addCartService;
	
	private ITMUIEventListener listener;
	
	private SearchResultModel resultModel;
	
	/**
	 * Chosen after a successful add: true fires code 2101 and false fires 4103. The five-argument
	 * constructor passes true.
	 */
	private boolean successNavigate = true;
	
	public AddToCartAction(TMSearchResultActivity activity, View view, Object data, ITMUIEventListener listener, SearchResultModel model){
		this(activity,view,data,listener,model,true);
	}
	
	public AddToCartAction(TMSearchResultActivity activity, View view, Object data, ITMUIEventListener listener, SearchResultModel model, boolean successNavigate){
		super(activity, view, data);
		this.listener = listener;
		resultModel = model;
		this.successNavigate = successNavigate;
	}
	
	@Override
	public boolean doAction() {
		// Null data sends no request, logs nothing and still returns false.
		if(data != null){
			// The service is created once per action and reused on later doAction calls, so its
			// params object carries over between calls.
			if (addCartService == null) {
				addCartService = new ShoppingCartService();
			}
			
			// If data is neither SearchItemDO nor Converge, selectItem stays empty and itemId on
			// the params is not assigned here.
			SearchItemDO selectItem = new SearchItemDO();
			if (data instanceof SearchItemDO) {
				selectItem = (SearchItemDO)data;
				// Long.valueOf parses the string id, so a null or non-numeric itemId throws
				// NumberFormatException, which is not caught here.
				addCartService.addShoppingCartParams.itemId = Long
						.valueOf(selectItem.itemId);
			} else if (data instanceof Converge) {
				selectItem.itemId = ((Converge)data).itemId;
				selectItem.price = ((Converge)data).price;
				selectItem.title = ((Converge)data).shortTitle;
				addCartService.addShoppingCartParams.itemId = Long
						.valueOf(selectItem.itemId);
			}
			
			// The request always uses sku "0".
			addCartService.addShoppingCartParams.skuId = "0";
			
			try {
				JSONObject exparams = new JSONObject();
				
				// exParams is only assigned when tpId is non-empty. divisionId prefers the user's
				// area code, then SearchLocation.areaCode, then an empty string.
				if(resultModel != null && !TextUtils.isEmpty(resultModel.getDataModel().tpId)){
					exparams.put("tpId", resultModel.getDataModel().tpId);
					if(TextUtils.isEmpty(resultModel.getDataModel().userAreaCode)){
						exparams.put("divisionId",(SearchLocation.areaCode!=null?SearchLocation.areaCode:""));
					}else{
						exparams.put("divisionId",resultModel.getDataModel().userAreaCode);
					}
					
					addCartService.addShoppingCartParams.exParams = exparams.toString();
				}
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A final reference is needed so the anonymous callback can capture the item.
			final SearchItemDO itemCopy = selectItem;
			addCartService.addShoppingCart(new DataCallBack() {
				@Override
				public void onSuccess(Object result) {
					handleSuccess((AddShoppingCartResponse)result);
				}

				@Override
				public void onLoadDataStart() {
					listener.onTrigger(4102, null);
				}

				@Override
				public void onFailed(MtopResponse mtopResponse,
						int total, String error) {
					// A total other than 200 fires 2103 as well as the 4103 that always follows.
					if(total!=200){
						listener.onTrigger(2103, null);
					}
					listener.onTrigger(4103, null);
					// With a response, the failure falls back to the SKU page in cart mode. Any
					// exception in navigation or tracking is caught so the callback itself does
					// not throw.
					if(mtopResponse!=null){
						try{
							HashMap<String, String> params = new HashMap<String, String>();
							params.put("item_id", itemCopy.itemId);
							params.put("type", "cart");
							params.put("show_cart_success_toast", "false");
							params.put("show_area_sold", "false");
							
							NavigatorAdapter nav = AdapterFactoryLoader.getAdapter(NavigatorAdapter.class);
							nav.gotoDetailSku(activity, params);
							UtParams ut = UtParams.create().putUt("click_id", itemCopy.itemId);
							SearchUserTrack.commitClickEvent("transToSku",resultModel.getRn(),  ut);
						}catch(Exception e){
							e.printStackTrace();
						}
						
					}else{
						// String concatenation turns a null error into the text "null" instead of
						// throwing.
						ToastBuilder.makeText(activity.getApplicationContext(), ""+error, Toast.LENGTH_LONG).show();
					}
				}

				// Always fires 4109 first, then the code chosen by successNavigate.
				private void handleSuccess(AddShoppingCartResponse result) {
					listener.onTrigger(4109, null);
					if(successNavigate){
						listener.onTrigger(2101, null);	
					}else{
						listener.onTrigger(4103, null);	
					}
				}

			});
			
			// Logged only when a model exists, and Converge items get an extra convergeItem flag.
			if(resultModel!=null){
				UtParams ut = UtParams.create().putUt("click_id", selectItem.itemId).putUt("item_id", selectItem.itemId);
				if(data instanceof Converge){
					ut.put("convergeItem", "convergeItem");
				}
				SearchUserTrack.commitClickEvent("ChaoshiAddCart", resultModel.getRn(), ut);
			}
		}		
		
		return false;
	}
}
