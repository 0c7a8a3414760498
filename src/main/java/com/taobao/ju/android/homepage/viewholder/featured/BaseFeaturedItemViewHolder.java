/*
 * Builds the card for one featured homepage entry entirely in code, sizing every child from a
 * single per-unit scale so the layout keeps its proportions on any screen width. The constructor
 * assembles a root frame holding a subtitle strip, a goods block and a hidden sold-out overlay. It
 * asks the subclass to fill the empty sold-count container through initView. bind fills the
 * subtitle, then the first item's goods fields, then hands off to the subclass's bindView, and
 * onViewRecycled clears those views again. Taps on the root open the card's url and taps on the
 * goods block open the first item's url, each after a click is tracked.
 */
package com.taobao.ju.android.homepage.viewholder.featured;

import android.content.Context;
import android.graphics.Rect;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.homepage.HomepageResIds;
import com.taobao.ju.android.homepage.model.JuCardsSummary;
import com.taobao.ju.android.homepage.widget.HRecycler;
import com.taobao.ju.android.sdk.utils.DisplayUtils;
import com.taobao.ju.track.builder.ClickBuilder;
import com.taobao.ju.track.spm.SpmUtils;

/**
 * Suppresses warnings from the single-argument Resources.getDrawable and getColor calls used
 * below.
 */
@SuppressWarnings("deprecation")
public abstract class BaseFeaturedItemViewHolder extends
        BaseViewHolder<JuCardsSummary.Card> implements View.OnClickListener,
        HRecycler.OnItemChangeListener {

    /**
     * 子类可以修改的view
     */

    protected FrameLayout mRoot;
    /**
     * Subtitle strip across the top of the root, filled by bindGroup from the card's own title and
     * icon.
     */
    protected FeaturedSubTitleLayout mSubTitleLay;
    /**
     * Goods block that holds every mGoods* child created in initGoods; it has its own click
     * handling, separate from the root's.
     */
    protected FrameLayout mGoodsLay;
    protected JuImageView mGoodsPic;
    protected JuImageView mGoodsSoldOut;
    protected JuImageView mGoodsPicIcon;
    protected TextView mGoodsTitle;
    protected JuImageView mGoodsCountryIcon;
    protected TextView mGoodsDescribe;
    protected JuImageView mGoodsLogo;
    protected TextView mGoodsActivePrice;
    protected TextView mGoodsOriPrice;
    /**
     * Empty container created by initGoods and handed to the subclass's initView to fill.
     */
    protected ViewGroup mGoodsSoldCountLay;

    /**
     * Pixels per design unit; each size and margin in this class is a design number multiplied by
     * it and truncated to int.
     */
    protected float mHaploidSize;

    /**
     * Returns true only when the view's locally visible rectangle is at least 80% of both w and h,
     * e.g. w=100, h=50 with 85x40 visible passes because 85 >= 80 and 40 >= 40. A null view, or
     * one with no visible part, gives false.
     */
    public boolean checkShowInCurScreen(View view, int w, int h) {
        boolean showPg = false;
        if (view != null) {
            Rect visualRect = new Rect();
            if (view.getLocalVisibleRect(visualRect)) {
                if ((visualRect.width() >= w * 0.8)
                        && (visualRect.height() >= h * 0.8)) {
                    showPg = true;
                }
            }
        }
        return showPg;
    }

    public BaseFeaturedItemViewHolder(Context context, View itemView) {
        super(context, itemView);
        // sizes are laid out against a 375-unit wide screen
        mHaploidSize = DisplayUtils.getScreenWidth(context) / 375.0F;
        // On a 750 px wide screen the scale is 2, so this outer wrapper becomes 694 x 374 px,
        // centred horizontally.
        FrameLayout.LayoutParams rootLP = new FrameLayout.LayoutParams(
                (int) (347 * mHaploidSize),
                (int) (187 * mHaploidSize));
        rootLP.gravity = Gravity.CENTER_HORIZONTAL;
        itemView.findViewById(HomepageResIds.Ids.jhs_home_featrued_root_lay).setLayoutParams(rootLP);
        mRoot = (FrameLayout) itemView.findViewById(HomepageResIds.Ids.jhs_home_featrued_root);
        mRoot.setForeground(context.getResources().getDrawable(HomepageResIds.DrawableResources.jhs_item_foreground));
        // The cast needs the root's parent to have given it margin-capable layout params; the root
        // is then inset 10 units on each side.
        ViewGroup.MarginLayoutParams mRootMarginLP = (ViewGroup.MarginLayoutParams) mRoot
                .getLayoutParams();
        mRootMarginLP.setMargins((int) (10 * mHaploidSize),
                0, (int) (10 * mHaploidSize), 0);
        mRoot.setLayoutParams(mRootMarginLP);
        // onClick tells the root and the goods block apart by identity, so both register this same
        // holder.
        mRoot.setOnClickListener(this);

        // Subtitle strip is 29 units tall and hugs the start edge, with 10-unit side margins.
        mSubTitleLay = new FeaturedSubTitleLayout(context);
        FrameLayout.LayoutParams subTitleLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (29 * mHaploidSize));
        subTitleLP.gravity = Gravity.START;
        subTitleLP.setMargins((int) (10 * mHaploidSize),
                0, (int) (10 * mHaploidSize), 0);
        mRoot.addView(mSubTitleLay, subTitleLP);
        // Goods block starts 40 units down, below the subtitle strip, and is 120 units tall to
        // match the square picture inside it.
        mGoodsLay = new FrameLayout(context);
        FrameLayout.LayoutParams goodsLayLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (120 * mHaploidSize));
        goodsLayLP.leftMargin = (int) (10 * mHaploidSize);
        goodsLayLP.topMargin = (int) (40 * mHaploidSize);
        mRoot.addView(mGoodsLay, goodsLayLP);
        mGoodsLay.setOnClickListener(this);
        mGoodsLay.setForeground(context.getResources().getDrawable(HomepageResIds.DrawableResources.jhs_item_foreground));

        // initGoods must run first because it is what creates mGoodsSoldCountLay. If it returned
        // early, the container would stay null and the subclass's initView would be skipped.
        initGoods(context, mGoodsLay);
        if (mGoodsSoldCountLay != null) {
            initView(context, mGoodsSoldCountLay);
        }

        // The overlay is added to the root after the goods block, so it is drawn above it. It
        // stays GONE until bindGoods sees a sold-out status.
        mGoodsSoldOut = new JuImageView(context);
        mGoodsSoldOut.setScaleType(ImageView.ScaleType.FIT_XY);
        mGoodsSoldOut.setBackgroundResource(HomepageResIds.DrawableResources.jhs_im_detail_soldout);
        FrameLayout.LayoutParams soldoutLP = new FrameLayout.LayoutParams(
                (int) (82 * mHaploidSize),
                (int) (82 * mHaploidSize));
        soldoutLP.leftMargin = (int) (62 * mHaploidSize);
        soldoutLP.topMargin = (int) (91 * mHaploidSize);
        mRoot.addView(mGoodsSoldOut, soldoutLP);
        mGoodsSoldOut.setVisibility(View.GONE);
    }

    /**
     * Order matters: the subclass's bindView runs last, so it can override anything bindGroup or
     * bindGoods set.
     */
    @Override
    public void bind(JuCardsSummary.Card data, int position) {
        bindGroup(data, position);
        bindGoods(data, position);
        bindView(data, position);

    }

    /**
     * bindGoods only writes a view when its source field is non-empty. Clearing here is what stops
     * a reused holder from showing the previous card's title, images or prices.
     */
    @Override
    public void onViewRecycled() {
        if (mGoodsTitle != null) {
            mGoodsTitle.setText("");
        }
        if (mSubTitleLay != null) {
            mSubTitleLay.onRecycled();
        }
        if (mGoodsPic != null) {
            mGoodsPic.setImageUrl(null);
        }
        if (mGoodsPicIcon != null) {
            mGoodsPicIcon.setImageUrl(null);
        }
        if (mGoodsSoldOut != null) {
            mGoodsSoldOut.setVisibility(View.GONE);
        }
        if (mGoodsLogo != null) {
            mGoodsLogo.setImageUrl(null);
            mGoodsLogo.setVisibility(View.GONE);
        }
        if (mGoodsCountryIcon != null) {
            mGoodsCountryIcon.setImageUrl(null);
        }
        if (mGoodsDescribe != null) {
            mGoodsDescribe.setText("");
        }
        if (mGoodsOriPrice != null) {
            mGoodsOriPrice.setText("");
        }
        if (mGoodsActivePrice != null) {
            mGoodsActivePrice.setText("");
        }
        super.onViewRecycled();
    }

    /**
     * Subclass hook that cancels any pending animation work it scheduled.
     */
    protected abstract void removeSpecialAnimaRunnable();

    /**
     * Subclass hook that builds its own views inside the given container; it is called once from
     * the constructor.
     */
    protected abstract void initView(Context context, ViewGroup container);

    protected abstract void bindView(JuCardsSummary.Card data,
                                     int position);

    /**
     * Subclass hook for its own animation; onItemSelected calls it with animation=true and
     * center=false.
     */
    protected abstract void doSpecialAnimation(boolean animation,boolean center);

    /**
     * Reacts only when the selected position equals the position this holder is currently bound
     * to.
     */
    @Override
    public void onItemSelected(int position) {
        if (mPosition == position) {
            doSpecialAnimation(true,false);
        }
    }

    /**
     * Scroll progress is ignored; only selection triggers the animation.
     */
    @Override
    public void onItemScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onClick(View v) {
        // Taps inside the goods block go to its own listener and reach the second branch; taps
        // elsewhere on the card reach the first.
        if (v == mRoot){
            utClickPointForSubTitle((JuCardsSummary.Card) mItem, mRoot);

        }else if (v == mGoodsLay){
            utClickPointForGoods((JuCardsSummary.Card) mItem, mGoodsLay);
        }
    }


    /**
     * Does nothing, not even tracking, unless the card has a non-empty baseInfo url. The click is
     * always recorded against mRoot. When a click builder exists, its spm value is appended to the
     * url before navigating; otherwise the raw url is opened.
     */
    private void utClickPointForSubTitle(JuCardsSummary.Card card,
                                               View view) {
        if (card != null && card.baseInfo != null && !TextUtils.isEmpty(card.baseInfo.url)) {
            ClickBuilder clickBuilder = card.getClickBuilder();
            UserTrack.click(mRoot,clickBuilder,false);
            if (clickBuilder != null) {
                JuNavigator.from(mContext).toUri(SpmUtils.addSpm(card.baseInfo.url, clickBuilder.getSpm()));
            } else {
                JuNavigator.from(mContext).toUri(card.baseInfo.url);
            }
        }
    }
    /**
     * Uses only the first entry of card.items, the same item bindGoods shows, and requires it to
     * have a non-empty url. Tracking and spm handling follow the subtitle path, but the click is
     * recorded against the passed view.
     */
    private void utClickPointForGoods(JuCardsSummary.Card card,
                                               View view) {
        if (card != null && card.items != null && card.items.size() > 0
                && card.items.get(0) != null && card.items.get(0).baseInfo != null && !TextUtils.isEmpty(card.items.get(0).baseInfo.url)) {
            JuCardsSummary.Card.CardItem cardItem = card.items.get(0);
            if (cardItem != null && cardItem.baseInfo != null){
                ClickBuilder clickBuilder = cardItem.getClickBuilder();
                JuCardsSummary.Card.CardItem.ItemBaseInfo baseInfo = cardItem.baseInfo;
                UserTrack.click(view, clickBuilder, false);
                if (clickBuilder != null) {
                    JuNavigator.from(mContext).toUri(SpmUtils.addSpm(baseInfo.url, clickBuilder.getSpm()));
                } else {
                    JuNavigator.from(mContext).toUri(baseInfo.url);
                }
            }
        }
    }


    /**
     * bind group data
     */
    private void bindGroup(JuCardsSummary.Card data, int position) {
        // Leaves the strip unchanged when the card or its baseInfo is null, so it keeps whatever
        // onViewRecycled left.
        if (data != null && mSubTitleLay != null
                && data.baseInfo != null){
            mSubTitleLay.updateData(data.baseInfo.title,data.baseInfo.titleIcon);
        }
    }

    /**
     * Lays out a 120-unit square picture on the left and a text column starting 135 units in. The
     * column stacks the title at 3 units down, the description row at 27, the price row at 57 and
     * the sold-count container at 96. A null container creates nothing, leaving every goods field
     * null.
     */
    private void initGoods(Context c, ViewGroup g) {
        if (g == null) {
            return;
        }
        mGoodsPic = new JuImageView(c);
        // Light grey background shows in the picture area until an image loads.
        mGoodsPic.setBackgroundColor(0xffeeeeee);
        mGoodsPic.setScaleType(ImageView.ScaleType.FIT_XY);
        FrameLayout.LayoutParams goodsPicLP = new FrameLayout.LayoutParams(
                (int) (120 * mHaploidSize),
                (int) (120 * mHaploidSize));

        g.addView(mGoodsPic, goodsPicLP);
        mGoodsPicIcon = new JuImageView(c);
        FrameLayout.LayoutParams goodsPicIconLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (14 * mHaploidSize));

        mGoodsPicIcon.setBoxDimen(0,
                (int) (14 * mHaploidSize));
        g.addView(mGoodsPicIcon, goodsPicIconLP);
        mGoodsTitle = new TextView(c);
        mGoodsTitle.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mGoodsTitle.setTextColor(0xff333333);
        // Text sizes are given in raw pixels because they are already scaled, e.g. 16 units at
        // scale 2 gives 32 px.
        mGoodsTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (16 * mHaploidSize));
        mGoodsTitle.setSingleLine();
        mGoodsTitle.getPaint().setFakeBoldText(true);
        mGoodsTitle.setEllipsize(TextUtils.TruncateAt.END);
        FrameLayout.LayoutParams goodsTitleLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (22 * mHaploidSize));
        goodsTitleLP.leftMargin = (int) (135 * mHaploidSize);
        goodsTitleLP.topMargin = (int) (3 * mHaploidSize);
        g.addView(mGoodsTitle, goodsTitleLP);

        // Horizontal row so the optional country icon sits directly before the description text.
        LinearLayout describeLay = new LinearLayout(c);
        describeLay.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams describeLayLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (20 * mHaploidSize));
        describeLayLP.leftMargin = (int) (135 * mHaploidSize);
        describeLayLP.topMargin = (int) (27 * mHaploidSize);
        g.addView(describeLay, describeLayLP);
        mGoodsCountryIcon = new JuImageView(c);
        LinearLayout.LayoutParams goodsCountryIconLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                (int) (16 * mHaploidSize));
        goodsCountryIconLP.gravity = Gravity.CENTER_VERTICAL;
        mGoodsCountryIcon.setBoxDimen(0,
                (int) (16 * mHaploidSize));
        describeLay.addView(mGoodsCountryIcon, goodsCountryIconLP);
        mGoodsDescribe = new TextView(c);
        mGoodsDescribe.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        mGoodsDescribe.setTextColor(0xff999999);
        mGoodsDescribe.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (13 * mHaploidSize));
        mGoodsDescribe.setSingleLine();
        mGoodsDescribe.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams gooodsDescribeLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        describeLay.addView(mGoodsDescribe, gooodsDescribeLP);

        // Price row: the active price comes first, then the original price 12 units to its right,
        // both aligned to the bottom.
        LinearLayout bottomLay = new LinearLayout(c);
        bottomLay.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams linearLayoutLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (26 * mHaploidSize));
        linearLayoutLP.leftMargin = (int) (135 * mHaploidSize);
        linearLayoutLP.topMargin = (int) (57 * mHaploidSize);
        g.addView(bottomLay, linearLayoutLP);

        mGoodsActivePrice = new TextView(c);
        mGoodsActivePrice.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        mGoodsActivePrice.setTextColor(0xff999999);
        mGoodsActivePrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (20 * mHaploidSize));
        LinearLayout.LayoutParams goodsActiveLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        bottomLay.addView(mGoodsActivePrice, goodsActiveLP);

        mGoodsOriPrice = new TextView(c);
        mGoodsOriPrice.setGravity(Gravity.BOTTOM | Gravity.LEFT);
        mGoodsOriPrice
                .setTextColor(0xff999999);
        mGoodsOriPrice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                (int) (14 * mHaploidSize));
        mGoodsOriPrice.setSingleLine();
        mGoodsOriPrice.setEllipsize(TextUtils.TruncateAt.END);
        // The 2-unit bottom padding lifts the smaller original price slightly off the row's bottom
        // edge.
        mGoodsOriPrice.setPadding(0,0,0,(int)(2 * mHaploidSize));
        LinearLayout.LayoutParams goodsOriLP = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        goodsOriLP.leftMargin = (int) (12 * mHaploidSize);
        bottomLay.addView(mGoodsOriPrice, goodsOriLP);
        mGoodsSoldCountLay = new FrameLayout(c);
        FrameLayout.LayoutParams goodsSoldCountLP = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (int) (24 * mHaploidSize));
        goodsSoldCountLP.leftMargin = (int) (135 * mHaploidSize);
        goodsSoldCountLP.topMargin = (int) (96 * mHaploidSize);
        g.addView(mGoodsSoldCountLay, goodsSoldCountLP);
    }

    /**
     * bind and show goods datas
     */
    private void bindGoods(JuCardsSummary.Card data, int position) {
        // A negative position or an empty item list returns before touching any goods view, so
        // they keep their cleared or earlier state.
        if (position < 0 || data == null ||
                data.items == null || data.items.size() <= 0){
            return;
        }
        JuCardsSummary.Card.CardItem cardItem = data.items.get(0);
        if (cardItem == null || cardItem.baseInfo == null){
            return;
        }

        if (mGoodsSoldOut != null) {
            // The overlay is visible only for the exact status "soldout"; any other value,
            // including null, hides it.
            mGoodsSoldOut.setVisibility("soldout".equals(cardItem.baseInfo.itemStatus) ? View.VISIBLE : View.GONE);
        }

        if (mGoodsPic != null && !TextUtils.isEmpty(cardItem.baseInfo.pictureUrl)){
            mGoodsPic.setImageUrl(cardItem.baseInfo.pictureUrl);
        }
        if (mGoodsPicIcon != null && !TextUtils.isEmpty(cardItem.baseInfo.pictureCornerIcon)){
            mGoodsPicIcon.setImageUrl(cardItem.baseInfo.pictureCornerIcon);
        }

        if (mGoodsTitle != null && !TextUtils.isEmpty(cardItem.baseInfo.title)){
            mGoodsTitle.setText(cardItem.baseInfo.title);
        }
        // Records whether the icon is shown so the description can start with a separating space.
        boolean hasCountryIcon =false;
        if (mGoodsCountryIcon != null){
            if (!TextUtils.isEmpty(cardItem.baseInfo.subTitleIcon)) {
                mGoodsCountryIcon.setImageUrl(cardItem.baseInfo.subTitleIcon);
                mGoodsCountryIcon.setVisibility(View.VISIBLE);
                hasCountryIcon = true;
            }else{
                mGoodsCountryIcon.setImageUrl(null);
                mGoodsCountryIcon.setVisibility(View.GONE);
            }
        }

        if (mGoodsDescribe != null && !TextUtils.isEmpty(cardItem.baseInfo.subTitle)){
            mGoodsDescribe.setText((hasCountryIcon ? " " : "")+cardItem.baseInfo.subTitle);
        }

        if (mGoodsActivePrice != null){
            // Green for status "blank", the main colour for anything else. This replaces the grey
            // set in initGoods on every bind.
            mGoodsActivePrice.setTextColor("blank".equals(cardItem.baseInfo.itemStatus) ?
                    mContext.getResources().getColor(HomepageResIds.Colors.jhs_c_green) : mContext.getResources().getColor(HomepageResIds.Colors.jhs_c_main));
            if (TextUtils.isEmpty(cardItem.baseInfo.actPriceText)){
                // A fixed placeholder text is shown while no active price text is present.
                mGoodsActivePrice.setText("加载中");
            }else{
                // Prefixes a yen sign and shrinks only that first character to 14 units, leaving
                // the digits at 20. For example, "39.9" becomes "¥39.9", with span 0..1 covering
                // the sign.
                String activePrice= "\u00A5" + cardItem.baseInfo.actPriceText;
                Spannable WordtoSpan = new SpannableString(activePrice);
                WordtoSpan.setSpan(new AbsoluteSizeSpan((int) (14 * mHaploidSize), false),0,1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE );
                mGoodsActivePrice.setText(WordtoSpan);
            }

        }
        // With no original price text, this view is left as is.
        if (mGoodsOriPrice != null && !TextUtils.isEmpty(cardItem.baseInfo.originPriceText)){
            // Equal prices, e.g. both "39.9", blank the original price so no struck-through
            // duplicate appears. An empty active price always takes the strike-through branch.
            if (!TextUtils.isEmpty(cardItem.baseInfo.actPriceText) && cardItem.baseInfo.originPriceText.equals(cardItem.baseInfo.actPriceText)){
                mGoodsOriPrice.setText("");
            }else{
                String originPrice = "\u00A5" + cardItem.baseInfo.originPriceText;
                Spannable originStrike = new SpannableString(originPrice);
                // The strike runs across the whole string, including the yen sign.
                originStrike.setSpan(new StrikethroughSpan(),0, originPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mGoodsOriPrice.setText(originStrike);
            }

        }
    }

}
