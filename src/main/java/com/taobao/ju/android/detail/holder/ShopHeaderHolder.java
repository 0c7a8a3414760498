/*
 * Fills the shop header of a detail page from a ShopVModel. createRootView inflates the layout,
 * and hasTrackData caches the views and fixes the logo and credit image sizes. bindData hides the
 * header for a null model; otherwise bindShopInfo loads the avatar, the optional international and
 * certificate icons, the shop name, and a logo or credit rank that depends on shop type. The
 * name's maximum width depends on whether the certificate icon shows, and when both credit rank
 * and logo appear, the logo is re-anchored to the right of the rank.
 */
package com.taobao.ju.android.detail.holder;

import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;


import com.taobao.ju.android.detail.R;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.AppUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopVModel;
public class ShopHeaderHolder extends DetailViewHolder<ShopVModel> {

    private RelativeLayout rootView6;

    //店铺名字
    private TextView shopNameView;

    //店铺头像
    private AliImageView sellerHeadView;

    private AliImageView goldView;

    //天猫图标
    private WidthVariableImageView logoView;

    private AliImageView internationalIconView;

    //店铺等级
    private AdaptableRankImageView creditView;

    public ShopHeaderHolder(Context context) {
        super(context);
    }

    @Override
    protected View createRootView(Context context) {
        rootView6 = (RelativeLayout) View.inflate(context, R.layout.jhs_detail_main_shop_header, null);
        hasTrackData();
        return rootView6;
    }
    private void hasTrackData(){
        sellerHeadView = (AliImageView) rootView6.findViewById(R.id.jhs_detail_main_seller_head);
        shopNameView = (TextView) rootView6.findViewById(R.id.jhs_detail_main_seller_title);
        goldView = (AliImageView) rootView6.findViewById(R.id.jhs_detail_main_seller_gold);
        internationalIconView = (AliImageView) rootView6.findViewById(R.id.jhs_detail_main_shop_international_icon);

        logoView = (WidthVariableImageView) rootView6
                .findViewById(R.id.jhs_detail_main_seller_logo);
        // Logo width may vary between SIZE_12 and 100 dp in pixels, while its height is fixed to
        // SIZE_12, the same as the credit view.
        logoView.setWidthRange(CommonUtils.SIZE_12,(int)(100*CommonUtils.screen_density));
        logoView.setHeight(CommonUtils.SIZE_12);
        creditView = (AdaptableRankImageView) rootView6
                .findViewById(R.id.jhs_detail_main_seller_credit);
        creditView.setHeight(CommonUtils.SIZE_12);
    }

    @Override
    protected void bindData(ShopVModel shopInfo) {
        if (shopInfo == null) {
            rootView6.setVisibility(View.GONE);
        } else {
            bindShopInfo(shopInfo);
        }
    }

    private void bindShopInfo(ShopVModel shopInfo) {
        String sellerIcon = shopInfo.shopIcon;
        // An empty shop icon falls back to the default avatar URL resource sized 40 by 40, the
        // same fallback CommentsHolder uses.
        if (com.taobao.wireless.util.StringUtil.isEmpty(sellerIcon)) {
            sellerIcon = DetailAdapterManager.imageLoaderAdapter.decideUrl(
                    context.getString(R.string.taodetail_avatar_url),
                    new ImageSize(40, 40));
        }
        // The international icon is only ever made visible here, when titleIcon is non-empty.
        if(!com.taobao.wireless.util.StringUtil.isEmpty(shopInfo.titleIcon)){
            internationalIconView.setVisibility(View.VISIBLE);
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopInfo.titleIcon,internationalIconView);
        }
        DetailAdapterManager.imageLoaderAdapter.loadImage(sellerIcon, sellerHeadView);
        if(TextUtils.isEmpty(shopInfo.certIcon)){
            goldView.setVisibility(View.GONE);
            // Without the certificate icon the name gets more room: at screen width 1080 and
            // density 3 the cap is 1080 - 279 - 2 = 799 pixels, versus 1080 - 402 - 2 = 676 with
            // the icon.
            int nickTxtMaxWidth = (int) (CommonUtils.screen_width-93 * CommonUtils.screen_density - 2);
            shopNameView.setMaxWidth(nickTxtMaxWidth);
        }else{
            DetailAdapterManager.imageLoaderAdapter.loadImage(shopInfo.certIcon, goldView);
            goldView.setVisibility(View.VISIBLE);
            int nickTxtMaxWidth = (int) (CommonUtils.screen_width-134 * CommonUtils.screen_density - 2);
            shopNameView.setMaxWidth(nickTxtMaxWidth);
        }
        // A null name leaves the view's existing text.
        if (shopInfo.shopName != null) {
            shopNameView.setText(shopInfo.shopName);
        }
        // Shop type 2 shows only a logo, never the credit rank; a missing tagIcon falls back to a
        // bundled drawable outside the Tmall app and shows nothing inside it.
        if (shopInfo.shopType == 2) {
            // 判断图片url是否为空，如果为空就显示本地图片
            if (TextUtils.isEmpty(shopInfo.tagIcon)) {
                if(!AppUtils.isTmallApp()){
                    logoView.setImageResource(R.drawable.tb_icon_detail_tmallicon);
                    logoView.setVisibility(View.VISIBLE);
                }
            } else {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopInfo.tagIcon,  logoView);
                logoView.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(shopInfo.tagIcon)) {
                DetailAdapterManager.imageLoaderAdapter.loadImage(shopInfo.tagIcon,  logoView);
                logoView.setVisibility(View.VISIBLE);
            }
            // Credit rank type 1 is drawn only for a positive shopLevel.
            if (shopInfo.shopLevel > 0) {
                creditView.enableRankDraw();
                creditView.setRankType(1,
                        shopInfo.shopLevel);
                creditView.setVisibility(View.VISIBLE);
                // When both are visible, the logo drops its ALIGN_LEFT anchor (rule value 0
                // removes it) and sits right of the credit view with a SIZE_8 left margin, so the
                // two do not overlap.
                if(logoView.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) logoView.getLayoutParams();
                    if (layoutParams != null) {
                        layoutParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        layoutParams.addRule(RelativeLayout.RIGHT_OF, creditView.getId());
                        layoutParams.leftMargin = CommonUtils.SIZE_8;
                        logoView.setLayoutParams(layoutParams);
                    }
                }
            }
        }

    }
}
