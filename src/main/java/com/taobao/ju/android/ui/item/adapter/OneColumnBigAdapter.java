/*
 * Renders each data row of a one-column item list as a large card with a picture scaled to the
 * screen width, a short name, an activity price, an original price, and either a sales or status
 * line or, when feature 1 is on, a collect target. getView first lets the base adapter handle the
 * position, and only when that returns null does it inflate or reuse a card, map the position onto
 * mZaoWanShiData or mData, and bind the fields. initCellView creates one holder per inflated card
 * and stores it as the view's tag, so the binding code reads it back with getTag for both new and
 * recycled cards.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.utils.JuStatusHelper;

public class OneColumnBigAdapter extends ItemBaseAdapter {

    
    /**
     * Caches the child views of one card so that rebinding skips findViewById; initCellView fills
     * it.
     */
    private static class BigItemViewHolder{
        View headContainer;
        JuImageView picImage;
        public TextView shortNameText;      // 标题
        public TextView soldCountText;      // 已售数量
        public TextView priceText;          // 价格
        public TextView originPriceText;    // 原价
        public JuImageView iconImage;
        private ImageView soldOutPic;
    }

    /**
     * Delegates with no bundle and no load-point callback.
     */
    public OneColumnBigAdapter(Activity context, AdapterView.OnItemClickListener listener){
        this(context, listener, null, null);
    }
    public OneColumnBigAdapter(Activity context, AdapterView.OnItemClickListener listener, Bundle data, UTLoadPointCallback listLoadPointCallback){
        super(context, data, listLoadPointCallback);
        mOnItemClickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter gets the first chance at every position; a non-null result is returned
        // unchanged and none of the binding below runs.
        View view = super.getView(position, convertView, parent);
        if(view != null){
            return view;
        }
        else{
            if (convertView == null) {
                // Only view type 0 gets a card inflated; for any other type convertView stays null
                // and the method returns null.
                if(getItemViewType(position) == 0){
                    convertView = createView();
                }
                if(convertView == null){
                    return null;
                }
                BigItemViewHolder holder = new BigItemViewHolder();
                initCellView(convertView, holder);
                view = convertView;
            }
            else{
                view = convertView;
            }
            final BigItemViewHolder holder = (BigItemViewHolder) view.getTag();

            final int brandCount = getBrandCount();
            final int dayNightCount = getDayAndNightCount();
            JuItemSummary itemSummary;
            int itemPosInList;
            // Positions are laid out as dayNightCount entries from mZaoWanShiData, then brandCount
            // positions, then mData; e.g. dayNightCount 2, brandCount 1 and position 5 give
            // itemPosInList 5-2-1 = 2 in mData.
            if(position < dayNightCount){
                itemSummary = mZaoWanShiData.get(position);

                itemPosInList = position;
            }
            else{
                itemPosInList = position - dayNightCount - brandCount;
                itemSummary = mData.get(itemPosInList);
            }

            addUTListLoadPoint(parent, itemSummary);

            String picUrl = "";
            if(itemSummary != null && itemSummary.baseinfo != null){
                picUrl = itemSummary.baseinfo.picUrl;
            }
            // An empty URL is passed when summary or baseinfo is missing, so setImageUrl runs on
            // every bind.
            holder.picImage.setImageUrl(picUrl);

            processPriceBackground(itemSummary, holder.priceText);

            String shortName = "";
            if(itemSummary != null && itemSummary.name != null){
                shortName = itemSummary.name.shortName;
            }
            holder.shortNameText.setText(shortName);

            if(itemSummary != null && itemSummary.price != null && itemSummary.price.actPrice != null){
                holder.priceText.setText(itemSummary.price.actPrice);
            }
            else{
                // Cleared so a recycled card does not keep the previous item's price.
                holder.priceText.setText("");
            }

            // 比较原价，设置中划线，即使商品是未开始状态也显示原价
            if (itemSummary != null && itemSummary.price != null && itemSummary.price.origPrice != null && itemSummary.price.actPrice != null && itemSummary.price.origPrice.equals(itemSummary.price.actPrice)) {
                // setFlags replaces all paint flags, so this drops any strike-through a recycled
                // card carried; with equal prices a fixed label is shown instead of a price.
                holder.originPriceText.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
                holder.originPriceText.setText("\u9650\u91cf");
            } else {
                holder.originPriceText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                if (itemSummary != null && itemSummary.price != null && itemSummary.price.origPrice != null) {
                    holder.originPriceText.setText(itemSummary.price.origPrice);
                } else {
                    holder.originPriceText.setText("");
                }
            }

            // Hidden by default; only the sold-out branch below makes it visible again.
            holder.soldOutPic.setVisibility(View.GONE);

            if(itemSummary != null && itemSummary.baseinfo != null){
                // 收藏模式：已售数量位置用于收藏按钮，记录收藏所需的商品信息
                if(hasFeature(1)){
                    holder.soldCountText.setText("");

                    // The UserCollectionItem is kept as the tag of soldCountText, created once per
                    // card and overwritten on each bind, so the card always carries the data of
                    // the item it currently shows.
                    UserCollectionItem collectionItem = (UserCollectionItem)holder.soldCountText.getTag();
                    if(collectionItem == null){
                        collectionItem = new UserCollectionItem();
                        holder.soldCountText.setTag(collectionItem);
                    }

                    // The IDs and start time are parsed as decimal longs and a null gives 0; a
                    // non-numeric string makes Long.parseLong throw NumberFormatException out of
                    // getView.
                    collectionItem.itemId = itemSummary.baseinfo.itemId == null ? 0 : Long.parseLong(itemSummary.baseinfo.itemId);
                    collectionItem.id = itemSummary.baseinfo.juId == null ? 0 : Long.parseLong(itemSummary.baseinfo.juId);
                    collectionItem.onlineStartTime = itemSummary.baseinfo.ostime != null ? Long.parseLong(itemSummary.baseinfo.ostime) : 0;
                    collectionItem.shortName = itemSummary.name != null && !StringUtils.isEmpty(itemSummary.name.shortName) ? itemSummary.name.shortName : "";
                    // Stores the index inside mData or mZaoWanShiData, not the adapter position.
                    collectionItem.posInList = itemPosInList;
                }
                else{
                    // Items in "avil" show the sold count only when it is above 0, otherwise the
                    // zero-sales text.
                    if("avil".equals(itemSummary.baseinfo.itemStatus)){
                        holder.soldOutPic.setVisibility(View.GONE);
                        if (itemSummary.remind != null && itemSummary.remind.soldCount > 0) {
                            holder.soldCountText.setText(mContext.getResources().getString(R.string.jhs_item_sold_title) + itemSummary.remind.soldCount);
                        } else {
                            holder.soldCountText.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
                        }
                    } else if(MixType.isSoldout(itemSummary.baseinfo.itemStatus)){
                        // Sold-out items show the count only from 1000 up; e.g. 999 shows the
                        // sold-out text and 1000 shows the title plus 1000.
                        holder.soldOutPic.setVisibility(View.VISIBLE);
                        if (itemSummary.remind != null && itemSummary.remind.soldCount >= 1000) {
                            holder.soldCountText.setText(mContext.getResources().getString(R.string.jhs_item_sold_title) + itemSummary.remind.soldCount);
                        } else {
                            holder.soldCountText.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
                        }
                    } else {
                        holder.soldOutPic.setVisibility(View.GONE);
                        // Any other status takes its text from JuStatusHelper.
                        String statusText = JuStatusHelper.getItemStateText(itemSummary.baseinfo.itemStatus);
                        holder.soldCountText.setText(statusText);
                    }
                    holder.soldCountText.setBackgroundResource(0);

                }
            }

            // Header visibility follows the shared isShowTodayTitle flag and is reapplied on every
            // bind because cards are recycled.
            setItemListHeadVisibility(holder);
        }
        return view;
    }

    private void setItemListHeadVisibility(BigItemViewHolder holder){
        // The layout may lack a head container, so null means nothing to toggle.
        if(holder.headContainer != null){
            if(isShowTodayTitle) {
                holder.headContainer.setVisibility(View.VISIBLE);
            }else{
                holder.headContainer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_li_item_big, null);
    }

    private void initCellView(View convertView, BigItemViewHolder holder) {
        // Picture height is derived from the screen width: width = screen minus 16dp, height =
        // width / 1.497; e.g. a 1080px screen at density 3 gives 1032 and then 689.
        int itemWidth = DisplayUtils.getScreenWidth(mContext);
        holder.headContainer = convertView.findViewById(R.id.jhs_item_head_container);
        holder.soldOutPic = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic);
        holder.picImage = (JuImageView) convertView.findViewById(R.id.jhs_good_item_pic);
        // 图片高度按 1.497 的宽高比计算
        int width = itemWidth - (int) (16 * DisplayUtils.getDensity(mContext));
        int height = (int) (width / 1.497);
        // The cast requires the picture's parent to be a RelativeLayout, otherwise
        // ClassCastException.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.picImage.getLayoutParams();
        params.height = height;
        holder.picImage.setLayoutParams(params);
        holder.shortNameText = (TextView) convertView.findViewById(R.id.jhs_tv_itemShortName);
        holder.soldCountText = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlSoldNum);
        holder.priceText = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlPrice);
        holder.originPriceText = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlOriginalPrice);
        holder.iconImage = (JuImageView) convertView.findViewById(R.id.jhs_riv_icon);

        // Without feature 1 the sold-count background is removed; with it, one listener is created
        // lazily by setupCollectListener and shared by every card.
        if(!hasFeature(1)){
            holder.soldCountText.setBackgroundResource(0);
        }
        else{
            if(mClickListener == null){
                setupCollectListener();
            }
            holder.soldCountText.setOnClickListener(mClickListener);
        }
        convertView.setTag(holder);
    }

    /**
     * 商品状态判别 状态 avil 正常 blank 预热 soldout 售罄 商品详情图区状态判断 ：avil 抢购中 blank ： 即将开始
     * soldout ： 抢光了
     */
    private void processPriceBackground(JuItemSummary item, TextView tv) {
        // Status "blank" maps to the soon background and "avil" to normal; any other status, and
        // missing item or baseinfo, use the over background.
        if (item != null && item.baseinfo != null) {
            if ("blank".equals(item.baseinfo.itemStatus)) {
                tv.setBackgroundResource(R.drawable.jhs_detail_tag_price_soon);
            } else if ("avil".equals(item.baseinfo.itemStatus)) {
                tv.setBackgroundResource(R.drawable.jhs_detail_tag_price_normal);
            } else {
                tv.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
            }
        } else {
            tv.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
        }
    }

    @SuppressWarnings("unused")
    private CharSequence computerPriceOff(Long actPrice, Long orgPrice) {
        if (actPrice == null || orgPrice == null || orgPrice <= 0) {
            return "";
        }
        long offPrice = actPrice * 1000 / orgPrice;
        float off = (offPrice + 5) / 10 / 10.0f;
        return off + "\u6298";
    }

    
    @Override
    public void onScrollStateChanged(ListView view, int scrollState) {
        // Only forwards to the base adapter.
        super.onScrollStateChanged(view, scrollState);
    }

    @Override
    public ItemAdapterFactory.AdapterType getAdapterType() {
	// Reports this adapter's type to ItemAdapterFactory.
	return ItemAdapterFactory.AdapterType.ONE_COLUMN_BIG;
    }

}
