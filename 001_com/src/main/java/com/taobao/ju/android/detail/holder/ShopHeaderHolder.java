/*
 * Builds the seller header of the detail page: createView inflates the layout and caches its child
 * views, and bindData fills them from a ShopHeaderVModel, so createView must run before any bind.
 * A null model hides the whole header. Otherwise one pass sets the avatar, the optional title
 * icon, the shop name, the certification badge, the tag logo and the shop level rank. The title's
 * maximum width depends on whether the badge shows. For shops whose type is not 2, the tag logo is
 * moved to sit right of the rank image when both are visible.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.constants.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.adapter.core.ImageSize;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderVModel;
import com.taobao.ju.android.detail.DetailResources.DrawableResource;
import com.taobao.ju.android.detail.DetailResources.IdResource;
import com.taobao.ju.android.detail.DetailResources.LayoutResource;
import com.taobao.ju.android.detail.DetailResources.StringResource;
import com.taobao.wireless.util.StringUtils;

/**
 * 卖家信息模块
 */
public class ShopHeaderHolder extends BaseViewHolder2<ShopHeaderVModel> {

	/**
	 * Root of the inflated header; initViews looks up every child view inside it, and bindData
	 * hides it for a null model.
	 */
	private RelativeLayout rootView;
	
	private AliImageView sellerHeadImage;
	private TextView sellerTitleText;
	private AliImageView sellerGoldImage;
	private AliImageView internationalIcon;
	private WidthVariableImageView sellerLogoImage;
	private AdaptableRankImageView sellerCreditImage;
		
	public ShopHeaderHolder(Context context) {
		super(context);
	}

	@Override
	protected View createView(Context context) {
		rootView = (RelativeLayout) View.inflate(context, LayoutResource.jhs_detail_main_shop_header, null);
		
		initViews();
		
		return rootView;
	}
	
	private void initViews() {
		sellerHeadImage = (AliImageView) rootView.findViewById(IdResource.jhs_detail_main_seller_head);
		sellerTitleText = (TextView) rootView.findViewById(IdResource.jhs_detail_main_seller_title);
		sellerGoldImage = (AliImageView) rootView.findViewById(IdResource.jhs_detail_main_seller_gold);
		internationalIcon = (AliImageView) rootView.findViewById(IdResource.jhs_detail_main_shop_international_icon);
		sellerLogoImage = (WidthVariableImageView) rootView.findViewById(IdResource.jhs_detail_main_seller_logo);
		// The logo may grow from SIZE_12 up to 100dp in pixels, so at a density of 3 its width is
		// capped at 300px while its height stays fixed at SIZE_12.
		sellerLogoImage.setWidthRange(DetailConstants.SIZE_12, (int)(100 * DetailConstants.screen_density));
		sellerLogoImage.setHeight(DetailConstants.SIZE_12);
		
		sellerCreditImage = (AdaptableRankImageView) rootView.findViewById(IdResource.jhs_detail_main_seller_credit);
		sellerCreditImage.setHeight(DetailConstants.SIZE_12);
	}
	
	@Override
	protected void bindData(ShopHeaderVModel data) {
		if (data == null) {
			rootView.setVisibility(View.GONE);
		} else {
			bindShopInfo(data);
		}
	}
	
	/**
	 * 绑定店铺信息
	 */
	private void bindShopInfo(ShopHeaderVModel shopInfoViewModel) {
		String defaultHeadURL = shopInfoViewModel.shopIcon;
		if (StringUtils.isEmpty(defaultHeadURL)) {
			// With no shop icon, the avatar falls back to the URL from a string resource, passed
			// through the image loader's decideUrl with a 40x40 size.
			ImageSize is = new ImageSize(40, 40);
			defaultHeadURL = DetailAdapters.getImageLoaderAdapter().decideUrl(
					context.getString(StringResource.taodetail_avatar_url), is);
		}
		
		// The title icon is loaded and shown only when present; nothing in this method hides it
		// when it is absent.
		if(!StringUtils.isEmpty(shopInfoViewModel.titleIcon)){
			internationalIcon.setVisibility(View.VISIBLE);
			DetailAdapters.getImageLoaderAdapter().loadImage(shopInfoViewModel.titleIcon, internationalIcon);
		}
		
		
		DetailAdapters.getImageLoaderAdapter().loadImage(defaultHeadURL, sellerHeadImage);
		if (TextUtils.isEmpty(shopInfoViewModel.certIcon)) {
			sellerGoldImage.setVisibility(View.GONE);
			// Without the badge the title may use the screen width minus 93dp minus 2px: a 1080px
			// screen at density 3 gives 1080 - 279 - 2 = 799px.
			int sellerTitleMaxWidth = (int) (DetailConstants.screen_width - 93 * DetailConstants.screen_density - 2);
			sellerTitleText.setMaxWidth(sellerTitleMaxWidth);
		} else {
			DetailAdapters.getImageLoaderAdapter().loadImage(shopInfoViewModel.certIcon, sellerGoldImage);
			sellerGoldImage.setVisibility(View.VISIBLE);
			// With the badge shown the reserve grows to 134dp, so the same 1080px screen at
			// density 3 gives 1080 - 402 - 2 = 676px.
			int sellerTitleMaxWidth = (int) (DetailConstants.screen_width - 134 * DetailConstants.screen_density - 2);
			sellerTitleText.setMaxWidth(sellerTitleMaxWidth);
		}
		// A null name leaves the text view as it was; an empty name is still set.
		if (null != shopInfoViewModel.shopName) {
			sellerTitleText.setText(shopInfoViewModel.shopName);
		}
		
		if (shopInfoViewModel.shopType == 2) {// 表示为商城卖家
			// Without a tag icon the built-in drawable is used, except inside the Tmall app, where
			// the logo view is left as it was.
			if (TextUtils.isEmpty(shopInfoViewModel.tagIcon)) {
				if (!DetailEnvUtils.isTmallApp()) {
					sellerLogoImage.setImageResource(DrawableResource.tb_icon_detail_tmallicon);
					sellerLogoImage.setVisibility(View.VISIBLE);
				}
			} else {
				DetailAdapters.getImageLoaderAdapter().loadImage(shopInfoViewModel.tagIcon, sellerLogoImage);
				sellerLogoImage.setVisibility(View.VISIBLE);
			}
		} else {
			if (!TextUtils.isEmpty(shopInfoViewModel.tagIcon)) {
				DetailAdapters.getImageLoaderAdapter().loadImage(shopInfoViewModel.tagIcon, sellerLogoImage);
				sellerLogoImage.setVisibility(View.VISIBLE);
			}
			// 店铺等级
			if (shopInfoViewModel.shopLevel > 0) {
				// Only a positive level enables rank drawing, and setRankType then gets type 1 and
				// that level.
				sellerCreditImage.enableRankDraw();
				sellerCreditImage.setRankType(1, shopInfoViewModel.shopLevel);
				sellerCreditImage.setVisibility(View.VISIBLE);
				// When a tag logo is also shown, its ALIGN_LEFT rule is cleared (a 0 anchor
				// removes it) and it is placed right of the rank image with a SIZE_8 left margin;
				// null LayoutParams skip this move.
				if (sellerLogoImage.getVisibility() == View.VISIBLE) {
					RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) sellerLogoImage.getLayoutParams();
					if(p != null) {
						p.addRule(RelativeLayout.ALIGN_LEFT, 0);
						p.addRule(RelativeLayout.RIGHT_OF, sellerCreditImage.getId());
						p.leftMargin = DetailConstants.SIZE_8;
						sellerLogoImage.setLayoutParams(p);
					}
				}
			}
		}
	}
}
