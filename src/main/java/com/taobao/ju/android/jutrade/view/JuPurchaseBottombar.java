/*
 * Renders the purchase bottom bar from a BottomSyntheticComponent. bindData takes its submit-order
 * part to set the confirm button's state and label, and its real-pay part to fill the total-price
 * text. The content layout is inflated into parent and handed to initView.
 */
package com.taobao.ju.android.jutrade.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import com.taobao.ju.android.jutrade.R;
import com.taobao.tao.purchase.model.BottomSyntheticComponent;
import com.taobao.tao.purchase.ui.views.BottomBarView;
import com.taobao.wireless.trade.mbuy.sdk.co.Component;
import com.taobao.wireless.trade.mbuy.sdk.co.ComponentStatus;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.RealPayComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.SubmitOrderComponent;

public class JuPurchaseBottombar extends BottomBarView {
    public JuPurchaseBottombar(Context context) {
        super(context);
    }
    
	@Override
	public View inflateContentView() {
        View view =  View.inflate(context, R.layout.jhs_jutrade_bottom_bar, parent);
        this.initView(view);
        return view;
	}

	@Override
	public void bindData() {
		// The cast requires the bound component to be a BottomSyntheticComponent; either of its
		// parts may be null, and the callees handle that.
		BottomSyntheticComponent bottomSyntheticComponent = (BottomSyntheticComponent)this.component;
		SubmitOrderComponent submitOrderComponent = bottomSyntheticComponent.submitOrderComponent;
		this.updateConfirmButton(submitOrderComponent);
		updateTotalPrice(bottomSyntheticComponent.realPayComponent,submitOrderComponent);
	}
   
	@Override
	public void updateConfirmButton(Component component){
		// Visibility is reset first, so an earlier HIDDEN state does not persist once the status
		// changes to DISABLE or NORMAL.
		btnConfirm.setVisibility(View.VISIBLE);
		// A null component disables the button and leaves its label unchanged; any status other
		// than the three checked leaves the enabled state as it was.
		if (component == null) {
			btnConfirm.setEnabled(false);
			btnConfirm.setClickable(false);
		}else{
			ComponentStatus compStatus = component.status;
			if (compStatus == ComponentStatus.DISABLE) {
				btnConfirm.setEnabled(false);
				btnConfirm.setClickable(false);
			}else if (compStatus == ComponentStatus.NORMAL) {
				btnConfirm.setEnabled(true);
				btnConfirm.setClickable(true);
			}else if (compStatus == ComponentStatus.HIDDEN) {
				btnConfirm.setEnabled(false);
				btnConfirm.setClickable(false);
				// INVISIBLE rather than GONE keeps the button's space in the bar.
				btnConfirm.setVisibility(View.INVISIBLE);
			}
			
			// The component must be a SubmitOrderComponent for this cast; a null title falls back
			// to the fixed default label.
			String submitTitle = ((SubmitOrderComponent)component).getSubmitTitle();
			btnConfirm.setText(submitTitle==null?"确认":submitTitle);
		}
	}
	
    /**
     * 更新总价栏目
     */
    @SuppressLint("NewApi")
	private void updateTotalPrice(RealPayComponent realPayComp,SubmitOrderComponent submitOrderComponent) {
		// With no real-pay part, the total shows zero with the submit component's currency symbol,
		// e.g. ¥0.00. If both parts are null, the text is left untouched.
		if(realPayComp == null){
			if (submitOrderComponent != null) {
				tvTotalPrice.setText(submitOrderComponent.getCurrencySymbol() + "0.00");
			}
			return;
		}
		String realFee = realPayComp.getPrice();
		// A null or empty price becomes 0.00 before the symbol is prefixed, e.g. symbol ¥ with
		// price 12.50 shows ¥12.50.
		if(realFee == null || realFee.isEmpty()){
			realFee = "0.00";
		}
		realFee =  realPayComp.getCurrencySymbol()+realFee;
        tvTotalPrice.setText(realFee);

    }
	
}
