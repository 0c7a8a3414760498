/*
 * Builds one home-feed card: a brand header above a row of product tiles, with taps on either part
 * opening the brand page or an item page and sending a click track. bindItem only shows the card
 * for mixType 7 with at least three nobleItems. It stores those items, derives gapSize from the
 * screen width, and then rebuilds the header and the tiles from scratch. Each tile is an inner
 * ContentItem that reads its product from goodsItems by index, so goodsItems, itemCount and
 * gapSize must be set before any tile is built. Header and tiles share one click listener and are
 * told apart by an integer view tag: 0 for the header, 1 for a tile.
 */
package com.taobao.ju.android.homepage.viewholder;

import static com.taobao.ju.android.common.global.ParamType.PARAM_BRAND_ID;
import static com.taobao.ju.android.common.global.ParamType.PARAM_ITEM_ID;
import static com.taobao.ju.android.common.global.ParamType.PARAM_ITEM_TYPE;
import static com.taobao.ju.android.common.global.ParamType.PARAM_JU_ID;
import static com.taobao.ju.android.common.global.ParamType.PARAM_PAGER_POS;
import static com.taobao.ju.android.common.global.ParamType.PARAM_POS;
import static com.taobao.ju.android.common.global.ParamType.PARAM_SPM_URL;
import static com.taobao.ju.android.common.global.ParamType.PARAM_SUB_POS;
import static com.taobao.ju.android.common.global.ParamType.PARAM_TAG;
import static com.taobao.ju.android.common.global.ParamType.PARAM_TITLE;
import static com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam.JRT_LIST;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextUtils.TruncateAt;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.IcsLinearLayout;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioFrameLayout;

import java.util.ArrayList;

import unnamed.AnimaViewHolder;
import unnamed.AppResourceIds2.ColorRes;
import unnamed.AppResourceIds2.DrawableRes;
import unnamed.AppResourceIds2.IdRes;
import unnamed.DisplayUtils;
import unnamed.JuNavigator;
import unnamed.LogUtil3;
import unnamed.PriceFormatter;
import unnamed.SpmUtil;
import unnamed.StringUtil;
import unnamed.TrackBuilder;
import unnamed.TrackHelper;

public class ABrandNGoodsVH extends AnimaViewHolder<JuItemSummary> implements
		OnClickListener {
	// 美化UI设计所需字段
	public int redColor = Color.parseColor("#E61414");
	public int greenColor = Color.parseColor("#26A96D");
	/**
	 * Set once in the constructor; every width, margin and logo size below is computed from it.
	 */
	public float screenWidth = 0;
	private float marginRatio = 0.02f; // 边距占比
	/**
	 * Starts at 16 but is overwritten in bindItem before any layout reads it.
	 */
	public float gapSize = 16;// 边距大小
	private float textRatio = 92f / 300; // 文字缩小比例
	public Context context2 = null;

	/**
	 * Replaced by the real product count in bindItem; tile widths and margins divide by it.
	 */
	public int itemCount = 3;// 商品个数
	private RelativeLayout brandLayout; // brand布局
	private IcsLinearLayout goodsLayout;// goods布局

	/**
	 * Shared with ContentItem, whose constructor indexes into this list.
	 */
	public ArrayList<JuItemSummary> goodsItems;

	@Override
	public void bindItem(JuItemSummary object, int position) {
		// Cards of another mixType, or with fewer than three products, are hidden with GONE so
		// they take no space in the list.
		if (object != null && object.mixType == 7 && object.extend != null
				&& object.extend.nobleItems != null && object.extend.nobleItems.size() >= 3) {
			itemView.setVisibility(View.VISIBLE);
			itemCount = object.extend.nobleItems.size();
			goodsItems = object.extend.nobleItems;
			// 美化UI设计计算
			float itemMarginRatio = marginRatio * 4 / (itemCount + 1);
			gapSize = itemMarginRatio * screenWidth;

			// The header must be built first, and both methods read the gapSize just computed, so
			// they cannot move above it.
			setupBrandSection();
			fillGoodsItems();

		} else {
			itemView.setVisibility(View.GONE);
		}
	}

	public ABrandNGoodsVH(Context c, View itemView) {
		super(c, itemView);
		context2 = c;
		screenWidth = DisplayUtils.getScreenWidth(c);
		brandLayout = (RelativeLayout) itemView
				.findViewById(IdRes.jhs_a_brand_layout);
		goodsLayout = (IcsLinearLayout) itemView
				.findViewById(IdRes.jhs_n_goods_layout);
	}

	/**
	 * 设置Brand的内容
	 */
	private void setupBrandSection() {
		if (brandLayout != null) {
			FrameLayout aBrandLayoutParent = null;
			// Everything below needs the FrameLayout parent. If the header is not inside one,
			// nothing is built and the header keeps its old children.
			if (brandLayout.getParent() != null
					&& brandLayout.getParent() instanceof FrameLayout) {
				aBrandLayoutParent = (FrameLayout) brandLayout.getParent();
			}
			if (aBrandLayoutParent != null) {
				aBrandLayoutParent.setOnClickListener(this);
				// Tag 0 makes onClick treat a tap on the header as a brand click.
				aBrandLayoutParent.setTag(
						IdRes.jhs_home_recycler_item_view_click_id_type, 0);

				// The holder is reused for other items, so old children are dropped before
				// rebuilding. Otherwise each bind would stack duplicates.
				brandLayout.removeAllViews();
				// This cast assumes the header's layout params came from a FrameLayout parent. A
				// new set is only made when none exist.
				FrameLayout.LayoutParams pl = (FrameLayout.LayoutParams) brandLayout
						.getLayoutParams();
				if (pl == null) {
					pl = new FrameLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
				}
				// Horizontal margins are 1.2 times the gap. With gapSize 21.6 that is 25 px left
				// and right and 21 px top and bottom after int truncation.
				pl.setMargins((int) (gapSize * 1.2), (int) gapSize,
						(int) (gapSize * 1.2), (int) gapSize);
				brandLayout.setLayoutParams(pl);

				addBrandLogo();
				addBrandInfo();
				addMinisiteEntry();
			}
		}
	}

	private JuImageView brandLogoView;// Brand logo的view

	/**
	 * 加载Brand logo
	 */
	private void addBrandLogo() {
		// A missing or blank logo URL becomes an empty string, which leaves the default drawable
		// set on the next lines showing.
		String imgUrl = (data != null && data.materials != null && !StringUtil
				.isBlank(data.materials.brandLogoUrl)) ? data.materials.brandLogoUrl
				: "";
		brandLogoView = new JuImageView(context2);
		// The id must be set before addBrandInfo runs, because the info block is placed RIGHT_OF
		// this view's id.
		brandLogoView.setId(IdRes.jhs_home_recycler_item_a_brand_n_goods_logo_img);
		brandLogoView.setDefaultImageId(DrawableRes.jhs_pic_item_default);
		brandLogoView
				.setImageUrl(imgUrl);
		brandLogoView.setScaleType(ScaleType.FIT_XY);
		LayoutParams lp = new LayoutParams(
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT,
				android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		// The logo is 60/375 of the screen wide and half that tall. On a 1080-wide screen it is
		// 172 by 86 px.
		lp.width = (int) (screenWidth * 60 / 375f);
		lp.height = (int) (screenWidth * 60 / 375f / 2);
		brandLayout.addView(brandLogoView, lp);
	}

	/**
	 * 加载Brand信息
	 */
	private void addBrandInfo() {
		RelativeLayout brandInfoLayout = new RelativeLayout(context2);
		String tag = "";
		String title = "";

		if (data != null && data.price != null
				&& !StringUtil.isBlank(data.price.promotion)) {
			// The trailing spaces separate the promotion text from the time reminder when both are
			// joined below.
			tag = data.price.promotion + "    ";
		}
		if (data != null && data.remind != null) {
			title = data.remind.timeRemind;
		}
		// brand name
		LayoutParams lpBrandName = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

		TextView brandName = new TextView(context2);
		brandName
				.setText(data != null && data.baseInfo != null ? data.baseInfo.brandName
						: "");
		brandName.setGravity(Gravity.CENTER);
		brandName.setLines(1);
		brandName.setEllipsize(TruncateAt.END);
		brandName.setTextColor(Color.parseColor("#4A4A49"));
		brandName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		brandName.setId(IdRes.jhs_home_recycler_item_a_brand_n_goods_brand_name);
		// promotion & time
		LayoutParams lpPromotionTime = new LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The promotion/time line sits under the brand name, which is why the name view is given
		// an id first.
		lpPromotionTime.addRule(RelativeLayout.BELOW, brandName.getId());
		TextView promotionTime = new TextView(context2);
		promotionTime.setText(tag + title);
		promotionTime.setGravity(Gravity.CENTER);
		promotionTime.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
		// Red when activityStatus is the string "1", green for any other value or when baseInfo is
		// missing.
		promotionTime.setTextColor(data != null && data.baseInfo != null && "1"
				.equals(data.baseInfo.activityStatus) ? redColor : greenColor);

		brandInfoLayout.addView(brandName, lpBrandName);
		brandInfoLayout.addView(promotionTime, lpPromotionTime);

		// The info block gets the screen width minus half a gap, the logo width, and 115 dp. That
		// 115 dp leaves room for the 100 dp brand-page link pinned to the right.
		float brandInfoWidth = screenWidth - gapSize / 2 - screenWidth * 60
				/ 375 - DisplayUtils.dpToPx(context2, 115);
		LayoutParams lp = new LayoutParams((int) brandInfoWidth,
				LayoutParams.WRAP_CONTENT);
		// Depends on addBrandLogo having run first, so that brandLogoView and its id exist.
		lp.addRule(RelativeLayout.RIGHT_OF, brandLogoView.getId());
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		lp.setMargins((int) (gapSize / 2), 0, 0, 0);
		brandLayout.addView(brandInfoLayout, lp);

	}

	/**
	 * 添加找了个指向品牌页的小入口
	 */
	private void addMinisiteEntry() {
		TextView minisiteEntryText = new TextView(context2);
		minisiteEntryText.setText("去品牌页逛逛 >");
		minisiteEntryText.setTextColor(Color.parseColor("#999999"));
		minisiteEntryText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
		minisiteEntryText.setGravity(Gravity.CENTER);
		// The fixed 100 dp width is what the 115 dp reserved in addBrandInfo makes room for.
		LayoutParams lp = new LayoutParams(DisplayUtils.dpToPx(
				context2, 100),
				LayoutParams.WRAP_CONTENT);

		lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		lp.addRule(RelativeLayout.CENTER_VERTICAL);
		brandLayout.addView(minisiteEntryText, lp);
	}

	/**
	 * 填充商品信息
	 */
	private void fillGoodsItems() {
		int i;
		LinearLayout.LayoutParams lp;
		// Clears the tiles left from a previous bind, for the same reason the header is cleared.
		goodsLayout.removeAllViews();
		for (i = 0; i < itemCount; i++) {
			// Width 0 with weight 1 splits the row equally among all tiles.
			lp = new LinearLayout.LayoutParams(0,
					ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
			// Outer edges get a full gap and inner edges get half a gap on each side, so
			// neighbouring tiles are also one gap apart. Every tile gets one gap of bottom margin.
			if (i == 0) {
				lp.setMargins((int) gapSize, 0, (int) (gapSize / 2),
						(int) gapSize);
			} else if (i == itemCount - 1) {
				lp.setMargins((int) (gapSize / 2), 0, (int) gapSize,
						(int) gapSize);
			} else {
				lp.setMargins((int) (gapSize / 2), 0, (int) (gapSize / 2),
						(int) gapSize);
			}
			// The loop index is the tile's position in goodsItems. onClick later reports it, plus
			// one, as the sub-position.
			ContentItem contentItem = new ContentItem(context2, i);
			contentItem.setOnClickListener(this);
			// Tag 1 routes a tap on this tile to the item branch of onClick.
			contentItem.setTag(
					IdRes.jhs_home_recycler_item_view_click_id_type, 1);
			goodsLayout.addView(contentItem, lp);
		}
	}

	class ContentItem extends RelativeLayout {

		public int myIndex = 0;
		public JuItemSummary good;
		public RelativeLayout labelViewLayout;
		public RatioFrameLayout picViewLayout;
		// 大图
		public JuImageView bigPic;
		// 已售
		public TextView soldCount;
		
		// 价格
		public TextView priceText;
		// 优惠前价格
		public TextView tagPriceText;

		public ContentItem(Context context, int myIndex) {
			super(context, null);
			this.myIndex = myIndex;
			// Requires goodsItems to be set already. If the entry is null, no child views are
			// built and the tile stays empty.
			good = goodsItems.get(myIndex);
			if (good != null) {
				init();
			}
		}

		public ContentItem(Context context) {
			this(context, null);
		}

		public ContentItem(Context context, AttributeSet attrs) {
			super(context, attrs);
			init();
		}

		private void init() {

			// The picture must be created first, because the label view is laid out BELOW the
			// picture layout's id.
			initPicView();
			initLabelView();

		}

		private void initPicView() {
			picViewLayout = new RatioFrameLayout(getContext());
			picViewLayout.setForeground(getResources().getDrawable(
					DrawableRes.jhs_item_foreground));

			android.widget.FrameLayout.LayoutParams lpBigPic = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT);

			android.widget.FrameLayout.LayoutParams lpSoldCount = new android.widget.FrameLayout.LayoutParams(
					android.widget.FrameLayout.LayoutParams.MATCH_PARENT,
					android.widget.FrameLayout.LayoutParams.WRAP_CONTENT);

			// Pins the sold-count strip to the bottom of the picture, over the image.
			lpSoldCount.gravity = android.view.Gravity.BOTTOM;

			// Same tile width as the weighted row gives. With 1080 px and gapSize 21.6 over 3
			// items: (1080 - 86.4) / 3 = 331.2.
			float ww = screenWidth
					- gapSize * (itemCount + 1);
			ww = ww / itemCount;

			bigPic = new JuImageView(getContext());

			bigPic.setBackgroundResource(DrawableRes.jhs_pic_item_default);
			bigPic.setImageUrl(good.picUrlNew);
			bigPic.setScaleType(ScaleType.FIT_XY);
			soldCount = new TextView(getContext());
			soldCount.setText(good.soldCount + "件已售");
			soldCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
			soldCount.setGravity(android.view.Gravity.CENTER);
			soldCount.setTextColor(getResources().getColor(
					ColorRes.jhs_c_white));
			soldCount.setBackgroundColor(Color.parseColor("#7f000000"));
			// The sold count is hidden when itemStatus is 0, the same status that turns the price
			// green.
			soldCount.setVisibility(good.itemStatus == 0 ? View.GONE
					: View.VISIBLE);
			
			picViewLayout.addView(bigPic, lpBigPic);
			picViewLayout.addView(soldCount, lpSoldCount);

			picViewLayout
					.setId(IdRes.jhs_home_recycler_item_a_brand_n_goods_pic_layout);
			// The height is given as 0 here while the width fills the tile.
			LayoutParams layoutParams = new LayoutParams(
					LayoutParams.MATCH_PARENT, 0);
			layoutParams.addRule(ALIGN_PARENT_TOP);
			layoutParams.addRule(CENTER_HORIZONTAL);
			addView(picViewLayout, layoutParams);
		}

		private void initLabelView() {
			labelViewLayout = new RelativeLayout(getContext());
			float dividerWidth = 1;
			// Each of the two price columns gets half of the tile width minus the 1 px divider.
			// With a 331.2 px tile: (331.2 - 1) / 2 = 165.1, so 165 is passed on as the fitting
			// width.
			final float textviewAreaWidth = ((screenWidth - gapSize
					* (itemCount + 1))
					/ itemCount - dividerWidth) / (float) 2;

			TextView labelPriceDivider = new TextView(getContext());
			labelPriceDivider
					.setId(IdRes.jhs_home_recycler_item_a_brand_n_goods_price_divider);
			LayoutParams dividerLP = new LayoutParams((int) dividerWidth,
					LayoutParams.WRAP_CONTENT);
			// A 1-pixel view centred in the row acts as the anchor. The sale price sits left of it
			// and the original price right of it.
			dividerLP.addRule(RelativeLayout.CENTER_IN_PARENT);

			LayoutParams lpPrice = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			LayoutParams lpStatus = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

			lpPrice.addRule(RelativeLayout.CENTER_VERTICAL);

			lpPrice.setMargins(0, 0, 0, 0);
			lpPrice.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

			lpPrice.addRule(RelativeLayout.LEFT_OF, labelPriceDivider.getId());

			lpStatus.addRule(RelativeLayout.CENTER_VERTICAL);
			lpStatus.setMargins(0, 0, 0, 0);
			lpStatus.addRule(RelativeLayout.RIGHT_OF, labelPriceDivider.getId());

			String priceStr;
			// A non-empty actPrice is shown as-is behind a yen sign; otherwise activityPrice goes
			// through PriceFormatter.
			if (!TextUtils.isEmpty(good.actPrice)) {
				priceStr = "\u00A5" + good.actPrice;
			} else {
				priceStr = PriceFormatter.formatPriceWithSymbol(good.activityPrice);
			}

			// Trailing zeros are trimmed first, so both the span and the size fitting work on the
			// shortened string.
			String formatPriceStr = formatPrice(priceStr);

			priceText = new TextView(getContext());
			priceText.setTextColor(good.itemStatus == 0 ? greenColor
					: redColor);
			priceText
					.setId(IdRes.jhs_home_recycler_item_a_brand_n_goods_price_text);
			priceText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			priceText.setPadding(0, 0, 0, 0);
			priceText.setSingleLine(true);
			priceText.setText(buildPriceSpan(formatPriceStr));

			// The size is fitted to the plain string in pixels, capped at 13 dp. The smaller spans
			// applied by buildPriceSpan are not part of the measurement.
			priceText.setTextSize(
					TypedValue.COMPLEX_UNIT_PX,
					fitTextSize(
							priceText,
							formatPriceStr,
							(int) textviewAreaWidth,
							DisplayUtils.dpToPx(context2, 13)));

			tagPriceText = new TextView(getContext());
			tagPriceText.setTextColor(Color.GRAY);
			tagPriceText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
			tagPriceText.setSingleLine(true);
			tagPriceText.setPadding(0, 0, 0, 0);
			String formatTagPriceStr = formatPrice(PriceFormatter
					.formatPriceWithSymbol(good.originalPrice));
			SpannableString stagpricestr = buildPriceSpan(formatTagPriceStr);
			// The original price is set as plain text, without relative-size spans, and fitted
			// with an 11 dp cap.
			tagPriceText.setText(formatTagPriceStr);
			tagPriceText
					.setTextSize(
							TypedValue.COMPLEX_UNIT_PX,
							fitTextSize(
									tagPriceText,
									formatTagPriceStr,
									(int) textviewAreaWidth,
									DisplayUtils.dpToPx(context2, 11)));
			// Strike-through marks this as the price before the discount.
			tagPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

			labelViewLayout.addView(labelPriceDivider, dividerLP);
			labelViewLayout.addView(priceText, lpPrice);
			labelViewLayout.addView(tagPriceText, lpStatus);

			LayoutParams divlabelViewLayout = new LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			divlabelViewLayout.addRule(CENTER_HORIZONTAL);
			// Places the price row under the picture, separated by one gap.
			divlabelViewLayout.addRule(BELOW, picViewLayout.getId());
			divlabelViewLayout.setMargins(0, (int) (gapSize), 0, 0);
			addView(labelViewLayout, divlabelViewLayout);
		}
	}

	@Override
	public void onClick(View v) {
		// Views reach this listener only after being tagged 0 or 1 in setupBrandSection or
		// fillGoodsItems.
		int type = (Integer) v
				.getTag(IdRes.jhs_home_recycler_item_view_click_id_type);

		// A header tap always records a brand click, but only navigates when an activityUrl is
		// present. The SPM value from the track is appended to that URL.
		if (type == 0) {
			TrackBuilder trackBuilder = buildTrackBuilder(data, itemView);
			// click A model
			if (data != null && data.baseInfo != null
					&& StringUtil.isNotBlank(data.baseInfo.activityUrl)) {
				
				JuNavigator.create(v.getContext())
				.navigate(SpmUtil.appendSpmUrl(data.baseInfo.activityUrl, trackBuilder.getSpmUrl()));
			}
		} else if (type == 1 && v instanceof ContentItem) {
			ContentItem goodLayout = (ContentItem) v;
			// The product comes from the tapped tile itself, not from the card's data.
			JuItemSummary goodItem = ((ContentItem) goodLayout).good;
			if (goodItem == null) {
				return;
			}
			String itemId = null;
			String juId = null;
			if (goodItem.itemId != null) {
				itemId = String.valueOf(goodItem.itemId);
			}
			if (goodItem.juId != null) {
				juId = String.valueOf(goodItem.juId);
			}

			TrackBuilder track = buildItemTrackBuilder(goodLayout, itemId, juId);
			// With a juItemUrl the navigator opens that URL. Otherwise the item is opened by id,
			// with the ids also passed as ju_id and item_id extras.
			if (!TextUtils.isEmpty(goodLayout.good.juItemUrl)) {
				Bundle extras = new Bundle();
				extras.putString(PARAM_SPM_URL.name, track.getSpmUrl());
				extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, TrackHelper.trackDetailExpose(goodItem.trackParams));
				JuNavigator.create(context2).setExtras(extras)
						.navigate(goodItem.juItemUrl);
			} else {
				Bundle extras = new Bundle();
				extras.putString("ju_id", juId);
				extras.putString("item_id", itemId);
				extras.putString(PARAM_SPM_URL.name, track == null ? "0.0.0.0" : track.getSpmUrl());
				extras.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, TrackHelper.trackDetailExpose(goodItem.trackParams));
				JuNavigator.create(context2).setExtras(extras).openItem(itemId, extras);
			}

		}
	}

	private TrackBuilder buildTrackBuilder(JuItemSummary item,
			View contentLayout) {
		// Without holder extras the pager position is 0 and the title is empty.
		Integer pagerPos = extras != null ? extras
				.getInt("pagerPos") : 0;
		String title = extras != null ? extras.getString("categoryName")
				: "";
		int pos = itemInfo.pos;
		TrackBuilder trackBuilder = TrackBuilder.create(JRT_LIST)
				.addParam(PARAM_TITLE.name, title)
				.addParam(PARAM_ITEM_ID.name, item.itemId)
				.addParam(PARAM_JU_ID.name, item.juId)
				.addParam(PARAM_ITEM_TYPE.name, item.mixType)
				.addParam(PARAM_SUB_POS.name, 0)
				.addParam(PARAM_PAGER_POS.name, pagerPos)
				.addParam(PARAM_POS.name, pos)
				.addParam(PARAM_BRAND_ID.name, item.baseInfo != null ? item.baseInfo.activityId : null)
				.addParams(TrackHelper.trackDetailClick(item.trackParams));

		// Sends the click track and remembers the brand id as viewed before the builder is
		// returned for its SPM value.
		TrackHelper.trackViewClick(contentLayout, trackBuilder, false); // click
		if (item.baseInfo != null) {
			TrackHelper.addViewedBrand("" + item.baseInfo.activityId);
		}
		LogUtil3.logDebug("track", "click : " + trackBuilder);
		return trackBuilder;
	}
	private TrackBuilder buildItemTrackBuilder(ContentItem goodLayout, String itemId, String juId) {
		JuItemSummary item = goodLayout.good;
		Integer pagerPos = extras != null ? extras
				.getInt("pagerPos") : 0;
		String title = extras != null ? extras.getString("categoryName")
				: "";
		int pos = itemInfo.pos;
		// Item type and brand id come from the card's data, while the tag comes from the tapped
		// product's extend.fwType.
		TrackBuilder trackBuilder = TrackBuilder.create(JRT_LIST)
				.addParam(PARAM_TITLE.name, title)
				.addParam(PARAM_ITEM_ID.name, itemId)
				.addParam(PARAM_JU_ID.name, juId)
				.addParam(PARAM_ITEM_TYPE.name, data.mixType)
				.addParam(PARAM_SUB_POS.name, goodLayout.myIndex + 1)
				.addParam(PARAM_PAGER_POS.name, pagerPos)
				.addParam(PARAM_POS.name, pos)
				.addParam(PARAM_BRAND_ID.name, data.baseInfo != null ? data.baseInfo.activityId : null)
				.addParam(PARAM_TAG.name, item.extend != null ? item.extend.fwType : null);
		TrackHelper.trackViewClick(itemView, trackBuilder, false); // click
		LogUtil3.logDebug("track", "click : " + trackBuilder);
		// Records the product as viewed, using the string id built in onClick, which may be null.
		TrackHelper.addViewedItem(itemId);
		return trackBuilder;
	}
	/**
	 * Trims trailing zeros after the decimal point. For "¥12.00", temp is "00", the first and last
	 * zeros are at 0 and 1, so three characters are cut, giving "¥12". For "¥12.50", temp is "50"
	 * with its first zero at 1, so one character is cut, giving "¥12.5". "¥12.05" is left
	 * unchanged.
	 */
	public static String formatPrice(String priceTxt) {
		String temp = priceTxt.substring(priceTxt.indexOf(".") + 1);
		int indexOfFirstZero = temp.indexOf("0");
		if (indexOfFirstZero == 0) {
			int indexofLastZero = temp.lastIndexOf("0");
			// Only the pattern where both decimal digits are zero drops the point and both digits.
			if (indexofLastZero == 1) {
				priceTxt = priceTxt.substring(0, priceTxt.length() - 3);
			}

		} else if (indexOfFirstZero == 1) {
			priceTxt = priceTxt.substring(0, priceTxt.length() - 1);

		}
		return priceTxt;

	}

	/**
	 * Shrinks the paint's text size until the text fits into targetWidth and
	 * returns the smaller of that size and maxSize.
	 */
	public float fitTextSize(TextView t, String text, int targetWidth,
			float maxSize) {
		if (t != null) {
			TextPaint tp = t.getPaint();
			while (tp.measureText(text) > (targetWidth - 5)) {
				tp.setTextSize(tp.getTextSize()
						- DisplayUtils.getTextStep(context2));
				fitTextSize(t, text, targetWidth, maxSize);
			}

			// The result is the fitted size when it is at or below maxSize, and maxSize otherwise.
			// This means the size is never larger than the cap.
			if (!(tp.getTextSize() > maxSize)) {
				maxSize = tp.getTextSize();
			}
		}
		return maxSize;
	}

	/**
	 * Makes the currency symbol and the decimal part 70% of the normal size. For "¥12.5" the point
	 * is at index 3, so the spans cover 0 to 1 and 3 to 5, leaving "12" full size. The string must
	 * be non-empty, because its first character is always taken.
	 */
	public SpannableString buildPriceSpan(String formatPriceStr) {
		SpannableString msp;
		int index = formatPriceStr.indexOf(".");
		if (index != -1) {
			String titlePart = formatPriceStr.substring(0, 1);
			String mainPart = formatPriceStr.substring(1, index);
			String followPart = formatPriceStr.substring(index);

			msp = new SpannableString(titlePart + mainPart + followPart);

			msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			msp.setSpan(new RelativeSizeSpan(0.7f), index, index
					+ followPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		} else {
			// Without a decimal point only the leading symbol is shrunk.
			String titlePart = formatPriceStr.substring(0, 1);
			String followPart = formatPriceStr.substring(1);
			msp = new SpannableString(titlePart + followPart);

			msp.setSpan(new RelativeSizeSpan(0.7f), 0, 1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		}
		return msp;
	}
}
