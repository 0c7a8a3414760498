/*
 * Builds the sku panel's bottom bar by inflating its layout into the given parent and attaching
 * the buy, cart and confirm click listeners. setBottomBarStyle first maps the style string to an
 * OperationMode and resets the shared colors and sizes. It then shows either the cart-and-buy
 * container or the confirm container, taking texts and enabled states from the style object. Last,
 * any custom backgrounds from that object replace the ones set earlier. Theme backgrounds come
 * from SkuConfigs through applyColorStyle, which runs at construction and again on every styling
 * call. The chosen operationMode is kept so ConfirmClickListener can route confirm clicks, and the
 * navi and finish methods pass through to mainView when it is set.
 */
package com.taobao.tao.sku.view.bottombar;

import com.taobao.android.sku.R;

import com.taobao.tao.sku.entity.bean.BottomBarStyleVO;
import com.taobao.tao.sku.config.SkuConfigs;
import com.taobao.tao.sku.config.SkuColorStyle;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.base.BaseSkuView;

/**
 * Bottom bar of the sku panel. setBottomBarStyle uses a BottomBarStyleVO to choose which buttons
 * show, their texts and whether they are enabled.
 */
public class BottomBarView extends BaseSkuView<IBottomBarPresenter>
		implements IBottomBarView{
	
	/**
	 * One value per bar layout; CONFIRM, CONFIRM_BUY and CONFIRM_CART share the single confirm
	 * container and differ only in how it is enabled and where its click goes.
	 */
	enum OperationMode{
		BUY_CART,CONFIRM,CONFIRM_BUY,CONFIRM_CART,BUYONLY,CARTONLY,HOTSAVE
	}
	
	/**
	 * Package-visible so ConfirmClickListener can read it at click time; null until the first
	 * non-null setBottomBarStyle call.
	 */
	OperationMode operationMode;

	private Context context;
	/**
	 * The parent given to the constructor; getRootView returns it, and resource lookups in the
	 * style methods go through it.
	 */
	private View parentView;
	
	//~ops
	private ViewGroup cartAndBuyContainer;
	private ViewGroup confirmContainer;
	private TextView cartButton;
	private TextView buyButton;
	private TextView confirmText;
	private TextView confirmSubText;
	
	//~styles
	private BottomBarStyleVO bottomBarConfig;

	
	public BottomBarView(Context context , ViewGroup parent){
		this.context = context;
		this.parentView = parent;
		
		// Inflated without attaching so it can be added below with explicit MATCH_PARENT layout
		// params.
		final View barView = LayoutInflater.from(context).inflate(R.layout.taosku_bottombar, parent, false);
		
		cartAndBuyContainer = (ViewGroup)barView.findViewById(R.id.cartandbuy);
		confirmContainer = (ViewGroup)barView.findViewById(R.id.confirm);
		cartButton = (TextView)barView.findViewById(R.id.cart);
		buyButton = (TextView)barView.findViewById(R.id.buy);
		confirmText = (TextView)barView.findViewById(R.id.confirm_text);
		confirmSubText = (TextView)barView.findViewById(R.id.confirm_subtext);
		
		buyButton.setOnClickListener(
				new BuyClickListener(this));
		
		cartButton.setOnClickListener(
				new CartClickListener(this));
		
		// The listener sits on the container rather than on its texts; which presenter method it
		// calls depends on operationMode when the tap happens.
		confirmContainer.setOnClickListener(
				new ConfirmClickListener(this));
		
		parent.addView(barView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// Runs before any style is set, so bottomBarConfig is still null here; under style 3 the
		// cart text therefore starts with the disabled color.
		applyColorStyle();
	}
	
	@Override
	public void setBottomBarStyle(BottomBarStyleVO tempBottomBarConfig){
		// A null config is ignored and leaves the bar exactly as it was.
		if(tempBottomBarConfig != null){
			this.bottomBarConfig = tempBottomBarConfig;
			operationMode = parseOperationMode(tempBottomBarConfig.bottomBarStyle);
			// Resets the cart and buy look before the mode branch, so a HOTSAVE look from an
			// earlier call does not carry over into another mode.
			applyCommonStyle();
			switch (operationMode) {
			case BUY_CART:
				// set cart
				this.cartButton.setEnabled(tempBottomBarConfig.cartSupport);
				this.cartButton.setText(tempBottomBarConfig.cartText);
				
				// set buy
				this.buyButton.setEnabled(tempBottomBarConfig.buySupport);
				this.buyButton.setText(tempBottomBarConfig.buyText);
				
				this.buyButton.setVisibility(View.VISIBLE);
				this.cartButton.setVisibility(View.VISIBLE);
				
				this.confirmContainer.setVisibility(View.GONE);
				this.cartAndBuyContainer.setVisibility(View.VISIBLE);
				break;
			case CONFIRM:
			case CONFIRM_BUY:
			case CONFIRM_CART:
				// set confirm text
				if(TextUtils.isEmpty(tempBottomBarConfig.confirmText)){
					this.confirmText.setVisibility(View.VISIBLE);
					this.confirmText.setText("确定");
				}else{
					this.confirmText.setVisibility(View.VISIBLE);
					this.confirmText.setText(tempBottomBarConfig.confirmText);	
				}
				
				// set confirm subtext
				if(TextUtils.isEmpty(tempBottomBarConfig.confirmSubText)){
					this.confirmSubText.setVisibility(View.GONE);
				}else{
					this.confirmSubText.setVisibility(View.VISIBLE);
					this.confirmSubText.setText(tempBottomBarConfig.confirmSubText);	
				}
				
				// Enabling follows the matching support flag; plain CONFIRM is enabled when either
				// flag is true, e.g. cartSupport false with buySupport true gives enabled.
				if(operationMode == OperationMode.CONFIRM_CART){
					confirmContainer.setEnabled(tempBottomBarConfig.cartSupport);
					confirmText.setEnabled(tempBottomBarConfig.cartSupport);
					confirmSubText.setEnabled(tempBottomBarConfig.cartSupport);
				}else if (operationMode == OperationMode.CONFIRM_BUY){
					confirmContainer.setEnabled(tempBottomBarConfig.buySupport);
					confirmText.setEnabled(tempBottomBarConfig.buySupport);
					confirmSubText.setEnabled(tempBottomBarConfig.buySupport);
				}else{
					confirmContainer.setEnabled(tempBottomBarConfig.cartSupport || tempBottomBarConfig.buySupport);
					confirmText.setEnabled(tempBottomBarConfig.cartSupport || tempBottomBarConfig.buySupport);
					confirmSubText.setEnabled(tempBottomBarConfig.cartSupport || tempBottomBarConfig.buySupport);
				}
				
				
				this.confirmContainer.setVisibility(View.VISIBLE);
				this.cartAndBuyContainer.setVisibility(View.GONE);
				break;
			case BUYONLY:
				// set buy
				this.buyButton.setEnabled(tempBottomBarConfig.buySupport);
				this.buyButton.setText(tempBottomBarConfig.buyText);
				
				this.cartButton.setVisibility(View.GONE);
				this.buyButton.setVisibility(View.VISIBLE);
				
				this.confirmContainer.setVisibility(View.GONE);
				this.cartAndBuyContainer.setVisibility(View.VISIBLE);
				break;
			case CARTONLY:
				// set cart
				this.cartButton.setEnabled(tempBottomBarConfig.cartSupport);
				this.cartButton.setText(tempBottomBarConfig.cartText);
				
				this.buyButton.setVisibility(View.GONE);
				this.cartButton.setVisibility(View.VISIBLE);
				
				this.confirmContainer.setVisibility(View.GONE);
				this.cartAndBuyContainer.setVisibility(View.VISIBLE);
				break;
			case HOTSAVE:
				// Replaces the common and theme styling with a white cart and a green buy
				// background; cart is disabled and buy enabled whatever the support flags say.
				applyHotSaveStyle();
				
				// set cart
				this.cartButton.setEnabled(false);
				this.buyButton.setEnabled(true);
				
				this.cartButton.setText(tempBottomBarConfig.cartText);
				this.buyButton.setText(tempBottomBarConfig.buyText);
				
				this.cartButton.setVisibility(View.VISIBLE);
				this.buyButton.setVisibility(View.VISIBLE);
				
				this.confirmContainer.setVisibility(View.GONE);
				this.cartAndBuyContainer.setVisibility(View.VISIBLE);
				break;
			}
			
			// Custom backgrounds are applied last so they take precedence over the theme and mode
			// backgrounds set above.
			if (tempBottomBarConfig.buyBtnBg!= null) {
				this.buyButton.setBackgroundDrawable(
						tempBottomBarConfig.buyBtnBg);
			}
			
			if (tempBottomBarConfig.cartBtnBg != null) {
				this.cartButton.setBackgroundDrawable(
						tempBottomBarConfig.cartBtnBg);
			}
			
			if (tempBottomBarConfig.confirmBtnBg != null) {
				// Confirm backgrounds go on the container's first child, so the layout must give
				// that container at least one child.
				this.confirmContainer.getChildAt(0).setBackgroundDrawable(
						tempBottomBarConfig.confirmBtnBg);
			}
		}
	}
	
	private void  applyCommonStyle(){
		// set add to cart background
		cartButton.setBackgroundResource(R.drawable.taosku_bottombar_addtocart_bg);
		
		// set add to cart text color
		ColorStateList colors = context.getResources().getColorStateList(R.color.taosku_bottombar_text_fg);
		
		cartButton.setTextColor(colors);
		
		// set add to cart text size 
		cartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_normal_cart_font_size));
		
		// set buy text color
		colors = context.getResources().getColorStateList(R.color.taosku_bottombar_text_fg);
		buyButton.setTextColor(colors);
		// Reapplied after the reset so theme backgrounds and the style 3 cart text color reflect
		// the newly stored bottomBarConfig.
		applyColorStyle();
	}
	
	private void applyHotSaveStyle(){
		cartButton.setBackgroundColor(parentView.getResources().getColor(R.color.taosku_white));
		cartButton.setTextColor(parentView.getResources().getColor(R.color.taosku_black));
		cartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 
				getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_hot_cart_font_size));
		buyButton.setBackgroundResource(R.drawable.taosku_bottombar_green_bg);
		buyButton.setTextColor(parentView.getResources().getColor(R.color.taosku_white));
	}
	
	/**
	 * Picks the buy and confirm backgrounds by generalStyle. A null SkuColorStyle becomes style 2,
	 * which takes the default branch.
	 */
	private void applyColorStyle(){
		SkuColorStyle colorStyle = SkuConfigs.getColorStyle();
		if(colorStyle == null){
			colorStyle = new SkuColorStyle(SkuColorStyle.TAOBAO_STYLE);
		}
		// Style 3 also restyles the cart button and picks its text color from
		// bottomBarConfig.cartSupport; style 1 and every other value change only the buy and
		// confirm backgrounds.
		switch (colorStyle.generalStyle) {
		case 3:
			// jhs style
			if(cartButton != null){
				cartButton.setBackgroundColor(parentView.getResources().getColor(R.color.taosku_white));
				
				if(bottomBarConfig != null && bottomBarConfig.cartSupport){
					cartButton.setTextColor(parentView.getResources().getColor(R.color.taosku_black));
				}else{
					cartButton.setTextColor(parentView.getResources().getColor(R.color.taosku_jhs_basic_color_disable));
				}
			}
			if(buyButton != null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
			}
			if(confirmContainer != null){
				confirmContainer.getChildAt(0).setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
			}
			
			break;
		case 1:
			// tmall style
			if(buyButton != null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
			}
			if(confirmContainer != null){
				confirmContainer.getChildAt(0).setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
			}
			break;
		default:
			if(buyButton != null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
			}
			if(confirmContainer != null){
				confirmContainer.getChildAt(0).setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
			}
			break;
		}
	}
	
	@Override
	public void navi2buy() {
		// mainView is inherited from BaseSkuView; the call is dropped while it is null.
		if(mainView != null){
			mainView.naviToBuy();
		}
	}

	@Override
	public View getRootView() {
		return parentView;
	}

	@Override
	public void navi2cart() {
		if(mainView != null){
			mainView.naviToCart();
		}
	}

	@Override
	public void finishSku() {
		if(mainView != null){
			mainView.finishSku();
		}
	}

	@Override
	public void showCommonError(String errorMsg) {
		// Null or empty messages show no toast.
		if(!TextUtils.isEmpty(errorMsg)){
			CommonUtils.showToast(errorMsg);
		}
	}
	
	private OperationMode parseOperationMode(String bottombarStyle){
		// in case of default
		OperationMode mode = OperationMode.BUY_CART; 
		
		if("bottombar_style_confirm".equals(bottombarStyle)){
			mode = OperationMode.CONFIRM;
		}else if("bottombar_style_confirm_addcart".equals(bottombarStyle)){
			mode = OperationMode.CONFIRM_CART;
		}else if("bottombar_style_confirm_buy".equals(bottombarStyle)){
			mode = OperationMode.CONFIRM_BUY;
		}else if("bottombar_style_buyonly".equals(bottombarStyle)){
			mode = OperationMode.BUYONLY;
		}else if("bottombar_style_addcartonly".equals(bottombarStyle)){
			mode = OperationMode.CARTONLY;
		}else if("bottombar_style_confirm_save".equals(bottombarStyle)){
			mode = OperationMode.HOTSAVE;
		}
		
		return mode;
	}
}
