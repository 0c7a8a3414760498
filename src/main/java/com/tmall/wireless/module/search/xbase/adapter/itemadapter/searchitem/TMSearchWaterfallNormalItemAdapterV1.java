/*
 * Binds one goods search result into a card of a two-column waterfall list. findView runs first:
 * it caches the child views, sizes the image from the screen width and connects four single-line
 * lists to their adapters. bindData then fills the card from a GoodsSearchDataObject each time it
 * is bound, so each optional view is shown or hidden on every pass. The title can be rewritten
 * more than once, first by a prefix icon callback and then by a recommend, description or distance
 * prefix. Clicks and long clicks pass the object to the shared ITMUIEventListener, and each bind
 * reports an exposure event.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.IconImageSpan;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.IconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.StandardCatListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.listener.TMSearchOnItemClickListener;
import com.tmall.wireless.module.search.xutils.DeviceInfo;
import com.tmall.wireless.module.search.xutils.userTrack.TMSearchUtUtil;

import java.util.Arrays;
import java.util.HashMap;

public class TMSearchWaterfallNormalItemAdapterV1 extends BaseItemAdapter<GoodsSearchDataObject> {
	public TMSearchImageView itemImage;
	public TextView priceWaterfall,titleWaterfall,saleWaterfall;
	public TMSearchImageView atmosphereImg;
	private TextView mOriginalPriceTextView;
	/**
	 * Both are set in findView and read by bindData to choose the image height; they hold 0 until
	 * findView has run.
	 */
	private int picWidth,naviHeight;
	public View u2iBottomTag;
	public TextView dsrClickActiver;
	private View container;
	/**
	 * Stays 1 until findView reads the device density; bindData uses it to pick the price text
	 * size.
	 */
	float density = 1;
	private SingleLineLayout mTopIconList;
	private SingleLineLayout mBottomIconList;
	private SingleLineLayout mBenefitIconList;
	private SingleLineLayout mCorePropertyList;
	/**
	 * Each card owns its own adapter instances, so the top and benefit lists keep separate data
	 * even though they share an adapter type.
	 */
	private SmallIconListAdapter mTopIconListAdapter = new SmallIconListAdapter();
	private StandardCatListAdapter mCorePropertyListAdapter = new StandardCatListAdapter(true);
	private IconListAdapter mBottomIconListAdapter = new IconListAdapter();
	private SmallIconListAdapter mBenefitIconListAdapter = new SmallIconListAdapter();
	public View itemWaterfall;
	/**
	 * May remain null if no manager is attached; every handler below checks it before use.
	 */
	public ITMUIEventListener listener;
	protected TMSearchWaterfallNormalItemAdapterV1(Context context) {
		super(context);
	}
	
	@Override
	public void findView(View view) {
		container = view;
		// The listener is fetched from the manager only when none was assigned before findView
		// ran.
		if (listener == null) {
			if (mManager != null) {
				listener = mManager.getTriger(ITMUIEventListener.class);
			}
		}
					
		int screenWidth = TMDeviceUtil.getScreenWidth();
		// Takes three default margins off the screen width and halves the rest, e.g. a 1080px
		// screen with 20px margins gives (1080 - 60) / 2 = 510px per column.
		picWidth = (screenWidth-mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_dimen_default_margin_new)*3)/2;
		// Tall images use a 2:3 box; with picWidth 510 this gives 510 * 3 / 2 = 765 in integer
		// arithmetic.
		naviHeight = picWidth*3/2;
		density = DeviceInfo.getDENSITY(mContext);
		atmosphereImg = (TMSearchImageView)view.findViewById(R.id.tm_search_water_style_item_atmosphere);
		itemWaterfall = view.findViewById(R.id.pic_mode_item_waterfall);
		itemImage = (TMSearchImageView) view.findViewById(R.id.pic_mode_icon_waterfall);
		titleWaterfall = (TextView) view.findViewById(R.id.pic_mode_title_waterfall);
		saleWaterfall = (TextView) view.findViewById(R.id.pic_mode_sale_waterfall);
		priceWaterfall = (TextView) view.findViewById(R.id.pic_mode_price_promp_waterfall);
		mOriginalPriceTextView = (TextView) view.findViewById(R.id.pic_mode_original_price_waterfall);
		// ORs in the strike-through flag so the original price is crossed out and the existing
		// paint flags are kept.
		mOriginalPriceTextView.setPaintFlags(mOriginalPriceTextView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
		ViewGroup.LayoutParams lp = itemImage.getLayoutParams();
		// The image starts square; bindData later changes only the height, for long pictures.
		lp.width = lp.height = picWidth;
		itemImage.setLayoutParams(lp);
		
		u2iBottomTag = view.findViewById(R.id.view_u2i);
		dsrClickActiver = (TextView) view.findViewById(R.id.dsr_click_activer);
		
		mTopIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_item_top_icon_list);
		mTopIconList.setDividerEnable(true);
		// Colour 0 is fully transparent, so the dividers in this list add spacing only.
		mTopIconList.setDividerColor(0);
		mTopIconList.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen.tm_search_2dp));
		mTopIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_1dp));
		mTopIconList.setAdapter(mTopIconListAdapter);

		
		mBottomIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_waterfall_item_bottom_icon_list);
		mBottomIconList.setDividerEnable(true);
		mBottomIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
		mBottomIconList.setDividerColor(0);
		mBottomIconList.setAdapter(mBottomIconListAdapter);
		
		mBenefitIconList = (SingleLineLayout) view.findViewById(R.id.tm_search_result_waterfall_item_benefit_icon_list);
		mBenefitIconList.setDividerEnable(true);
		mBenefitIconList.setDividerWidth(view.getResources().getDimensionPixelSize(R.dimen.tm_search_5dp));
		mBenefitIconList.setDividerColor(0);
		mBenefitIconList.setAdapter(mBenefitIconListAdapter);
		
		mCorePropertyList = (SingleLineLayout) view.findViewById(R.id.desc_list);
		mCorePropertyList.setDividerEnable(true);
		// Unlike the other lists, the property list draws a visible coloured divider between
		// entries.
		mCorePropertyList.setDividerHeight(mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_23dp));
		mCorePropertyList.setDividerColor(view.getResources().getColor(R.color.tm_search_color_divider));
		mCorePropertyList.setDividerPadding(view.getResources().getDimensionPixelSize(R.dimen.tm_search_10dp));
		mCorePropertyList.setAdapter(mCorePropertyListAdapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_waterfall_item;
	}

	@Override
	public void bindData(final GoodsSearchDataObject goodObject, int position) {
		//处理超拼VPic图片
		if(!TextUtils.isEmpty(goodObject.chaopinVPic)) {
			atmosphereImg.setVisibility(View.VISIBLE);
			atmosphereImg.setImageUrl(goodObject.chaopinVPic);
		} else {
			// Hiding on each bind keeps a recycled card from showing the previous item's
			// atmosphere image.
			if(atmosphereImg.getVisibility() != View.GONE) {
				atmosphereImg.setVisibility(View.GONE);
			}
		}
		
		String oriUrl;
		/*
		 * 处理超长图
		 */
		if (!TextUtils.isEmpty(goodObject.longPic)) {
			ViewGroup.LayoutParams lp = itemImage.getLayoutParams();
			// Layout params are reset only when the height differs, which avoids a relayout on
			// each bind of a recycled card.
			if (lp.height != naviHeight) {
				lp.height = naviHeight;
				itemImage.setLayoutParams(lp);
			}
			itemImage.setImageUrl(goodObject.longPic);
			oriUrl = goodObject.longPic;
			TMLog.d("SearchImageLong",oriUrl);
		} else {
			ViewGroup.LayoutParams lp = itemImage.getLayoutParams();
			if(lp.height != picWidth){
				lp.height = picWidth;
				itemImage.setLayoutParams(lp);
			}
			// oriUrl ends up holding whichever image URL was loaded; here it is used only for
			// logging.
			oriUrl = goodObject.picUrl;
			itemImage.setImageUrl(oriUrl);
			TMLog.d("SearchImageNormal",oriUrl);
		}
			
		
		// An empty title becomes an empty string; otherwise its HTML markup is rendered.
		titleWaterfall.setText(TextUtils.isEmpty(goodObject.title) ? "" : Html.fromHtml(goodObject.title));		
				
		//title前加标签
		TitlePreIconListUtil.getTitlePreIconBitmap(mContext, goodObject.titlePreIconList, 12, 5, new TitlePreIconListUtil.ParseLisenter() {
			@Override
			public void onSuccess(Bitmap bitmap) {
				// If this runs after the prefix steps below, its text replaces theirs, because it
				// is rebuilt from goodObject.title alone.
				int originalWidth = bitmap.getWidth();
				int originalHeight = bitmap.getHeight();
				int topMargin = 4;
				// The icon height is 14dp minus 4px and the width keeps the aspect ratio, e.g. at
				// 3x density 42 - 4 = 38px, and a 60x30 bitmap becomes 60 * 38 / 30 = 76px wide.
				int height = mContext.getResources().getDimensionPixelSize(R.dimen.tm_search_14dp) - topMargin;
				int width = originalWidth * height /originalHeight;
				float scaleWidth = ((float)width) / originalWidth;
	            float scaleHeight = ((float)height) / originalHeight;
	            Matrix matrix=new Matrix();
	            matrix.postScale(scaleWidth,scaleHeight);
	            Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, originalWidth, originalHeight, matrix, true);
				IconImageSpan titleImageSpan = new IconImageSpan(mContext, newbm, 1);
				// The leading "x" is a placeholder character that the image span replaces; the
				// space separates the icon from the title.
				SpannableString spannableString = new SpannableString("x " + Html.fromHtml(goodObject.title));
				spannableString.setSpan(titleImageSpan, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				titleWaterfall.setText(spannableString);
			}
			@Override
			public void onFailed() {				
			}
		});
		
		//title前加标签
		boolean bretag = true;
		// Only one prefix branch ever appends to this builder, because each branch clears bretag
		// once it has applied its prefix.
		StringBuilder builder = new StringBuilder();
		// toString drops any spans already applied, so a prefix built below is added to the plain
		// title text.
		final String title = titleWaterfall.getText().toString();
		// Order of precedence: recommend, then recommendDescription, then poiDistance. The first
		// non-empty value decides the prefix.
		if(bretag){
			//推荐
			if(!TextUtils.isEmpty(goodObject.recommend)){
				builder.append("<font color='#C2813F'>[").append(goodObject.recommend).append("]</font>").append(title);
				titleWaterfall.setText(Html.fromHtml(builder.toString()));
				bretag = false;
			}
		}
		if(bretag){
			//推荐描述
			if(!TextUtils.isEmpty(goodObject.recommendDescription)){
				builder.append("<font color='#DD2727'>[").append(goodObject.recommendDescription).append("]</font>").append(title);
				titleWaterfall.setText(Html.fromHtml(builder.toString()));
				bretag = false;
			}
		}
		if(bretag){
			//附近离你 , 距离元素
			if(!TextUtils.isEmpty(goodObject.poiDistance)){
				// The colours are passed as signed ARGB ints in the form the setRichTextView notes
				// describe.
				setRichTextView(titleWaterfall, R.drawable.tm_search_item_location_icon, goodObject.poiDistance, titleWaterfall.getText().toString(), -4032448, -13421773);
			}
		}
			float priceSize = 16;
			// Screens with density below 2 use 14dp for the price and the others use 16dp.
			if (density < 2) {
				priceSize = 14;
			}
			priceWaterfall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, priceSize);
			SpannableString str = new SpannableString(goodObject.showPrice);

	        // 缩小价格首字符“¥”
			RelativeSizeSpan span = new RelativeSizeSpan((float) 0.8);
			// The span covers only the first character, so for "¥99" the currency sign is drawn at
			// 80% size and the digits at full size.
			str.setSpan(span, 0, 1, 0);
			priceWaterfall.setText(str);
			// The original price is hidden when absent, so a recycled card shows none from an
			// earlier item.
			if(!TextUtils.isEmpty(goodObject.originalPrice)){
				mOriginalPriceTextView.setVisibility(View.VISIBLE);
				String originPrice = "￥" + goodObject.originalPrice;
				mOriginalPriceTextView.setText(originPrice);
			}
			else{
				mOriginalPriceTextView.setVisibility(View.GONE);
			}

		if (goodObject.u2iFlag) {
			u2iBottomTag.setVisibility(View.VISIBLE);
		} else {
			u2iBottomTag.setVisibility(View.GONE);
		}
		
		if (!TextUtils.isEmpty(goodObject.selled)) {
			saleWaterfall.setVisibility(View.VISIBLE);
			saleWaterfall.setText(goodObject.selled);
		} else {
			saleWaterfall.setVisibility(View.GONE);
		}
		
			// Tagging the view with this adapter lets code that holds the view reach the bound
			// card.
			dsrClickActiver.setTag(this); 
			// The handler is created anew on each bind and captures the current goodObject, so a
			// recycled card reports the item it now shows.
			dsrClickActiver.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if(listener !=null){
						TMSearchUtUtil.commitClickEvent("show_key_info", goodObject.rn, null);
						// Event 2104 is the same one the long click below sends, with a different
						// tracking name.
						listener.onTrigger(2104, goodObject);
					}	
				}
			});
			
			// The key-info trigger is shown only when rating data is present.
			if(goodObject.userRate != null) {
				dsrClickActiver.setVisibility(View.VISIBLE);
			} else {
				dsrClickActiver.setVisibility(View.GONE);
			}
		
			container.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View arg0) {
					boolean ret = false;
						if (listener !=null) {
							TMSearchUtUtil.commitClickEvent("long_click_show_key_info", goodObject.rn, null);
							listener.onTrigger(2104, goodObject);
							ret = true;
						}	
					
					// Returning false when no listener exists leaves the long press unconsumed, so
					// Android's default handling can go on.
					return ret;
				}
			});

    	// The listener passed here may be null; the base click class receives it as it is.
    	container.setOnClickListener(new OnItemClickListener(titleWaterfall,goodObject,listener));
    	
		
		// Each of the four lists follows one rule: hide it when the data is null or empty,
		// otherwise show it and give its adapter the new entries.
		if(goodObject.topIconList == null || goodObject.topIconList.isEmpty()){
			mTopIconList.setVisibility(View.GONE);
		} else {
			mTopIconList.setVisibility(View.VISIBLE);
			mTopIconListAdapter.setList(goodObject.topIconList);
		}
		
		if(goodObject.bottomIconList == null || goodObject.bottomIconList.isEmpty()){
			mBottomIconList.setVisibility(View.GONE);
		} else {
			mBottomIconList.setVisibility(View.VISIBLE);
			mBottomIconListAdapter.setList(goodObject.bottomIconList);
		}
		
		if(goodObject.benefitIconList == null || goodObject.benefitIconList.isEmpty()){
			mBenefitIconList.setVisibility(View.GONE);
		} else {
			mBenefitIconList.setVisibility(View.VISIBLE);
			mBenefitIconListAdapter.setList(goodObject.benefitIconList);
		}
		
		if(goodObject.apiStandardCatItemList == null || goodObject.apiStandardCatItemList.length <= 0) {
			mCorePropertyList.setVisibility(View.GONE);
		} else {
			mCorePropertyList.setVisibility(View.VISIBLE);
			// The property data is an array, so it is wrapped in a list view before it is passed
			// to the adapter.
			mCorePropertyListAdapter.setList(Arrays.asList(goodObject.apiStandardCatItemList));
		}
		
		// An exposure keyed by item_id and rn is committed on each bind, so a card that is bound
		// again reports again.
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("item_id", goodObject.itemId);
		map.put("rn", goodObject.rn);
		commitExposureEvent(map);
	}
	
	/**
	 * 
	 * @param textView
	 * @param imageResId 类似于，R.drawable.ss_item_goods_location_icon
	 * @param textDistance 距离文字
	 * @param title
	 * @param textDistanceColor 距离文字颜色 格式如：-4032448
	 * @param titleColor 此处，参数格式如：-13421773
	 */
	private void setRichTextView(TextView textView, int imageResId,
			String textDistance, String title, int textDistanceColor,
			int titleColor) {
		// The img src is the decimal resource id built below, so parsing it as an int gives back
		// the drawable, sized to its intrinsic bounds.
		Html.ImageGetter imageGetter = new Html.ImageGetter() {
			@Override
			public Drawable getDrawable(String source) {
				int id = Integer.parseInt(source);
				Drawable d = mContext.getResources().getDrawable(id);
				d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
				return d;
			}
		};
		// The markup is the icon, then the distance in small coloured text, a non-breaking space,
		// and the title in its own colour.
		textView.setText(Html.fromHtml("<img src='" + imageResId + "' /><small><font color='" + textDistanceColor
				+ "'>" + textDistance + "</font></small>&nbsp;<font color='" + titleColor + "'>"
				+ title + "</font>", imageGetter, null));
	}	
	
	/**
	 * Marks the item as visited before delegating the click to the shared search click handling.
	 */
	static final class OnItemClickListener extends TMSearchOnItemClickListener {
		private TextView mTitle;
		private GoodsSearchDataObject mGoodsObject;
		
		public OnItemClickListener(TextView title,GoodsSearchDataObject goodsObject,ITMUIEventListener itemListener) {
			super(goodsObject,itemListener);
			mTitle = title;
			mGoodsObject = goodsObject;
		}

		@Override
		public void onClick(View view) {			
			// The flag is set first, so it is already true when the base handler runs.
			mGoodsObject.isVisted = true;
			super.onClick(view);
		}
	}
}
