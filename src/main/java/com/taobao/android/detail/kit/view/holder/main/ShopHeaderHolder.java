/*
 * Renders the shop header: avatar, shop name, an optional title icon, a badge and a type-dependent
 * logo or rank. createView inflates the layout and bindViews caches each child and fixes the logo
 * and credit sizes. fillData hides the header for null data and otherwise hands off to
 * bindShopInfo. For the badge, an endorsement entry with an icon comes first, then certIcon; with
 * neither, no badge is shown and the name may grow wider. A second branch on shopType chooses
 * between the Tmall logo, a tag icon and a credit rank image.
 */
package com.taobao.android.detail.kit.view.holder.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.ResourceIds;
import com.taobao.android.detail.kit.utils.DetailEnvUtils;
import com.taobao.android.detail.kit.view.holder.BaseViewHolder2;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.env.DetailConstants;
import com.taobao.android.detail.protocol.adapter.DetailAdapters;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.sdk.event.shop.ShopInfoClickEvent;
import com.taobao.android.detail.sdk.model.network.endorsement.EndorsementModel;
import com.taobao.android.detail.sdk.vmodel.main.ShopHeaderVModel;
import com.taobao.android.trade.event.EventBus;
import com.taobao.wireless.util.StringUtils;

/**
 * 店铺头信息部分
 */
public class ShopHeaderHolder extends BaseViewHolder2<ShopHeaderVModel> {

    private RelativeLayout rootView;

    private AliImageView sellerHead;

    private TextView sellerTitle;

    private AliImageView sellerGold;

    private EndorsementModel endorsement = null;

    private LinearLayout sellerLayout;

    private AliImageView internationalIcon;

    private WidthVariableImageView sellerLogo;

    private AdaptableRankImageView sellerCredit;

    private ImageView tmallLogo;

    public ShopHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createView(Context context) {
        rootView = (RelativeLayout) View.inflate(context, ResourceIds.layout.detail_main_shop_header, null);
        bindViews();
        return rootView;
    }

    private void bindViews() {
        sellerHead = (AliImageView) rootView.findViewById(ResourceIds.id.detail_main_seller_head);
        sellerTitle = (TextView) rootView.findViewById(ResourceIds.id.detail_main_seller_title);
        sellerGold = (AliImageView) rootView.findViewById(ResourceIds.id.detail_main_seller_gold);
        internationalIcon = (AliImageView) rootView.findViewById(ResourceIds.id.detail_main_shop_international_icon);
        tmallLogo = (ImageView) rootView.findViewById(ResourceIds.id.detail_main_tmall_logo);

        sellerLayout = (LinearLayout) rootView.findViewById(ResourceIds.id.detail_main_seller_lt);
        sellerLogo = (WidthVariableImageView) rootView.findViewById(ResourceIds.id.detail_main_seller_logo);
        // The logo width may vary between SIZE_12 and 100dp. Its height is fixed at SIZE_12, the
        // same height given to the credit image.
        sellerLogo.setWidthRange(DetailConstants.SIZE_12, (int)(100 * DetailConstants.screen_density));
        sellerLogo.setHeight(DetailConstants.SIZE_12);
        sellerCredit = (AdaptableRankImageView) rootView.findViewById(ResourceIds.id.detail_main_seller_credit);
        sellerCredit.setHeight(DetailConstants.SIZE_12);
    }

    @Override
    protected void fillData(ShopHeaderVModel data) {
        if (data == null) {
            rootView.setVisibility(View.GONE);
        } else {
            bindShopInfo(data);
        }
    }

    private void bindShopInfo(ShopHeaderVModel data) {
        String shopLogo = data.shopIcon;
        // An empty shopIcon falls back to the default avatar URL, resolved by the image adapter
        // for a 40x40 size.
        if (StringUtils.isEmpty(shopLogo)) {
            shopLogo = DetailAdapters.getImageLoaderAdapter().decideUrl(
                context.getString(ResourceIds.string.taodetail_avatar_url), new ImageSize(40, 40));
        }

        // The title icon is made visible and loaded only when titleIcon is present.
        if(!StringUtils.isEmpty(data.titleIcon)){
            internationalIcon.setVisibility(View.VISIBLE);
            DetailAdapters.getImageLoaderAdapter().loadImage(data.titleIcon, internationalIcon);
        }

        DetailAdapters.getImageLoaderAdapter().loadImage(shopLogo, sellerHead);

        // The endorsement branch leaves the name's max width unchanged. The other two branches set
        // it from the screen width.
        if(data.endorsementEntry != null && !TextUtils.isEmpty(data.endorsementEntry.icon)) {
            bindEndorsement(data);
        } else if(TextUtils.isEmpty(data.certIcon)) {
            sellerGold.setVisibility(View.GONE);
            // 没有认证logo
            int maxNameWidth = (int)(DetailConstants.screen_width - 93 * DetailConstants.screen_density - 2);
            sellerTitle.setMaxWidth(maxNameWidth);
        } else {
            // 有认证logo
            DetailAdapters.getImageLoaderAdapter().loadImage(data.certIcon, sellerGold);
            sellerGold.setVisibility(View.VISIBLE);
            // Reserves 134dp, leaving 41dp more for the badge. At 1080px and density 3 that gives
            // 1080 - 402 - 2 = 676px.
            int maxNameWidth = (int)(DetailConstants.screen_width - 134 * DetailConstants.screen_density - 2);
            sellerTitle.setMaxWidth(maxNameWidth);
        }

        if (data.shopName != null) {
            sellerTitle.setText(data.shopName);
        }

        // A non-empty tagIcon always replaces the Tmall logo. With no tagIcon inside the Tmall
        // app, neither logo's visibility is touched.
        if (data.shopType == 2) {
            // tmall, tmall相关 icon
            if (TextUtils.isEmpty(data.tagIcon)) {
                // 天猫客户端内不显示天猫logo
                if (!DetailEnvUtils.isTmallApp()) {
                    tmallLogo.setVisibility(View.VISIBLE);
                    sellerLogo.setVisibility(View.GONE);
                    if (data.isXinxuan) {
                        // 天猫新选 不显示天猫logo
                        tmallLogo.setVisibility(View.GONE);
                    }
                }
            } else {
                DetailAdapters.getImageLoaderAdapter().loadImage(data.tagIcon, sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
                tmallLogo.setVisibility(View.GONE);
            }
        } else {
            // 店铺icon
            if (!TextUtils.isEmpty(data.tagIcon)) {
                DetailAdapters.getImageLoaderAdapter().loadImage(data.tagIcon, sellerLogo);
                sellerLogo.setVisibility(View.VISIBLE);
            }
            // 淘宝 级别
            if(data.shopLevel > 0) {
                sellerCredit.enableRankDraw();
                sellerCredit.setRankType(1, data.shopLevel);
                sellerCredit.setVisibility(View.VISIBLE);
                // When the tag logo and the credit image both show, the logo's left alignment is
                // cleared and it is placed right of the credit with a SIZE_8 gap, so the two sit
                // side by side.
                if(sellerLogo.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) sellerLogo.getLayoutParams();
                    if(params != null) {
                        params.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        params.addRule(RelativeLayout.RIGHT_OF, sellerCredit.getId());
                        params.leftMargin = DetailConstants.SIZE_8;
                        sellerLogo.setLayoutParams(params);
                    }
                }
            }
        }
    }

    /**
     * Tapping the seller area posts a ShopInfoClickEvent, and the endorsement icon reuses the gold
     * badge view. The tip is made visible even when the endorsement text is empty, in which case
     * it keeps whatever text it already held.
     */
    private void bindEndorsement(ShopHeaderVModel data) {
        sellerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getInstance(context).postEvent(new ShopInfoClickEvent());
            }
        });
        sellerGold.setVisibility(View.VISIBLE);
        DetailAdapters.getImageLoaderAdapter().loadImage(data.endorsementEntry.icon, sellerGold);
        TextView sellerTip = (TextView) sellerLayout.findViewById(ResourceIds.id.detail_main_seller_tip);
        if(!TextUtils.isEmpty(data.endorsementEntry.text)) {
            sellerTip.setText(data.endorsementEntry.text);
        }
        sellerTip.setVisibility(View.VISIBLE);
    }

}
