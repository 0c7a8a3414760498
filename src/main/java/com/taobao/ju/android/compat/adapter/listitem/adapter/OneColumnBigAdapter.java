/*
 * Binds promotional item summaries into full-width rows of a list, along with day/night section
 * headers and a "today's new" heading row. getView first lets the base adapter supply a view;
 * otherwise it inflates a layout chosen by view type, caches its child views in a BigCellHolder
 * stored on the view's tag, and fills image, icon, name, price, original price and sold-count text
 * from either the day/night list or the main item list. When feature 1 is on, the sold-count view
 * instead carries a reusable CollectItem and a shared click listener.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.util.common.JuItemStatus;
import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.compat.util.common.TitleSpanFormatter;
import com.taobao.ju.android.compat.util.e.ScreenUtils;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.sdk.utils.StringUtils2;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;
import api.mtop.ju.model.ju.usercollect.queryusercollectmsg.CollectItem;

/**
 * 通栏大图item adapter
 * 也包括今日上新、白天夜晚分隔
 */
public class OneColumnBigAdapter extends ItemBaseAdapter {

    /**
     * Delegates with a null bundle and a null load-point callback.
     */
    public OneColumnBigAdapter(final Activity context, AdapterView.OnItemClickListener onItemClickListener) {
        this(context, onItemClickListener, null, null);
    }

    public OneColumnBigAdapter(final Activity context, AdapterView.OnItemClickListener onItemClickListener, Bundle bundle, UTLoadPointCallback callback) {
        super(context, bundle, callback);
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A non-null view from the base adapter is returned as is, so none of the binding below
        // runs for that position.
        View preView = super.getView(position, convertView, parent);
        if (preView != null) {
            convertView = preView;
            return convertView;
        }
        CollectItem collectItem;
        
        BigCellHolder bigCellHolder = null;
        if (convertView == null) {

            int itemViewType = getItemViewType(position);
            // Type 3 rows get the day/night header layout and type 4 rows get the "today's new"
            // header only while isShowTodayTitle is set; both header layouts are still bound like
            // an item row below.
            if (itemViewType == 3) {
                convertView = createZwsHeadView();// 白天夜晚title块
            } else if (itemViewType == 4) {
                if (isShowTodayTitle) {
                    convertView = createHeadView();// 今日上新title块
                } else {
                    convertView = createView();// 条目
                }
            } else if (itemViewType == 0) {
                convertView = createView();// 条目
            }
            bigCellHolder = new BigCellHolder();
            initCellView(convertView, bigCellHolder);
        } else {
            // Recycled views already carry the holder that initCellView stored in their tag.
            bigCellHolder = (BigCellHolder) convertView.getTag();
        }

        final JuItemSummary juItemSmream;
        int brandCount = getBrandCount();
        int dayAndNightCount = getDayAndNightCount();
        // Positions below the day/night count index mZaoWanShiData directly; later positions skip
        // both the day/night rows and the brand rows to index mData. For example, with 2 day/night
        // rows and 1 brand row, position 5 reads mData.get(2), and that reduced index is what
        // posInList receives further down.
        if (position < dayAndNightCount) {
            juItemSmream = mZaoWanShiData.get(position);
        } else {
            position = position - dayAndNightCount - brandCount;
            juItemSmream = mData.get(position);
        }

        addUTListLoadPoint(parent, juItemSmream);

        String imgUrl = null;
        
        // The wide picture is preferred and requested with the LIST_ITEM size; without it the
        // plain picture is requested with LIST_ITEM_BIG.
        if(TextUtils.isEmpty(juItemSmream.picWideUrl)){
        	imgUrl = ImageUrlHelper.getImageFullPath(juItemSmream.picUrl, ImageUrlHelper.Type.LIST_ITEM_BIG);
        }else{
        	imgUrl = ImageUrlHelper.getImageFullPath(juItemSmream.picWideUrl, ImageUrlHelper.Type.LIST_ITEM);
        }
        bigCellHolder.itemPic.setImageUrl(imgUrl);
        
        // INVISIBLE keeps the icon's space in the layout, and clearing the URL stops a recycled
        // row from showing the previous item's icon.
        if(TextUtils.isEmpty(juItemSmream.wlIcon)){
        	bigCellHolder.icon.setVisibility(View.INVISIBLE);
        	bigCellHolder.icon.setImageUrl(null);
        }else{
        	bigCellHolder.icon.setVisibility(View.VISIBLE);
        	bigCellHolder.icon.setImageUrl(juItemSmream.wlIcon);
        }

        // This must run before the sold-count branch, because it replaces a null itemStatus with 0
        // and that branch calls itemStatus.intValue().
        processPriceBackground(juItemSmream, bigCellHolder.priceView);
        
        // Point-exchange items show a formatted point amount instead of a price, coloured with
        // mJutouColor when feature 1 is on and mColor otherwise. Both the flag and the point value
        // must be non-null.
        if((juItemSmream.tmallPointExchange != null)&&juItemSmream.tmallPointExchange&&(juItemSmream.tmallPoint!=null)){
			bigCellHolder.shortNameView.setText(TitleSpanFormatter.formatTmallPoint(juItemSmream.shortName, mContext.getResources()));
			bigCellHolder.priceView.setText(PriceFormatter.formatTmallPoint(juItemSmream.tmallPoint, hasFeature(1)?mJutouColor:mColor));
		}else{
			bigCellHolder.shortNameView.setText(juItemSmream.shortName);
			if (juItemSmream.activityPrice != null) {
				bigCellHolder.priceView.setText(PriceFormatter.getFormatedOriginPrice(juItemSmream.activityPrice.longValue()));
			} else {
				bigCellHolder.priceView.setText("");
			}
		}

        if (juItemSmream.originalPrice != null) {
            bigCellHolder.originalPriceView.setText(PriceFormatter.getFormatedOriginPrice(juItemSmream.originalPrice.longValue()));
        } else {
            // A missing original price is shown as the formatted value of zero rather than left
            // blank.
            bigCellHolder.originalPriceView.setText(PriceFormatter.getFormatedOriginPrice(0l));
        }
        
        // The sold-out badge is reset on every bind because rows are recycled. Only the status-3
        // path below shows it again.
        bigCellHolder.soldOutPic.setVisibility(View.GONE);
        if (hasFeature(1)) {
            bigCellHolder.soldNumView.setText("");

            // One CollectItem lives on the sold-count view's tag and is overwritten on each bind,
            // so a recycled row does not allocate a new one.
            collectItem = (CollectItem) bigCellHolder.soldNumView.getTag();
            if (collectItem == null) {
                collectItem = new CollectItem();
                bigCellHolder.soldNumView.setTag(collectItem);
            }

            collectItem.itemId = juItemSmream.itemId == null ? 0l : juItemSmream.itemId.longValue();
            collectItem.id = juItemSmream.juId == null ? 0l : juItemSmream.juId.longValue();
            collectItem.onlineStartTime = juItemSmream.onlineStartTime == null ? 0l : juItemSmream.onlineStartTime.longValue();
            collectItem.shortName = StringUtils2.isEmpty(juItemSmream.shortName) ? "" : juItemSmream.shortName;
            collectItem.posInList = position;
            
            mUserCollectList.contains(collectItem);

        } else {
        	// Status 1 shows the sold count when it is positive and a "hot selling" label
        	// otherwise. Other statuses show the text from JuItemStatus, and only status 3 also
        	// shows the sold-out badge.
        	if(juItemSmream.itemStatus.intValue() == 1){
        		if(juItemSmream.soldCount!=null && juItemSmream.soldCount.intValue()>0){
        			bigCellHolder.soldNumView.setText("已售" + juItemSmream.soldCount);
        		}else{
        			bigCellHolder.soldNumView.setText("热卖中");
        		}
        		
        	}else{
        		String processState = JuItemStatus.getItemStateText(juItemSmream.itemStatus);
                bigCellHolder.soldNumView.setText(processState);
                if(juItemSmream.itemStatus.intValue() == 3){
            		bigCellHolder.soldOutPic.setVisibility(View.VISIBLE);
            	}else{
            		bigCellHolder.soldOutPic.setVisibility(View.GONE);
            	}
        	}
            bigCellHolder.soldNumView.setBackgroundResource(0);
        }
        
        setUpDayAndNightImg(bigCellHolder, picurl);
        return convertView;
    }

    /**
     * 设置白天夜晚图片
     * @param bigCellHolder
     * @param imgUrl
     */
    private void setUpDayAndNightImg(BigCellHolder bigCellHolder, String imgUrl) {
        // Only the day/night header layout contains jhs_zws_pic, so item rows skip this. An empty
        // URL leaves any image already there in place.
        if (bigCellHolder.zwsPic != null && !TextUtils.isEmpty(imgUrl)) {
            bigCellHolder.zwsPic.setImageUrl(imgUrl);
        }

    }

    @Override
    protected View createView() {
        return View.inflate(mContext, R.layout.jhs_li_item_big, null);
    }

    /**
     * 白天夜晚块
     * 
     * @return
     */
    private View createZwsHeadView() {
        return View.inflate(mContext, R.layout.jhs_li_item_big_zws_head, null);
    }

    /**
     * 今日上新标题块
     * 
     * @return
     */
    private View createHeadView() {
        return View.inflate(mContext, R.layout.jhs_li_item_big_item_head, null);
    }

    /**
     * @param convertView
     * @param bigCellHolder
     */
    private void initCellView(View convertView, BigCellHolder bigCellHolder) {

        // The screen width is the width of each row's box.
        int imageWidth = (ScreenUtils.getScreenWidth());
        bigCellHolder.headContainer = (View) convertView.findViewById(R.id.jhs_item_head_container);
        
        // 白天夜晚
        bigCellHolder.zwsPic = (JuImageView) convertView.findViewById(R.id.jhs_zws_pic);
        if (bigCellHolder.zwsPic != null) {
            bigCellHolder.zwsPic.setBoxDimen(imageWidth, 0);
        }
        bigCellHolder.soldOutPic = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic);
        
        bigCellHolder.itemPic = (JuImageView) convertView.findViewById(R.id.jhs_ju_good_item_pic);
        // The picture height keeps a 1.497 width-to-height ratio after 16dp of margins. For
        // example, width 1080 at density 3 gives (1080 - 48) / 1.497 ≈ 689 px.
        int Height = (int) ((imageWidth - (int) (16 * ScreenUtils.getDensity())) / 1.497);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) bigCellHolder.itemPic.getLayoutParams();
        params.height = Height;
        bigCellHolder.itemPic.setLayoutParams(params);
        bigCellHolder.shortNameView = (TextView) convertView.findViewById(R.id.jhs_tv_itemShortName);
        bigCellHolder.soldNumView = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlSoldNum);
        bigCellHolder.priceView = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlPrice);
        bigCellHolder.originalPriceView = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlOriginalPrice);
        // setFlags replaces every paint flag, so anti-aliasing is set together with the
        // strike-through.
        bigCellHolder.originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); 
        bigCellHolder.icon = (JuImageView) convertView.findViewById(R.id.jhs_riv_icon);
        // Without feature 1 the sold-count view is plain text with no background. With it, one
        // listener is created lazily and shared by every row's sold-count view.
        if (!hasFeature(1)) {// 收藏
            bigCellHolder.soldNumView.setBackgroundResource(0);
        } else {
            if(mClickListener == null){
                setupCollectListener();
            }
            bigCellHolder.soldNumView.setOnClickListener(mClickListener);
        }
        // Stored so that the recycled-view path in getView can fetch the holder without more
        // lookups.
        convertView.setTag(bigCellHolder);
    }

    private void processPriceBackground(JuItemSummary juItemSummary, TextView itemDtlPrice) {

		// This writes 0 back into the item itself, so a missing status is treated as 0 from then
		// on. Statuses 0, 1 and 2 each pick their own drawable, and every other value uses the
		// "over" drawable.
		if (juItemSummary.itemStatus == null) {
			juItemSummary.itemStatus = 0;
		}

		if (juItemSummary.itemStatus == 0) {
			itemDtlPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_soon);
		} else if (1 == juItemSummary.itemStatus) {
			itemDtlPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_normal);
		} else if (2 == juItemSummary.itemStatus) {
			itemDtlPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_chance);
		} else {
			itemDtlPrice.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
		}
	}
    
    /**
     * Returns a discount as tenths with one decimal, rounded half up. For example, price 6800 and
     * original 9900 give 6800000 / 9900 = 686, then (686 + 5) / 10 = 69, then 69 / 10f, which is
     * "6.9折". Null prices or an original price of zero or less give an empty string.
     */
    private CharSequence computerPriceOff(Long price, Long originPrice) {

        // 折扣计算公式
        if (price == null || originPrice == null || originPrice.longValue() <= 0) {
            return "";
        }

        long l = price.longValue() * 1000;
        l = l / originPrice.longValue();

        l = l + 5; // 小数四舍五入处理
        l = l / 10;

        StringBuilder builder = new StringBuilder();

        builder.append(l / 10f).append("折");

        return builder.toString();
    }

    @Override
    public ItemAdapterFactory.AdapterType getAdapterType() {
        // Identifies this adapter as the one-column big-picture kind.
        return ItemAdapterFactory.AdapterType.ONE_COLUMN_BIG;
    }

    /**
     * Caches the child views of one inflated row. Fields whose views a layout lacks stay null,
     * which is why zwsPic is null-checked.
     */
    private static class BigCellHolder {
        View headContainer;

        // 白天夜晚
        JuImageView zwsPic;
        JuImageView itemPic;
        
        public TextView originalPriceView;

        public JuImageView icon;
        
        public TextView shortNameView;

        public TextView soldNumView;

        public TextView priceView;
        
        private ImageView soldOutPic;
    }

    /**
     * Scroll state changes are ignored by this adapter.
     */
    @Override
    public void onScrollStateChanged(ListView view, int scrollState) {

    }
}
