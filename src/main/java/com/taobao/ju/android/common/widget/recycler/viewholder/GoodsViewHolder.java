/*
 * Binds a JuItemSummary into one product card of a recycler list, choosing between a group-buy
 * bottom section and a normal bottom section, then filling the image, title, prices, status texts
 * and tip badges. bind fills the views in a fixed order because later steps read what earlier ones
 * left behind: setItemTitle stores the title icon list that setItemPrice uses to size the price,
 * and setRightBottom sets the status text that setLeftBottom measures. The idle, scroll and
 * recycle callbacks build, fade and hide the tip badges and reset views that binding changes only
 * in some branches. A tap sends a click event and then opens either the item's URL or its detail
 * page, and attaching to the window sends a one-time exposure event.
 */
package com.taobao.ju.android.common.widget.recycler.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.R;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.jui.imageview.JuBaseImageView;
import com.taobao.ju.android.common.jui.sparkbutton.SparkButton;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.JuItemSummary.Extend;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.nav.JuNavigator;
import com.taobao.ju.android.common.usertrack.JuUserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.common.widget.recycler.BaseViewHolder;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PriceFormatter;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.track.builder.TrackBuilder;
import com.taobao.ju.track.server.JTrackParams;
import com.taobao.tao.purchase.inject.Injector;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class GoodsViewHolder extends BaseViewHolder<JuItemSummary> implements View.OnClickListener {

    /**
     * Both price strings are shared by the group-buy and normal paths and are overwritten on every
     * bind, so they only describe the most recently bound item.
     */
    protected String mOriginPriceStr = "";
    protected String mNewPriceStr = "";
    /**
     * Picks a random start delay for the tip fade-in, so neighbouring cards that go idle together
     * do not all appear at the same moment.
     */
    private Random delayRandom = new Random();
    private final int mScreenWidth;
    /**
     * Screen width in dp, used to scale the price text and width against a 375dp reference width.
     */
    private float mScreenWidthDp;

    protected final View mRoot;
    protected final JuImageView mJuItemView;
    protected final ImageView mSoldOutIcon;
    private final LinearLayout mTipsLayout;
    protected final TextView mTitleName;
    protected final JuImageView mTitleIcon;
    private final LinearLayout mIconsLayout;
    private JuImageView mIcon1;
    private JuImageView mIcon2;
    /**
     * Filled by setItemTitle and read by setItemPrice to work out how much width the title icons
     * take, so it must be set before the price is laid out.
     */
    private List<String> mTitleIcons;
    protected final TextView mPrice;
    private final JuImageView mStatusIcon;
    private final JuImageView mStatusIconLocal;
    protected final TextView mStatus;
    protected TextView mBizText;
    protected final SparkButton mJutouLikeView;

    private RelativeLayout mBottomGroups;
    private RelativeLayout mBottomNormal;

    private LinearLayout mGroupsBottom;
    private JuImageView mGroupsTitleIcon;
    private TextView mGroupsTitle;
    private TextView mGroupRawPrice;
    private TextView mGroupsSold;
    private TextView mGroupsNum;
    private LinearLayout mGroupsBuy;
    private TextView mGroupsActPrice;
    private ImageView mHotView;
    private TextView mBottomStatus;

    /**
     * Card width in pixels: half the screen width after subtracting 8dp. Every width calculation
     * in this holder starts from this value.
     */
    private float mRootWidth;

    public GoodsViewHolder(Context context, View root) {
        super(context, root);
        mScreenWidth = DisplayUtils.getScreenWidth(context);
        mScreenWidthDp = DisplayUtils.px2dip(context, mScreenWidth);
        // Integer pixel arithmetic: on a 1080px screen at 3x density, (1080 - 24) / 2 = 528px.
        mRootWidth = (mScreenWidth - DisplayUtils.dip2px(context, 8)) / 2;
        mRoot = root;
        mRoot.setOnClickListener(this);
        mJuItemView = mRoot.findViewById(R.id.jhs_ivJuItem);
        mSoldOutIcon = mRoot.findViewById(R.id.jhs_iv_sold_out_icon);
        mTipsLayout = mRoot.findViewById(R.id.jhs_layout_tips);
        mTitleName = mRoot.findViewById(R.id.jhs_tv_title);
        mTitleIcon = mRoot.findViewById(R.id.jhs_iv_title_icon);
        // A zero width with a 13dp height lets the image keep its own aspect ratio at a fixed line
        // height; the same box is used for every title-sized icon below.
        mTitleIcon.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        mIconsLayout = mRoot.findViewById(R.id.jhs_layout_icons);
        mIcon1 = mRoot.findViewById(R.id.jhs_icon_1);
        mIcon1.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        mIcon2 = mRoot.findViewById(R.id.jhs_icon_2);
        mIcon2.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        mPrice = mRoot.findViewById(R.id.jhs_tv_good_price);
        RelativeLayout.LayoutParams priceLp = (RelativeLayout.LayoutParams) mPrice.getLayoutParams();
        // Scales linearly with screen width: a 360dp screen gives 16 * 360 / 375 = 15.36dp text
        // and a 99.84dp starting width. setItemPrice later replaces that width for normal cards.
        mPrice.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16 * mScreenWidthDp / 375);
        priceLp.width = DisplayUtils.dip2px(context, 104 * mScreenWidthDp / 375);
        float rate = mScreenWidthDp / 375;
        if (rate > 1) {
            rate = 1;
        }
        mStatusIcon = mRoot.findViewById(R.id.jhs_tv_status_icon);
        mStatusIconLocal = mRoot.findViewById(R.id.jhs_tv_status_icon_local);
        mStatus = mRoot.findViewById(R.id.jhs_tv_status);
        mBizText = mRoot.findViewById(R.id.jhs_iv_biz_text);
        mJutouLikeView = mRoot.findViewById(R.id.jhs_jutou_tv_like);

        mBottomGroups = mRoot.findViewById(R.id.jhs_rl_bottom_groups);
        mBottomNormal = mRoot.findViewById(R.id.jhs_rl_bottom_normal);
        mGroupsBottom = mRoot.findViewById(R.id.jhs_groups_ll_bottom);
        mGroupsTitleIcon = mRoot.findViewById(R.id.jhs_groups_iv_title_icon);
        mGroupsTitleIcon.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
        mGroupsTitle = mRoot.findViewById(R.id.jhs_groups_tv_title);
        mGroupRawPrice = mRoot.findViewById(R.id.jhs_groups_tv_raw_price);
        mGroupsSold = mRoot.findViewById(R.id.jhs_groups_tv_sold);
        mGroupsNum = mRoot.findViewById(R.id.jhs_groups_tv_number);
        mGroupsBuy = mRoot.findViewById(R.id.jhs_groups_ll_buy);
        mGroupsActPrice = mRoot.findViewById(R.id.jhs_groups_tv_act_price);
        mHotView = mRoot.findViewById(R.id.jhs_iv_hot_view);
        mBottomStatus = mRoot.findViewById(R.id.jhs_groups_tv_bottom_status);
        // Runs last, after every view field has been looked up.
        Injector.inject(this);
    }

    @Override
    public void bind(JuItemSummary item, int position) {
        // The image and sold-out marker are shared by both layouts, so they are set before the
        // branch.
        setItemImage();
        if (mItem != null && mItem.baseinfo != null && mItem.baseinfo.itemLabel != null
                && mItem.baseinfo.itemLabel.size() > 0
                && mItem.baseinfo.itemLabel.contains("sys_jdd_selling")) {
            mBottomGroups.setVisibility(View.VISIBLE);
            mBottomNormal.setVisibility(View.GONE);
            setGroupsGood();
        } else {
            mBottomGroups.setVisibility(View.GONE);
            mBottomNormal.setVisibility(View.VISIBLE);

            // Order matters: setItemTitle must run before setItemPrice, which reads mTitleIcons,
            // and setRightBottom must run before setLeftBottom, which measures mStatus text.
            setItemTitle();
            setItemPrice();
            setRightBottom();
            setLeftBottom();
        }
        // Cancels any tip fade still running from the previous item; onViewIdel starts a fresh
        // one.
        ViewCompat.animate(mTipsLayout).cancel();
    }

    /**
     * Fills the group-buy section: short title with an optional activity icon, the regular price
     * from actPrice, the group price from extend.jddPrice, and the group size ("N人团", or "拼团价"
     * when no size is given).
     */
    private void setGroupsGood() {
        if (mItem != null) {
            if (mItem.name != null) {
                mGroupsTitle.setText(TextUtils.isEmpty(mItem.name.shortName) ? "" : mItem.name.shortName);
            }

            if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.actIcon)) {
                setItemTitleIcon(mGroupsTitleIcon, mItem.extend.actIcon, mGroupsTitle);
            }

            if (mItem.price != null) {
                mGroupRawPrice
                        .setText("¥" + PriceFormatter.formatPrice(mItem.price.actPrice == null ? "" : mItem.price.actPrice));
            }

            if (mItem.extend != null) {
                mNewPriceStr = PriceFormatter.formatPrice(mItem.extend.jddPrice == null ? "" : mItem.extend.jddPrice);
                setNewPrice(mNewPriceStr);
                mGroupsNum.setText(
                        TextUtils.isEmpty(mItem.extend.jddNum) ? "拼团价" : mItem.extend.jddNum + "人团");
            }

            // "blank" gets the green style with a "提醒" button and a want-to-buy count. Any other
            // non-empty status gets the red style with a "参团" button and a sold count. When the
            // status is empty, only the sold text is set, and the backgrounds and colours stay as
            // a previous bind left them.
            if (mItem.baseinfo != null && !TextUtils.isEmpty(mItem.baseinfo.itemStatus)) {
                if (mItem.baseinfo.itemStatus.equals("blank")) {
                    mGroupsBottom.setBackgroundResource(R.drawable.jhs_groups_bottom_blank);
                    mGroupsBuy.setBackgroundColor(0xFF26A96D);
                    mGroupsActPrice.setTextColor(0xFF26A96D);
                    mBottomStatus.setText("提醒");
                    if (mItem.remind != null && mItem.remind.remindNum > 0) {
                        mGroupsSold.setText(mItem.remind.remindNum + "人想买");
                    } else {
                        mGroupsSold.setText("即将开始");
                    }
                } else {
                    mGroupsBottom.setBackgroundResource(R.drawable.jhs_groups_bottom_avil);
                    mGroupsBuy.setBackgroundColor(0xFFFF573E);
                    mGroupsActPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
                    mBottomStatus.setText("参团");
                    if (mItem.remind != null && mItem.remind.soldCount > 0) {
                        mGroupsSold.setText(mItem.remind.soldCount + "件已售");
                    } else {
                        mGroupsSold.setText("热卖中");
                    }
                }
            } else {
                mGroupsSold.setText("热卖中");
            }


        }
    }

    /**
     * Shows the group price with a smaller currency sign and smaller decimals. An empty price
     * shows the placeholder "更实惠" instead.
     */
    private void setNewPrice(String price) {
        String afterPoint = "";
        String decimalPart = "";
        if (TextUtils.isEmpty(price)) {
            mGroupsActPrice.setText("更实惠");
        } else {
            // Example: "59.9" splits into afterPoint "59" and decimalPart ".9", giving "¥59.9".
            // The sign at 0..1 and ".9" at 3..5 are drawn at 0.83 size, and "59" keeps full size.
            price = PriceFormatter.formatPrice(price);
            if (price.contains(".")) {
                afterPoint = price.split("\\.")[0];
                decimalPart = "." + price.split("\\.")[1];
            }
            // A price without a dot has only the currency sign shrunk.
            if (TextUtils.isEmpty(decimalPart)) {
                SpannableString span = new SpannableString("¥" + price);
                span.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGroupsActPrice.setText(span);
            } else {
                SpannableString span = new SpannableString("¥" + afterPoint + decimalPart);
                span.setSpan(new RelativeSizeSpan(0.83f), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new RelativeSizeSpan(0.83f), 1 + afterPoint.length(),
                        1 + afterPoint.length() + decimalPart.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mGroupsActPrice.setText(span);
            }
        }
    }

    /**
     * Sets the picture only when a URL is present. The sold-out badge is shown or hidden on every
     * bind, so a recycled card does not keep it.
     */
    private void setItemImage() {
        if (mItem.baseinfo != null) {
            if (!TextUtils.isEmpty(mItem.baseinfo.picUrlNew)) {
                mJuItemView.setImageUrl(mItem.baseinfo.picUrlNew);
            }
            if (MixType.isSoldout(mItem.baseinfo.itemStatus)) {
                mSoldOutIcon.setVisibility(View.VISIBLE);
            } else {
                mSoldOutIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Sets the title, an optional activity icon in front of it, and up to two title icons.
     * titleIconsV50New takes precedence over titleIconsV50.
     */
    private void setItemTitle() {
        if (mItem.name != null) {
            mTitleName.setText(TextUtils.isEmpty(mItem.name.shortName) ? "" : mItem.name.shortName);
        }
        if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.actIcon)) {
            setItemTitleIcon(mTitleIcon, mItem.extend.actIcon, mTitleName);
        }
        // Reset on each bind so that an item without icon lists gets an empty list rather than the
        // previous item's icons.
        mTitleIcons = new ArrayList<String>();
        if (mItem.extend != null && mItem.extend.titleIconsV50New != null) {
            mTitleIcons = mItem.extend.titleIconsV50New;
        } else if (mItem.extend != null && mItem.extend.titleIconsV50 != null) {
            mTitleIcons = mItem.extend.titleIconsV50;
        }
        if (mTitleIcons.isEmpty()) {
            mIconsLayout.setVisibility(View.GONE);
        } else {
            mIconsLayout.setVisibility(View.VISIBLE);
            // With two or more icons, only the first two are shown. With exactly one, it goes into
            // the second slot and the first slot is hidden, so the single icon takes the second
            // position.
            if (mTitleIcons.size() >= 2) {
                mIcon1.setVisibility(View.VISIBLE);
                mIcon2.setVisibility(View.VISIBLE);
                mIcon1.setImageUrl(mTitleIcons.get(0));
                mIcon2.setImageUrl(mTitleIcons.get(1));
            } else if (mTitleIcons.size() == 1) {
                mIcon1.setVisibility(View.GONE);
                mIcon2.setVisibility(View.VISIBLE);
                mIcon2.setImageUrl(mTitleIcons.get(0));
            }
        }
    }

    /**
     * Loads the icon asynchronously. Once it arrives, the title is rewritten with enough leading
     * spaces to leave room for the icon drawn over the start of the text. The title text is taken
     * from mItem at the moment the image finishes loading.
     */
    private void setItemTitleIcon(JuImageView view, final String url, final TextView text) {
        view.setImageUrl(url, new JuBaseImageView.LoadCallback() {
            @Override
            public void onLoadResult(Drawable drawable) {
                if (drawable != null) {
                    int rawWidth = drawable.getIntrinsicWidth();
                    int rawHeight = drawable.getIntrinsicHeight();
                    // A drawable with no intrinsic size gives no width to reserve, so the title
                    // keeps its plain text.
                    if (rawWidth > 0 && rawHeight > 0) {
                        int count = 0;
                        TextPaint paint = new TextPaint();
                        paint.setTextSize(DisplayUtils.dip2px(mContext, 13));
                        // number of spaces needed to leave room for the icon in front of the title
                        count = (int) (rawWidth * DisplayUtils.dip2px(mContext, 13) / rawHeight / paint
                                .measureText(" ")) + 2;
                        // Example: a 60x20 icon at a 39px line height is 60 * 39 / 20 = 117px wide
                        // (integer division). With a 10px space, (int)(11.7) + 2 = 13 spaces.
                        if (mItem.name != null && count > 0) {
                            String space = "";
                            for (int i = 0; i < count; i++) {
                                space += " ";
                            }
                            text.setText(TextUtils.isEmpty(mItem.name.shortName) ? "" : (space + mItem.name.shortName));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds one spanned line: the sale price in large type with a small sign and small decimals,
     * followed by the struck-through grey original price. When both prices are equal, the original
     * price is replaced by the label "限量".
     */
    private void setItemPrice() {
        if (mItem.price != null) {
            // The trailing space is part of mNewPriceStr. The last character of the sale price is
            // always this space, which the 0.5 span below shrinks into a narrow gap.
            mNewPriceStr = PriceFormatter.formatPrice(mItem.price.actPrice == null ? "" : mItem.price.actPrice) + " ";
            mOriginPriceStr = PriceFormatter.formatPrice(mItem.price.origPrice == null ? "" : mItem.price.origPrice);

            // The comparison trims that added space before comparing with the original price.
            if (mNewPriceStr.trim().equals(mOriginPriceStr)) {
                mOriginPriceStr = "限量";
            } else {
                mOriginPriceStr = "¥" + mOriginPriceStr;
            }

            mNewPriceStr = "¥" + mNewPriceStr;
            if (!TextUtils.isEmpty(mNewPriceStr)) {
                String intStr = "";
                String decimalStr = "";
                // Example: actPrice "39.9" and origPrice "99" give mNewPriceStr "¥39.9 " (length
                // 6). The dot is at index 3, so flagStr is "¥", intStr is "39" and decimalStr is
                // ".9 ". The full text is "¥39.9 ¥99".
                int index = mNewPriceStr.indexOf(".");
                String flagStr = mNewPriceStr.substring(0, 1);
                if (index != -1) {
                    intStr = mNewPriceStr.substring(1, index);
                    decimalStr = mNewPriceStr.substring(index, mNewPriceStr.length());
                } else {
                    intStr = mNewPriceStr.substring(1, mNewPriceStr.length());
                }

                // For the example text: the sign 0..1 is drawn at 0.7 size, the space 5..6 at 0.5,
                // the digits 1..3 at 1.15, and 3..9 at 0.7. The original price 6..9 is grey and
                // struck through. The colour span over 0..6 is added below.
                Spanned text = new SpannableString(flagStr + intStr + decimalStr + mOriginPriceStr);
                ((Spannable) text).setSpan(new RelativeSizeSpan(0.7f), 0, flagStr.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((Spannable) text).setSpan(new RelativeSizeSpan(0.5f), mNewPriceStr.length() - 1, mNewPriceStr.length(),
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                ((Spannable) text).setSpan(new RelativeSizeSpan(1.15f), 1, intStr.length() + flagStr.length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                ((Spannable) text).setSpan(new RelativeSizeSpan(0.7f), mNewPriceStr.length() - decimalStr.length(),
                        mNewPriceStr.length() + mOriginPriceStr.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((Spannable) text)
                        .setSpan(new ForegroundColorSpan(0xFFCCCCCC), mNewPriceStr.length(),
                                mNewPriceStr.length() + mOriginPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((Spannable) text)
                        .setSpan(new StrikethroughSpan(), mNewPriceStr.length(),
                                mNewPriceStr.length() + mOriginPriceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // A not-yet-started ("blank") item shows its sale price in green; every other
                // status uses the main theme colour.
                if (mItem.baseinfo != null && "blank".equals(mItem.baseinfo.itemStatus)) {
                    ((Spannable) text).setSpan(new ForegroundColorSpan(0xFF26A96D), 0, mNewPriceStr.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                } else {
                    ((Spannable) text).setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_c_main)), 0, mNewPriceStr.length(),
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                }
                // Replaces every paint flag with anti-aliasing alone, so the strike-through comes
                // only from the span on the original price.
                mPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                mPrice.setText(text);
                // The price width shrinks by 37dp for each title icon shown (at most two) plus
                // 16dp of padding. With two icons, 90dp is subtracted from mRootWidth.
                int iconSize = 0;
                if (mTitleIcons.size() >= 2) {
                    iconSize = 2;
                } else {
                    iconSize = mTitleIcons.size();
                }
                ((RelativeLayout.LayoutParams) mPrice.getLayoutParams()).width =
                        (int) (mRootWidth - DisplayUtils.dip2px(mContext, 16 + 37 * iconSize));
            }

        }
    }

    /**
     * Sets the status text at the bottom right. A missing baseinfo or an empty status counts as
     * "avil". A status that matches none of the branches leaves mStatus with whatever text it
     * already had.
     */
    protected void setRightBottom() {
        String status = "avil";
        if (mItem.baseinfo == null) {
            status = "avil";
        } else {
            status = mItem.baseinfo.itemStatus;
        }
        if (TextUtils.isEmpty(status)) {
            status = "avil";
        }
        if (status.equals("blank")) {
            // With no reminders, the text reads "即将开始" in green. Otherwise only the number is
            // green: for 120, "120人想买" is coloured over 0..3, up to "人".
            long remindNum = mItem.remind == null ? 0 : mItem.remind.remindNum;
            if (remindNum == 0) {
                SpannableString str = new SpannableString("即将开始");
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#26a96d")), 0, "即将开始".length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mStatus.setText(str);
            } else {
                String sold = remindNum + "人想买";
                SpannableString str = new SpannableString(sold);
                str.setSpan(new ForegroundColorSpan(Color.parseColor("#26a96d")), 0, sold.indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                mStatus.setText(str);
            }
        } else if (status.equals("avil")) {
            String left = "";
            // extend.remindType picks the message for an available item: 2 shows the remaining
            // stock, 1 the sold count (only when positive), 3 "热卖中", 4 "已售罄". Anything else clears
            // the text.
            if (mItem.extend != null && mItem.extend.remindType == 2 && mItem.baseinfo != null
                    && mItem.baseinfo.stock > 0) {
                left = "仅剩" + mItem.baseinfo.stock + "件";
            } else if (mItem.extend != null && mItem.extend.remindType == 1 && mItem.remind != null && mItem.remind.soldCount > 0) {
                left = mItem.remind.soldCount + "件已售";
            } else if (mItem.extend != null && mItem.extend.remindType == 3) {
                left = "热卖中";
            } else if (mItem.extend != null && mItem.extend.remindType == 4) {
                left = "已售罄";
            }
            mStatus.setText(left);
        } else if (MixType.isSoldout(status)) {
            mStatus.setText("已售罄");
        }
    }

    /**
     * Fills the bottom-left icon and text, then sizes the text to the width left over beside the
     * status. A merit icon or text from the server takes precedence; otherwise a local hint is
     * chosen from the status and remindType.
     */
    private void setLeftBottom() {
        if (mItem != null) {
            if (mItem.extend != null && (!StringUtils.isEmpty(mItem.extend.goodMeritIcon) || !StringUtils
                    .isEmpty(mItem.extend.goodMeritText))) {
                mStatusIconLocal.setVisibility(View.GONE);
                // A merit with text but no icon hides the remote icon, and the text alone is
                // shown.
                if (StringUtils.isEmpty(mItem.extend.goodMeritIcon)) {
                    mStatusIcon.setVisibility(View.GONE);
                } else {
                    mStatusIcon.setImageUrl(mItem.extend.goodMeritIcon);
                    mStatusIcon.setVisibility(View.VISIBLE);
                    mStatusIcon.setBoxDimen(0, DisplayUtils.dip2px(mContext, 12));
                }
                mBizText.setText(mItem.extend.goodMeritText);
            } else {
                mStatusIcon.setVisibility(View.GONE);
                // Same default as setRightBottom: a missing or empty status is treated as
                // available.
                String status = "avil";
                if (mItem.baseinfo == null || StringUtils.isEmpty(mItem.baseinfo.itemStatus)) {
                    status = "avil";
                } else {
                    status = mItem.baseinfo.itemStatus;
                }
                // sold out or not started yet
                if (MixType.isSoldout(status) || "blank".equals(status)) {
                    mStatusIconLocal.setVisibility(View.GONE);
                    mBizText.setText("");
                    // Returning here skips the width calculation below, so the text keeps the
                    // width from an earlier bind.
                    return;
                } else {
                    if (mItem.extend != null && mItem.extend.remindType == 2 && mItem.baseinfo != null && mItem.baseinfo.stock > 0) {
                        mStatusIconLocal.setImageResource(R.drawable.jhs_ic_status_time);
                        mBizText.setText("即将抢光");
                        mStatusIconLocal.setVisibility(View.VISIBLE);
                    } else if (mItem.extend != null && mItem.extend.remindType == 1) {
                        // For fwType "1" or "2", a hot badge replaces the hint and the status text
                        // turns white. onViewRecycled hides the badge and restores the grey
                        // colour, because the other branches do not undo them.
                        if ("1".equals(mItem.extend.fwType)
                                || "2".equals(mItem.extend.fwType)) {
                            mStatusIconLocal.setVisibility(View.GONE);
                            mHotView.setVisibility(View.VISIBLE);
                            mBizText.setText("");
                            mStatus.setTextColor(0xFFFFFFFF);
                        } else {
                            mStatusIconLocal.setVisibility(View.GONE);
                            mBizText.setText("热卖中");
                        }
                    } else {
                        mBizText.setText("");
                        mStatusIconLocal.setVisibility(View.GONE);
                    }
                }
            }

            // Only the remote status icon is counted: 22dp when it is visible, otherwise 2dp.
            float statusIconWith = DisplayUtils.dip2px(mContext, mStatusIcon.getVisibility() == View.VISIBLE ? 22 : 2);
            // Measures the text that setRightBottom put into mStatus, so this step depends on that
            // call having already run.
            float statusWidth = mStatus.getPaint().measureText(mStatus.getText().toString());
            float paddingWidth = DisplayUtils.dip2px(mContext, 16);
            ((RelativeLayout.LayoutParams) mBizText.getLayoutParams()).width = (int) (mRootWidth - statusIconWith -
                    statusWidth -
                    paddingWidth);
            // With no status text, the biz text fills the whole row instead of using the computed
            // width.
            if (StringUtils.isEmpty(mStatus.getText().toString())) {
                mBizText.getLayoutParams().width = RelativeLayout.LayoutParams.MATCH_PARENT;
            }

        }
    }

    @Override
    public void onViewIdel(boolean asyn) {
        super.onViewIdel(asyn);
        mTipsLayout.removeAllViews();
        String status = "avil";
        if (mItem.baseinfo == null) {
            status = "avil";
        } else {
            status = mItem.baseinfo.itemStatus;
        }
        if (TextUtils.isEmpty(status)) {
            status = "avil";
        }
        if ("soldout".equals(status) || "timeout".equals(status)) {
            //状态为售罄或过时，隐藏卡片标签
            return;
        }
        if (mItem.extend != null && mItem.extend.merits != null) {
            List<Extend.Merit> meritlist = mItem.extend.merits;
            // Only the first two merits are checked. An empty one among them is skipped and not
            // replaced by a third, so zero, one or two badges appear.
            for (int i = 0; i < meritlist.size() && i < 2; i++) {
                Extend.Merit tag = meritlist.get(i);
                if (TextUtils.isEmpty(tag.icon) && TextUtils.isEmpty(tag.text)) {
                    continue;
                } else {
                    View tipView = makeTipsView(tag);
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                    params.gravity = Gravity.CENTER;
                    tipView.setLayoutParams(params);
                    mTipsLayout.addView(tipView);
                }
            }
        }
        if (asyn) {
            ViewCompat.setAlpha(mTipsLayout, 0);
            ViewCompat.animate(mTipsLayout).cancel();
            // The delay is 40, 80 or 120ms, because nextInt(3) returns 0 to 2. The 500ms fade then
            // brings alpha from 0 to 1.
            ViewCompat.animate(mTipsLayout).setDuration(500).setStartDelay(delayRandom.nextInt(3) * 40 + 40)
                    .setInterpolator(new AccelerateDecelerateInterpolator()).alpha(1).start();
        } else {
            // Cancelling after setting alpha stops a fade already in flight from overwriting the
            // full-opacity state.
            ViewCompat.setAlpha(mTipsLayout, 1);
            ViewCompat.animate(mTipsLayout).cancel();
        }
    }

    @Override
    public void onViewScroll() {
        super.onViewScroll();
        if (mTipsLayout != null) {
            ViewCompat.animate(mTipsLayout).cancel();
            ViewCompat.setAlpha(mTipsLayout, 0);
        }
    }

    @Override
    public void onViewRecycled() {
        super.onViewRecycled();
        if (mJuItemView != null) {
            mJuItemView.setImageUrl(null);
        }
        if (mTitleIcon != null) {
            mTitleIcon.setImageUrl(null);
        }
        if (mGroupsTitleIcon != null) {
            mGroupsTitleIcon.setImageUrl(null);
        }
        if (mStatusIcon != null) {
            mStatusIcon.setImageUrl(null);
        }
        if (mGroupsTitle != null) {
            mGroupsTitle.setText("加载中");
        }
        if (mGroupRawPrice != null) {
            mGroupRawPrice.setText("加载中");
        }
        if (mGroupsSold != null) {
            mGroupsSold.setText("加载中");
        }
        if (mGroupsNum != null) {
            mGroupsNum.setText("加载中");
        }
        if (mGroupsActPrice != null) {
            mGroupsActPrice.setText("加载中");
        }
        if (mHotView != null) {
            mHotView.setVisibility(View.GONE);
        }
        if (mStatus != null) {
            mStatus.setTextColor(0xFF999999);
        }
    }

    private View makeTipsView(Extend.Merit tag) {
        LinearLayout tipsView = new LinearLayout(mContext);
        tipsView.setOrientation(LinearLayout.HORIZONTAL);
        tipsView.setBackgroundResource(R.drawable.jhs_good_tip_bg);
        if (!TextUtils.isEmpty(tag.icon)) {
            JuImageView icon = new JuImageView(mContext);
            LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                    .WRAP_CONTENT);
            iconLp.rightMargin = DisplayUtils.dip2px(mContext, 2);
            iconLp.gravity = Gravity.CENTER_VERTICAL;
            icon.setLayoutParams(iconLp);
            icon.setBoxDimen(0, DisplayUtils.dip2px(mContext, 13));
            icon.setImageUrl(tag.icon);
            tipsView.addView(icon);
        }

        if (!TextUtils.isEmpty(tag.text)) {
            TextView text = new TextView(mContext);
            LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams
                    .WRAP_CONTENT);
            textLp.gravity = Gravity.CENTER_VERTICAL;
            text.setLayoutParams(textLp);
            text.setIncludeFontPadding(false);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextColor(0xFF666666);
            text.setText(tag.text);
            text.setMaxLines(1);
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11F);
            tipsView.addView(text);
        }

        return tipsView;
    }

    @Override
    public void onClick(View v) {
        if (v == mRoot && mItem != null && mContext != null) {
            String itemId = "";
            if (mItem.baseinfo != null) {
                itemId = mItem.baseinfo.itemId;
            }
            String juId = "";
            if (mItem.baseinfo != null) {
                juId = mItem.baseinfo.juId;
            }

            String pageType = "";
            if (mBundle != null) {
                // "jrt" is the default when the key is missing. With no bundle, pageType stays
                // empty and also maps to JRT_LIST.
                pageType = mBundle.getString("pagetype", "jrt");
            }
            UTCtrlParam CLICK = UTCtrlParam.JRT_LIST;
            if ("jt".equals(pageType)) {
                CLICK = UTCtrlParam.JT_LIST;
            } else if (TextUtils.equals("orderdetail_recommend", pageType)) {
                CLICK = UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST;
            }

            TrackBuilder builder = addUTClickPoint(CLICK, itemView, mItem, itemId, juId);

            // An item URL, when present, takes precedence. Otherwise the detail page opens by item
            // id, with the ju id and seller id passed as extras.
            if (mItem.extend != null && !TextUtils.isEmpty(mItem.extend.juItemUrl)) {
                Bundle bundle = new Bundle();
                bundle.putString(ParamType.PARAM_SPM_URL.getName(), builder != null ? builder.getSpm() : "0.0.0.0");
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack
                        .updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                JuNavigator.from(mContext).withExtras(bundle).toUri(mItem.extend.juItemUrl);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("ju_id", juId);
                bundle.putString("item_id", itemId);
                bundle.putString(ParamType.PARAM_SPM_URL.getName(), builder == null ? "0.0.0.0" : builder.getSpm());
                bundle.putSerializable(ParamType.PARAM_TRACK_PARAMS.getName(), JuUserTrack
                        .updateNextAndGetSerializableDetailExposeParams(mItem.trackParams));
                bundle.putString(ParamType.PARAM_SELLER_ID.getName(), mItem.baseinfo != null && mItem.baseinfo.sellerId != null ? mItem.baseinfo.sellerId : null);
                JuNavigator.from(mContext).withExtras(bundle).toDetail(itemId, bundle);
            }
        }
    }

    /**
     * The item's own prepared click builder is used when it has one. Otherwise a builder is made
     * from the page bundle (pager position, defaulting to 0 through Bundle.getInt, and category
     * title) plus the item's ids, type, list position and fwType. The mItem parameter shadows the
     * field of the same name.
     */
    private TrackBuilder addUTClickPoint(UTCtrlParam ctrl, View view, JuItemSummary mItem, String itemId, String juId) {
        TrackBuilder clickPointBuilder = null;
        if (mItem != null) {
            clickPointBuilder = mItem.getClickBuilder();
        }
        if (clickPointBuilder == null) {
            Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
            String title = mBundle != null ? mBundle.getString("categoryName") : "";
            clickPointBuilder = TrackBuilder.make(ctrl)
                    .add(ParamType.PARAM_TITLE.getName(), title)
                    .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                    .add(ParamType.PARAM_ITEM_TYPE.getName(), mItem.general != null ? mItem.general.mixType : 1)
                    .add(ParamType.PARAM_ITEM_ID.getName(), itemId)
                    .add(ParamType.PARAM_JU_ID.getName(), juId)
                    .add(ParamType.PARAM_POS.getName(), mItemInfo.inListPosition)
                    .add(ParamType.PARAM_TAG.getName(), mItem.extend != null ? mItem.extend.fwType : null)
                    .add(JuUserTrack.updateNextAndGetClickParams(mItem.trackParams));
        }

        Logger.d("track", "click : " + clickPointBuilder);
        // The event is sent and the item id recorded before the builder is returned, so the click
        // is tracked even if navigation later fails.
        JuUserTrack.click(view, clickPointBuilder, false);
        JuUserTrack.cacheClickedItemId(itemId);
        return clickPointBuilder;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        super.onViewAttachedToWindow(view);
        if (mItem != null && mItem.transientTrackParams != null && !mItem.transientTrackParams.isEmpty()) {
            int pos[] = new int[2];
            view.getLocationInWindow(pos);
            // Skips views whose left edge is off-screen horizontally, for example on a
            // neighbouring pager page, and keeps the params for a later attach.
            if ((pos[0] < 0) || (pos[0] >= DisplayUtils.getScreenWidth(mContext))) {
                //ignore
            } else {

                Integer pagerPos = mBundle != null ? mBundle.getInt("pagerPos") : 0;
                String title = mBundle != null ? mBundle.getString("categoryName") : "";
                String pageType = "";
                if (mBundle != null) {
                    pageType = mBundle.getString("pagetype", "jrt");
                }
                UTCtrlParam type = UTCtrlParam.JRT_LIST_LOAD;
                if ("jt".equals(pageType)) {
                    type = UTCtrlParam.JT_LIST_LOAD;
                } else if ("jfl".equals(pageType)) {
                    type = UTCtrlParam.JFL_LIST_LOAD;
                    try {
                        // For "jfl" pages, the pager position comes from a string under
                        // "pagerPos", minus one: "3" becomes 2. A missing or empty string keeps
                        // the int value, and a parse failure is swallowed and also keeps it.
                        String pageString = mBundle.getString("pagerPos");
                        Integer page = !TextUtils.isEmpty(pageString) ? Integer.valueOf(pageString) - 1 : pagerPos;
                        pagerPos = page;
                    } catch (Exception e) {

                    }
                } else if (TextUtils.equals("orderdetail_recommend", pageType)) {
                    type = UTCtrlParam.ORDERDETAIL_RECOMMEND_LIST;
                } else if (TextUtils.equals("similar_goods", pageType)) {
                    type = UTCtrlParam.CART_SIMILAR_LIST_LOAD;
                }
                // The pager value is sent as a string, or null when the params do not contain it.
                Object pager = mItem.transientTrackParams.get(ParamType.PARAM_PAGER.getName());
                String backPage = pager == null ? null : pager.toString();
                TrackBuilder builder = TrackBuilder.make(type)
                        .add(ParamType.PARAM_PAGER_POS.getName(), pagerPos)
                        .add(ParamType.PARAM_PAGER.getName(), backPage)
                        .add(ParamType.PARAM_TITLE.getName(), title)
                        .add(JTrackParams.getExposeParams(mItem.transientTrackParams));

                JuUserTrack.click(view, builder, true);
                Logger.d("track", "load location " + pos[0] + " : " + pos[1]);
                Logger.d("track", "load : " + builder);


                // Clearing the params marks this item's exposure as sent.
                mItem.transientTrackParams.clear();
            }
        }


    }
}
