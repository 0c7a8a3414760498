/*
 * Binds one-column, large-picture item cells. initCellView looks up a cell's child views once into
 * a ViewHolder, sizes the picture from the screen width, wires the adapter's shared click listener
 * when the adapter has feature 1, and stores the holder on the view. initView then fills that
 * holder from a JuItemSummary on every bind, and processPriceBackground picks the price tag
 * drawable from the item status. Feature 1 decides whether the buy-count view carries a
 * UserCollectionItem tag for the listener or shows sold-count and state text.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.R;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.sdk.utils.HardwareUtil;
import com.taobao.ju.android.sdk.utils.StringUtil;
import com.taobao.ju.android.utils.ItemExtStateHelper;

/**
 * 大图的实现
 */
public class OneColumnBigAdapterFactory {
    /**
     * bind item data to the holder's views
     */
    public static void initView(ItemBaseAdapter itemBaseAdapter, Context mContext, ViewHolder holder, JuItemSummary data, int position) {
        // Returns before touching any view, so a recycled cell keeps the previous item's content
        // when either argument is null.
        if (holder == null || data == null) {
            return;
        }

        String picUrl = "";
        if(data.baseinfo!=null){
        	picUrl = data.baseinfo.picUrl;
        }
        holder.pic.setImageUrl(picUrl);
        // The icon is hidden and its URL cleared on every bind, so a recycled cell never shows an
        // earlier item's icon.
        holder.icon.setVisibility(View.INVISIBLE);
        holder.icon.setImageUrl(null);
        processPriceBackground(data, holder.price);
        //set title
        holder.titleView.setText(data.name == null ? "" : data.name.shortName);
        //set price
        if (data.price != null && data.price.actPrice != null) {
            holder.price.setText(data.price.actPrice);
        } else {
            holder.price.setText("");
        }
        //set original
        if (data.price != null && data.price.origPrice != null) {
            // Equal prices show the fixed label unstruck, e.g. orig "99", act "99"; orig "129",
            // act "99" shows "129" struck through. setFlags replaces all paint flags, so a strike
            // from an earlier bind is removed.
            if (data.price.origPrice.equals(data.price.actPrice)) {
                holder.priceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.priceOld.setText("限量");
            } else {
                holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.priceOld.setText(data.price.origPrice);
            }
        } else {
            // Paint flags are not reset here, so the strike state from the last bind of this view
            // remains.
            holder.priceOld.setText("0");
        }
        //set remind
        holder.soldOutImg.setVisibility(View.GONE);
        if(data.baseinfo != null) {
            if (itemBaseAdapter.hasFeature(1)) {
                holder.ju_good_item_buy_num.setText("");
                // The tag object is reused across binds and updated in place, so the listener
                // attached in initCellView reads the current item's values when clicked.
                UserCollectionItem collectionItem = (UserCollectionItem) holder.ju_good_item_buy_num.getTag();
                if (collectionItem == null) {
                    collectionItem = new UserCollectionItem();
                    holder.ju_good_item_buy_num.setTag(collectionItem);
                }
                // Null strings map to 0; Long.parseLong throws NumberFormatException on a
                // non-numeric value.
                collectionItem.itemId = data.baseinfo.itemId == null ? 0 : Long.parseLong(data.baseinfo.itemId);
                collectionItem.id = data.baseinfo.juId == null ? 0 : Long.parseLong(data.baseinfo.juId);
                collectionItem.onlineStartTime = data.baseinfo.ostime == null ? 0 : Long.parseLong(data.baseinfo.ostime);
                collectionItem.shortName = data.name == null || StringUtil.isEmpty(data.name.shortName) ? "" : data.name.shortName;
                collectionItem.posInList = position;
            } else {
                if ("avil".equals(data.baseinfo.itemStatus)) {
                    holder.soldOutImg.setVisibility(View.GONE);
                    // A positive count shows the title text followed by the number, e.g. 25 gives
                    // title plus "25"; zero or missing remind shows the zero description.
                    if (data.remind != null && data.remind.soldCount > 0) {
                        holder.ju_good_item_buy_num.setText(mContext.getResources().getString(R.string.jhs_item_sold_title) + data.remind.soldCount);
                    } else {
                        holder.ju_good_item_buy_num.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
                    }
                } else if (MixType.isSoldout(data.baseinfo.itemStatus)) {
                    holder.soldOutImg.setVisibility(View.VISIBLE);
                    // Sold-out items show the count only from 1000 up: 999 shows the sold-out
                    // text, 1000 shows title plus "1000".
                    if (data.remind != null && data.remind.soldCount >= 1000) {
                    	holder.ju_good_item_buy_num.setText(mContext.getResources().getString(R.string.jhs_item_sold_title) + data.remind.soldCount);
                    } else {
                        holder.ju_good_item_buy_num.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
                    }
                }else {
                	holder.soldOutImg.setVisibility(View.GONE);
                    holder.ju_good_item_buy_num.setText(ItemExtStateHelper.getItemStateText(data.baseinfo.itemStatus));
                }
                // The background is cleared only in this non-feature branch.
                holder.ju_good_item_buy_num.setBackgroundResource(0);
            }
        }
    }

    /**
     * Filled once per cell view by initCellView and reused by initView on every bind.
     */
    public static class ViewHolder {
        public TextView titleView;
        public TextView price;
        public TextView priceOld;
        public JuImageView icon;
        public ImageView soldOutImg;
        public TextView ju_good_item_buy_num;
        View itemHead;
        JuImageView pic;
    }


    public static void initCellView(View view, ViewHolder holder, ItemBaseAdapter itemBaseAdapter) {
        int width = HardwareUtil.getScreenWidth(view.getContext());

        holder.itemHead = view.findViewById(R.id.jhs_item_head_container);
        holder.soldOutImg = (ImageView) view.findViewById(R.id.jhs_item_sold_out_pic);
        holder.pic = (JuImageView) view.findViewById(R.id.jhs_good_item_pic);
        //设置图片的高度
        int picHeight = (int) ((width - (int) (HardwareUtil.getDensity(view.getContext()) * 16)) / 1.497);
        // The cast requires the picture's layout params to be RelativeLayout params.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.pic.getLayoutParams();
        params.height = picHeight;
        holder.pic.setLayoutParams(params);
        holder.titleView = (TextView) view.findViewById(R.id.jhs_tv_itemShortName);
        holder.ju_good_item_buy_num = (TextView) view.findViewById(R.id.jhs_tv_itemDtlSoldNum);
        holder.price = (TextView) view.findViewById(R.id.jhs_tv_itemDtlPrice);
        holder.priceOld = (TextView) view.findViewById(R.id.jhs_tv_itemDtlOriginalPrice);
        holder.icon = (JuImageView) view.findViewById(R.id.jhs_riv_icon);
        if (!itemBaseAdapter.hasFeature(1)) {
            holder.ju_good_item_buy_num.setBackgroundResource(0);
        } else {
            // The listener is created lazily once per adapter and shared by every cell.
            if (itemBaseAdapter.mClickListener == null) {
                itemBaseAdapter.setupCollectListener();
            }
            holder.ju_good_item_buy_num.setOnClickListener(itemBaseAdapter.mClickListener);
        }
        // Stored under a resource-id key rather than the plain view tag.
        view.setTag(R.string.jhs_item_viewholder_tag, holder);
    }

    /**
     * set item price background
     */
    public static void processPriceBackground(JuItemSummary item, TextView tvPrice) {
        // Null item or baseinfo gets the same "over" drawable as any unrecognised status; only
        // "blank" and "avil" get their own drawables.
        if (item == null || item.baseinfo == null) {
            tvPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
        } else if ("blank".equals(item.baseinfo.itemStatus)) {
            tvPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_soon);
        } else if ("avil".equals(item.baseinfo.itemStatus)) {
            tvPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_normal);
        } else {
            tvPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
        }
    }
}
