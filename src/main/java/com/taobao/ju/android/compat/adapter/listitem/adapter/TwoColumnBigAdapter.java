/*
 * Turns the day-and-night items, the brand rows and the main item list into list rows that each
 * hold two product cells side by side. getCount and getView map a row position onto these sections
 * in order: day-and-night rows first, then brand rows, then main items. Rows the base adapter
 * builds itself come back from super.getView and are returned as they are. getView inflates or
 * recycles a row and fills a CellViewHolder, then setupViews writes one item into the left or
 * right half, with processState and setSoldCount choosing the status text and colours. Each cell
 * container carries its item index, its item and a day-and-night flag as tags, and onClick passes
 * that index to the item click listener.
 */
package com.taobao.ju.android.compat.adapter.listitem.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.compat.R;
import com.taobao.ju.android.compat.ui.item.recycler.size.ItemSizeUtil;
import com.taobao.ju.android.common.util.IconFontManager;
import com.taobao.ju.android.compat.util.common.ItemStateUtils;
import com.taobao.ju.android.compat.util.common.PriceFormatter;
import com.taobao.ju.android.compat.util.display.DisplayUtil;
import com.taobao.ju.android.compat.util.icon.ImageUrlHelper;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.jusdk.model.JuItemSummary;
import com.taobao.jusdk.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.sdk.utils.StringUtils2;

import java.util.List;

/**
 * 2列大图Adapter
 *
 */
public class TwoColumnBigAdapter extends  ItemBaseAdapter  implements View.OnClickListener{



	/**
	 * Delegates with no bundle and no load-point callback.
	 */
	public TwoColumnBigAdapter(Activity context, AdapterView.OnItemClickListener onClickListener) {
		this(context,onClickListener, null, null);
	}
	
    /**
     * The bundle and callback go to the base adapter; the click listener is stored there and is
     * later fired by onClick.
     */
    public TwoColumnBigAdapter(Activity context, AdapterView.OnItemClickListener onClickListener,Bundle bundle,UTLoadPointCallback  utLoadPointCallback) {
    	super(context,bundle,utLoadPointCallback);
    	setOnItemClickListener(onClickListener);
    }


	/**
	 * Counts rows, not items: day-and-night rows, then brand rows, then main items paired two per
	 * row. An odd main list rounds up only when isLast is set; otherwise the trailing item is left
	 * out. For example, 5 items give 3 rows when isLast is set but 2 rows when it is not, while a
	 * single item still gives 1 row.
	 */
	@Override
	public int getCount() {
		int dayCount = getDayAndNightCount();
		int extraCount = getBrandCount();
		int allBrand = (getItemCount()+1)/2 ;
		if(getItemCount()>1 && !isLast) {
			allBrand = getItemCount()/2 ;
		}
		return dayCount+extraCount + allBrand;
	}
	
	
	/**
	 * Halves the base count and rounds up, so 5 day-and-night entries take 3 rows. getCount and
	 * getView both use this row figure to find where the brand and main rows start.
	 */
	@Override
	public int getDayAndNightCount() {
		return (super.getDayAndNightCount()+1)/2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows the base adapter renders itself come back non-null and skip all the binding below.
		View v = super.getView(position, convertView, parent);
		if(v != null){
			return v;
		}
		boolean isFirstRow = false;
		JuItemSummary left = null;
		CellViewHolder holder = null;
		ZwsHeadViewHelper.ViewHolder zwsHeadHolder = null;
		// On a fresh row the view type picks the layout: 3 is the day-and-night head row, 4 a head
		// row and 0 an ordinary pair row. With an even day-and-night list, the head row is a
		// normal two-cell layout. With an odd list it is the single-item head from
		// ZwsHeadViewHelper, which has its own holder.
		if (convertView == null) {
			holder = new CellViewHolder();
			final int itemViewType = getItemViewType(position);
			switch (itemViewType)
			{
			case 3:
				if(mZaoWanShiData.size() % 2 == 0){
					convertView = createZwsHeadView();
					initCellView(convertView, holder);
				} else {
					zwsHeadHolder = new ZwsHeadViewHelper.ViewHolder();
					convertView = ZwsHeadViewHelper.createZwsHeadView(mContext);
					ZwsHeadViewHelper.initCellView(convertView, zwsHeadHolder, this);
				}
				break;
			case 4:
				convertView = createHeadView();
				initCellView(convertView, holder);
				break;
			case 0:
				convertView = createView();
				initCellView(convertView, holder);
				break;
			default:
				break;
			}
		} else {
			// A recycled view carries either a CellViewHolder as its plain tag or a
			// ZwsHeadViewHelper holder under a keyed tag, matching the two kinds created above.
			if(convertView.getTag() instanceof CellViewHolder){
				holder = (CellViewHolder) convertView.getTag();
			} else if(convertView.getTag(R.string.jhs_item_viewholder_tag) instanceof ZwsHeadViewHelper.ViewHolder){
				zwsHeadHolder = (ZwsHeadViewHelper.ViewHolder) convertView.getTag(R.string.jhs_item_viewholder_tag);
			}
		}
		boolean isZwsRow = false;
		
		
		
		JuItemSummary rightItem = null;
		// Even day-and-night lists pair entries 2p and 2p+1. Odd lists give row 0 to the first
		// entry alone and return early. Later rows step the position back by one and pair from the
		// list without that first entry, so with 5 entries, rows 1 and 2 show remaining entries
		// 0–1 and 2–3.
		if(position <  getDayAndNightCount()) {
			isZwsRow = true;
			isFirstRow = position == 0 ? true : false;
			if(mZaoWanShiData.size() % 2 == 0){
				left = getItem(mZaoWanShiData, position, 0);
				rightItem = getItem(mZaoWanShiData, position, 2);
			} else {
				if(isFirstRow){
					JuItemSummary leftItem = getItem(mZaoWanShiData, position, 1);
					ZwsHeadViewHelper.initView(this, mContext, zwsHeadHolder, leftItem, position);
					return convertView;
				}
				List<JuItemSummary> zwsData = getZwsExcludeFirstData();
				position--;
				left = getItem(zwsData,position,0);
				rightItem = getItem(zwsData, position, 2);
			}
		}else {
			// Main-item rows first subtract the day-and-night and brand rows. With 3 and 2 of
			// those, list row 7 becomes pair 2, showing items 4 and 5.
			position -=  (getDayAndNightCount() + getBrandCount());
			isFirstRow = position == 0 ? true : false;
			left = getItem(mData, position, 0);
			rightItem = getItem(mData, position, 2);
			
		}
		// position*2 and position*2+1 are indexes within whichever list this row came from, so a
		// click index only makes sense together with the day-and-night flag stored beside it.
		setupViews(left, holder, true, position * 2, isZwsRow);
		setupViews(rightItem, holder, false, position * 2 + 1, isZwsRow);
		// picurl is a field of the base adapter; the same picture goes to every row whose layout
		// has the day-and-night picture view.
		setUpDayAndNightImg(holder, picurl);
		setBottomLineVisibility(holder, isFirstRow);
		setItemListHeadVisibility(holder);
		// The load point is reported with the left item only.
		addUTListLoadPoint(parent, left);
		return convertView;
	}
	
	/**
	 * Only head layouts contain the head container; its visibility follows isShowTodayTitle.
	 */
	private void setItemListHeadVisibility(CellViewHolder holder) {
		if(holder.headContainer !=null) {
			if(isShowTodayTitle) {
				holder.headContainer.setVisibility(View.VISIBLE);
			}else {
				holder.headContainer.setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * Column 0 reads index 2p and expects it to exist. Column 1 reads index p directly and is used
	 * for the single head entry. Column 2 reads 2p+1 and yields null past the end, which leaves
	 * the right cell empty on the last row of an odd list. Any other column gives null.
	 */
	private JuItemSummary getItem(List<JuItemSummary> data,int position,int column) {
		JuItemSummary item = null;
		if (column == 0) {
			item = data.get(position * 2);
		} else if (column == 1) {
			item = data.get(position);
		} else if (column == 2) {
			if (position * 2 + 1 < data.size()) {
				item = data.get(position * 2 + 1);
			} else {
				item = null;
			}
		}
		return item;
	}
	
	/**
	 * 设置底部分割线，有早晚市数据时显示，否则隐藏
	 */
	private void setBottomLineVisibility(CellViewHolder holder, boolean isFirstRow) {
		// The line is shown on every row whenever there is at least one day-and-night row.
		if (getDayAndNightCount() > 0) {
			if (holder.bottomLine != null) {
				holder.bottomLine.setVisibility(View.VISIBLE);
			}
		} else {
			if (holder.bottomLine != null) {
				holder.bottomLine.setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * An empty URL leaves whatever picture the recycled view already had.
	 */
	private void setUpDayAndNightImg(CellViewHolder holder,String picurl) {
		if(holder.zwsPic !=null){
			if(!TextUtils.isEmpty(picurl)){
				holder.zwsPic.setImageUrl(picurl);
			}
		}
	}

	
	

	@Override
	protected View createView() {
		return View.inflate(mContext,R.layout.jhs_li_item_twocolumn_big,null);
	}
	
	private View createZwsHeadView(){
		return View.inflate(mContext, R.layout.jhs_li_item_twocolumn_big_zwshead, null);
	}
	
	private View createHeadView(){
		return View.inflate(mContext, R.layout.jhs_li_item_twocolumn_big_head, null);
	}
	
	/**
	 * setting Cell
	 * @param convertView
	 * @param holder
	 */
	private void initCellView(View convertView, CellViewHolder holder) {
		// Looks up every child once and stores them in the holder set as the view's tag, so
		// recycled rows skip findViewById. headContainer, zwsPic and bottomLine are absent from
		// some layouts and are null-checked where used.
		holder.headContainer = convertView.findViewById(R.id.jhs_item_head_container);
		holder.zwsPic = (JuImageView) convertView.findViewById(R.id.jhs_zws_pic);
		if(holder.zwsPic != null){
			holder.zwsPic.setBoxDimen(DisplayUtil.getScreenWidth(), 0);
		}
		
		
		holder.titleIcon = (JuImageView) convertView.findViewById(R.id.jhs_title_icon);
		holder.titleIconRight = (JuImageView) convertView.findViewById(R.id.jhs_title_icon_right);
		
		holder.businessIcon = (JuImageView) convertView.findViewById(R.id.jhs_business_icon);
		holder.eventIcon = (JuImageView) convertView.findViewById(R.id.jhs_event_icon);
		holder.atmosphereLine = (ImageView) convertView.findViewById(R.id.jhs_atmosphere_icon_line);
		holder.atmosphereText = (TextView) convertView.findViewById(R.id.jhs_tv_atmosphere);
		
		holder.businessIconRight = (JuImageView) convertView.findViewById(R.id.jhs_business_icon_right);
		holder.eventIconRight = (JuImageView) convertView.findViewById(R.id.jhs_event_icon_right);
		holder.atmosphereLineRight = (ImageView) convertView.findViewById(R.id.jhs_atmosphere_icon_line_right);
		holder.atmosphereTextRight = (TextView) convertView.findViewById(R.id.jhs_tv_atmosphere_right);
		
		holder.soldOutLeft = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic_left);
		holder.soldOutRight = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic_right);
		holder.bottomLine = convertView.findViewById(R.id.jhs_bottom_line);
		holder.leftContainer = convertView.findViewById(R.id.jhs_left_container);
		holder.rightContainer = convertView.findViewById(R.id.jhs_right_container);
		holder.itemPic = (JuImageView) convertView.findViewById(R.id.jhs_ivJuItem);
		holder.itemPicRight = (JuImageView) convertView.findViewById(R.id.jhs_ivJuItem_right);
		convertView.setTag(holder);
		
		// Both cells get the width and height from ItemSizeUtil, and each picture's height is set
		// to that same width, so the picture is square.
		int wh = ItemSizeUtil.getItemWidth(mContext);
		LinearLayout.LayoutParams paramsleft = (LinearLayout.LayoutParams) holder.leftContainer.getLayoutParams();
		paramsleft.width = wh;
		paramsleft.height = ItemSizeUtil.getItemHeight(mContext);
		holder.leftContainer.setLayoutParams(paramsleft);
		
		LinearLayout.LayoutParams paramsright = (LinearLayout.LayoutParams) holder.rightContainer.getLayoutParams();
		paramsright.width = wh;
		paramsright.height = ItemSizeUtil.getItemHeight(mContext);
		holder.rightContainer.setLayoutParams(paramsright);
		
		RelativeLayout.LayoutParams leftitemPic = (RelativeLayout.LayoutParams) holder.itemPic.getLayoutParams();
		leftitemPic.height = wh;
		holder.itemPic.setLayoutParams(leftitemPic);
		
		RelativeLayout.LayoutParams rightitemPic = (RelativeLayout.LayoutParams) holder.itemPicRight.getLayoutParams();
		rightitemPic.height = wh;
		holder.itemPicRight.setLayoutParams(rightitemPic);
		
		holder.title = (TextView) convertView.findViewById(R.id.jhs_tv_title);
		holder.titleRight = (TextView) convertView.findViewById(R.id.jhs_tv_title_right);
		
		holder.oldPrice = (TextView) convertView.findViewById(R.id.jhs_tv_old_price);
		// Strike-through marks the original price. Anti-alias is listed again because setFlags
		// replaces all existing paint flags.
		holder.oldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		holder.oldPriceRight = (TextView) convertView.findViewById(R.id.jhs_tv_old_price_right);
		holder.oldPriceRight.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
		
		holder.status = (TextView) convertView.findViewById(R.id.jhs_tv_status);
		holder.statusRight = (TextView) convertView.findViewById(R.id.jhs_tv_status_right);
		
		
		holder.newPrice = (TextView) convertView.findViewById(R.id.jhs_tv_new_price_1);
		holder.newPriceRight = (TextView) convertView.findViewById(R.id.jhs_tv_new_price_1_right);
		
		holder.likeImage = (ImageView) convertView.findViewById(R.id.jhs_img_like);
		holder.likeImageRight = (ImageView) convertView.findViewById(R.id.jhs_img_like_right);
		
		holder.leftIcon = (JuImageView) convertView.findViewById(R.id.jhs_left_icon);
		holder.rightIcon = (JuImageView) convertView.findViewById(R.id.jhs_right_icon);
		
		
		// With feature 1, both status lines are hidden and both prices take mJutouColor.
		if (hasFeature(1)) {
			holder.status.setVisibility(View.GONE);
			holder.statusRight.setVisibility(View.GONE);
			holder.newPrice.setTextColor(mJutouColor);
			holder.newPriceRight.setTextColor(mJutouColor);

		}
		// Both cells send clicks to onClick, which reads the index tag set in setupViews.
		holder.leftContainer.setOnClickListener(this);
		holder.rightContainer.setOnClickListener(this);
		// setupCollectListener runs only while no mClickListener is set.
		if (mClickListener == null) {
			setupCollectListener();
		}
	}
	
	
	/**
	 * An empty icon is passed to the view as is. Business icons request an image at the view's
	 * layout width and the business picture height, and bound the view by height. Event icons
	 * request an image at the event picture width and the layout height, and bound the view by
	 * width. Any other view id gets a null URL.
	 */
	private void setIcon(JuImageView view, String icon, CellViewHolder holder) {
		if (view != null) {
			if (TextUtils.isEmpty(icon)) {
				view.setImageUrl(icon);
			} else {
				String imgUrl = null;
				int id = view.getId();
				if (id == R.id.jhs_business_icon || id == R.id.jhs_business_icon_right) {
					imgUrl = ImageUrlHelper.getImageFullPath(icon, view.getLayoutParams().width, mContext.getResources()
							.getDimensionPixelSize(R.dimen.jhs_business_pic_height));
					view.setBoxDimen(0, mContext.getResources().getDimensionPixelSize(R.dimen.jhs_business_icon_height));
				} else if (id == R.id.jhs_event_icon || id == R.id.jhs_event_icon_right) {
					imgUrl = ImageUrlHelper.getImageFullPath(icon,
							mContext.getResources().getDimensionPixelSize(R.dimen.jhs_event_pic_width),
							view.getLayoutParams().height);
					view.setBoxDimen(mContext.getResources().getDimensionPixelSize(R.dimen.jhs_event_icon_width), 0);
				}
				view.setImageUrl(imgUrl);
			}
		}
	}

	/**
	 * An empty title icon skips loading. Otherwise the icon is fetched at the title picture
	 * height, and TitleIconLoadListener receives the title view.
	 */
	private void setTitleIcon(TextView titleView, String titleIcon, JuImageView imageView) {
		if (!TextUtils.isEmpty(titleIcon)) {
			String url = ImageUrlHelper.getImageFullPath(titleIcon, 0,
					mContext.getResources().getDimensionPixelSize(R.dimen.jhs_title_pic_height));
			imageView.setImageUrl(url, new TitleIconLoadListener(this, titleView));

		}
	}
	/**
	 *CellView 赋值操作
	 * @param item
	 * @param holder
	 * @param isLeft
	 * @param position
	 * @param isZws
	 */
	private void setupViews(JuItemSummary item, CellViewHolder holder, boolean isLeft, int position, boolean isZws){
		// Binding needs both containers; layouts without them are left untouched.
		if (holder == null || holder.rightContainer == null || holder.leftContainer == null) {
			return;
		}
		// An item that is missing, or lacks a status or start time, hides its own cell.
		// INVISIBLE rather than GONE keeps its space, so the other cell keeps its width.
		View container = isLeft ? holder.leftContainer : holder.rightContainer;
		if (item==null|| item.itemStatus==null||item.onlineStartTime==null) {
			container.setTag(position);
			container.setVisibility(View.INVISIBLE);
		}else{
			// Recycled rows may have had this cell hidden, so it is shown again for a
			// complete item.
			if (container.getVisibility() != View.VISIBLE) {
				container.setVisibility(View.VISIBLE);
			}
			// The left and right branches mirror each other and differ only in which holder fields
			// they fill.
			if(isLeft){
				holder.leftContainer.setTag(position);
				// The item and the day-and-night flag go under keyed tags, next to the plain index
				// tag that onClick reads.
				holder.leftContainer.setTag(R.string.jhs_item_tag, item);
				holder.leftContainer.setTag(R.string.jhs_item_iszws_tag, Boolean.valueOf(isZws));
				setUpTitle(item,holder.title);
				if(item.extend != null) {
					String atmosphereTextIcon = item.extend.bizHomeIcon;
					String titleIcon = item.extend.titleIcon;
					String eventIcon = item.extend.actIcon;
					// fwIcon only switches the fire glyph from the icon font on or off; its value
					// is never displayed.
					if (TextUtils.isEmpty(item.extend.fwIcon)) {
						holder.atmosphereLine.setVisibility(View.GONE);
						holder.atmosphereText.setVisibility(View.GONE);
					} else {
						holder.atmosphereText.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
						holder.atmosphereText.setText(IconFontManager.getInstance().get(mContext, "fire"));
						holder.atmosphereText.setVisibility(View.VISIBLE);
						holder.atmosphereLine.setVisibility(View.VISIBLE);
					}

					setIcon(holder.businessIcon, atmosphereTextIcon, holder);

					setIcon(holder.eventIcon, eventIcon, holder);

					setTitleIcon(holder.title, titleIcon, holder.titleIcon);
				}
				String url = item.picUrlNew;
				// The picture URL is sized from the layout params fixed in initCellView.
				url = ImageUrlHelper.getImageFullPath(url, holder.itemPic.getLayoutParams().width, holder.itemPic.getLayoutParams().height);
				holder.itemPic.setImageUrl(url);

				// wlIcon is an optional corner mark; an empty value hides it.
				if (StringUtils2.isEmpty(item.wlIcon)) {
					holder.leftIcon.setVisibility(View.GONE);
				} else {
					holder.leftIcon.setVisibility(View.VISIBLE);
					holder.leftIcon.setImageUrl(ImageUrlHelper.processUrl(item.wlIcon, ImageUrlHelper.Type.LIST_ITEM_MARK));
				}
				
				// A missing original price clears the text, so a recycled cell shows nothing
				// stale.
				if(item.originalPrice!=null)
					holder.oldPrice.setText(PriceFormatter.formatLongToString(item.originalPrice));
				else
					holder.oldPrice.setText("");
				setUpState(item,holder.status,holder.soldOutLeft, holder.newPrice);
				// Only a positive activity price is shown. The first character and everything from
				// the first dot onward are drawn at 12dp, so for a text shaped like "¥19.90" the
				// symbol and ".90" are smaller than "19". With no dot, or a dot at index 0, only
				// the first character is resized.
				if (item.activityPrice!=null && item.activityPrice > 0) {
					String old = PriceFormatter.formatPrice(PriceFormatter.formatLongToString(item.activityPrice));
					SpannableStringBuilder builder = new SpannableStringBuilder(old);
					builder.setSpan(new AbsoluteSizeSpan(12,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					if(old.indexOf(".")>0){
						builder.setSpan(new AbsoluteSizeSpan(12,true),old.indexOf("."), old.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);	
					}
					holder.newPrice.setText(builder);
				} else {
					holder.newPrice.setText("");
				}
				setUpLike(item,holder.likeImage, position);
			}else{
				// Same tags as the left cell, so onClick and listeners treat both halves alike.
				holder.rightContainer.setTag(position);
				holder.rightContainer.setTag(R.string.jhs_item_tag, item);
				holder.rightContainer.setTag(R.string.jhs_item_iszws_tag, Boolean.valueOf(isZws));
				
				setUpTitle(item,holder.titleRight);
				
				if(item.extend != null) {
					String atmosphereTextIcon = item.extend.bizHomeIcon;
					String titleIcon = item.extend.titleIcon;
					String eventIcon = item.extend.actIcon;
					if (TextUtils.isEmpty(item.extend.fwIcon)) {
						holder.atmosphereLineRight.setVisibility(View.GONE);
						holder.atmosphereTextRight.setVisibility(View.GONE);
					} else {
						holder.atmosphereTextRight.setTypeface(IconFontManager.getInstance().getTypeface(mContext));
						holder.atmosphereTextRight.setText(IconFontManager.getInstance().get(mContext, "fire"));
						holder.atmosphereTextRight.setVisibility(View.VISIBLE);
						holder.atmosphereLineRight.setVisibility(View.VISIBLE);
					}
					setIcon(holder.businessIconRight, atmosphereTextIcon, holder);
					setIcon(holder.eventIconRight, eventIcon, holder);
					setTitleIcon(holder.titleRight, titleIcon, holder.titleIconRight);
				}
				String url = item.picUrlNew;
				url = ImageUrlHelper.getImageFullPath(url, holder.itemPicRight.getLayoutParams().width, holder.itemPicRight.getLayoutParams().height);
				holder.itemPicRight.setImageUrl(url);

				if (StringUtils2.isEmpty(item.wlIcon)) {
					holder.rightIcon.setVisibility(View.GONE);
				} else {
					holder.rightIcon.setVisibility(View.VISIBLE);
					holder.rightIcon.setImageUrl(ImageUrlHelper.processUrl(item.wlIcon, ImageUrlHelper.Type.LIST_ITEM_MARK));
				}

				if(item.originalPrice!=null)
					holder.oldPriceRight.setText(PriceFormatter.formatLongToString(item.originalPrice));
				else
					holder.oldPriceRight.setText("");
				setUpState(item,holder.statusRight,holder.soldOutRight, holder.newPriceRight);
				// Same sizing rule as the left cell's price.
				if (item.activityPrice!=null && item.activityPrice > 0) {
					String old = PriceFormatter.formatPrice(PriceFormatter.formatLongToString(item.activityPrice));
					SpannableStringBuilder builder = new SpannableStringBuilder(old);
					builder.setSpan(new AbsoluteSizeSpan(12,true), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
					if(old.indexOf(".")>0){
						builder.setSpan(new AbsoluteSizeSpan(12,true),old.indexOf("."), old.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);	
					}
					holder.newPriceRight.setText(builder);
				} else {
					holder.newPriceRight.setText("");
				}
				setUpLike(item,holder.likeImageRight,position);
			}
		}
	}
	
	
	/**
	 * 设置Title
	 * @param item
	 * @param title
	 */
	private void setUpTitle(JuItemSummary item,TextView title) {
		title.setText(item.shortName);
		
	}

	/**
	 * A null status is written back to the item itself as 0, so it is then handled as status 0
	 * below.
	 */
	private void processState(JuItemSummary item,  TextView status, ImageView soldOutPic, TextView newPrice) {
		if(item.itemStatus==null){
			item.itemStatus = 0;}
		// Status 1 hides the sold-out mark and shows the sold count if it is positive, otherwise
		// the zero-sales text.
		if (item.itemStatus == 1) {
			soldOutPic.setVisibility(View.GONE);
			newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
			if ( item.soldCount != null && item.soldCount > 0) {
				setSoldCount(item, status);
			} else {
				status.setText(mContext.getResources().getString(R.string.jhs_item_sold_zero_desc));
			}
			status.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
		} else if (item.itemStatus == 3) {
			soldOutPic.setVisibility(View.VISIBLE);
			newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
			if (item.soldCount != null && item.soldCount >= 1000) {
				setSoldCount(item, status);
			} else {
				status.setText(mContext.getResources().getString(R.string.jhs_item_sold_out));
			}
			status.setTextColor(mContext.getResources().getColor(R.color.jhs_itemListExtraInfo));
		} else {
			// Other statuses take their text and colour from ItemStateUtils.
			soldOutPic.setVisibility(View.GONE);
			String itemStatus = ItemStateUtils.getItemStateText(item.itemStatus);
			int foregroundColor = ItemStateUtils.getItemStateBgColor(mContext,item.itemStatus);
			if (item.itemStatus == 0) {
				// For status 0 with reminders, the text is the reminder count followed by the
				// state text. Everything before the first "人" takes the state colour and the rest
				// takes the want-to-buy colour, so the number stands apart from the words.
				if (item.remindNum == 0){
					
					status.setText(mContext.getResources().getString(R.string.jhs_box_zdq_txt_item_status_soon));
					status.setTextColor(foregroundColor);
				}else {
					String originalString = (item.remindNum + itemStatus);//"230人想买";
		            SpannableString styledText = new SpannableString(originalString);
		            styledText.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.jhs_want_to_buy_color)), originalString.indexOf("人"), originalString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		            styledText.setSpan(new ForegroundColorSpan(foregroundColor), 0, originalString.indexOf("人"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		            status.setText(styledText);
				}
				// Only status 0 colours the price with the state colour; every other branch uses
				// the main colour.
				newPrice.setTextColor(foregroundColor);
			} else {
				newPrice.setTextColor(mContext.getResources().getColor(R.color.jhs_c_main));
				status.setText(itemStatus);
				status.setTextColor(foregroundColor);
			}
		}
	}
	/**
	 * 设置已售出
	 * @param item
	 * @param tv
	 */
	private void setSoldCount(JuItemSummary item,TextView tv){
		// The text is the count, a space and the sold description. The colour and 11dp size cover
		// all but the last four characters.
		String soldCount = item.soldCount + " "+ mContext.getResources().getString(R.string.jhs_item_sold_desc);
		SpannableStringBuilder builder = new SpannableStringBuilder(soldCount);
		builder.setSpan(new ForegroundColorSpan(mContext.getResources()
				.getColor(R.color.jhs_list_soldcount_color)), 0,
				soldCount.length() - 4,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new AbsoluteSizeSpan(11,true), 0, soldCount.length() -4, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		// For remindType 2 the text is rebuilt from the remaining-stock format string. Its spans
		// run from index 2 to one before the end instead.
		if(item.extend!=null && item.extend.remindType==2){
			soldCount = String.format(mContext.getResources().getString(R.string.jhs_left_num), item.stock);
			builder = new SpannableStringBuilder(soldCount);
			builder.setSpan(new ForegroundColorSpan(mContext.getResources()
					.getColor(R.color.jhs_list_soldcount_color)),2, soldCount.length()-1,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(new AbsoluteSizeSpan(11,true), 2, soldCount.length() -1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		}
		tv.setText(builder);
	}
	
	/**
	 * 设置状态
	 * @param item
	 * @param status
	 * @param soldOutPic
	 * @param newPrice
	 */
	private void setUpState(JuItemSummary item,TextView status,ImageView soldOutPic,TextView newPrice) {
		processState(item,status,soldOutPic,newPrice);
	}
	
	/**
	 * setting Like or not
	 * @param item
	 * @param likeImage
	 * @param position
	 */
	private void setUpLike(JuItemSummary item,ImageView likeImage,int position) {
	}

	/**
	 * Holds one row: most fields pair with a ...Right counterpart. initCellView fills them and
	 * setupViews reads them.
	 */
	private static class CellViewHolder {
		View headContainer; //日间夜 和 想买的提醒的container
		JuImageView zwsPic;
		JuImageView titleIcon;
		JuImageView titleIconRight;

		JuImageView businessIcon;
		JuImageView eventIcon;
		ImageView atmosphereLine;
		TextView atmosphereText;

		JuImageView businessIconRight;
		JuImageView eventIconRight;
		ImageView atmosphereLineRight;
		TextView atmosphereTextRight;

		ImageView soldOutLeft;
		ImageView soldOutRight;
		View bottomLine;
		View leftContainer;
		View rightContainer;

		JuImageView itemPic;
		JuImageView itemPicRight;

		TextView status;
		TextView statusRight;
		TextView title;
		TextView titleRight;
		TextView oldPrice;
		TextView oldPriceRight;
		TextView newPrice;
		TextView newPriceRight;
		ImageView likeImage;
		ImageView likeImageRight;
		JuImageView leftIcon;
		JuImageView rightIcon;
	}
	
	@Override
	public void onClick(View v) {
		// The plain tag is the item index within the row's source list, set in setupViews. It goes
		// out as both position and id, with a null parent view.
		Integer position = (Integer) v.getTag();
		if(mOnItemClickListener !=null){
			mOnItemClickListener.onItemClick(null, v, position, position);
		}
	}
	
	/**
	 * Two cells per row, matching the halving in getCount.
	 */
	@Override
	public int getCloumnCount() {
		return 2;
	}

	/**
	 * Identifies this layout to ItemAdapterFactory.
	 */
	@Override
	public ItemAdapterFactory.AdapterType getAdapterType() {
		return ItemAdapterFactory.AdapterType.TWO_COLUMN_BIG;
	}
}
