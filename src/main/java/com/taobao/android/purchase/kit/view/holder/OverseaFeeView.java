/*
 * Displays one overseas fee item with a title, a current price, a struck-through original price
 * and an image. makeView inflates the layout, looks up the child views and sets the strike-through
 * once. bindData casts the bound component to GoodsItemComponent. It writes each text, with null
 * or empty values shown as blank, and hands the image URL and the image view's layout size to
 * ImageLoader2.
 */
package com.taobao.android.purchase.kit.view.holder;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.inject.hooks.ImageLoader2;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.GoodsItemComponent;

@ScanEvent
public class OverseaFeeView extends PurchaseViewHolder {

	/**
	 * This field is assigned in makeView before the child lookups, so it refers to the same root
	 * view that makeView returns.
	 */
	@BindEvent(1011)
	public  View  view;
	protected TextView  titleText;
	protected  TextView  priceText;
	protected TextView   originPriceText;
	protected AliImageView  imageView;
	
	private GoodsItemComponent  overseaComponent;
	
	
	public OverseaFeeView(Context context) {
		super(context);
	}

	@Override
	protected View makeView() {
		view = View.inflate(context, R.layout.purchase_holder_oversea_fee_desc, null);
		
		titleText = (TextView) view.findViewById(R.id.oversea_title_text);
		priceText = (TextView) view.findViewById(R.id.oversea_price);
		originPriceText = (TextView) view.findViewById(R.id.oversea_origin_price);
		// The strike-through is set once at creation, so every original price bound later is drawn
		// crossed out.
		originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		imageView = (AliImageView) view.findViewById(R.id.oversea_img);
		
		return view;
	}

	@Override
	protected void bindData() {
		// The component is kept in a field, but only this method reads it.
		overseaComponent = (GoodsItemComponent) this.component;
		
		String titleStr =  overseaComponent.getTitle(); 
		String priceStr = overseaComponent.getPrice();
				
		 String  originPrice2 = overseaComponent.getOriginPrice();
		 String  imgUrl =  overseaComponent.getImgUrl();
		// Null or empty strings become empty text. A missing field therefore clears whatever the
		// previous bind showed instead of leaving it in place.
		titleText.setText(TextUtils.isEmpty(titleStr) ? "" : titleStr);
		priceText.setText(TextUtils.isEmpty(priceStr) ? "" : priceStr);
		originPriceText.setText(TextUtils.isEmpty(originPrice2) ? "" :originPrice2);
		// The image is requested at the image view's layout width and height, taken from the
		// inflated layout.
		ImageLoader2.loadImage(imgUrl,
				imageView.getLayoutParams().width,
				imageView.getLayoutParams().height,
				imageView);
	}

	
}
