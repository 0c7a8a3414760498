/*
 * Binds one search-result item summary into a list row, and turns taps and on-screen appearance
 * into tracking events. bind fills the title, image, price, state, distance and icon in turn. Each
 * step overwrites the views it owns, so a recycled row shows nothing from its previous item. A tap
 * reads the bound item (mItem), sends a click point through addUTClickPoint, then navigates using
 * the spm from the returned builder. When the row is attached while its item still carries
 * transient track params, a load exposure is sent once and those params are cleared.
 */
package com.taobao.ju.android.search.recycler;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.nav.JuNav;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.JuLog;
import com.taobao.ju.android.sdk.utils.PriceFormaterUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.track.param.JParamBuilder;
import com.taobao.ju.track.server.JTrackParams;

public class SearchOptionHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {

    private JuImageView riv_img;
    private TextView tv_title;
    private TextView tv_price;
    private TextView tv_origin_price;
    private TextView tv_state;
    private ImageView soldOutImg;
    private TextView tv_distance;
    private JuImageView riv_icon;
    private ImageView img_like;
    private TextView tv_sell_points;

    protected String mFromListType = "";
    private View bottomLine;

    /**
     * Fixed price colors: redColor is used for every status except "blank", and greenColor is used
     * for items whose status is "blank".
     */
    private final int redColor = Color.parseColor("#fa215f");
    private final int greenColor = Color.parseColor("#44ab00");

    /**
     * bind needs a non-null itemView, because every view field is only looked up here. Registering
     * this holder as the row's click listener routes each tap on the whole row to onClick.
     */
    public SearchOptionHolder(Context context, View itemView) {
        super(context, itemView);
        if (itemView != null) {
            soldOutImg = (ImageView) itemView.findViewById(R.id.jhs_item_sold_out_pic);
            riv_img = (JuImageView) itemView.findViewById(R.id.jhs_ivJuItem);
            tv_title = (TextView) itemView.findViewById(R.id.jhs_tv_title);
            tv_price = (TextView) itemView.findViewById(R.id.jhs_tv_price);
            tv_origin_price = (TextView) itemView.findViewById(R.id.jhs_tv_origin_price);
            tv_origin_price.getPaint().setAntiAlias(true);
            tv_state = (TextView) itemView.findViewById(R.id.jhs_tv_state);
            tv_distance = (TextView) itemView.findViewById(R.id.jhs_tv_distance);
            riv_icon = (JuImageView) itemView.findViewById(R.id.jhs_riv_icon);
            img_like = (ImageView) itemView.findViewById(R.id.jhs_img_like);
            tv_sell_points = (TextView) itemView.findViewById(R.id.jhs_tv_selling_point);
            // The title's top margin and the price's bottom margin are captured once, from the
            // layout's original params, so the original values stay known however the params
            // change later.
            titleParams = (RelativeLayout.LayoutParams) tv_title.getLayoutParams();
            titleOriginTopMargin = titleParams.topMargin;
            priceParams = (RelativeLayout.LayoutParams) tv_price.getLayoutParams();
            priceOriginBottomMargin = priceParams.bottomMargin;
            itemView.setOnClickListener(this);
        }
    }

    /**
     * The setters write to separate views, so their order does not change the result. Each call to
     * bind fully repaints the row for the new item.
     */
    @Override
    public void bind(JuItemSummary object, int position) {
        /** 设置标题信息 */
        setUpTitle(object);
        /** 设置图片信息 */
        setUpImg(object);
        /** 设置价格信息 */
        setUpPrice(object);
        /** 设置状态信息 */
        setUpState(object, position);
        /** 设置距离信息 */
        setUpDistance(object);
        /** 设置品牌Icon信息 */
        setUpIcon(object);
        setSellPoints(object);
    }

    private void setSellPoints(JuItemSummary dataItem) {
    }

    private void setBottomLineVisibility(int dayAndNightCount, boolean isHead) {
        if (isHead) {
            if (dayAndNightCount > 0) {
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.VISIBLE);
                }
            } else {
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 设置品牌Icon信息
     *
     * @param dataItem 对象
     */
    private void setUpIcon(JuItemSummary dataItem) {
        // The icon is hidden and the distance is emptied for every item, so a recycled row never
        // keeps either one.
        riv_icon.setVisibility(View.GONE);
    }

    /**
     * 设置距离信息
     *
     * @param dataItem 对象
     */
    private void setUpDistance(JuItemSummary dataItem) {
        tv_distance.setText("");
    }


    /**
     * 改变已售笔数字体颜色
     */
    public void changeSoldCountDescColor(TextView tv, String text) {
        if (tv == null || StringUtil.isEmpty(text) || text.length() < 4) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        ForegroundColorSpan redSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_detail_buy_number));
        builder.setSpan(redSpan, 0, text.length() - 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(builder);
    }

    /**
     * 设置状态信息
     *
     * @param item 对象
     */
    private void setUpState(JuItemSummary item, int position) {
        // Both images are hidden first, so each branch below starts from a clean row. Only the
        // ended branch turns the sold-out image back on.
        soldOutImg.setVisibility(View.GONE);
        img_like.setVisibility(View.GONE);
        String itemStatus;
        // A missing baseinfo counts as "avil". A baseinfo whose itemStatus is null fails every
        // equals check and falls to the last branch.
        if (item.baseinfo != null) {
            itemStatus = item.baseinfo.itemStatus;
        } else {
            itemStatus = "avil";
        }
        if ("avil".equals(itemStatus)) {
            soldOutImg.setVisibility(View.GONE);
            long soldCount = 0;
            if (item.remind != null) {
                soldCount = item.remind.soldCount;
            }
            // A missing remind counts as zero sold, which shows the zero-sold text instead of a
            // count.
            if (soldCount > 0) {
                String soldCountDesc = new StringBuilder().append(soldCount).append(" ").append(mContext.getResources().getString(R.string.jhs_item_sold_desc)).toString();
                changeSoldCountDescColor(tv_state, soldCountDesc);
            } else {
                tv_state.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
            }
            // Background 0 (transparent) clears the colored background that the not-started branch
            // may have left on a recycled row.
            tv_state.setBackgroundColor(0);
            tv_state.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else if ("timeout".equals(itemStatus) || "soldout".equals(itemStatus)) {
            soldOutImg.setVisibility(View.VISIBLE);
            long soldCount = 0;
            if (item.remind != null) {
                soldCount = item.remind.soldCount;
            }
            // Ended items show their count only from 1000 up. For example, 999 shows the sold-out
            // text, while 1000 shows "1000 " plus the sold description, with the leading part
            // colored by changeSoldCountDescColor.
            if (soldCount >= 1000) {
                String soldCountDesc = new StringBuilder().append(soldCount).append(" ").append(mContext.getResources().getString(R.string.jhs_item_sold_desc)).toString();
                changeSoldCountDescColor(tv_state, soldCountDesc);
            } else {
                String soldOutDesc = mContext.getResources().getString(R.string.jhs_item_sold_out);
                tv_state.setText(soldOutDesc);
            }
            tv_state.setBackgroundColor(0);
            tv_state.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
        }
        else {
            soldOutImg.setVisibility(View.GONE);
            tv_state.setTextColor(Color.WHITE);
            if ("blank".equals(itemStatus)) {
                tv_state.setText("即将开始");
            } else {
                tv_state.setText("");
            }
            tv_state.setBackgroundColor(mContext.getResources().getColor(R.color.jhs_WillBegin));
        }
    }


    private RelativeLayout.LayoutParams titleParams;
    private RelativeLayout.LayoutParams priceParams;
    private int titleOriginTopMargin;
    private int priceOriginBottomMargin;

    /**
     * 设置价格信息
     *
     * @param dataItem 对象
     */
    private void setUpPrice(JuItemSummary dataItem) {
        // A null price yields "", which takes the empty branch and clears the price text.
        String actPrice = dataItem.price != null ? dataItem.price.actPrice : "";
        if (actPrice != null && !actPrice.equals("")) {
            // Only an explicit "blank" status turns the price green. A missing baseinfo or status
            // keeps it red.
            if (dataItem.baseinfo != null && dataItem.baseinfo.itemStatus != null && dataItem.baseinfo.itemStatus.equals("blank")) {//未开始
                tv_price.setTextColor(greenColor);
            } else {
                tv_price.setTextColor(redColor);
            }
            setActPrice(actPrice, tv_price);
        } else {
            tv_price.setText("");
        }
        String origPrice = dataItem.price != null ? dataItem.price.origPrice : "";
        // Both prices are compared after formatting, so values that format to the same string
        // count as equal even if their raw strings differ.
        String actPrice1 = PriceFormaterUtil.formatPrice(actPrice);
        String originPrice = PriceFormaterUtil.formatPrice(origPrice);
        //判断原价和现价是否一样
        if (actPrice1.equals(originPrice)) {
            // setFlags replaces the whole flag set. This line therefore removes any strike-through
            // left from a recycled row while keeping anti-aliasing on.
            tv_origin_price.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
            tv_origin_price.setText("限量");
            //去中划线
        } else {
            // The strike-through flag is set even when the original price is empty, but then there
            // is no text for it to draw on.
            tv_origin_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            if (origPrice != null && !origPrice.equals("")) {
                tv_origin_price.setText(origPrice);
            } else {
                tv_origin_price.setText("");
            }

        }
    }

    /**
     * Renders a price string with the currency sign and any decimal part drawn at 0.83 of the text
     * size. For example, "12.50" gives mPriceText1 "12" and mPriceText0 ".50". The result is
     * "¥12.50", with "¥" (0 to 1) and ".50" (3 to 6) shrunk. An empty text shows the loading label
     * instead.
     */
    private void setActPrice(String text, TextView textView) {
        String mPriceText1 = "";
        String mPriceText0 = "";
        if (TextUtils.isEmpty(text)) {
            textView.setText("加载中");
        } else {
            if (text.contains(".")) {
                // split takes a regular expression, so the dot must be escaped. An unescaped dot
                // would match every character.
                mPriceText1 = text.split("\\.")[0];
                mPriceText0 = "." + text.split("\\.")[1];
            }
            // With no decimal part, "12" becomes "¥12" and only the currency sign is shrunk.
            if (TextUtils.isEmpty(mPriceText0)) {
                SpannableString msp = new SpannableString("¥" + text);
                msp.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(msp);
            } else {
                SpannableString msp = new SpannableString("¥" + mPriceText1 + mPriceText0);
                msp.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                msp.setSpan(new RelativeSizeSpan(0.83f), mPriceText1.length() + 1, mPriceText1.length() + 1 +
                        mPriceText0.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                textView.setText(msp);
            }
        }
    }


    /**
     * 设置图片信息
     *
     * @param dataItem 对象
     */
    private void setUpImg(JuItemSummary dataItem) {
        // A missing baseinfo gives "" and so takes the placeholder path.
        String picUrlNew = dataItem.baseinfo != null ? dataItem.baseinfo.picUrlNew : "";
        if (TextUtils.isEmpty(picUrlNew)) {
            // Clearing the URL stops a recycled row from keeping the previous item's image, and
            // the default drawable is shown behind it.
            riv_img.setImageUrl(null);
            riv_img.setBackgroundResource(R.drawable.jhs_pic_brand_default);
        } else {

            riv_img.setImageUrl(picUrlNew);
        }
    }

    /**
     * 设置标题信息
     */
    private void setUpTitle(JuItemSummary dataItem) {
        String shortName = dataItem.name != null ? dataItem.name.shortName : "";
        if (shortName != null) {
            tv_title.setText(shortName);
        }

    }

    @Override
    public void onClick(View v) {
        // Any exception during tracking or navigation is printed and swallowed, so a bad item
        // never crashes the list on tap.
        try {
            if (mItem != null && mContext != null) {
                String itemId = null, juId = null;
                // Without baseinfo the tap does nothing at all, with no tracking and no
                // navigation.
                if (mItem.baseinfo != null) {
                    itemId = mItem.baseinfo.itemId;
                    juId = mItem.baseinfo.juId;
                } else {
                    return;
                }

                UTCtrlParam ctrlParam = UTCtrlParam.SEARCH_LIST;
                // The click point is sent before navigating, because the next page receives this
                // builder's spm as an extra.
                JParamBuilder builder = addUTClickPoint(ctrlParam, v, mItem, itemId, juId, "");

                // A non-empty itemUrl is opened directly. Otherwise the item page address is built
                // from itemId, and juId and itemId are also passed as extras.
                if (!TextUtils.isEmpty(mItem.baseinfo.itemUrl)) {
                    Bundle bundle = new Bundle();
                    bundle.putString(ParamType.PARAM_SPM_URL.name, builder.getSpm());
                    // The detail expose params derived from the item's trackParams travel to the
                    // next page with the bundle. The seller id is null when baseinfo has none.
                    bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, JUT.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    bundle.putString(ParamType.PARAM_SELLER_ID.name, mItem.baseinfo != null && mItem.baseinfo.sellerId != null ? mItem.baseinfo.sellerId : null);
                    JuNav.from(mContext).withExtras(bundle).toUri(mItem.baseinfo.itemUrl);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("ju_id", juId);
                    bundle.putString("item_id", itemId);
                    bundle.putString(ParamType.PARAM_SPM_URL.name, builder.getSpm());
                    bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.name, JUT.updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                    bundle.putString(ParamType.PARAM_SELLER_ID.name, mItem.baseinfo != null && mItem.baseinfo.sellerId != null ? mItem.baseinfo.sellerId : null);
                    JuNav.from(mContext).withExtras(bundle).toUri("https://a.m.taobao.com/i" + itemId + ".htm");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the click tracking point and returns the params used for it.
     */
    private JParamBuilder addUTClickPoint(UTCtrlParam utCtrlParam, View itemView, JuItemSummary item, String itemId, String juId, String action) {
        // pagerPos falls back to 0 when the holder has no bundle. position comes from the list
        // position that the base class keeps in mItemInfo.
        Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
        int position = mItemInfo.inListPosition;
        JParamBuilder builder = JParamBuilder.make(utCtrlParam)
                .add(ParamType.PARAM_POS.name, position)
                .add(ParamType.PARAM_PAGER_POS.name, pagerPos)
                .add(ParamType.PARAM_ITEM_ID.name, item == null ? null : mItem.baseinfo == null ? null : mItem.baseinfo.itemId)
                .add(ParamType.PARAM_JU_ID.name, item == null ? null : mItem.baseinfo == null ? null : mItem.baseinfo.juId)
                .add(ParamType.PARAM_ITEM_TYPE.name, "Item")
                .add(ParamType.PARAM_LIST_TYPE.name, "normal").add(JUT.updateNextAndGetClickParams(item != null ? item.trackParams : null));
        // The title param carries the search word from the item's trackParams. It is "" when the
        // item or its trackParams is missing.
        if (item != null && item.trackParams != null) {
            if (builder != null) {
                builder.add(ParamType.PARAM_TITLE.name, item.trackParams.get("search_word"));
            }
        } else {
            if (builder != null) {
                builder.add(ParamType.PARAM_TITLE.name, "");
            }
        }
        // onClick passes "", so click points from a tap carry no action param.
        if (!TextUtils.isEmpty(action)) {
            builder.add(ParamType.PARAM_ACTION.name, action);
        }
        JuLog.d("track", "click : " + builder);
        if (builder != null) {
            JUT.click(itemView, builder, false);
        }
        return builder;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        super.onViewAttachedToWindow(v);
        // The load exposure is sent only while transientTrackParams is non-empty. It is cleared
        // after sending, so each item reports at most once, however often its row is reattached.
        if (mItem != null && mItem.transientTrackParams != null && !mItem.transientTrackParams.isEmpty()) {
            int[] location = new int[2];
            v.getLocationInWindow(location);
            // The row's left edge must fall within 0 and the screen width. A row attached off to
            // either side sends nothing and keeps its params for a later attach.
            if (location[0] >= 0 && location[0] < HardwareUtil.getScreenWidth(mContext)) {
                Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
                // optString falls back to "" without a bundle, and pagerPos falls back to 0.
                String optString = mBundle != null ? mBundle.getString("optString") : "";

                UTCtrlParam ctrlParam = UTCtrlParam.SEARCH_LIST_LOAD;
                String page = (String) mItem.transientTrackParams.get(ParamType.PARAM_PAGER.name);
                String mWord = (String) mItem.transientTrackParams.get("search_word");
                JParamBuilder builder = JParamBuilder.make(ctrlParam);
                builder.add(ParamType.PARAM_OPT_STRING.name, optString);
                builder.add(ParamType.PARAM_PAGER.name, page);
                builder.add(ParamType.PARAM_TITLE.name, mWord);
                builder.add(JTrackParams.getExposeParams(mItem.transientTrackParams));
                JUT.click(v, builder, true);
                JuLog.d("track", "load location " + location[0] + " : " + location[1]);
                JuLog.d("track", "load : " + builder);
                mItem.transientTrackParams.clear();
            }
        }

    }

}
