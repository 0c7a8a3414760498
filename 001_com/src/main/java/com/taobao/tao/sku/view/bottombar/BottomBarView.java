/*
 * Builds the SKU bottom bar inside the given parent and wires its buy, cart and confirm buttons to
 * listeners that forward taps to the presenter. setBottomBarStyle turns the state's style string
 * into an OperationMode, resets button styling, and then shows either the cart/buy pair or the
 * single confirm button, taking labels and enabled flags from the state. The chosen mode is kept
 * in operationMode, which ConfirmClickListener reads to decide which presenter callback a confirm
 * tap fires. Navigation and finish requests go to mainView only when it is set, and error text is
 * shown as a toast.
 */
package com.taobao.tao.sku.view.bottombar;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.android.sku.R;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.sku.style.ColorStyle;
import com.taobao.tao.sku.style.ColorStyleProvider;
import com.taobao.tao.sku.model.bottombar.BottomBarState;
import com.taobao.tao.sku.presenter.bottombar.IBottomBarPresenter;
import com.taobao.tao.sku.view.base.BasePresenterSkuView;

public class BottomBarView extends BasePresenterSkuView<IBottomBarPresenter> implements IBottomBarView{
	/**
	 * Package-private so ConfirmClickListener can read it; null until the first non-null state
	 * reaches setBottomBarStyle.
	 */
	OperationMode operationMode;
	private View cartAndBuyLayout;
	private TextView cartButton;
	private TextView buyButton;
	private TextView confirmButton;
	private View parent;
	public BottomBarView(Context context, ViewGroup parent) {
		this.parent=parent;
		// The layout is inflated without attaching, then added explicitly below with MATCH_PARENT
		// in both directions.
		View rootView = LayoutInflater.from(context).inflate(R.layout.taosku_bottombar, parent, false);
		cartAndBuyLayout=rootView.findViewById(R.id.cartandbuy);
		cartButton = ((TextView)rootView.findViewById(R.id.cart));
		buyButton = ((TextView)rootView.findViewById(R.id.buy));
		confirmButton = ((TextView)rootView.findViewById(R.id.confirm));
		buyButton.setOnClickListener(new BuyClickListener(this));
		cartButton.setOnClickListener(new CartClickListener(this));
		confirmButton.setOnClickListener(new ConfirmClickListener(this));
		
		parent.addView(rootView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		// The theme background for the buy and confirm buttons is set once here, before any state
		// arrives.
		applyConfirmBackground();
	}
	@Override
	public void setBottomBarStyle(BottomBarState state) {
		// A null state changes nothing, including the previous operationMode.
		if (state != null) {
			operationMode=parseOperationMode(state.bottomBarStyle);
			// Resetting first means a cart/buy look left over from HOTSAVE does not persist when
			// the bar switches to another mode; HOTSAVE then overrides the reset.
			applyNormalButtonStyle();
			switch (operationMode) {
			case HOTSAVE:
				applyHotSaveStyle();
				// In HOTSAVE the cart button is disabled and the buy button enabled whatever
				// cartSupport and buySupport say.
				cartButton.setEnabled(false);
				buyButton.setEnabled(true);
				cartButton.setText(state.cartText);
				buyButton.setText(state.buyText);
				cartButton.setVisibility(View.VISIBLE);
				buyButton.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				cartAndBuyLayout.setVisibility(View.VISIBLE);
				break;
			case BUY_CART:
				cartButton.setEnabled(state.cartSupport);
				cartButton.setText(state.cartText);
				buyButton.setEnabled(state.buySupport);
				buyButton.setText(state.buyText);
				buyButton.setVisibility(View.VISIBLE);
				cartButton.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				cartAndBuyLayout.setVisibility(View.VISIBLE);
				break;
			// The buy button is hidden here, so its text and enabled state are left as they were.
			case CARTONLY:
				cartButton.setEnabled(state.cartSupport);
				cartButton.setText(state.cartText);
				buyButton.setVisibility(View.GONE);
				cartButton.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				cartAndBuyLayout.setVisibility(View.VISIBLE);
				break;
			case BUYONLY:
				buyButton.setEnabled(state.buySupport);
				buyButton.setText(state.buyText);
				cartButton.setVisibility(View.GONE);
				buyButton.setVisibility(View.VISIBLE);
				confirmButton.setVisibility(View.GONE);
				cartAndBuyLayout.setVisibility(View.VISIBLE);
				break;
			case CONFIRM:
			case CONFIRM_BUY:
			case CONFIRM_CART:
				// A null or empty confirmText falls back to a fixed default label.
				if(TextUtils.isEmpty(state.confirmText)){
					confirmButton.setText("确定");
				}else{
					confirmButton.setText(state.confirmText);
				}
				
				// The enabled flag follows the mode: CONFIRM_CART uses cartSupport, CONFIRM_BUY
				// uses buySupport, and plain CONFIRM is enabled if either is true. For example,
				// cartSupport false with buySupport true leaves CONFIRM enabled but CONFIRM_CART
				// disabled.
				if (operationMode == OperationMode.CONFIRM_CART) {
					confirmButton.setEnabled(state.cartSupport);
				} else if (operationMode == OperationMode.CONFIRM_BUY) {
					confirmButton.setEnabled(state.buySupport);
				} else {
					confirmButton.setEnabled(state.cartSupport||state.buySupport);
				}
				confirmButton.setVisibility(View.VISIBLE);
				// Hiding the container removes the cart and buy buttons together, so only the
				// confirm button remains.
				cartAndBuyLayout.setVisibility(View.GONE);
				break;
			}
		}
		
	}
	/**
	 * 默认买买样式
	 */
	private void applyNormalButtonStyle() {
			cartButton.setBackgroundResource(R.drawable.taosku_bottombar_addtocart_bg);
			cartButton.setTextColor(getRootView().getResources().getColorStateList(R.drawable.taosku_bottombar_text_fg));
			cartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
					getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_normal_cart_font_size));
			buyButton.setTextColor(getRootView().getResources().getColorStateList(R.drawable.taosku_bottombar_text_fg));

			applyConfirmBackground();
	}
	
	/**
	 * 囤货样式
	 */
	private void applyHotSaveStyle() {
		cartButton.setBackgroundColor(parent.getResources().getColor(R.color.taosku_white));
		cartButton.setTextColor(parent.getResources().getColor(R.color.taosku_black));
		cartButton.setTextSize(TypedValue.COMPLEX_UNIT_PX,
				getRootView().getResources().getDimensionPixelSize(R.dimen.taosku_hot_cart_font_size));
		
		buyButton.setBackgroundResource(R.drawable.taosku_bottombar_green_bg);
		buyButton.setTextColor(parent.getResources().getColor(R.color.taosku_white));
	}
	
	/**
	 * Chooses the buy and confirm background from ColorStyle.generalStyle: values 1 and 3 have
	 * their own drawables, and any other value uses the default drawable.
	 */
	private void applyConfirmBackground() {
		ColorStyle colorStyle= ColorStyleProvider.getColorStyle();
		if(colorStyle==null){
			// falls back to style 2, which uses the default background
			colorStyle=new ColorStyle(2);
		}
		
		// Both buttons are null-checked in each branch, so a button that is null at the time of
		// the call is skipped.
		switch (colorStyle.generalStyle) {
		case 1:
			if(buyButton!=null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
			}
			if(confirmButton!=null){
				confirmButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_tmall_bg);
			}
			break;

		case 3:
			if(buyButton!=null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
			}
			if(confirmButton!=null){
				confirmButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_jhs_bg);
			}
			break;
		default:
			if(buyButton!=null){
				buyButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
			}
			if(confirmButton!=null){
				confirmButton.setBackgroundResource(R.drawable.taosku_bottombar_confirm_bg);
			}
			break;
		}
	}
	
	@Override
	public void showCommonError(String errorInfo) {
		// Null or empty text produces no toast.
		if (!TextUtils.isEmpty(errorInfo)) {
			AppContext.showToast(errorInfo);
		}
	}

	
	
	@Override
	public void navi2buy() {
		// mainView comes from the base class; if it is unset the request is silently dropped.
		if(mainView!=null){
			mainView.naviToBuy();
		}
	}
	
	@Override
	public void finishSku(){
		if(mainView!=null){
			mainView.finishSku();
		}
	}
	
	/**
	 * Returns the container passed to the constructor, not the inflated layout; the style methods
	 * read resources through it.
	 */
	@Override
	public View getRootView() {
		return parent;
	}
	@Override
	public void navi2cart() {
		if(mainView!=null){
			mainView.naviToCart();
		}
	}
	
	/**
	 * Maps the style name to a mode by exact match. Any unmatched name, including null, yields
	 * BUY_CART because equals is called on the literal.
	 */
	private  OperationMode parseOperationMode(String modeName) {
		if ("bottombar_style_confirm".equals(modeName)){
			return OperationMode.CONFIRM;
		} else if ("bottombar_style_confirm_addcart".equals(modeName)){
			return OperationMode.CONFIRM_CART;
		} else if ("bottombar_style_confirm_buy".equals(modeName)) {
			return OperationMode.CONFIRM_BUY;
		}else if ("bottombar_style_buyonly".equals(modeName)) {
			return OperationMode.BUYONLY;
		} else if ("bottombar_style_addcartonly".equals(modeName)) {
			return OperationMode.CARTONLY;
		} else if ("bottombar_style_confirm_save".equals(modeName)) {
			return OperationMode.HOTSAVE;
		}
		return OperationMode.BUY_CART;
	}

	/**
	 * Package-private so the click listeners in this package can compare against it.
	 */
	enum OperationMode {
		BUY_CART, CONFIRM, CONFIRM_BUY,CONFIRM_CART, BUYONLY, CARTONLY, HOTSAVE
	}
}
