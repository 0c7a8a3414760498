/*
 * Shows one previously recorded deal item in a RecyclerView row and handles taps on it. The
 * constructor looks up the child views once and registers the holder as click and long-click
 * listener on the row root. bind then stores the item and fills in picture, title, prices and
 * status label, each step reading the shared mItem field. A tap opens the item detail page with
 * the item's ids and tracking parameters, then reports a click event with the row position. A long
 * press hands the root view and position to the listener supplied by the owning list fragment.
 */
package com.taobao.ju.android.ui.myju.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PriceFormatter;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.ui.myju.RecordedItemListFragment;
import com.taobao.ju.android.utils.JuStatusHelper;
import com.taobao.ju.android.utils.SpanTextUtils;
import com.taobao.ju.track.builder.TrackBuilder;

public class RecordedItemViewHolder extends android.support.v7.widget.RecyclerView.ViewHolder implements
                                                                                              View.OnClickListener,View.OnLongClickListener {

    private JuImageView mGoodPic;

    private ImageView   mSoldOutPic;

    private JuItemSummary mItem;

    private TextView    mTitle;

    private TextView    mOriginPrice;

    private TextView    mPrice;

    private TextView    mState;

    private View        mRoot;

    protected int       mColor = Color.parseColor("#fa215f");

    protected int mJutouColor = Color.parseColor("#19aa6b");

    /**
     * Bit set tested by hasFeature; it starts at 0, so no feature bit is set until something
     * assigns it.
     */
    protected int       mFlags = 0;

    /**
     * Single-bit feature value meant to be tested with hasFeature against mFlags.
     */
    public final static int FEATURE_COLLECT = 0x0001;

    private Context mContext;

    private RecordedItemListFragment.ItemLongClickListener mItemLongClickListener;

    /**
     * The context supplies resources and navigation; the long-click listener is called on every
     * long press without a null check.
     */
    public RecordedItemViewHolder(Context context, View root, RecordedItemListFragment.ItemLongClickListener itemLongClickListener){
        super(root);
        mContext = context;
        mItemLongClickListener = itemLongClickListener;
        mRoot = root;
        mRoot.setOnClickListener(this);
        mRoot.setOnLongClickListener(this);
        initView();
    }

    /**
     * Every id must exist in the row layout: findViewById returns null for a missing id, and the
     * later setters would then throw.
     */
    private void initView(){
        mGoodPic = (JuImageView) mRoot.findViewById(R.id.jhs_ivJuItem);
        mSoldOutPic = (ImageView) mRoot.findViewById(R.id.jhs_item_sold_out_pic);
        mTitle = (TextView) mRoot.findViewById(R.id.jhs_tv_title);
        mOriginPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_origin_price);
        mPrice = (TextView) mRoot.findViewById(R.id.jhs_tv_price);

        mState = (TextView) mRoot.findViewById(R.id.jhs_tv_state);
    }

    /**
     * mItem must be assigned before the setters because all of them read it. With a null item only
     * the picture is cleared; title, prices and state return early and keep the text of the
     * previously bound item.
     */
    public void bind(JuItemSummary itemSummary) {
        this.mItem = itemSummary;
        setPic();
        setTitle();
        setPrice();
        setState();

    }

    /**
     * The label checks run in order, so an item whose label contains both "5miaosha" and "iyhq"
     * gets the "5miaosha" formatting. A missing name becomes empty text.
     */
    private void setTitle() {
        if (mItem != null) {
            if (mItem.baseinfo != null && mItem.baseinfo.itemLabel != null
                    && mItem.baseinfo.itemLabel.contains("5miaosha")) {

                mTitle.setText(SpanTextUtils.formatTitle(mItem.name != null ? mItem.name.shortName : "", mContext.getResources(), "5miaosha"));
            } else if(mItem.baseinfo != null
                    && mItem.baseinfo.itemLabel != null
                    && mItem.baseinfo.itemLabel.contains("iyhq")) {
                mTitle.setText(SpanTextUtils.formatTitle(
                        mItem.name != null ? mItem.name.shortName : "",
                        mContext.getResources(), "iyhq"));
            } else {
                mTitle.setText(mItem.name != null ? mItem.name.shortName : "");
            }
        }
    }

    /**
     * Every path calls setImageUrl, so a recycled row always has its image request replaced, with
     * null when there is no picture URL.
     */
    private void setPic() {
        if (mItem != null && mItem.baseinfo != null && !TextUtils.isEmpty(mItem.baseinfo.picUrlNew)) {
            mGoodPic.setImageUrl(mItem.baseinfo.picUrlNew);
        } else {
            mGoodPic.setImageUrl(null);
        }
    }

    /**
     * The price colour changes only when itemStatus is non-empty: "blank" gets the will-begin
     * colour, any other status the main colour. With no status, the colour from the previous
     * binding stays.
     */
    private void setPrice() {
        if (mItem != null && mItem.price != null ) {
            if(mItem.baseinfo != null && !TextUtils.isEmpty(mItem.baseinfo.itemStatus)){
                mPrice.setTextColor(mItem.baseinfo.itemStatus.equals("blank") ? mContext
                        .getResources().getColor(R.color.jhs_WillBegin)
                        : mContext.getResources().getColor(
                        R.color.jhs_c_main));
            }
            setPriceDeal(mItem.price.actPrice, mPrice);
            if (mItem.price != null && mItem.price.origPrice != null) {
                if (mItem.price.actPrice != null) {
                    // Equal formatted prices mean no discount, so the original-price slot shows
                    // the "限量" label instead. setFlags replaces all paint flags, which also clears
                    // a strikethrough left by a recycled row.
                    if(PriceFormatter.formatPrice(mItem.price.actPrice).equals(PriceFormatter.formatPrice(mItem.price.origPrice))){
                        mOriginPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                        mOriginPrice.setText("限量");
                    }
                    else {
                        mOriginPrice.getPaint().setFlags(
                                Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                        setPriceDeal(mItem.price.origPrice, mOriginPrice);
                    }
                } else {
                    mOriginPrice.getPaint().setFlags(
                            Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
                    setPriceDeal(mItem.price.origPrice, mOriginPrice);
                }
            } else {
                // Cleared rather than left alone so a recycled row does not keep the previous
                // item's original price.
                mOriginPrice.setText("");
            }
        }
    }

    /**
     * Builds a currency string with a smaller symbol and fraction. Example: "12.50" splits into
     * "12" and ".50", giving "¥12.50". The symbol span covers 0..1, and the fraction span runs
     * from 2+1=3 to 2+3+1=6, scaling ".50" to 0.83. "12" gives "¥12" with only the symbol shrunk.
     * An empty or null price shows "加载中".
     */
    private void setPriceDeal(String actPrice, TextView view) {
        SpannableString spannableString;
        String price = "", xiaoshu = "";

        if (TextUtils.isEmpty(actPrice)) {
            view.setText("加载中");
        } else {
            // The dot is escaped because String.split takes a regular expression.
            if (actPrice.contains(".")) {
                price = actPrice.split("\\.")[0];
                xiaoshu = "." + actPrice.split("\\.")[1];
            }

            if (TextUtils.isEmpty(xiaoshu)) {
                spannableString = new SpannableString("¥" + actPrice);
                spannableString.setSpan(
                        new RelativeSizeSpan(0.83f),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("¥" + price + xiaoshu);
                spannableString.setSpan(
                        new RelativeSizeSpan(0.83f),
                        0, 1,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString
                        .setSpan(new RelativeSizeSpan(0.83f),
                                price.length() + 1,
                                price.length() + xiaoshu.length() + 1,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            view.setText(spannableString);
        }
    }

    /**
     * True only when every bit of feature is present in mFlags. Example: mFlags 0 and
     * FEATURE_COLLECT 1 give 0 & 1 = 0, not 1, so false. A feature of 0 always returns true.
     */
    public boolean hasFeature(int feature) {
        return (mFlags & feature) == feature;
    }

    private void setState() {
        processState(mItem, mState, mSoldOutPic);
    }

    /**
     * Three cases: status "avil", a status MixType counts as sold out, and every other status. The
     * background colour is applied last in all three cases.
     */
    private void processState(JuItemSummary itemSummary, TextView txtState, ImageView soldOutView) {
        if (itemSummary == null || itemSummary.baseinfo == null) {
            return;
        }

        // Hidden up front so a recycled row does not keep the badge; only the sold-out case shows
        // it again.
        soldOutView.setVisibility(View.GONE);

        if ("avil".equals(itemSummary.baseinfo.itemStatus)) {
            soldOutView.setVisibility(View.GONE);
            // Any positive count shows "N" plus the sold description, with the number coloured by
            // changeSoldCountDescColor; zero shows the zero-sales text.
            if (itemSummary.remind != null && itemSummary.remind.soldCount > 0) {
                changeSoldCountDescColor(txtState, itemSummary.remind.soldCount + " "
                        + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                txtState.setText(mContext.getResources().getString(
                        R.string.jhs_item_sold_zero_desc));
            }

            changeShapeColor(txtState, 0);

            txtState.setTextColor(mContext.getResources().getColor(
                    R.color.jhs_itemListExtraInfo));

        } else if (MixType.isSoldout(itemSummary.baseinfo.itemStatus)) {
            soldOutView.setVisibility(View.VISIBLE);

            // Sold-out items show their count only from 1000 sales up. Below that, for example at
            // 999, the plain sold-out text is shown.
            if (itemSummary.remind != null && itemSummary.remind.soldCount >= 1000) {
                changeSoldCountDescColor(txtState, itemSummary.remind.soldCount + " "
                        + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                txtState.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
            }

            changeShapeColor(txtState, 0);

            txtState.setTextColor(mContext.getResources().getColor(
                    R.color.jhs_itemListExtraInfo));
        } else {
            soldOutView.setVisibility(View.GONE);
            txtState.setTextColor(Color.WHITE);

            // Looked up for every status, though "blank" then replaces it with fixed text.
            String originStr = JuStatusHelper.getItemStateText(itemSummary.baseinfo.itemStatus);

            if("blank".equals(itemSummary.baseinfo.itemStatus)) {
                txtState.setText("即将开始");
            } else {
                txtState.setText(originStr);
            }
        }

        // Overrides any background set above: transparent for every status except "blank".
        txtState.setBackgroundColor(getItemStateBgColor(mContext, itemSummary.baseinfo.itemStatus));
    }

    /**
     * The cast fails when the background is not a GradientDrawable, and a null background fails on
     * setColor. Both exceptions are logged and the background is left unchanged.
     */
    private void changeShapeColor(TextView textView, int color) {
        try {
            GradientDrawable shapeDrawable = (GradientDrawable) textView.getBackground();
            shapeDrawable.setColor(color);
        } catch (Exception e) {
            Logger.e("OnColumnSmallAdapter", "changeShapeColor", e);
        }
    }

    /**
     * Colours every character except the last four. Example: a 10-character title gets the colour
     * on characters 0 to 5 and leaves the final four in the default colour. A null view, or a
     * title that is empty or shorter than four characters, leaves the text untouched.
     */
    public void changeSoldCountDescColor(TextView textView, String title) {
        if (textView != null && !StringUtils.isEmpty(title) && title.length() >= 4) {
            SpannableStringBuilder builder = new SpannableStringBuilder(title);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(mContext.getResources()
                    .getColor(R.color.jhs_detail_buy_number));
            builder.setSpan(foregroundColorSpan, 0, title.length() - 4,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }

    }

    @Override
    public void onClick(View view) {
        // Only the root is registered as a listener, but the check keeps child clicks from
        // navigating if one is ever routed here.
        if(view == mRoot) {
            if (mItem != null && mItem.baseinfo != null) {
                Bundle bundle = new Bundle();
                bundle.putString("ju_id", mItem.baseinfo.juId);
                bundle.putString("item_id", mItem.baseinfo.itemId);
                bundle.putString(ParamType.PARAM_SELLER_ID.getName(),
                        mItem.baseinfo != null && mItem.baseinfo.sellerId != null ? mItem.baseinfo.sellerId : null);
                // The item's tracking parameters are updated for the next page and passed to the
                // detail screen as a serializable extra.
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));

                JuNavigator.from(mContext).withExtras(bundle)
                        .toUri("jhs://go/ju/item_detail");

                // The click is reported after navigation starts, with item id, ju id and the
                // holder's position at tap time.
                JuUserTrack.click(view,
                                  TrackBuilder.make(UTCtrlParam.BROWSEHISTORY_LIST)
                                          .add(ParamType.PARAM_ITEM_ID.getName(), mItem.baseinfo.itemId)
                                          .add(ParamType.PARAM_JU_ID.getName(), mItem.baseinfo.juId)
                                          .add(ParamType.PARAM_POS.getName(), Integer.valueOf(getPosition())), false);
            }
        }
    }

    /**
     * Only "blank" maps to a colour resource; every other state, including null, resolves to
     * transparent.
     */
    private int getItemStateBgColor(Context context, String state) {
        int colorId = android.R.color.transparent;
        if ("blank".equals(state)) {
            colorId = R.color.jhs_WillBegin;
        }

        return context.getResources().getColor(colorId);
    }

    @Override
    public boolean onLongClick(View view) {
         mItemLongClickListener.onItemLongClick(mRoot,getPosition());
         return true;
    }
}
