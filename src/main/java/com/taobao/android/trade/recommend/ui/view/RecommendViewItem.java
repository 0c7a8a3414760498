/*
 * Renders a cart row with up to three recommended goods from a RecommendComponent and turns taps
 * into handler messages. setData must run first: it binds the component, looks up the child views,
 * registers this item as their click listener and fills the slots in nested order. onClick maps
 * view ids to goods index 0 or 1 and sends message 331 (sendAddToCart) or 332 (goToDetail) with
 * the chosen good as obj. A tap on the third slot sends 333 with no payload.
 */
package com.taobao.android.trade.recommend.ui.view;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.android.trade.cart.CartManager;
import com.taobao.android.trade.cart.R;
import com.taobao.android.trade.cart.ui.view.AbsCartListViewItem;
import com.taobao.android.trade.cart.uikit.extend.feature.view.TUrlImageView;
import com.taobao.android.trade.cart.utils.SafeHandler;
import com.taobao.android.trade.cart.utils.TaoLog;
import com.taobao.android.trade.recommend.goods.RecommendGoodsInfo;
import com.taobao.android.trade.recommend.ui.RecommendComponent;
import com.taobao.verify.Verifier;
import com.taobao.wireless.trade.mcart.sdk.co.Component;

import java.util.ArrayList;

public class RecommendViewItem extends AbsCartListViewItem implements View.OnClickListener{

	/**
	 * Replaced only when setData receives a RecommendComponent. Any other data leaves the
	 * previously bound component in place.
	 */
	private RecommendComponent component;
	
	/**
	 * Taken from the component on each bind. sendAddToCart and goToDetail index into this list, so
	 * a null or short list makes them send nothing.
	 */
	private ArrayList<RecommendGoodsInfo> goods=null;
	
	//第一组的商品
	private TUrlImageView itemPic1;
	private TextView title1;
    private TextView price1;
    private TextView reason1;
    private LinearLayout tailLayout1;
    private LinearLayout headLayout1;
    private LinearLayout addCartLayout1;
    //第二组的商品
    private LinearLayout headLayout2;
    private TUrlImageView itemPic2;
	private TextView title2;
    private TextView price2;
    private TextView reason2;
    private LinearLayout tailLayout2;
    private LinearLayout addCartLayout2;
    //第三组的商品
    private RelativeLayout good3Layout;
    private TUrlImageView itemPic3;
    private TextView moreText;
	
	public RecommendViewItem(Context ctx, SafeHandler handler) {
		super(ctx, handler);
		if (Boolean.FALSE) {
			String.valueOf(Verifier.class);
		}
	}
	
	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The head and tail areas of group one both open index 0. Groups two and three follow the
		// same id-to-slot pattern.
		if(id == R.id.ll_recommend_goods_head_1 || id == R.id.ll_recommend_goods_tail_text_1)
		{
			goToDetail(0, v);
		}
		else if(id == R.id.ll_recommend_add_cart_1)
		{
			sendAddToCart(0);
		}
		else if(id == R.id.ll_recommend_goods_head_2 || id == R.id.ll_recommend_goods_tail_text_2)
		{
			goToDetail(1, v);
		}
		else if(id == R.id.ll_recommend_add_cart_2)
		{
			sendAddToCart(1);
		}
		else if(id == R.id.rl_recommend_good_3)
		{
			// The third slot carries no good: only the message code goes out, and nothing is sent
			// when no handler was given.
			if(mHandler != null)
			{
				Message message=new Message();
				message.what=333;
				mHandler.sendMessage(message);
			}
		}
	}

	@Override
	protected View init() {
		
		// Inflates without a parent, so the XML root's layout attributes are not turned into
		// LayoutParams here.
		return LayoutInflater.from(mContext).inflate(R.layout.recommend_list_item, null);
		
	}

	@Override
	public void setData(Component data, int groupPosition, View rootView) {
		TaoLog.Logd("RecommendViewItem", "set Data");
		// Reset before binding, so if no component was ever bound, clicks find no goods.
		goods = null;
        if(data instanceof RecommendComponent) {
        	this.component = (RecommendComponent) data;
        }
        
        // Null only when no RecommendComponent has ever been bound to this item; the row is then
        // hidden.
        if(this.component == null) {
            this.mView.setVisibility(View.GONE);
        } else {
            this.mView.setVisibility(View.VISIBLE);
            this.goods=this.component.getData();
            
            //组一
            headLayout1=(LinearLayout) mView.findViewById(R.id.ll_recommend_goods_head_1);
            itemPic1= (TUrlImageView) mView.findViewById(R.id.iv_recommend_goods_pic_1);
            title1 = (TextView) this.mView.findViewById(R.id.tv_recommend_goods_title_1);
            price1= (TextView) mView.findViewById(R.id.tv_recommend_goods_price_1);
            reason1= (TextView) mView.findViewById(R.id.tv_recommend_goods_reason_1);
            tailLayout1=(LinearLayout) mView.findViewById(R.id.ll_recommend_goods_tail_text_1);
        	
            headLayout1.setOnClickListener(this);
            tailLayout1.setOnClickListener(this);
            
            addCartLayout1=(LinearLayout) mView.findViewById(R.id.ll_recommend_add_cart_1);
            addCartLayout1.setOnClickListener(this);
            
            //组二
            headLayout2 = (LinearLayout) mView.findViewById(R.id.ll_recommend_goods_head_2);
            itemPic2 = (TUrlImageView) mView.findViewById(R.id.iv_recommend_goods_pic_2);
            title2 = (TextView) mView.findViewById(R.id.tv_recommend_goods_title_2);
            price2 = (TextView) mView.findViewById(R.id.tv_recommend_goods_price_2);
            reason2 = (TextView) mView.findViewById(R.id.tv_recommend_goods_reason_2);
            tailLayout2 = (LinearLayout) mView.findViewById(R.id.ll_recommend_goods_tail_text_2);
        	
            headLayout2.setOnClickListener(this);
            tailLayout2.setOnClickListener(this);
            
            addCartLayout2 = (LinearLayout) mView.findViewById(R.id.ll_recommend_add_cart_2);
            addCartLayout2.setOnClickListener(this);
            
            //组三
            itemPic3 = (TUrlImageView) mView.findViewById(R.id.iv_recommend_goods_pic_3);
            moreText=(TextView) mView.findViewById(R.id.tv_recommend_more);
            good3Layout= (RelativeLayout) mView.findViewById(R.id.rl_recommend_good_3);
            good3Layout.setOnClickListener(this);
            
            // A view whose field is empty keeps the text or image it had before. Example: a good
            // with an empty explain still shows the reason from an earlier bind.
            if(goods != null && goods.size()>0)
            {
            	RecommendGoodsInfo good1= goods.get(0);
            	if(good1 != null)
            	{
            		if(!TextUtils.isEmpty(good1.title))
            		{
            			this.title1.setText(good1.title);
            		}
            		// The promotion price wins over the regular price. Example: promotionPrice ""
            		// and price "99" shows "99"; if both are empty, the old text stays.
            		if(!TextUtils.isEmpty(good1.promotionPrice))
            		{
            			this.price1.setText(good1.promotionPrice);
            		}
            		else if(!TextUtils.isEmpty(good1.price))
            		{
            			this.price1.setText(good1.price);
            		}
            		if(!TextUtils.isEmpty(good1.explain))
            		{
            			this.reason1.setText(good1.explain);
            		}
            		if(!TextUtils.isEmpty(good1.picUrl))
            		{
            			this.itemPic1.setImageUrl(good1.picUrl);
            		}
            		
            		// Nested inside the group-one block, so slot two is filled only when the first
            		// good is non-null. Example: the list [null, g2] leaves slot two untouched.
            		if(goods != null && goods.size()>=2)
            		{
            			RecommendGoodsInfo good2=goods.get(1);
            			if(good2 != null)
                    	{
                    		if(!TextUtils.isEmpty(good2.title))
                    		{
                    			this.title2.setText(good2.title);
                    		}
                    		if(!TextUtils.isEmpty(good2.promotionPrice))
                    		{
                    			this.price2.setText(good2.promotionPrice);
                    		}
                    		else if(!TextUtils.isEmpty(good2.price))
                    		{
                    			this.price2.setText(good2.price);
                    		}
                    		if(!TextUtils.isEmpty(good2.explain))
                    		{
                    			this.reason2.setText(good2.explain);
                    		}
                    		if(!TextUtils.isEmpty(good2.picUrl))
                    		{
                    			this.itemPic2.setImageUrl(good2.picUrl);
                    		}
                    		
                    		if(goods != null && goods.size()>=3)
                    		{
                    			// From the third good only the picture is used. Title, price and
                    			// reason are ignored, and the slot also holds the more-text view.
                    			RecommendGoodsInfo good3=goods.get(2);
                    			if(good3 != null)
                            	{
                            		if(!TextUtils.isEmpty(good3.picUrl))
                            		{
                            			this.itemPic3.setImageUrl(good3.picUrl);
                            		}
                            	}
                    		}
                    	}
            		}
            	}
       
            }
        		
        }
	}
	
	/**
	 * 发送添加到购物车的请求至本地
	 * @param type -- 0：添加组一的商品；1：添加组二的商品
	 */
	
	private void sendAddToCart(int type)
	{
		// Type 0 picks index 0 and any other value picks index 1. With no handler, no goods or too
		// few goods, nothing is sent.
		if(mHandler != null)
		{
			Message message=new Message();
			message.what=331;
			if(goods != null)
			{
				if(type==0)
				{
					if(goods.size()>0)
					{
						 message.obj=goods.get(0);
						 mHandler.sendMessage(message);
					}
				}
				else
				{
					if(goods.size()>1)
					{
						 message.obj=goods.get(1);
						 mHandler.sendMessage(message);
					}
				}
			}
		}
	}
	
	/**
	 * 发送跳转到宝贝详情页的请求至本地
	 * @param type -- 0：组一的商品；1：组二的商品
	 */
	
	private void goToDetail(int type,View source)
	{
		
		// The message is built up front but sent only when a good was found at the requested
		// index.
		Message message=new Message();
		message.what=332;
		RecommendGoodsInfo selectedGood = null;
		if(goods != null)
		{
			if(type==0)
			{
				if(goods.size()>0)
				{
					
					 selectedGood = goods.get(0);
					 
				}
			}
			else
			{
				if(goods.size()>1)
				{
					selectedGood = goods.get(1);
				}
			}
		}
		
		
		// Type 0 needs at least one good and type 1 needs at least two. Example: a one-item list
		// with type 1 leaves selectedGood null, so neither the message nor the statistics event
		// goes out.
		if(selectedGood != null)
		{
			message.obj=selectedGood;
			mHandler.sendMessage(message);
			
			// Statistics are recorded after the message is sent, and only when a statistics sink
			// exists and the good has an itemId.
			if(CartManager.getEventStatistics() != null 
					&& selectedGood.itemId != null){
				CartManager.getEventStatistics().clickGoToDetail(source, selectedGood.itemId);
			}
		}
		
	}

	@Override
	public Component getData() {
		// Returns the last RecommendComponent bound, which can come from an earlier setData call.
		return this.component;
	}

	@Override
	public String getRealPicUrl() {
		// This row reports no picture URL of its own.
		return null;
	}

}
