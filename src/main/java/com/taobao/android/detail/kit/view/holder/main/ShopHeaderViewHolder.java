/*
 * Binds the shop header: avatar, shop name, international icon, certification or endorsement
 * badge, shop tag or Tmall logo, and credit rank. createRootView inflates the layout and findViews
 * caches its child views. bindView hides the root for a null model and otherwise calls
 * bindShopInfo. bindShopInfo calls bindEndorsement when an endorsement icon exists, and
 * bindEndorsement attaches a ShopHeaderClickListener. Many branches set visibility one way only,
 * so views not touched by a branch keep the state they had from the layout or an earlier bind.
 */
package com.taobao.android.detail.kit.view.holder.main;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.android.detail.kit.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.model.network.endorsement.EndorsementModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopViewModel;
import com.taobao.wireless.util.StringUtil;

public class ShopHeaderViewHolder extends DetailViewHolder<ShopViewModel> {

    private AliImageView shopAvatar;
    private AliImageView goldIcon;
    private AliImageView internationalIcon;
    private WidthVariableImageView sellerLogo;
    private AdaptableRankImageView creditRank;
    private TextView shopNameView;
    private ImageView tmallLogo;
    private LinearLayout sellerLayout;
    private EndorsementModel endorsementModel = null;

    private RelativeLayout rootLayout;

    public ShopHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        rootLayout = (RelativeLayout) View.inflate(context,
                R.layout.detail_main_shop_header, null);
        findViews();
        return rootLayout;
    }

    /**
     * bindShopInfo and bindEndorsement use these cached views, so this must run before any bind.
     */
    private void findViews() {
        shopAvatar = rootLayout.findViewById(R.id.detail_main_seller_head);
        shopNameView = rootLayout
                .findViewById(R.id.detail_main_seller_title);
        goldIcon = rootLayout.findViewById(R.id.detail_main_seller_gold);
        internationalIcon = rootLayout.findViewById(R.id.detail_main_shop_international_icon);
        tmallLogo = rootLayout.findViewById(R.id.detail_main_tmall_logo);
        sellerLayout = rootLayout.findViewById(R.id.detail_main_seller_lt);
        sellerLogo = rootLayout.findViewById(R.id.detail_main_seller_logo);
        sellerLogo.setWidthRange(CommonUtils.SIZE_12,
                (int) (100 * CommonUtils.screen_density)); // 不会超过100dp
        sellerLogo.setHeight(CommonUtils.SIZE_12);
        creditRank = rootLayout.findViewById(R.id.detail_main_seller_credit);
        // The rank image height matches the seller logo height of SIZE_12, so the two badges line
        // up.
        creditRank.setHeight((CommonUtils.SIZE_12));
    }

    @Override
    protected void bindView(ShopViewModel vModel) {
        // This is the only place the root's visibility is changed.
        if (vModel == null) {
            rootLayout.setVisibility(View.GONE);
            return;
        }
        bindShopInfo(vModel);
    }

    private void bindShopInfo(ShopViewModel shopViewModel) {
        // Without a shop icon, the avatar url comes from a string resource and is resolved through
        // decideUrl with a 40 by 40 size.
        String url = shopViewModel.shopIcon;
        if (StringUtil.isEmpty(url)) {
            url = DetailAdapterManager.imageLoaderAdapter.decideUrl(
                    context.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
        }

        if (!StringUtil.isEmpty(shopViewModel.titleIcon)) {
            internationalIcon.setVisibility(View.VISIBLE);
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopViewModel.titleIcon, internationalIcon);
        }

        DetailAdapterManager.imageLoaderAdapter.loadImage(url, shopAvatar);
        // An endorsement icon takes priority over the certification icon, and that branch leaves
        // the name's max width unchanged. With a certification icon, the name gives up 134 density
        // units of width instead of 93. For example, on a screen 1080 wide at density 3, the name
        // gets 1080 - 279 - 2 = 799 without the icon and 1080 - 402 - 2 = 676 with it.
        if ((shopViewModel.endorsementEntry != null) && !TextUtils.isEmpty(shopViewModel.endorsementEntry.icon)) {  // 权益
            bindEndorsement(shopViewModel);
        } else if (TextUtils.isEmpty(shopViewModel.certIcon)) {
            goldIcon.setVisibility(View.GONE);
            int maxWidth = (int) (CommonUtils.screen_width - 93 * CommonUtils.screen_density - 2);

            shopNameView.setMaxWidth(maxWidth);
        } else {
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopViewModel.certIcon, goldIcon);
            goldIcon.setVisibility(View.VISIBLE);
            int maxWidth = (int) (CommonUtils.screen_width - 134 * CommonUtils.screen_density - 2);

            shopNameView.setMaxWidth(maxWidth);
        }
        if (shopViewModel.shopName != null) {
            shopNameView.setText(shopViewModel.shopName);
        }
        // For shop type 2 without a tag icon, the code shows the Tmall logo and hides the seller
        // logo, but only outside the Tmall app and only when isXinxuan is false. Inside the Tmall
        // app neither view is changed. The credit rank is only shown for other shop types with a
        // level above 0.
        if (shopViewModel.shopType == 2) {
            if (TextUtils.isEmpty(shopViewModel.tagIcon)) {
                if (!AppUtils.isTmallApp()) {
                    tmallLogo.setVisibility(View.VISIBLE);
                    sellerLogo.setVisibility(View.GONE);

                    if (shopViewModel.isXinxuan) {
                        tmallLogo.setVisibility(View.GONE);
                    }
                }
            } else {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopViewModel.tagIcon,sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
                tmallLogo.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(shopViewModel.tagIcon)) {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopViewModel.tagIcon,sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
            }
            if (shopViewModel.shopLevel > 0) {
                creditRank.enableRankDraw();
                creditRank.setRankType(1,
                        shopViewModel.shopLevel);
                creditRank.setVisibility(View.VISIBLE);

                // When the tag logo and the rank are both visible, the logo stops aligning left
                // and moves right of the rank, with a SIZE_8 gap.
                if (sellerLogo.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sellerLogo.getLayoutParams();
                    if (params != null) {
                        params.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        params.addRule(RelativeLayout.RIGHT_OF, creditRank.getId());
                        params.leftMargin = CommonUtils.SIZE_8;
                        sellerLogo.setLayoutParams(params);
                    }
                }
            }
        }
    }

    /**
     * Makes the seller area post a reset event when tapped. The tip is shown even when the
     * endorsement text is empty, in which case it keeps its current text.
     */
    private void bindEndorsement(ShopViewModel shopViewModel) {
        sellerLayout.setOnClickListener(new ShopHeaderClickListener(this));
        goldIcon.setVisibility(View.VISIBLE);
        DetailAdapterManager.imageLoaderAdapter.loadImage(shopViewModel.endorsementEntry.icon, goldIcon);
        final TextView tip =
                sellerLayout.findViewById(R.id.detail_main_seller_tip);
        if (!TextUtils.isEmpty(shopViewModel.endorsementEntry.text)) {
            tip.setText(shopViewModel.endorsementEntry.text);
        }
        tip.setVisibility(View.VISIBLE);
    }
}
