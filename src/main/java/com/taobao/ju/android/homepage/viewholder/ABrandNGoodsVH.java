/*
 * Binds one recycler row that shows a brand header above a row of that brand's goods, and builds
 * every child view in code on each bind. bind shows the row only when the item's mixType is 7 and
 * extend.nobleItems has at least three entries, and hides it otherwise. When shown, it stores the
 * goods list, derives one padding value from the screen width and the goods count, and rebuilds
 * the brand area and then the goods area; each area is cleared first so views do not pile up. Each
 * clickable view carries a type tag that onClick reads to choose between brand navigation and
 * goods navigation, and each choice first records a tracking click. The static and public helpers
 * at the end trim trailing price zeros, shrink parts of a price string, and shrink a text size
 * until the text fits a width.
 */
package com.taobao.ju.android.homepage.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.page.IcsLinearLayout;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.RatioFrameLayout;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.R;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.PriceFormaterUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.spm.SpmUtil;

import java.util.ArrayList;

public class ABrandNGoodsVH extends BaseViewHolder<com.taobao.ju.android.common.model.JuItemSummary> implements View.OnClickListener {

    /**
     * Values stored under the click-type tag key on clickable views; onClick unboxes the tag and
     * compares it with these to pick a branch.
     */
    private static final int CLICK_VIEW_TAG_FOR_A_BRAND = 0;
    private static final int CLICK_VIEW_TAG_FOR_N_GOODS = 1;

    /**
     * 品牌
     */
    private RelativeLayout mABrandLayout;
    /**
     * Recreated on every bind; initBrandInfo anchors the text block RIGHT_OF this view's id, so
     * initLogo must run first.
     */
    private JuImageView mLogoImg;
    /**
     * 商品
     */
    private IcsLinearLayout mNGoodsLayout;

    /**
     * The current row's nobleItems; each ContentItem reads its good from here by index, so it must
     * be set before initNGoodsLayout runs.
     */
    private ArrayList<com.taobao.ju.android.common.model.JuItemSummary> mGoods;

    // 状态颜色
    private int mBuyingColor = Color.parseColor("#E61414");// 正在抢 显示的 红色
    /**
     * Green marks a pre-sale state: promotion text uses it when activityStatus is not "1", and
     * prices use it when itemStatus is 0; red is used otherwise.
     */
    private int mPreHeatColor = Color.parseColor("#26A96D"); // 即将开抢，显示的 绿色

    // 基础设置
    private float mScreenWidth = 0;
    /**
     * Replaced in bind by 0.08 / (goods + 1); the default applies only before the first bind.
     */
    private float mPaddingRatio = 0.02f;
    /**
     * Pixel gap derived from mPaddingRatio and the screen width; it drives margins and item width
     * in both areas.
     */
    private float mPadding = 16;
    private float mPicRatio = 0.30666667f;

    private Context mContext = null;

    /**
     * Replaced by the nobleItems size on each bind; it sets how many ContentItems are built and
     * the divisor for each item's width.
     */
    private int mGoodsNum = 3;

    /**
     * The screen width is read once here and reused by every later size calculation; the two
     * container layouts are looked up by id from itemView.
     */
    public ABrandNGoodsVH(Context context, View itemView) {
        super(context, itemView);
        mContext = context;
        mScreenWidth = HardwareUtil.getScreenWidth(mContext);

        //取layout
        mABrandLayout = (RelativeLayout) itemView.findViewById(R.id.jhs_a_brand_layout);
        mNGoodsLayout = (IcsLinearLayout) itemView.findViewById(R.id.jhs_n_goods_layout);

    }

    /**
     * Both areas are rebuilt from scratch on each call rather than updated in place, so a recycled
     * holder shows only the current item's views.
     */
    @Override
    public void bind(JuItemSummary type, int position) {

        // mixType 7 为一品牌多商品
        if (type != null && type.mixType == 7
                && null != type.extend && null != type.extend.nobleItems && type.extend.nobleItems.size() >= 3) {
            itemView.setVisibility(View.VISIBLE);

            mGoodsNum = type.extend.nobleItems.size();
            mGoods = type.extend.nobleItems;
            // -------------设置间隙 -----------------
            mPaddingRatio = 0.02f * 4 / (mGoodsNum + 1);
            mPadding = mPaddingRatio * mScreenWidth;

            // The brand area is built before the goods area; both read the padding computed above.
            initABrandLayout();
            initNGoodsLayout();

        } else {
            // Rows that fail the check take no space; views built by an earlier bind stay in the
            // layouts but are hidden with the row.
            itemView.setVisibility(View.GONE);
        }
    }


    // -----------------------------------------------------------------
    private void initABrandLayout() {
        // The brand area is built only when its parent is a FrameLayout; the parent becomes the
        // click target, so taps anywhere on the header, including the non-clickable logo and
        // labels, reach onClick as a brand click.
        if (null != mABrandLayout) {
            FrameLayout surLayout = null;
            if (null != mABrandLayout.getParent() && mABrandLayout.getParent() instanceof FrameLayout) {
                surLayout = (FrameLayout) mABrandLayout.getParent();
            }
            if (null != surLayout) {
                surLayout.setOnClickListener(this);
                surLayout.setTag(R.id.jhs_home_recycler_item_view_click_id_type, CLICK_VIEW_TAG_FOR_A_BRAND);
                //-------------------------------------------------
                mABrandLayout.removeAllViews();
                // The cast is consistent with the FrameLayout parent checked above; fresh params
                // are created only when the view has none yet.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mABrandLayout.getLayoutParams();
                if (null == layoutParams) {
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                // Side margins are 1.2 times the padding: a padding of 21.6px gives 25px left and
                // right and 21px top and bottom after int truncation.
                layoutParams.setMargins((int) (mPadding * 1.2), (int) mPadding, (int) (mPadding * 1.2), (int) mPadding);
                mABrandLayout.setLayoutParams(layoutParams);

                // ------------LOGO-------------------------
                initLogo();
                // ------------Text-------------------------
                initBrandInfo();
                // ------------More Part ---------------------
                initMinisiteEntry();
            }
        }

    }

    /**
     * The logo is pinned left and centered vertically at a 2:1 ratio of 60/375 of the screen
     * width: a 375px screen gives 60x30 and a 1080px screen gives 172x86. When there is no logo
     * URL an empty URL is passed, and the default image id is set for that case.
     */
    private void initLogo() {
        // 品牌logo
        String logoStr = (mItem != null && mItem.materials != null && !StringUtil.isEmpty(mItem.materials.brandLogoUrl)) ? mItem.materials.brandLogoUrl : "";
        mLogoImg = new JuImageView(mContext);
        mLogoImg.setId(R.id.jhs_home_recycler_item_a_brand_n_goods_logo_img);
        mLogoImg.setDefaultImageId(R.drawable.jhs_pic_item_default);
        mLogoImg.setImageUrl(logoStr);
        mLogoImg.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT); // 左对齐
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);  // 竖直居中对齐
        layoutParams.width = (int) (mScreenWidth * 60 / 375);
        layoutParams.height = (int) (mScreenWidth * 60 / 375 / 2f);
        mABrandLayout.addView(mLogoImg, layoutParams);

    }


    /**
     * Builds a two-line block to the right of the logo: the brand name on top and, below it, the
     * promotion text joined to the time reminder.
     */
    private void initBrandInfo() {

        RelativeLayout textLayout = new RelativeLayout(mContext);
        // 打折活动信息
        String promotionText = (mItem != null && mItem.price != null && !StringUtil.isEmpty(mItem.price.promotion)) ? (mItem.price.promotion + "    ") : "";
        String timeRemind = mItem != null && mItem.remind != null ? mItem.remind.timeRemind : "";


        // These params carry no rules, so the brand name sits at the top-left of the block.
        RelativeLayout.LayoutParams  layoutParams  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 品牌name
        TextView brandNameText = new TextView(mContext);
        brandNameText.setText(mItem != null && mItem.baseInfo != null ? mItem.baseInfo.brandName : "");
        brandNameText.setGravity(Gravity.CENTER);
        brandNameText.setLines(1);
        brandNameText.setEllipsize(TextUtils.TruncateAt.END);
        brandNameText.setTextColor(Color.parseColor("#4A4A49"));
        brandNameText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        brandNameText.setId(R.id.jhs_home_recycler_item_a_brand_n_goods_brand_name);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // BELOW refers to the brand name's id, which must already be assigned, as it is a few
        // lines above.
        layoutParams2.addRule(RelativeLayout.BELOW, brandNameText.getId());
        // 打折信息
        TextView promitionText = new TextView(mContext);
        promitionText.setText(promotionText + timeRemind);
        promitionText.setGravity(Gravity.CENTER);
        promitionText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        // The color follows activityStatus: "1" gives red, and any other value or missing data
        // gives green.
        promitionText.setTextColor(mItem != null && mItem.baseInfo != null && "1".equals(mItem.baseInfo.activityStatus) ? mBuyingColor : mPreHeatColor);

        textLayout.addView(brandNameText, layoutParams);
        textLayout.addView(promitionText, layoutParams2);

        // The block width is the screen width minus half a padding, the logo width, and 115dp; on
        // a 1080px screen with a 21.6px padding, and if 115dp comes to 345px, this is 1080 - 10.8
        // - 172.8 - 345 = 551.4, giving 551px.
        float textSize = mScreenWidth - mPadding / 2 - mScreenWidth * 60 / 375 - HardwareUtil.dip2px(mContext, 115);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int)textSize, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // RIGHT_OF needs mLogoImg from this bind's initLogo call; the left margin of half a
        // padding separates the text from the logo.
        layoutParams1.addRule(RelativeLayout.RIGHT_OF, mLogoImg.getId()); // mLogo的右边
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL); // 中间对齐
        layoutParams1.setMargins((int) (mPadding / 2), 0, 0, 0);
        mABrandLayout.addView(textLayout, layoutParams1);

    }

    /**
     * Adds a fixed 100dp label pinned to the right edge and centered vertically; it has no
     * listener of its own, so taps on it reach the FrameLayout parent's brand click.
     */
    private void initMinisiteEntry() {

        TextView moreText = new TextView(mContext);
        moreText.setText("去品牌页逛逛 >");
        moreText.setTextColor(Color.parseColor("#999999"));
        moreText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        moreText.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(HardwareUtil.dip2px(mContext, 100), RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        mABrandLayout.addView(moreText, layoutParams);
    }

    // -----------------------------------------------------------------------
    private void initNGoodsLayout() {

        //移除所有view
        mNGoodsLayout.removeAllViews();
        // Builds one cell per good; the container is cleared first, so a rebind with a different
        // count leaves no stale cells.
        for (int i = 0; i < mGoodsNum; i++) {
            // Zero width with weight 1 gives every cell an equal share of the row.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            // The outer cells get a full padding on the outside edge and half a padding inside,
            // and the middle cells get half on both sides. Neighbouring halves add up to one
            // padding, so the row has goods + 1 equal gaps, which matches the ratio set in bind.
            if (i == 0) { // 第一个 距离左边多一点 其余attach紧凑点
                params.setMargins((int) mPadding, 0, (int) (mPadding / 2), (int) mPadding);
            } else if (i == (mGoodsNum - 1)) { //最后一个 距离右边 多一点边距
                params.setMargins((int) (mPadding / 2), 0, (int) mPadding, (int) mPadding);
            } else {
                params.setMargins((int) (mPadding / 2), 0, (int) (mPadding / 2), (int) mPadding);
            }
            // The index selects the good from mGoods and is later reported, plus one, as the click
            // sub-position.
            ContentItem childLayout = new ContentItem(mContext, i);
            childLayout.setOnClickListener(this);
            // Each cell is tagged as a goods click so that onClick can cast it back to ContentItem
            // and read its good.
            childLayout.setTag(R.id.jhs_home_recycler_item_view_click_id_type, CLICK_VIEW_TAG_FOR_N_GOODS);
            mNGoodsLayout.addView(childLayout, params);
        }

    }

    /**
     * One goods cell: a picture frame on top with a sold-count strip, and a price row below it. It
     * reads the outer holder's list, sizes and colors directly, so it must only be built during a
     * bind.
     */
    class ContentItem extends RelativeLayout {

        public com.taobao.ju.android.common.model.JuItemSummary good;
        /**
         * Zero-based position in nobleItems.
         */
        public int myIndex = 0;

        public ContentItem(Context context) {
            this(context, null);
        }

        public ContentItem(Context context, AttributeSet attrs) {
            super(context, attrs);
            init();
        }

        /**
         * Children are built only when the indexed good is non-null; a null entry leaves an empty
         * cell, and onClick returns early for it.
         */
        public ContentItem(Context context, int index) //参数index 表示商品在 nobleItems 中的下标
        {
            super(context, null);
            this.myIndex = index;
            good = mGoods.get(myIndex);
            if (good != null) {
                init();
            }

        }

        public RatioFrameLayout picViewLayout;
        public JuImageView bigPic;
        public TextView soldCount;

        public RelativeLayout labelViewLayout;
        public TextView priceText; //现价
        public TextView tagPriceText;//标价


        private void init() {
            initPicView();
            initLabelView();
        }

        /**
         * The image fills the frame, and the sold-count strip is pinned to the frame's bottom over
         * the image on a translucent black background.
         */
        private void initPicView() {
            picViewLayout = new RatioFrameLayout(getContext());
            picViewLayout.setForeground(getResources().getDrawable(R.drawable.jhs_item_foreground));

            FrameLayout.LayoutParams belowLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);


            FrameLayout.LayoutParams picViewLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            picViewLayoutParams.gravity = Gravity.BOTTOM;

            //---- 大图区域 --------------
            bigPic = new JuImageView(getContext());
            bigPic.setBackgroundResource(R.drawable.jhs_pic_item_default);
            bigPic.setImageUrl(good.picUrlNew);
            bigPic.setScaleType(ImageView.ScaleType.FIT_XY);

            //---- 售卖数量区域 --------------
            soldCount = new TextView(getContext());
            // The count comes straight from the good and is shown with the 件已售 suffix.
            soldCount.setText(String.valueOf(good.soldCount) + "件已售");
            soldCount.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            soldCount.setGravity(Gravity.CENTER);
            soldCount.setTextColor(getResources().getColor(R.color.jhs_c_white));
            soldCount.setBackgroundColor(Color.parseColor("#7f000000"));
            // The strip is hidden when itemStatus is 0, the same state that colors the price
            // green.
            soldCount.setVisibility(good.itemStatus == 0 ? View.GONE : View.VISIBLE);

            picViewLayout.addView(bigPic, belowLayoutParams);
            picViewLayout.addView(soldCount, picViewLayoutParams);
            // The id is set so the price row below can anchor itself BELOW this frame.
            picViewLayout.setId(R.id.jhs_home_recycler_item_a_brand_n_goods_pic_layout); // 设置id

            RelativeLayout.LayoutParams belowLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
            belowLayoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP);  //顶端对齐
            belowLayoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            addView(picViewLayout, belowLayoutParams1);
        }

        /**
         * Lays out the sale price and the original price side by side under the picture, split by
         * a 1px invisible divider in the middle.
         */
        private void initLabelView() {
            labelViewLayout = new RelativeLayout(getContext());

            // The cell width is recomputed rather than measured: on a 1080px screen with 3 goods
            // and a 21.6px padding it is (1080 - 86.4) / 3 = 331.2px. Each price then gets (331.2
            // - 1) / 2, truncated to 165px.
            float itemWidth = (mScreenWidth - mPadding * (mGoodsNum + 1)) / mGoodsNum;
            //除去中间分隔线，两个价格各占可用宽的一半
            int dividerWidth = 1;
            int priceTextWidth = (int) ((itemWidth - dividerWidth) / 2);
            int tagPriceWidth = (int) ((itemWidth - dividerWidth) / 2);

            //---------------- 分格 ----------------------
            TextView dividerText = new TextView(getContext());
            // The divider has no text and is centered in the row; both prices anchor to its id, so
            // it must have an id before those rules are added.
            dividerText.setId(R.id.jhs_home_recycler_item_a_brand_n_goods_price_divider);
            RelativeLayout.LayoutParams dividerLayoutParams = new RelativeLayout.LayoutParams(dividerWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dividerLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            //------------- 价格 --------------
            RelativeLayout.LayoutParams priceTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            //------------- 标签 --------------
            RelativeLayout.LayoutParams tagPriceTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            priceTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            priceTextLayoutParams.setMargins(0, 0, 0, 0);
            priceTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            // The sale price spans from the left edge to the divider, and the original price spans
            // from the divider to the right edge.
            priceTextLayoutParams.addRule(RelativeLayout.LEFT_OF, dividerText.getId());

            tagPriceTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            tagPriceTextLayoutParams.setMargins(0, 0, 0, 0);
            tagPriceTextLayoutParams.addRule(RelativeLayout.RIGHT_OF, dividerText.getId());

            String priceStr = PriceFormaterUtil.formatLongToString(good.activityPrice);

            priceText = new TextView(getContext());
            // The color depends on itemStatus: 0 gives green and anything else gives red.
            priceText.setTextColor(good.itemStatus == 0 ? mPreHeatColor : mBuyingColor);
            priceText.setId(R.id.jhs_home_recycler_item_a_brand_n_goods_price_text);
            priceText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            priceText.setPadding(0, 0, 0, 0);
            priceText.setSingleLine(true);

            //------------价格 大小问题 ---------------------
            priceStr = formatPrice(priceStr);
            // The first character and the decimal part are drawn at 70% size; the sizing below
            // measures the plain string at the paint's full size.
            SpannableString styledText = getSpannableString(priceStr);
            priceText.setText(styledText);

            // The sale price starts from the view's current paint size, shrinks until it fits
            // 165px less 5, and is capped at 13dp.
            float desiredPriceSize = getDesiredTextSize(priceText, priceStr, priceTextWidth, HardwareUtil.dip2px(mContext, 13));
            priceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredPriceSize);

            tagPriceText = new TextView(getContext());
            tagPriceText.setTextColor(Color.GRAY);
            tagPriceText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            tagPriceText.setSingleLine(true);
            tagPriceText.setPadding(0, 0, 0, 0);
            String tagPriceStr = PriceFormaterUtil.formatLongToString(good.originalPrice);
            //------------标签 大小问题 ---------------------
            tagPriceStr = formatPrice(tagPriceStr);
            getSpannableString(tagPriceStr);
            // The original price is shown as plain text with no size spans, sized the same way
            // against an 11dp cap.
            tagPriceText.setText(tagPriceStr);
            float desiredTagPriceTextSize = getDesiredTextSize(tagPriceText, tagPriceStr, tagPriceWidth, HardwareUtil.dip2px(mContext, 11));
            tagPriceText.setTextSize(TypedValue.COMPLEX_UNIT_PX, desiredTagPriceTextSize);

            // Draws the original price struck through.
            tagPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            labelViewLayout.addView(dividerText, dividerLayoutParams);
            labelViewLayout.addView(priceText, priceTextLayoutParams);
            labelViewLayout.addView(tagPriceText, tagPriceTextLayoutParams);

            RelativeLayout.LayoutParams belowLabelLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            belowLabelLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL); //水平居中
            // Places the price row under the picture frame, one padding below it.
            belowLabelLayoutParams.addRule(RelativeLayout.BELOW, picViewLayout.getId()); //在pic的下面
            belowLabelLayoutParams.setMargins(0, (int) mPadding, 0, 0);

            addView(labelViewLayout, belowLabelLayoutParams);

        }

    }

    // ---------------------------------------------------------------------------------------
    @Override
    public void onClick(View v) {

        // Every view given this listener also gets a click-type tag in the init methods, so the
        // unboxing always finds a value for those views.
        int clickType = (Integer) v.getTag(R.id.jhs_home_recycler_item_view_click_id_type);
        // The brand click is recorded even when there is no activity URL; navigation happens only
        // when the URL is non-empty, and the tracking spm is appended to the URL first.
        if (clickType == CLICK_VIEW_TAG_FOR_A_BRAND) {
            JParamBuilder builder = addUTClickPointForABrand(mItem, itemView);
            //跳转至品牌页
            if (null != mItem && mItem.baseInfo != null && StringUtil.isNotEmpty(mItem.baseInfo.activityUrl)) {

                JuNav.from(v.getContext()).toUri(SpmUtil.addSpm(mItem.baseInfo.activityUrl, builder.getSpm()));

            }
        } else if (clickType == CLICK_VIEW_TAG_FOR_N_GOODS && v instanceof ContentItem) {

            // The cast is safe only because the branch condition checked instanceof ContentItem.
            ContentItem contentItem = (ContentItem) v;
            com.taobao.ju.android.common.model.JuItemSummary noblegood = contentItem.good;
            if (null == noblegood) {
                return;
            }

            // Both ids are converted to decimal strings and stay null when the good lacks them;
            // they feed tracking and the detail fallback.
            String itemId = null;
            if (null != noblegood.itemId) {

                itemId = String.valueOf(noblegood.itemId.longValue());

            }

            String juId = null;
            if (null != noblegood.juId) {

                juId = String.valueOf(noblegood.juId.longValue());
            }

            //按商品点击
            JParamBuilder builder = addUTClickPointForNGoods(contentItem, itemId, juId);

            // A non-empty juItemUrl takes priority and opens by URL; otherwise the detail page
            // opens by ids. Both paths pass the spm and the advanced track params as extras.
            if (!TextUtils.isEmpty(contentItem.good.juItemUrl)) {

                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_SPM_URL.getName(), builder.getSpm());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JUT.updateNextAndGetSerializableDetailExposeParams(noblegood.trackParams));

                //跳转至商品详情
                JuNav.from(mContext).withExtras(bundle).toUri(noblegood.juItemUrl);

            } else {

                Bundle bundle = new Bundle();
                bundle.putString("ju_id", juId);
                bundle.putString("item_id", itemId);
                // Used as the spm only when no builder came back.
                String pointStr = "0.0.0.0";
                if (null != builder) {

                    pointStr = builder.getSpm();
                }
                bundle.putString(ParamType.PARAM_SPM_URL.getName(), pointStr);
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JUT.updateNextAndGetSerializableDetailExposeParams(noblegood.trackParams));
                // The bundle carries both ids as well as the itemId argument.
                JuNav.from(mContext).withExtras(bundle).toDetail(itemId, bundle);

            }


        }
    }


    // --------------------------------UT 添加 ----------------------------------------
    private JParamBuilder addUTClickPointForABrand(com.taobao.ju.android.common.model.JuItemSummary item, View itemView) {

        // The pager position and category name come from the holder's bundle and fall back to 0
        // and an empty title when there is no bundle.
        Integer pagerPos = 0;
        String categoryName = "";
        // 获取类别名称和顺序
        if (mBundle != null) {
            pagerPos = mBundle.getInt("pagerPos");
            categoryName = mBundle.getString("categoryName");
        }
        // The row's position in the list is reported as the main position; the brand header always
        // uses sub-position 0.
        int inListPosition = mItemInfo.inListPosition;
        //----------------埋点---------------------------
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_ITEM_ID.getName(), item.itemId)
                .add(ParamType.PARAM_JU_ID.getName(), item.juId)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), item.mixType)
                .add(ParamType.PARAM_SUB_POS.getName(), 0)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), inListPosition)
                        //---add one param 即品牌Id----
                .add(ParamType.PARAM_BRAND_ID.getName(), null != item.baseInfo ? item.baseInfo.activityId : null)
                .add(JUT.updateNextAndGetClickParams(item.trackParams));
        // Records the click against itemView, then caches the brand's activityId as a string, and
        // returns the builder so onClick can append its spm to the URL.
        JUT.click(itemView, builder, false);

        if (null != item.baseInfo) {
            JUT.cacheClickedBrandId(item.baseInfo.activityId + "");
        }
        JuLog.d("track", "click : " + builder);

        return builder;
    }

    /**
     * Same tracking as the brand click, but the ids come from the tapped good while the item type
     * and brand id come from the row. The sub-position is the cell index plus one, so the first
     * good reports 1 and the brand header keeps 0.
     */
    private JParamBuilder addUTClickPointForNGoods(ContentItem contentItem, String itemId, String juId) {

        com.taobao.ju.android.common.model.JuItemSummary item = contentItem.good;
        Integer pagerPos = 0;
        String categoryName = "";
        // 获取类别名称和顺序
        if (mBundle != null) {
            pagerPos = mBundle.getInt("pagerPos");
            categoryName = mBundle.getString("categoryName");
        }
        int inListPosition = mItemInfo.inListPosition;
        //----------------埋点---------------------------
        JParamBuilder builder = JParamBuilder.make(UTCtrlParam.JRT_LIST)
                .add(ParamType.PARAM_TITLE.getName(), categoryName)
                .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                .add(ParamType.PARAM_JU_ID.getName(), juId)
                .add(ParamType.PARAM_ITEM_TYPE.getName(), mItem.mixType)
                .add(ParamType.PARAM_SUB_POS.getName(), contentItem.myIndex +1)
                .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                .add(ParamType.PARAM_POS.getName(), inListPosition)
                        //---add one param 即品牌Id----
                .add(ParamType.PARAM_BRAND_ID.getName(), null != mItem.baseInfo ? mItem.baseInfo.activityId : null)
                .add(ParamType.PARAM_TAG.getName(), null != item.extend ? item.extend.fwType : null);
        JUT.click(itemView, builder, false);

        JuLog.d("track", "click : " + builder);

        // The clicked item id is cached, and may be null when the good has no itemId.
        JUT.cacheClickedItemId(itemId);


        return builder;
    }


    /**
     * Trims zeros after the decimal point, assuming two decimal digits: "12.00" becomes "12",
     * "12.50" becomes "12.5", and "12.05" is left unchanged. Without a dot, indexOf returns -1 and
     * the whole string is checked as the decimal part. priceStr must not be null.
     */
    public static String formatPrice(String priceStr) {
        //截取小数位数据
        String priceStrTemp = priceStr.substring(priceStr.indexOf(".") + 1);
        //第一位是0的情况
        if (0 == priceStrTemp.indexOf("0")) {
            if (1 == priceStrTemp.lastIndexOf("0")) {
                //最后一位也是0，则去掉小数点以及小数位
                priceStr = priceStr.substring(0, priceStr.length() - 3);
            }
        } else if (1 == priceStrTemp.indexOf("0") || !priceStrTemp.contains("0")) {
            // 小数点后第二位是0或不含0时，去掉最后一位
            priceStr = priceStr.substring(0, priceStr.length() - 1);
        }

        return priceStr;
    }


    /**
     * Shrinks the TextView's own paint one density step at a time until the text measures at most
     * deltaWidth - 5, then returns the smaller of that size and defaultSize. The nested call runs
     * the same loop on the same paint, so the outer check already passes once it returns. The
     * paint is changed in place, and the caller then applies the returned value with setTextSize.
     */
    public float getDesiredTextSize(TextView textView, String text, int deltaWidth, float defaultSize) {

        float newSizeValue = defaultSize;
        if (null != textView) {
            TextPaint paint = textView.getPaint();

            while (paint.measureText(text) > (deltaWidth - 5)) {
                float newSize = paint.getTextSize() - HardwareUtil.getDensity(mContext);
                paint.setTextSize(newSize);
                getDesiredTextSize(textView, text, deltaWidth, defaultSize);
            }

            if (paint.getTextSize() > defaultSize) {
                newSizeValue = defaultSize;
            } else {
                newSizeValue = paint.getTextSize();

            }
        }
        return newSizeValue;
    }


    /**
     * Marks the first character, and everything from the first dot to the end, at 70% size. For a
     * 5-character text with its dot at index 3, the spans cover 0–1 and 3–5. The text must be
     * non-empty, or substring(0, 1) throws.
     */
    public SpannableString getSpannableString(String text){
        SpannableString styledText;
        int lastIndex = text.indexOf(".");
        String firstPart;
        String middlePart;
        String lastPart;
        // With no dot, only the first character is shrunk.
        if(lastIndex == -1){
            firstPart = text.substring(0, 1);
            lastPart = text.substring(1);
            styledText = new SpannableString(firstPart + lastPart);
            styledText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else{
            firstPart = text.substring(0, 1);
            middlePart = text.substring(1, lastIndex);
            lastPart = text.substring(lastIndex);
            styledText = new SpannableString(firstPart + middlePart + lastPart);
            styledText.setSpan(new RelativeSizeSpan(0.7f), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // lastIndex plus the length of lastPart equals the text length, so this span always
            // runs to the end.
            styledText.setSpan(new RelativeSizeSpan(0.7f), lastIndex, lastIndex + lastPart.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styledText;
    }

}
