/*
 * Fills the shop header: seller avatar, optional title icon, shop name with an optional
 * certification image, and either a tag logo alone or a tag logo placed beside a credit rank
 * image. createView inflates the layout, and initViews caches and sizes the child views. bindData
 * hides the header for a null model; otherwise it runs bindShopInfo. bindShopInfo loads images
 * through DetailAdapterManager.imageLoaderAdapter and picks the arrangement from shopType and
 * shopLevel.
 */
package com.taobao.ju.android.detail.sections;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderViewModel;
import com.taobao.wireless.util.StringChecker;

public class ShopHeaderHolder extends BaseViewHolder2<ShopHeaderViewModel> {

    private AliImageView sellerHeadImage;
    private TextView sellerTitleView;
    private AliImageView sellerGoldImage;
    private AliImageView internationalIconImage;
    private WidthVariableImageView sellerLogoImage;
    private AdaptableRankImageView sellerCreditImage;
    private RelativeLayout rootLayout;

    public ShopHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootLayout = (RelativeLayout) View.inflate(context, R.layout.jhs_detail_main_shop_header, null);

        initViews();

        return rootLayout;
    }


    private void initViews() {
        sellerHeadImage = (AliImageView) rootLayout.findViewById(R.id.jhs_detail_main_seller_head);

        sellerTitleView = (TextView) rootLayout.findViewById(R.id.jhs_detail_main_seller_title);
        sellerGoldImage = (AliImageView) rootLayout.findViewById(R.id.jhs_detail_main_seller_gold);
        internationalIconImage=(AliImageView)rootLayout.findViewById(R.id.jhs_detail_main_shop_international_icon);

        sellerLogoImage = (WidthVariableImageView) rootLayout.findViewById(R.id.jhs_detail_main_seller_logo);
        // The logo's width scales between SIZE_12 and 100dp at a fixed SIZE_12 height, which
        // matches the credit image height set below.
        sellerLogoImage.setWidthRange(CommonUtils.SIZE_12, (int) (100 * CommonUtils.screen_density));
        sellerLogoImage.setHeight(CommonUtils.SIZE_12);

        sellerCreditImage = (AdaptableRankImageView) rootLayout.findViewById(R.id.jhs_detail_main_seller_credit);
        sellerCreditImage.setHeight(CommonUtils.SIZE_12);
    }

    @Override
    protected void bindData(ShopHeaderViewModel shopHeader) {
        if (shopHeader == null) {
            rootLayout.setVisibility(View.GONE);
        } else {
            bindShopInfo(shopHeader);
        }
    }

    private void bindShopInfo(ShopHeaderViewModel shopHeader) {

        String avatarUrl = shopHeader.shopIcon;
        // An empty shopIcon falls back to the default avatar resource URL, sized 40x40 by
        // decideUrl.
        if (StringChecker.isEmpty(avatarUrl)) {
            avatarUrl = DetailAdapterManager.imageLoaderAdapter.decideUrl(
                    mContext.getString(R.ResourceIds.taodetail_avatar_url), new ImageSize(40, 40));
        }

        // The title icon is made visible only when one is given; otherwise its visibility stays as
        // the layout sets it.
        if (!StringChecker.isEmpty(shopHeader.titleIcon)) {
            internationalIconImage.setVisibility(View.VISIBLE);
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopHeader.titleIcon, internationalIconImage);
        }
        DetailAdapterManager.imageLoaderAdapter.loadImage(avatarUrl, sellerHeadImage);


        int maxWidth;
        // The width left for the shop name depends on whether the certification image takes room.
        // With a screen width of 1080 and density 3, no cert gives 1080 - 279 - 2 = 799 pixels,
        // and a cert gives 1080 - 402 - 2 = 676.
        if (TextUtils.isEmpty(shopHeader.certIcon)) {
            sellerGoldImage.setVisibility(View.GONE);
            maxWidth = (int) (CommonUtils.screen_width - 93 * CommonUtils.screen_density - 2);
            sellerTitleView.setMaxWidth(maxWidth);
        } else {
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopHeader.certIcon, sellerGoldImage);
            sellerGoldImage.setVisibility(View.VISIBLE);
            maxWidth = (int) (CommonUtils.screen_width - 134 * CommonUtils.screen_density - 2);
            sellerTitleView.setMaxWidth(maxWidth);
        }

        // A null shopName keeps the title view's existing text.
        if (shopHeader.shopName != null) {
            sellerTitleView.setText(shopHeader.shopName);
        }

        // shopType 2 gets only a logo: the given tagIcon, or, when none is set and the app is not
        // the Tmall app, the bundled Tmall icon. No credit rank is shown in this branch.
        if (shopHeader.shopType == 2) {
            if (TextUtils.isEmpty(shopHeader.tagIcon)) {

                if (!AppUtils.isTmallApp()) {
                    sellerLogoImage.setImageResource(R.drawable.tb_icon_detail_tmallicon);
                    sellerLogoImage.setVisibility(View.VISIBLE);
                }

            } else {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopHeader.tagIcon, sellerLogoImage);
                sellerLogoImage.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(shopHeader.tagIcon)) {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopHeader.tagIcon, sellerLogoImage);
                sellerLogoImage.setVisibility(View.VISIBLE);
            }

            // Other shop types show the credit rank only for a positive shopLevel, drawn with rank
            // type 1.
            if (shopHeader.shopLevel > 0) {
                sellerCreditImage.enableRankDraw();
                sellerCreditImage.setRankType(1, shopHeader.shopLevel);
                sellerCreditImage.setVisibility(View.VISIBLE);

                // When both the logo and the credit image show, the logo is re-anchored. addRule
                // with anchor 0 removes its ALIGN_LEFT rule, then the logo is placed right of the
                // credit image with a SIZE_8 left margin so the two sit side by side.
                if (sellerLogoImage.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) sellerLogoImage.getLayoutParams();
                    if (lp != null) {
                        lp.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        lp.addRule(RelativeLayout.RIGHT_OF, sellerCreditImage.getId());
                        lp.leftMargin = CommonUtils.SIZE_8;
                        // Setting the params back makes the changed rules apply in the next layout
                        // pass.
                        sellerLogoImage.setLayoutParams(lp);
                    }
                }
            }
        }
    }
}
