/*
 * Binds each data row of a one-column list as a compact card with a picture, a title with an
 * optional label marker, a formatted price, an original price and a state or sales line, while
 * hiding the icon and clearing the distance. As in the large-card adapter, getView gives the base
 * adapter the first chance, inflates only view type 0, stores the holder as the view's tag, maps
 * the position onto mZaoWanShiData or mData, and then calls a series of setUp methods that each
 * write one part of the card. mFromListType comes from the constructor bundle. The title and price
 * layout params and their original margins are kept in adapter fields that initCellView sets.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.config.SwitchHolder;
import com.taobao.ju.android.common.global.ItemListType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.Logger;
import com.taobao.ju.android.sdk.util.PriceFormatter;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.utils.JuStatusHelper;
import com.taobao.ju.android.utils.SpanTextUtils;

public class OneColumnSmallAdapter extends ItemBaseAdapter {

    /**
     * Protected and static so subclasses in the package can reuse the holder for the same layout.
     */
    protected static class SmallItemViewHolder {
        View headContainer;
        JuImageView picView;
        TextView titleText;
        TextView priceText;
        TextView originPriceText;
        TextView stateText;
        TextView distanceText;
        JuImageView iconImage;
        TextView sellingPointText;
        ImageView soldOutPic;

    }

    /**
     * Stays empty unless the constructor bundle has a "fromListType" entry.
     */
    protected String mFromListType = "";

    public OneColumnSmallAdapter(Activity context, AdapterView.OnItemClickListener listener, Bundle data, UTLoadPointCallback listLoadPointCallback) {
        super(context, data, listLoadPointCallback);
        if (data != null) {
            // getString with a default returns "" when the key is absent, so the field is never
            // null.
            mFromListType = data.getString("fromListType", "");
        }
        this.mOnItemClickListener = listener;
    }

    public OneColumnSmallAdapter(Activity context, AdapterView.OnItemClickListener listener) {
        this(context, listener, null, null);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A non-null view from the base adapter is returned as is, skipping all binding below.
        View view = super.getView(position, convertView, parent);
        if (view != null) {
            return view;
        } else {
            SmallItemViewHolder holder = null;
            if (convertView == null) {
                // Only view type 0 is inflated; any other type leaves convertView null and the
                // method returns null.
                if (getItemViewType(position) == 0) {
                    convertView = createView();
                }
                if (convertView == null) {
                    return null;
                }

                holder = new SmallItemViewHolder();
                initCellView(convertView, holder);
                // Here the tag is set by getView rather than by initCellView, and recycled views
                // read it back in the else branch.
                convertView.setTag(holder);
                view = convertView;
            } else {
                view = convertView;
                holder = (SmallItemViewHolder) view.getTag();
            }

            JuItemSummary itemSummary;
            final int dayNightCount = getDayAndNightCount();
            final int brandCount = getBrandCount();
            if (position < dayNightCount) {
                itemSummary = mZaoWanShiData.get(position);
            } else {
                // position is reassigned to the index in mData, and setUpState receives this
                // index; e.g. dayNightCount 3, brandCount 2 and position 7 give index 2.
                position = position - dayNightCount - brandCount;
                itemSummary = mData.get(position);
            }

            // Records the load point for tracking before any field is bound.
            addUTListLoadPoint(parent, itemSummary);
            setUpTitle(view, holder, itemSummary);
            setUpImg(holder, itemSummary);
            setUpPrice(holder, itemSummary);
            setUpState(holder, itemSummary, position);
            setUpDistance(holder, itemSummary);
            setUpIcon(holder, itemSummary);

            setItemListHeadVisibility(holder);

            setSellPoints(holder, itemSummary);

        }
        return view;
    }

    private void setSellPoints(SmallItemViewHolder holder, JuItemSummary itemSummary) {
        if (holder == null || itemSummary == null) {
            return;
        }

        boolean isShowSellPoints = false;
        if (ItemListType.TODAY.getTitle().equals(mFromListType)) {
            isShowSellPoints = SwitchHolder.getShowSellPointInList();
        } else {
            isShowSellPoints = SwitchHolder.getShowSellPointInListDefaultValue();
        }

        if (isShowSellPoints && holder.sellingPointText != null) {
           
        }
    }

    private void setItemListHeadVisibility(SmallItemViewHolder holder) {
        if (holder.headContainer != null) {
            if (isShowTodayTitle) {
                holder.headContainer.setVisibility(View.VISIBLE);
            } else {
                holder.headContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_li_item_small, null);
    }

    /**
     * These belong to the adapter, not to a card, so each initCellView call overwrites them with
     * the params and margins of the most recently inflated card.
     */
    RelativeLayout.LayoutParams titleParams;
    int titleOriginTopMargin;
    RelativeLayout.LayoutParams priceParams;
    int priceOriginBottomMargin;

    private void initCellView(View convertView, SmallItemViewHolder holder) {
        holder.headContainer = convertView.findViewById(R.id.jhs_item_head_container);
        holder.soldOutPic = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic);
        holder.picView = (JuImageView) convertView.findViewById(R.id.jhs_ivJuItem);
        holder.titleText = (TextView) convertView.findViewById(R.id.jhs_tv_title);
        holder.priceText = (TextView) convertView.findViewById(R.id.jhs_tv_price);
        holder.originPriceText = (TextView) convertView.findViewById(R.id.jhs_tv_origin_price);
        // Anti-aliasing is turned on once here; setUpPrice later replaces the flags wholesale with
        // setFlags on each bind.
        holder.originPriceText.getPaint().setAntiAlias(true);
        holder.stateText = (TextView) convertView.findViewById(R.id.jhs_tv_state);
        holder.distanceText = (TextView) convertView.findViewById(R.id.jhs_tv_distance);
        holder.iconImage = (JuImageView) convertView.findViewById(R.id.jhs_riv_icon);
        holder.sellingPointText = (TextView) convertView.findViewById(R.id.jhs_tv_selling_point);

        // The margins are captured as laid out in the XML, before any binding changes them.
        titleParams = (RelativeLayout.LayoutParams) holder.titleText.getLayoutParams();
        titleOriginTopMargin = titleParams.topMargin;

        priceParams = (RelativeLayout.LayoutParams) holder.priceText.getLayoutParams();
        priceOriginBottomMargin = priceParams.bottomMargin;
    }

    private void setUpIcon(SmallItemViewHolder holder, JuItemSummary item) {
        // The icon is hidden on every bind, whatever the item.
        holder.iconImage.setVisibility(View.GONE);
    }

    private void setUpDistance(SmallItemViewHolder holder, JuItemSummary item) {
        // Distance text is cleared on every bind.
        holder.distanceText.setText("");
    }

    private void changeShapeColor(TextView shapeView, int color) {
        try {
            // The background must be a GradientDrawable; any other drawable, or none, throws
            // inside the try, which is logged and leaves the color unchanged.
            GradientDrawable gradientDrawable = (GradientDrawable) shapeView.getBackground();
            gradientDrawable.setColor(color);
        } catch (Exception e) {
            Logger.e("OnColumnSmallAdapter", "changeShapeColor", e);
        }
    }

    private void processState(JuItemSummary summary, TextView stateText, TextView priceText, ImageView soldOutPic, int position) {
        // With no summary or baseinfo, nothing on the state line or the sold-out picture is
        // touched.
        if (summary == null || summary.baseinfo == null) {
            return;
        }
        soldOutPic.setVisibility(View.GONE);
        // The state background is reset first because only the "blank" branch sets a colour.
        stateText.setBackgroundColor(0);
        String itemStatus = summary.baseinfo.itemStatus;

        if ("avil".equals(itemStatus)) {
            soldOutPic.setVisibility(View.GONE);
            // 已抢xx件
            if (summary.remind != null && summary.remind.soldCount > 0) {
                // The text is built as count, space, then the description and is coloured by
                // changeSoldCountDescColor.
                changeSoldCountDescColor(stateText, summary.remind.soldCount + " " + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                stateText.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
            }
            changeShapeColor(stateText, 0);
            stateText.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else if (MixType.isSoldout(itemStatus)) {
            soldOutPic.setVisibility(View.VISIBLE);
            // Sold-out items show the count only from 1000 up; below that, the sold-out text.
            if (summary.remind != null && summary.remind.soldCount >= 1000) {
                changeSoldCountDescColor(stateText, summary.remind.soldCount + " " + mContext.getResources().getString(R.string.jhs_item_sold_desc));
            } else {
                stateText.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
            }
            changeShapeColor(stateText, 0);
            stateText.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
        } else {
            soldOutPic.setVisibility(View.GONE);
            // Other statuses use opaque white text, which relies on the background set just below.
            stateText.setTextColor(0xffffffff);
            String label = JuStatusHelper.getItemStateText(summary.baseinfo.itemStatus);

            // "blank" gets a fixed label on the WillBegin colour; any other status uses
            // JuStatusHelper's text with no background.
            if ("blank".equals(summary.baseinfo.itemStatus)) {
                stateText.setText("\u5373\u5c06\u5f00\u59cb");
                stateText.setBackgroundColor(mContext.getResources().getColor(R.color.jhs_WillBegin));
            } else {
                stateText.setText(label);
                stateText.setBackgroundColor(0);
            }
        }

    }

    /**
     * 已抢262件
     */
    public void changeSoldCountDescColor(TextView tv, String text) {
        // Colours everything except the last four characters; e.g. text of length 10 colours chars
        // 0 to 5. Text shorter than 4 is ignored and length 4 gives an empty span.
        if (tv == null || StringUtils.isEmpty(text) || text.length() < 4) {
            return;
        }
        SpannableStringBuilder lableBuilder = new SpannableStringBuilder(text);

        ForegroundColorSpan lableSpan = new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_detail_buy_number));

        lableBuilder.setSpan(lableSpan, 0, text.length() - 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tv.setText(lableBuilder);

    }

    private void setUpState(SmallItemViewHolder holder, JuItemSummary summary, int position) {
        processState(summary, holder.stateText, holder.priceText, holder.soldOutPic, position);
    }

    private void setUpPrice(SmallItemViewHolder holder, JuItemSummary summary) {
        // With no summary or price, neither price text is changed.
        if (summary == null || summary.price == null) {
            return;
        }
        int priceColor = mContext.getResources().getColor(R.color.jhs_c_main);

        // 还未开始的商品 价格使用即将开始的颜色
        if (summary.baseinfo != null && !TextUtils.isEmpty(summary.baseinfo.itemStatus) && summary.baseinfo.itemStatus.equals("blank")) {
            priceColor = mContext.getResources().getColor(R.color.jhs_WillBegin);
        }

        if (summary.price.actPrice != null) {

            // The activity price gets a fixed prefix and is styled in priceColor by
            // PriceFormatter.
            CharSequence formatPrice = PriceFormatter.formatPrice("\u00a5" + summary.price.actPrice, priceColor);

            holder.priceText.setText(formatPrice);
        } else {
            holder.priceText.setText("");
        }

        // 比较原价，设置中划线，即使商品是未开始状态也显示原价
        if (summary.price.origPrice != null) {
            if (summary.price.actPrice != null) {
                // Prices are compared after PriceFormatter.formatPrice, not as raw strings; when
                // they match, the flags are replaced to remove the strike-through and a fixed
                // label is shown.
                if (PriceFormatter.formatPrice(summary.price.actPrice).equals(PriceFormatter.formatPrice(summary.price.origPrice))) {
                    holder.originPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                    holder.originPriceText.setText("\u9650\u91cf");
                } else {
                    holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    holder.originPriceText.setText("\u00a5" + summary.price.origPrice);
                }
            } else {
                // The original price is shown only when both prices exist.
                holder.originPriceText.setText("");
            }
        } else {
            holder.originPriceText.setText("");
        }

    }

    private void setUpImg(SmallItemViewHolder holder, JuItemSummary summary) {
        if (summary != null && summary.baseinfo != null) {
            // This uses picUrlNew; when it is empty, the default background is set and no image
            // URL is requested.
            if (TextUtils.isEmpty(summary.baseinfo.picUrlNew)) {

                holder.picView.setBackgroundResource(R.drawable.jhs_one_column_small_default_bg);
            } else {
                holder.picView.setImageUrl(summary.baseinfo.picUrlNew);
            }
        }

    }

    private void setUpTitle(View view, SmallItemViewHolder holder, JuItemSummary summary) {
        if (summary != null) {
            // Labels are matched as substrings and "5miaosha" takes precedence over "iyhq"; a null
            // name gives an empty title.
            if (summary.baseinfo != null && summary.baseinfo.itemLabel != null && summary.baseinfo.itemLabel.contains("5miaosha")) {
                holder.titleText.setText(SpanTextUtils.formatTitle(summary.name != null ? summary.name.shortName : "", view.getResources(), "5miaosha"));
            } else if (summary.baseinfo != null && summary.baseinfo.itemLabel != null && summary.baseinfo.itemLabel.contains("iyhq")) {
                holder.titleText.setText(SpanTextUtils.formatTitle(summary.name != null ? summary.name.shortName : "", view.getResources(), "iyhq"));
            } else {
                holder.titleText.setText(summary.name != null ? summary.name.shortName : "");
            }
        }
    }

    @Override
    public void onScrollStateChanged(ListView view, int scrollState) {
        // Only forwards to the base adapter.
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public ItemAdapterFactory.AdapterType getAdapterType() {
        // Reports this adapter's type to ItemAdapterFactory.
        return ItemAdapterFactory.AdapterType.ONE_COLUMN_SMALL;
    }

}
