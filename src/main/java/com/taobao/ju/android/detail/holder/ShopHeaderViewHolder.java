/*
 * Fills the shop header of a detail page. It shows the shop avatar, an optional title icon, a
 * certification icon, the shop name, a tag logo and a credit rank image. getView inflates the
 * header and caches its child views along with the fixed size settings for the logo and rank
 * image. fillData hides the whole header for a null model and otherwise runs generSellerView.
 * Shops with shopType 2 get a tag logo, falling back to a built-in Tmall icon outside the Tmall
 * app. Other shops may add a tag logo and, when shopLevel is positive, a crown rank image, with
 * the logo moved to sit to the right of it.
 */
package com.taobao.ju.android.detail.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.imagecompat.AliImageView;
import com.taobao.android.detail.kit.utils.DetailUtils;
import com.taobao.android.detail.kit.view.holder.DetailViewHolder;
import com.taobao.android.detail.kit.view.widget.main.AdaptableRankImageView;
import com.taobao.android.detail.kit.view.widget.main.WidthVariableImageView;
import com.taobao.android.detail.protocol.adapter.DetailAdapterManager;
import com.taobao.android.detail.protocol.adapter.image.ImageSize;
import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.vmodel.main.ShopViewModel;
import com.taobao.ju.android.detail.R;
import com.taobao.wireless.lang.CheckUtils;

public class ShopHeaderViewHolder extends DetailViewHolder<ShopViewModel> {

    private RelativeLayout mShopHeaderView;
    private AliImageView mHead;
    private AliImageView mGold;
    private AliImageView mHKIv;
    private WidthVariableImageView mLogo;
    private AdaptableRankImageView mCredit;
    private TextView mTitle;

    public ShopHeaderViewHolder(Context context) {
        super(context);
    }

    @Override
    protected View getView(Context context) {
        mShopHeaderView = (RelativeLayout) View.inflate(context, R.layout.jhs_detail_main_shop_header, null);

        initSellerView();
        return mShopHeaderView;
    }


    private void initSellerView() {
        mHead = (AliImageView) mShopHeaderView.findViewById(R.id.jhs_detail_main_seller_head);
        mTitle = (TextView) mShopHeaderView.findViewById(R.id.jhs_detail_main_seller_title);
        mGold = (AliImageView) mShopHeaderView.findViewById(R.id.jhs_detail_main_seller_gold);
        mHKIv = (AliImageView) mShopHeaderView.findViewById(R.id.jhs_detail_main_shop_international_icon);
        mLogo = (WidthVariableImageView) mShopHeaderView.findViewById(R.id.jhs_detail_main_seller_logo);
        // The logo's width may vary between SIZE_12 and 100 density-scaled units while its height
        // stays fixed at SIZE_12.
        mLogo.setWidthRange(CommonUtils.SIZE_12, (int) (100 * CommonUtils.screen_density));
        mLogo.setHeight(CommonUtils.SIZE_12);
        mCredit = (AdaptableRankImageView) mShopHeaderView.findViewById(R.id.jhs_detail_main_seller_credit);
        mCredit.setHeight(CommonUtils.SIZE_12);
    }

    @Override
    protected void fillData(ShopViewModel viewModel) {
        // A null model hides the header. A non-null model never sets it back to visible here.
        if (viewModel == null) {
            mShopHeaderView.setVisibility(View.GONE);
        } else {
            generSellerView(viewModel);
        }
    }

    private void generSellerView(final ShopViewModel sellerVO) {
        String headImgUrl = sellerVO.shopIcon;
        // The default avatar is requested at 40x40 through decideUrl, the same way as the comment
        // rows.
        if (CheckUtils.isEmpty(headImgUrl)) {
            //默认店铺头像
            headImgUrl = DetailAdapterManager.imageLoaderAdapter
                    .decideUrl(mContext.getString(R.string.taodetail_avatar_url), new ImageSize(40, 40));
        }
        // The title icon is only ever shown here and never hidden, so it keeps the layout's
        // initial visibility when titleIcon is empty.
        if (!CheckUtils.isEmpty(sellerVO.titleIcon)) {
            mHKIv.setVisibility(View.VISIBLE);
            DetailAdapterManager.imageLoaderAdapter.loadImage(sellerVO.titleIcon, mHKIv);
        }
        DetailAdapterManager.imageLoaderAdapter.loadImage(headImgUrl, mHead);

        // With no cert icon the title may use the screen width minus 93 density units minus 2
        // pixels. For example, on a 1080-pixel screen at density 3 that is 1080 - 279 - 2 = 799.
        if (TextUtils.isEmpty(sellerVO.certIcon)) {
            mGold.setVisibility(View.GONE);
            int titleWidth = (int) (CommonUtils.screen_width
                    - 93 * CommonUtils.screen_density - 2);
            mTitle.setMaxWidth(titleWidth);
        } else {
            DetailAdapterManager.imageLoaderAdapter.loadImage(sellerVO.certIcon,
                    mGold);
            mGold.setVisibility(View.VISIBLE);
            // With the cert icon shown, 134 units are reserved instead, 41 more than the branch
            // above. The same screen then allows 1080 - 402 - 2 = 676 pixels.
            int titleWidth = (int) (CommonUtils.screen_width
                    - 134 * CommonUtils.screen_density - 2);
            mTitle.setMaxWidth(titleWidth);
        }
        // A null shopName leaves the title at its existing text rather than clearing it.
        if (sellerVO.shopName != null) {
            mTitle.setText(sellerVO.shopName);
        }
        if (sellerVO.shopType == 2) {
            //tmall，标签取自tagIcon,没有使用默认的天猫标签
            if (TextUtils.isEmpty(sellerVO.tagIcon)) {
                // In the Tmall app an empty tagIcon shows no logo at all. Elsewhere the bundled
                // Tmall icon stands in.
                if (!DetailUtils.isTmallApp()) {
                    mLogo.setImageResource(R.drawable.tb_icon_detail_tmallicon);
                    mLogo.setVisibility(View.VISIBLE);
                }
            } else {
                DetailAdapterManager.imageLoaderAdapter.loadImage(sellerVO.tagIcon, mLogo);
                mLogo.setVisibility(View.VISIBLE);
            }
        } else {
            if (!TextUtils.isEmpty(sellerVO.tagIcon)) {
                DetailAdapterManager.imageLoaderAdapter.loadImage(sellerVO.tagIcon, mLogo);
                mLogo.setVisibility(View.VISIBLE);
            }
            //集市，显示皇冠
            if (sellerVO.shopLevel > 0) {
                // The rank image is drawn with rank type 1 at the shop's level. It stays at the
                // layout's initial visibility when shopLevel is zero or less.
                mCredit.enableRankDraw();
                mCredit.setRankType(1, sellerVO.shopLevel);

                mCredit.setVisibility(View.VISIBLE);
                if (mLogo.getVisibility() == View.VISIBLE) {
                    RelativeLayout.LayoutParams mLogoLp = (RelativeLayout.LayoutParams) mLogo.getLayoutParams();
                    if (mLogoLp != null) {
                        // A RelativeLayout rule value of 0 clears ALIGN_LEFT. The logo is then
                        // anchored to the right of the credit image with an 8-unit gap, so the two
                        // no longer overlap.
                        mLogoLp.addRule(RelativeLayout.ALIGN_LEFT, 0);
                        mLogoLp.addRule(RelativeLayout.RIGHT_OF, mCredit.getId());
                        mLogoLp.leftMargin = CommonUtils.SIZE_8;
                        mLogo.setLayoutParams(mLogoLp);
                    }
                }
            }
        }
    }
}
