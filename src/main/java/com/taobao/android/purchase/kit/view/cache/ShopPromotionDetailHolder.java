/*
 * Shows up to detailCount promotion lines for a shop, plus a "more" icon. makeView inflates the
 * container and creates exactly detailCount item rows, each tagged with a DetailItem that caches
 * its two text views. bindData fills those rows from the PromotionComponent's option list and
 * hides rows past the end of the list. It shows the icon only when the list is longer than the
 * number of rows. isEnabled reads that icon's visibility, so it depends on the last bind.
 */
package com.taobao.android.purchase.kit.view.cache;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.android.purchase.kit.R;
import com.taobao.android.purchase.kit.widget.basic.IconFontView;
import com.taobao.android.purchase.protocol.event.BindEvent;
import com.taobao.android.purchase.protocol.event.ScanEvent;
import com.taobao.android.purchase.protocol.view.holder.PurchaseViewHolder;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionComponent;
import com.taobao.wireless.trade.mbuy.sdk.co.biz.PromotionOption;

import java.util.List;

@ScanEvent
public final class ShopPromotionDetailHolder extends PurchaseViewHolder {
	/**
	 * Per-row cache of child views, stored as the row's tag so binding skips repeated findViewById
	 * lookups.
	 */
	final class DetailItem {
		TextView titleView;
		TextView valueView;
	}
	
	public ShopPromotionDetailHolder(Context context) {
		super(context);
	}

	public LinearLayout llDetail;
	public IconFontView ivMore;
	
	/**
	 * Sets the number of rows built in makeView; bindData reads children 0 to detailCount-1 and
	 * relies on that many existing.
	 */
	private static int detailCount = 3;
	
	@BindEvent(1010)
	public View view;
	
	@Override
	protected View makeView() {

		view = View.inflate(context, R.layout.purchase_holder_shoppromotiondetail,
				null);
		llDetail = (LinearLayout) view.findViewById(R.id.ll_detail);
		ivMore = (IconFontView)view.findViewById(R.id.iv_more);
		for(int i = 0; i < detailCount; i++){
			View v = View.inflate(context,
					R.layout.purchase_holder_shoppromotiondetail_item, null);
			llDetail.addView(v);
			DetailItem item = new DetailItem();
			item.titleView = (TextView) v.findViewById(R.id.tv_title);
			item.valueView =  (TextView) v.findViewById(R.id.tv_value);
			v.setTag(item);
		}

		return view;
	}
	
	private PromotionComponent promotionComponent;
	
	@Override
	protected void bindData() {
		promotionComponent = (PromotionComponent) this.component;
		List<PromotionOption> list = promotionComponent.getOptions();
		
		boolean isButtonShow = false;
		
		// With 5 options, rows 0 to 2 are filled and the icon is shown. With 2 options, rows 0 and
		// 1 are filled, row 2 is hidden and the icon is gone.
		if(list.size() > detailCount){
			isButtonShow = true;
		}
		for (int i = 0; i < detailCount; i++) {
			final View v = llDetail.getChildAt(i);
			DetailItem detailItem = (DetailItem) v.getTag();
			
			PromotionOption detailcomponent = null;
			if(i < list.size()){
				detailcomponent = list.get(i);
			}else{
				detailcomponent = null;
			}
			
			if (detailcomponent != null){
				v.setVisibility(View.VISIBLE);
				detailItem.titleView.setText(detailcomponent.getDesc());
				detailItem.valueView.setText(detailcomponent.getValue());
				
			}
			else
			{
				v.setVisibility(View.GONE);
			}
		}
		
		ivMore.setVisibility(isButtonShow ? View.VISIBLE : View.GONE);
		
	}
	
    @Override
    public boolean isEnabled() {
        // Without the more icon the holder reports disabled whatever the base state is; with it,
        // the base class decides.
        if(ivMore.getVisibility() == View.VISIBLE)
        {
        	return super.isEnabled();
        }
        return false;
    }
}
