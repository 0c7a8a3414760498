/*
 * Fills a recycled search-result card with one shop: its logo, name, fan count, promotion icons,
 * up to three product thumbnails with prices, search-in-shop and find-similar links, and, for
 * shops where isKaShop() is true, a background image, dark mask and slogan bar. findView must run
 * first: it looks up every child view, builds the product slots and attaches one shared click
 * listener. bindData then writes a ShopInfoDO into those views and stores it, or a ShopItemTag for
 * product images, as view tags. On a click the listener reads that tag back, passes a numeric code
 * and the tag to the ITMUIEventListener taken from mManager, and for some views also records a
 * click event.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.shop;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.dataobject.ShopDetailDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO;
import com.tmall.wireless.module.search.dataobject.ShopInfoDO.ShopItemDO;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.mutitext.IconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.beans.ShopIntroBean;
import com.tmall.wireless.module.search.xutils.userTrack.SearchUserTrack;
import com.tmall.wireless.module.search.xutils.userTrack.UtParams;
import com.tmall.wireless.ui.feature.customShape.TMRoundCornerViewFeature;
import com.tmall.wireless.ui.widget.TMImageView;

/**
 * 店铺Item的视图.
 * 
 *         类似于MVC中的V.
 *         负责{@link ShopInfoDO}数据对象的显示工作.
 *         
 */
public class ShopItemView extends BaseItemAdapter< ShopInfoDO>
{
	
    /**店铺背景图片控件. */    
    private TMImageView bgImage;
    /**店铺背景黑色蒙板(微黑). */
    private View bgMask;
    /**
     * 店铺logo图片控件.
     */
    private TMImageView brandLogo;
    /**
     * 店铺名控件.
     */
    private TextView titleView;
    /**
     * 店铺粉丝显示数量控件.
     */
    private TextView fansView;
    /**
     * 进店按钮.
     */
    private Button enterShopButton;
    /**
     * 店铺信息显示栏.
     */
    private ViewGroup sloganLayout;
    /**
     * 店铺信息(或口号)前面的小图标.
     */
    private TMImageView sloganIcon;
    /**
     * 店铺信息(或口号)文字.
     */
    private TextView sloganText;
    
    /**
     * Link to the shop introduction; updateSlogan shows it only for a shop whose slogan bean has
     * both text and an introduction URL.
     */
    private TextView aboutShopView;
    
	
	/**
	 * 店铺促销图标栏.
	 */
    private SingleLineLayout promotionLayout;
    /**
     * 店铺Item显示内容区域的布局控件.
     */
    private ViewGroup contentLayout;
    
    /**寻相似控件. */
    private TextView findSimilarView;
    /**店内全部商品控件. */
    private TextView searchInShopView;

    /**店铺商品插槽图片内容所对应的控件Id数组.  */
    private int[] productImageIds = new int[]{
    		R.id.tm_search_shop_item_product_img_1,
    		R.id.tm_search_shop_item_product_img_2,
    		R.id.tm_search_shop_item_product_img_3
    };
    
    /**店铺商品插槽价格内容所对应的控件Id数组. */
    private int[] productPriceIds = new int[]{
    		R.id.tm_search_shop_item_product_price_1,
    		R.id.tm_search_shop_item_product_price_2,
    		R.id.tm_search_shop_item_product_price_3
    };
    
    /** 店铺商品插槽布局所对应的控件Id数组. */
    private int[] productLayoutIds = new int[]{
    		R.id.tm_search_shop_item_product_layout_1,
    		R.id.tm_search_shop_item_product_layout_2,
    		R.id.tm_search_shop_item_product_layout_3
    };
    
    /**布局中的商品插槽实例. */
    private ProductSlot[] productSlots= new ProductSlot[productImageIds.length];
    /**
     * 界面事件监听器.
     */
	private ITMUIEventListener triggerListener;
    /**
     * 商品插槽对象类.
     *
     */
    private static class ProductSlot
    {
        /**商品图框. */
        public TMImageView slotImage;
        /**商品价格. */
        public TextView slotPrice;
        /** 商品布局容器. */
        public FrameLayout slotLayout;
        
        /**
         * 设置插槽的可见性. 
         * <strong>一般用作隐藏插槽或者显示插槽.</strong>
         * @param visibility 参考 {@link android.view.View#VISIBLE} 和 
         * {@link android.view.View#GONE}.
         */
        public void setSlotVisibility(int visibility){
        	// Image, price and container are always switched together so a slot never shows half
        	// its content.
        	slotImage.setVisibility(visibility);
        	slotPrice.setVisibility(visibility);
        	slotLayout.setVisibility(visibility);
        }
        
        /**
         * 设置插槽中商品图片和文字. <br/>
         * 如果图片url或者图片文字为空将会隐藏插槽
         * @param picUrl 图片url
         * @param price 文字
         */
        public void bindSlot(String picUrl,String price){
        	// bindProducts always passes a price starting with "￥" (even "￥null" for a null
        	// price), so from there only an empty picture URL hides the slot.
        	if (TextUtils.isEmpty(picUrl) || TextUtils.isEmpty(price)){
        		setSlotVisibility(View.GONE);
        	}else{
        		// Nothing here makes the slot visible again, so the caller must set VISIBLE before
        		// binding a slot that an earlier bind hid.
        		slotImage.setImageUrl(picUrl);
        		slotPrice.setText(price);
        		
        	}
        }
    }
    
    protected ShopItemView(Context context) {
        super(context);
    }

    @Override
    public void findView(View contentView){

    	// May be null; clickListener then ignores every click.
    	triggerListener = mManager.getTriger(ITMUIEventListener.class);
    	//初始化业务中的控件
    	//1.初始化基本标签控件
    	bgImage = (TMImageView)contentView.findViewById(R.id.tm_search_shop_item_bg_img);
    	
    	bgMask = contentView.findViewById(R.id.tm_search_shop_item_bg_mask);
        titleView = (TextView)contentView.findViewById(
                R.id.tm_search_result_shop_title);
        fansView = (TextView)contentView.findViewById(
                R.id.tm_search_shop_fans_number);
        enterShopButton = (Button)contentView.
        	findViewById(R.id.tm_search_shop_item_enter_shop_btn);
        
        sloganLayout = (ViewGroup)contentView.
        	findViewById(R.id.tm_search_shop_item_slogan_layout);
        sloganIcon = (TMImageView)contentView.
        	findViewById(R.id.tm_search_shop_item_slogan_icon);
        sloganText = (TextView)contentView.
        	findViewById(R.id.tm_search_shop_item_slogan_text);
        aboutShopView = (TextView)contentView.
        	findViewById(R.id.tm_search_shop_item_about_shop);
        
        promotionLayout = (SingleLineLayout)contentView.findViewById(
                R.id.tm_search_shop_item_promotion);
        brandLogo = (TMImageView)contentView.findViewById(
        		R.id.tm_search_shop_brand_logo);
        // A single 2dp round-corner feature object is shared by the brand logo and all product
        // images.
        TMRoundCornerViewFeature logoRoundCornerFeature = new TMRoundCornerViewFeature();
        logoRoundCornerFeature.setRadius(
				DeviceScreenUtil.dp2px(contentView.getContext(), 2f));
        brandLogo.addFeature(logoRoundCornerFeature);
        
        
        //2.初始化卡片布局控件
        contentLayout = (ViewGroup)contentView.findViewById(
        	R.id.tm_search_shop_item_content_layout);
        // The whole card sends the same code as the enter-shop button; see clickListener.
        contentLayout.setOnClickListener(clickListener);
         
        
        
        // The three id arrays must stay the same length, because productSlots is sized from
        // productImageIds and indexed by i in all three.
        for(int i=0,length=productImageIds.length;i<length;i++){
        	ProductSlot productSlot = new ProductSlot();
        	productSlot.slotImage = (TMImageView)contentView.findViewById(productImageIds[i]);
        	productSlot.slotImage.addFeature(logoRoundCornerFeature);
        	productSlot.slotPrice = (TextView)contentView.findViewById(productPriceIds[i]);
        	productSlot.slotLayout = (FrameLayout)contentView.findViewById(productLayoutIds[i]);
        	productSlots[i] = productSlot;
        	// Only the image is clickable; the price and frame are not.
        	productSlot.slotImage.setOnClickListener(clickListener);
        }
        
        findSimilarView = (TextView)contentView.	findViewById(
        		R.id.tm_search_shop_item_find_similar_shop);
        searchInShopView = (TextView)contentView.findViewById(
                R.id.tm_search_shop_item_search_in_shop);
        
        findSimilarView.setOnClickListener(clickListener);
        searchInShopView.setOnClickListener(clickListener);
        enterShopButton.setOnClickListener(clickListener);
        // updateSlogan attaches this same listener again when it shows the view.
        aboutShopView.setOnClickListener(clickListener);
        
   
    }
    
    private View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v)
		{
			if(triggerListener != null)
			{
				// For most views the tag is the ShopInfoDO set during binding; for product images
				// it is a ShopItemTag, and a view bound with no tag yields null.
				Object tag = v.getTag();
				int id = v.getId();
				// Enter-shop and whole-card clicks both pass code 104 and record no click event.
				if(id == R.id.tm_search_shop_item_enter_shop_btn || 
						id == R.id.tm_search_shop_item_content_layout)
				{
					triggerListener.onTrigger(104, 
							tag);
				}
				else if(id == R.id.tm_search_shop_item_find_similar_shop)
				{
					triggerListener.onTrigger(113, 
							tag);					
					// The cast relies on bindData having tagged this view with the shop; it is
					// only tagged while the view is visible.
					trackClick("SimilarShop", (ShopInfoDO)tag, "other", 
							"sr-srp-similarShop");
				}
				else if(id == R.id.tm_search_shop_item_about_shop)
				{
					triggerListener.onTrigger(114, 
							tag);
					trackClick("ShopBrandIntro", (ShopInfoDO)tag, "other", 
							"sr-srp-shopBrandIntro");
				}
				else if(id == R.id.tm_search_shop_item_search_in_shop)
				{
					triggerListener.onTrigger(115, 
							tag);

					trackClick("ShopClick", (ShopInfoDO)tag, "shop", 
							"sr-srp-ShopAllitems");
				}
				else if(isProductImage(id))
				{
					triggerListener.onTrigger(105, 
							tag);
				}

			}
		}

		
    };
    
    private boolean isProductImage(int id)
    {
    	// Linear scan over three ids; returns false for any id not in the array.
    	boolean ret = false;
    	for(int imgId : productImageIds )
    	{
    		if(id == imgId)
    		{
    			ret = true;
    			break;
    		}
    	}
    	return ret;
    }
    private void trackClick(String eventId, ShopInfoDO shopInfo, 
    		String guide, String combo)
    {
		// Example: tapping find-similar on a shop with isKaShop() true commits "SimilarShop" with
		// click_type "other", combo "sr-srp-similarShop", click_id set to the shop uid and
		// hasBrandBg 1.
		UtParams params = UtParams.create().putUt("click_type", guide).putUt("combo", combo).
		putUt("click_id", shopInfo.uid).
		putUt("hasBrandBg", isKaShop(shopInfo)?1:0);
		// The shop's rn field goes with the event id as its own argument, apart from the params.
		SearchUserTrack.commitClickEvent(eventId, shopInfo.rn, params);
    
    }
    
    @Override
    public int getLayoutId() {
        // Inflated layout must contain every id that findView looks up.
        return R.layout.tm_search_view_shop_item;
    }

    @Override
    public void bindData(ShopInfoDO shop, int pos) {

    	//设置标签
    	brandLogo.setImageUrl(shop.picurl);
        // attention is shown as given, with no number formatting.
        titleView.setText(shop.title);
        fansView.setText(shop.attention);
        enterShopButton.setTag(shop);
        contentLayout.setTag(shop);
        // These shops get a background image and dark mask in updateSlogan, so white text stays
        // readable; other shops use dark colors.
        if(isKaShop(shop))
        {
        	titleView.setTextColor(Color.WHITE);
        	fansView.setTextColor(mContext.getResources().
        			getColor(R.color.tm_search_shop_item_sub_title_color_white));
        }
        else
        {
        	titleView.setTextColor(mContext.getResources().
        			getColor(R.color.tm_search_shop_item_title_color_black));
        	fansView.setTextColor(mContext.getResources().
        			getColor(R.color.tm_search_shop_item_sub_title_color_black));

        }
        // Rebuilds the promotion row from shop.iconList on every bind.
        IconListUtil.parseIcons(mContext, promotionLayout, shop.iconList,
                15, 3);
        //设置卡片信息
        bindProducts(shop);
        //2.单寻词和全部词
        String query = (TextUtils.isEmpty(shop.query) ? "" :shop.query);
        // The format string gets an empty string instead of null, so String.format never writes
        // "null" into the label.
        String startString = mContext.getResources().getString(
                R.string.tm_search_shop_find_all_product);
        String temp = String.format(startString, query);
        searchInShopView.setText(temp);
        searchInShopView.setTag(shop);
        //3.相似搜索词
        if(TextUtils.isEmpty(shop.similarShop))
        {
        	// The tag is only refreshed when the link is shown, which is the only time it can be
        	// clicked.
        	findSimilarView.setVisibility(View.GONE);
        }
        else
        {
        	findSimilarView.setTag(shop);
        	findSimilarView.setVisibility(View.VISIBLE);
        }
        //4. hasKaBg 相关的处理.
        updateSlogan(shop,pos);
    }
    
    /**
     * Shows or hides the background, mask and slogan bar depending on isKaShop, and records
     * exposure for these shops.
     */
    private void updateSlogan(ShopInfoDO shop,int pos)
    {
        if(!isKaShop(shop))
        {
        	sloganLayout.setVisibility(View.GONE);
        	bgImage.setVisibility(View.GONE);
        	bgMask.setVisibility(View.GONE);
        }
        else
        {
        	bgImage.setVisibility(View.VISIBLE);
        	bgMask.setVisibility(View.VISIBLE);
        	bgImage.setImageUrl(shop.shopBackgroundPic);
        	// Runs on every bind of such a shop; trackExpose itself stops repeat reports.
        	trackExpose(shop, pos);
        	ShopIntroBean bean = shop.shopIntroductionBean;
        	// The slogan bar needs non-empty text; an icon or URL alone is not enough.
        	if(bean != null && !TextUtils.isEmpty(bean.text))
        	{
        		sloganLayout.setVisibility(View.VISIBLE);
        		// Type 2 and type 3 each have their own background; any other type, including 0,
        		// gets the default slogan background.
        		if(bean.type == 2)
        		{
        			sloganLayout.setBackgroundDrawable(
        					mContext.getResources().getDrawable(
        					R.drawable.tm_search_shop_item_endorsement_bg));
        		}
        		else if(bean.type == 3)
        		{
        			sloganLayout.setBackgroundDrawable(
        					mContext.getResources().getDrawable(
        							R.drawable.tm_search_shop_item_tmall_day_bg));
        		}
        		else
        		{
        		sloganLayout.setBackgroundDrawable(
        				mContext.getResources().getDrawable(
        				R.drawable.tm_search_shop_item_slogan_bg));
        		}
        		if(!TextUtils.isEmpty(bean.icon))
        		{
        			sloganIcon.setSkipAutoSize(true);
        		    // Clearing the URL first means a recycled icon view does not keep showing the
        		    // previous shop's icon while the new one loads.
        		    sloganIcon.setImageUrl(null);
        			sloganIcon.setImageUrl(bean.icon);
        		}
             	sloganText.setText(bean.text);
             	// The about-shop link needs an introduction URL, since a click on it passes code
             	// 114 with the shop.
             	if(TextUtils.isEmpty(bean.introductionUrl))
             	{
             		aboutShopView.setVisibility(View.GONE);
             	}
             	else
             	{
             		aboutShopView.setOnClickListener(clickListener);
             		aboutShopView.setTag(shop);
             		aboutShopView.setVisibility(View.VISIBLE);
             	}
            	
        	}
        	else
        	{
        		sloganLayout.setVisibility(View.GONE);
        	}

        }
    }

    private void trackExpose(ShopInfoDO shop, int pos)
    {
		// Only a ShopDetailDO has the exposure flag; a plain ShopInfoDO is never reported here.
		if (ShopDetailDO.class.isInstance(shop))
		{
				ShopDetailDO shopDetailDO = (ShopDetailDO) shop;
				//保证一个list item曝光只上报一次
				if(!shopDetailDO.isExposeUtAdded())
				{
					// The flag is set before committing, so later binds of the same object, for
					// example while scrolling back, send nothing.
					shopDetailDO.setExposeUtAdded(true);
					UtParams params = UtParams.create().putUt("q", shop.query).putUt("seller_id", shop.uid).
					putUt("pos",pos);
					SearchUserTrack.commitEvent2201("SearchResult", "HasBrandBg",
							params);
				}

		}
    }
    
    /**
     * 为店铺的所有商品插槽绑定数据.
     * 
     * @param shop {@link ShopInfoDO}店铺对象类.
     */
    private void bindProducts(ShopInfoDO shop){
    	// With no items all slots are hidden, so a reused view does not keep the products from
    	// its previous bind.
    	if (shop.items == null || shop.items.length == 0){
    		//没有商品时隐藏插槽
    		for(ProductSlot slot : productSlots){
    			slot.setSlotVisibility(View.GONE);
    		}
    		return;
    	}
    	// Example: with two items, slots 0 and 1 are shown and bound and slot 2 is hidden; items
    	// beyond the third are ignored.
    	for(int i=0,length=productSlots.length;i<length;i++){
    		ProductSlot productSlot = productSlots[i];
    		if (i<shop.items.length){
        		// Visibility must be set before bindSlot, which can only hide a slot, never show
        		// it.
        		productSlot.setSlotVisibility(View.VISIBLE);
        		ShopItemDO item = shop.items[i];
        		productSlot.slotImage.setTag(new ShopItemTag(shop,item));
        		// The price is shown as item.price exactly as given, with no number formatting.
        		String price = "￥"+item.price;
        		productSlot.bindSlot(item.pic,price);
    		}else{
    			productSlot.setSlotVisibility(View.GONE);
    		}
    	}
    }
    
    /**
     * Shop的item和简单的产品信息的容器.
     * 
     *
     */
    public static class ShopItemTag{
        /**
         * Product image tags carry both the shop and the tapped item, so a product click knows
         * both.
         */
        public ShopItemTag(ShopInfoDO shop, ShopItemDO item)
        {
            this.shop = shop;
            this.item = item;
        }

        public ShopInfoDO shop;
        public ShopItemDO item;
    }
    
    private boolean isKaShop(ShopInfoDO shop)
    {
    	// All KA-shop checks in this class go through here, so the title color, background and
    	// tracking flag always agree.
    	return shop.isKaShop();
    }
}
