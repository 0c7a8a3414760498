/*
 * Holds the group-buy purchase button area: createView inflates it as a PintuanBuyLayout, and
 * bindModel either hides it for a null model or hands the model to that layout to render.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.view.View;

import com.taobao.android.detail.kit.view.holder.BaseItemHolder;
import com.taobao.ju.android.detail.DetailResources;
import com.taobao.ju.android.detail.vmodel.PintuanButtonModel;
import com.taobao.ju.android.detail.widget.PintuanBuyLayout;

public class PintuanBuyHolder extends BaseItemHolder<PintuanButtonModel> {

	private PintuanBuyLayout buyLayout;
	
	public PintuanBuyHolder(Context context) {
		super(context);
	}
	
	@Override
	protected View createView(Context context) {
		buyLayout = (PintuanBuyLayout) View.inflate(this.context, DetailResources.LayoutResource.jhs_detail_pintuan_buy_layout, null);
		
		return buyLayout;
	}

	@Override
	protected void bindModel(PintuanButtonModel model) {
		// A null model only hides the layout; how a non-null model is shown is left entirely to
		// renderBuyInfo.
		if(model == null){
			buyLayout.setVisibility(View.GONE);
		} else {
			buyLayout.renderBuyInfo(model);
		}
	}

}
