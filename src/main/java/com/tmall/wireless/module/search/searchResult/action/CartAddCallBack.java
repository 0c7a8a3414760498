/*
 * Callback for an add-to-cart request started by SuperMarketCartAction, reporting progress to that
 * action's listener through numeric event codes. Start sends 4102. Success sends 4109 and then
 * either 2101 or 4103, depending on the action's showSuccessToast flag. Failure may send 2103,
 * always sends 4103, and then either opens the item's SKU detail page or shows the error as a
 * toast.
 */
package com.tmall.wireless.module.search.searchResult.action;

import android.widget.Toast;

import com.tmall.wireless.module.search.adapter.NavigatorAdapter;
import com.tmall.wireless.module.search.adapter.provider.AdapterProvider;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.xbiz.supermarket.bean.AddShoppingCartResponse;
import com.tmall.wireless.module.search.xmodel.DataCallBack;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.widget.ToastBuilder;

import java.util.HashMap;
import java.util.Map;

import mtopsdk.mtop.domain.MtopResponse;

class CartAddCallBack implements DataCallBack {

    final SuperMarketCartAction action;
    final SearchItemDO item;

    CartAddCallBack(SuperMarketCartAction action, SearchItemDO item) {
        this.action = action;
        this.item = item;
    }

    @Override
    public void onLoadDataStart() {
    	action.listener.onTrigger(4102, null);
    }

    @Override
    public void onSuccess(Object data) {
        handleAddResponse((AddShoppingCartResponse) data);
    }

    public void handleAddResponse(AddShoppingCartResponse tmMtopResponse) {
    	action.listener.onTrigger(4109, null);

        if (action.showSuccessToast) {
        	action.listener.onTrigger(2101, null);
        } else {
        	action.listener.onTrigger(4103, null);
        }
    }

    @Override
    public void onFailed(MtopResponse mtopResponse, int responseCode, String error) {
        // Any code other than 200 also sends 2103, ahead of the 4103 that every failure sends.
        if (responseCode != 200) {
        	action.listener.onTrigger(2103, null);
        }
        action.listener.onTrigger(4103, null);
        // When a server response is present, the item is sent to the SKU detail page in cart mode
        // with both toast and area-sold display off. The jump is tracked as transToSku, and any
        // exception here is printed and swallowed.
        if (mtopResponse != null) {
            try {
                Map<String, String> parms = new HashMap<String, String>();
                parms.put("item_id", item.itemId);
                parms.put("type", "cart");
                parms.put("show_cart_success_toast", "false");
                parms.put("show_area_sold", "false");
                AdapterProvider.getAdapter(NavigatorAdapter.class).gotoDetailSku(action.activity, parms);
                UtParams param = UtParams.create()
                        .putUt("click_id", item.itemId);
                TMSearchUtUtil.commitClickEvent("transToSku", action.searchResultHost.getRn(), param);
            } catch (Exception e) {
            	e.printStackTrace();
            }
        } else {
            // Without a response the error text is shown; concatenating with "" turns a null error
            // into the text "null".
            ToastBuilder.makeText(action.activity.getApplicationContext(),
                    "" + error, Toast.LENGTH_LONG).show();
        }
    }

}
