/*
 * Binds one product card of a two-column waterfall grid. findView derives the square image side
 * from the screen width, keeps views and sets up four SingleLineLayout icon rows with adapters
 * that are created once and reused on every bind. bindData resets every part a recycled card may
 * carry over: image height and URL, a title with at most one prefix, price, original price, sales,
 * icon rows and click listeners. It ends by sending an exposure event with the item id and rn.
 * Clicking the card marks the item visited before the shared trigger click handling runs.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.graphics.Paint;
import android.text.Html;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.common.util.log.TMLog;
import com.tmall.wireless.common.util.DeviceScreenUtil;
import com.tmall.wireless.module.search.dataobject.SearchItemDO;
import com.tmall.wireless.module.search.ui.SingleLineLayout;
import com.tmall.wireless.module.search.ui.TMSearchImageView;
import com.tmall.wireless.module.search.ui.mutitext.TitlePreIconListUtil;
import com.tmall.wireless.module.search.xbase.adapter.click.TriggerClickListener;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.SmallIconListAdapter;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem.singlelineadapter.StandardCatListAdapter;
import com.tmall.wireless.module.search.xutils.DeviceInfo;

import java.util.Arrays;
import java.util.HashMap;

/**
 * 瀑布流商品信息解析：有长图时图片比例为1.5:1，否则ImageView为正方形即:1:1
 */
public class WaterfallItem extends BaseItemAdapter<SearchItemDO> {

	public View itemWaterfall;

	public TMSearchImageView itemImage;

	public TextView titleWaterfall;

	public TextView saleWaterfall;

	public TextView dsrClickActiver;

	public TextView priceWaterfall;

	private TextView originalPriceView;

	public TMSearchImageView atmosphereImg;
	
	public View u2iBottomTag;

	private int imageSize;

	private int longImageHeight;

	private SingleLineLayout topIconList; // 第一行图标list

	private SingleLineLayout descList; // 第二行图标list

	private SingleLineLayout bottomIconList; // 第三行图标list
	private SingleLineLayout benefitIconList; // 第四行图标list
	/**
	 * Adapters live as long as this item; bindData only swaps their lists.
	 */
	private SmallIconListAdapter topIconAdapter = new SmallIconListAdapter();
	private StandardCatListAdapter descAdapter = new StandardCatListAdapter(true);
	private SmallIconListAdapter bottomIconAdapter = new SmallIconListAdapter();
	private SmallIconListAdapter benefitIconAdapter = new SmallIconListAdapter();

	ITMUIEventListener uiEventListener;
	float density = 1;
	private View rootView;

	protected WaterfallItem(Context context) {
		super(context);
	}

	@Override
	public void findView(View view) {
		rootView = view;
		// The listener is fetched once. If mManager is null it stays null, and that null is passed
		// to every click listener.
		if (uiEventListener == null && mManager != null) {
			uiEventListener = mManager.getTriger(ITMUIEventListener.class);
		}
		// 计算图片的大小
		imageSize = (DeviceScreenUtil.getScreenWidth() - mContext.getResources()
				.getDimensionPixelSize(
						R.dimen.tm_search_dimen_default_margin_new)
				* 3) / 2;
		// Tall pictures are 1.5 times the square side. For example, a 1080 px screen with a 24 px
		// margin gives (1080 - 72) / 2 = 504 and a tall height of 756.
		longImageHeight = imageSize * 3 / 2;

		// Read once here; bindData uses it to choose the price text size.
		density = DeviceInfo.getDENSITY(mContext);

		atmosphereImg = (TMSearchImageView) view
				.findViewById(R.id.tm_search_water_style_item_atmosphere);
		// 瀑布流照片的容器Layout
		itemWaterfall = view
				.findViewById(R.id.pic_mode_item_waterfall);
		// 瀑布流图片图片
		itemImage = (TMSearchImageView) view
				.findViewById(R.id.pic_mode_icon_waterfall);

		// 瀑布流图片的标题
		titleWaterfall = (TextView) view
				.findViewById(R.id.pic_mode_title_waterfall);
		// 瀑布流图片的销量
		saleWaterfall = (TextView) view
				.findViewById(R.id.pic_mode_sale_waterfall);
		// 瀑布流图片的最终价格
		priceWaterfall = (TextView) view
				.findViewById(R.id.pic_mode_price_promp_waterfall);
		// 原价
		originalPriceView = (TextView) view
				.findViewById(R.id.pic_mode_original_price_waterfall);
		
		// OR-ing the strike-through flag keeps the paint flags already set.
		originalPriceView.setPaintFlags(originalPriceView.getPaintFlags()
				| Paint.STRIKE_THRU_TEXT_FLAG);

		ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();

		// 根据屏幕大小计算图片的大小，并将图片的边长同时设置为此大小
		layoutParams.width = imageSize;
		// The image starts square; bindData switches its height between imageSize and
		// longImageHeight for each item.
		layoutParams.height = imageSize;
		itemImage.setLayoutParams(layoutParams);
		u2iBottomTag = view.findViewById(R.id.view_u2i);
		dsrClickActiver = (TextView) view
				.findViewById(R.id.dsr_click_activer);

		topIconList = (SingleLineLayout) view
				.findViewById(R.id.tm_search_item_top_icon_list);
		topIconList.setDividerEnable(true);
		// Color 0 is fully transparent in ARGB, so these dividers only add spacing.
		topIconList.setDividerColor(0);
		topIconList.setDividerPadding(view.getResources().getDimensionPixelSize(
				R.dimen.tm_search_2dp));
		topIconList.setDividerWidth(view.getResources().getDimensionPixelSize(
				R.dimen.tm_search_1dp));
		topIconList.setAdapter(topIconAdapter);

		bottomIconList = (SingleLineLayout) view
				.findViewById(R.id.tm_search_result_waterfall_item_bottom_icon_list);
		bottomIconList.setDividerEnable(true);
		bottomIconList.setDividerWidth(view.getResources()
				.getDimensionPixelSize(R.dimen.tm_search_5dp));
		bottomIconList.setDividerColor(0);
		bottomIconList.setAdapter(bottomIconAdapter);

		benefitIconList = (SingleLineLayout) view
				.findViewById(R.id.tm_search_result_waterfall_item_benefit_icon_list);
		benefitIconList.setDividerEnable(true);
		benefitIconList.setDividerWidth(view.getResources()
				.getDimensionPixelSize(R.dimen.tm_search_5dp));
		benefitIconList.setDividerColor(0);
		benefitIconList.setAdapter(benefitIconAdapter);

		descList = (SingleLineLayout) view.findViewById(R.id.desc_list);
		descList.setDividerEnable(true);
		descList.setDividerHeight(mContext.getResources().getDimensionPixelSize(
				R.dimen.tm_search_23dp));
		descList.setDividerColor(view.getResources().getColor(R.color.tm_search_color_divider));
		descList.setDividerPadding(view.getResources()
				.getDimensionPixelSize(R.dimen.tm_search_10dp));
		descList.setAdapter(descAdapter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.tm_search_waterfall_item;
	}

	@Override
	public void bindData(SearchItemDO data, int pos) {
	    /** 设置频道页logo */
	    if (!TextUtils.isEmpty(data.chaopinVPic)) {
	        atmosphereImg.setVisibility(View.VISIBLE);
	        atmosphereImg.setImageUrl(data.chaopinVPic);
        } else {
            // Visibility is changed only when the view is not already GONE.
            if (atmosphereImg.getVisibility() != View.GONE) {
                atmosphereImg.setVisibility(View.GONE);
            }
        }
		/** 设置商品图片 */
		if (!TextUtils.isEmpty(data.longPic)) {
			ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
			// Params are reassigned only when the height really changes, which avoids an extra
			// layout request on recycled cards that already have it.
			if (layoutParams.height != longImageHeight) {
				layoutParams.height = longImageHeight;
				itemImage.setLayoutParams(layoutParams);
			}
			itemImage.setImageUrl(data.longPic);
			TMLog.d("SearchImageLong", data.longPic);
		} else {
			ViewGroup.LayoutParams layoutParams = itemImage.getLayoutParams();
			if (layoutParams.height != imageSize) {
				layoutParams.height = imageSize;
				itemImage.setLayoutParams(layoutParams);
			}
			String picUrl = data.picUrl;
			itemImage.setImageUrl(picUrl);
			TMLog.d("SearchImageNormal", picUrl);
		}

		/** 设置信息 */
		// 标题
		titleWaterfall
				.setText(TextUtils.isEmpty(data.title) ? ""
						: Html.fromHtml(data.title));
		// The bound item is kept on the title view as its tag.
		titleWaterfall.setTag(data);

		// 标题前置图标
		TitlePreIconListUtil.getTitlePreIconBitmap(mContext,
				data.titlePreIconList, 12, 5, new TitleIconLoadListener(this,
						data));

		// Only the first matching prefix is applied, in this order: recommend, then
		// recommendDescription, then poiDistance. This flag stops the later branches, so the
		// shared builder holds one prefix at most.
		boolean noTitlePre = true;
		// Taken after Html.fromHtml, so this is the plain title text without markup; the prefixes
		// wrap it as new HTML.
		String title = titleWaterfall.getText().toString();
		StringBuilder builder = new StringBuilder();

		// 每日推荐
		if (noTitlePre && !TextUtils.isEmpty(data.recommend)) {
			// With recommend "Daily" and title "Shoes" the markup is <font
			// color='#C2813F'>[Daily]</font>Shoes; the closing tag is split across two appends but
			// is joined in the result.
			builder.append("<font color='#C2813F'>[").append(data.recommend)
					.append("]</font").append(">").append(title);
			titleWaterfall.setText(Html.fromHtml(builder.toString()));
			noTitlePre = false;
		}
		// 活动
		if (noTitlePre && !TextUtils.isEmpty(data.recommendDescription)) {
			builder.append("<font color='#DD2727'>[")
					.append(data.recommendDescription).append("]</font")
					.append(">").append(title);
			titleWaterfall.setText(Html.fromHtml(builder.toString()));
			noTitlePre = false;
		}

		// 地理位置
		if (noTitlePre && !TextUtils.isEmpty(data.poiDistance)) {
			// Reached only when no text prefix was applied, so the text passed here is still the
			// plain title.
			setLocationTitle(titleWaterfall,
					R.drawable.tm_search_item_location_icon,
					data.poiDistance, titleWaterfall.getText().toString(),
					0xffc27840, 0xff333333);
		}

		// Price text is 14 dip, or 16 dip when density is 2 or more; for example, density 3 gives
		// 16 and density 1.5 gives 14.
		float mPrice = 14;
		if (density >= 2) {
			mPrice = 16;
		}
		priceWaterfall.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mPrice);

		//价格显示缩放
		SpannableString spannable = new SpannableString(data.showPrice == null ? "" : data.showPrice);
		// A missing showPrice is shown as empty. The first character, if any, is drawn at 80% size.
		if (spannable.length() > 0) {
			spannable.setSpan(new RelativeSizeSpan(0.8f), 0, 1, 0); 
		}
		priceWaterfall.setText(spannable);
		
		// 原价
		if (!TextUtils.isEmpty(data.originalPrice)) {
			originalPriceView.setVisibility(View.VISIBLE);
			// The stored original price gets a yen sign added in front; the view is struck through
			// by findView.
			final String price = "￥" + data.originalPrice;
			originalPriceView.setText(price);
		} else {
			originalPriceView.setVisibility(View.GONE);
		}

		if (data.u2iFlag) {
			u2iBottomTag.setVisibility(View.VISIBLE);
		} else {
			u2iBottomTag.setVisibility(View.GONE);
		}
		
		// 销售数量
		if (TextUtils.isEmpty(data.selled)) {
			saleWaterfall.setVisibility(View.GONE);
		} else {
			saleWaterfall.setVisibility(View.VISIBLE);
			saleWaterfall.setText(data.selled);
		}
		// 点击监听
		rootView.setOnClickListener(new VisitedClickListener(titleWaterfall,
				data, uiEventListener));
		dsrClickActiver.setTag(this);
		// The DSR trigger is shown only when userRate is non-null; its tag is this adapter and its
		// click listener gets the current item.
		if (data.userRate != null) {
			dsrClickActiver.setVisibility(View.VISIBLE);
		} else {
			dsrClickActiver.setVisibility(View.GONE);
		}
		dsrClickActiver
				.setOnClickListener(new ShowKeyInfoClickListener(this, data));

		rootView.setOnLongClickListener(new ItemLongClickListener(this, data));
		// A null or empty list hides the row; the adapter keeps its old list while the row is
		// hidden.
		if (data.topIconList != null && !data.topIconList.isEmpty()) {
			topIconList.setVisibility(View.VISIBLE);
			topIconAdapter.setList(data.topIconList);
		} else {
			topIconList.setVisibility(View.GONE);
		}

		if (data.bottomIconList != null && !data.bottomIconList.isEmpty()) {
			bottomIconList.setVisibility(View.VISIBLE);
			bottomIconAdapter.setList(data.bottomIconList);
		} else {
			bottomIconList.setVisibility(View.GONE);
		}
		
		
		if (data.benefitIconList != null && !data.benefitIconList.isEmpty()) {
			benefitIconList.setVisibility(View.VISIBLE);
			benefitIconAdapter.setList(data.benefitIconList);
		} else {
			benefitIconList.setVisibility(View.GONE);
		}
		// The catalog items come as an array and are wrapped by Arrays.asList before reaching the
		// adapter.
		if (data.apiStandardCatItemList != null && data.apiStandardCatItemList.length > 0) {
			descList.setVisibility(View.VISIBLE);
			descAdapter.setList(Arrays.asList(data.apiStandardCatItemList));
		} else {
			descList.setVisibility(View.GONE);
		}
		
		// Exposure is sent on each bind with the item id and rn.
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("item_id", data.itemId);
		params.put("rn", data.rn);
		commitExposureEvent(params);
	}

	private void setLocationTitle(TextView locationTitle, int res, String poi,
			String title, int poiColor, int titleColor) {
		Html.ImageGetter imageGetter = new ResourceImageGetter(this);

		StringBuilder builder = new StringBuilder();
		// The image source is the drawable resource id as a decimal string, resolved by the
		// ResourceImageGetter. The colors are appended with StringBuilder.append(int), so opaque
		// colors appear as negative decimal numbers.
		builder.append("<img src='").append(res).append("' />")
				.append("<small><font color='").append(poiColor).append("'>")
				.append(poi).append("</font></small>").append("&nbsp;")
				.append("<font color='").append(titleColor).append("'>")
				.append(title).append("</font>");
        // Without the image getter the img tag would have nothing to resolve its source against.
        locationTitle.setText(Html.fromHtml(new String(builder), imageGetter, null));
    }

	/**
	 * 点击时标记商品已访问的监听
	 */
	static final class VisitedClickListener extends TriggerClickListener {

		private TextView titleView;

		private SearchItemDO item;

		public VisitedClickListener(TextView titleView, SearchItemDO item,
				ITMUIEventListener uiEventListener) {
			super(item, uiEventListener);
			this.titleView = titleView;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// The visited flag is set on the shared item before the trigger handling, so a later
			// rebind of this card can see it.
			item.isVisted = true;
			super.onClick(v);
		}
	}
}
