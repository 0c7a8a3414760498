/*
 * Holds the purchase button area for non-group items: createView inflates it as a
 * NotJhsButtonBuyLayout, and bindModel either hides it for a null model or lets that layout render
 * the model.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseItemHolder;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.NotJhsBuyButtonModel;
import com.taobao.ju.android.detail.widget.NotJhsButtonBuyLayout;

public class NotJhsButtonBuyHolder extends BaseItemHolder<NotJhsBuyButtonModel> {

	private NotJhsButtonBuyLayout buyLayout;
	
	public NotJhsButtonBuyHolder(Context context) {
		super(context);
	}
	
	@Override
	protected View createView(Context context) {
		buyLayout = (NotJhsButtonBuyLayout) View.inflate(this.context, DetailResources.LayoutResource.notjhs_detail_button_buy_layout, null);
		
		return buyLayout;
	}

	@Override
	protected void bindModel(NotJhsBuyButtonModel model) {
		// Hiding is the only effect of a null model; nothing inside the layout is reset.
		if(model == null){
			buyLayout.setVisibility(View.GONE);
		} else {
			buyLayout.renderBuyInfo(model);
		}
	}

}
