/*
 * Fills the views of one deal-item cell in a list. initCellView runs once per new cell view: it
 * finds the child views into a ViewHolder, sets the picture height from the screen width, wires
 * the collect click listener when adapter feature 1 is on, and stores the holder on the view.
 * initView then runs on every bind and copies a JuItemSummary into those holder fields. It calls
 * processPriceBackground to colour the price by item status. initView reads holder fields that
 * only initCellView assigns, so initCellView must run first.
 */
package com.taobao.ju.android.ui.item.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.ju.usercollect.queryusercollectmsg.UserCollectionItem;
import com.taobao.ju.android.common.widget.JuImageView;
import com.taobao.ju.android.R;
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtils;
import com.taobao.ju.android.utils.JuStatusHelper;

/**
 * 
 * @Description <br>商品单元view渲染
 * @Method_Name <br>initView:初始化view
 *              <br>initCellView:初始化单元view
 *              <br>processPriceBackground:按状态设置价格背景
 */
public class ItemCellHelper {

	/**
	 * A null holder or item leaves the cell showing whatever it held before.
	 */
	public static void initView(ItemBaseAdapter adapter, Context context, ViewHolder holder, JuItemSummary item,
			int posInList) {
		if (holder == null || item == null) {

			return;
		}

		// initPic
		String picurl = "";
		if (item.baseinfo != null) {
			picurl = item.baseinfo.picUrl;
		}
		final JuImageView imageview = holder.picView;
		imageview.setImageUrl(picurl);

		// init badge
		final JuImageView badge = holder.icon;
		badge.setVisibility(View.INVISIBLE);
		badge.setImageUrl(null);
		// init status
		processPriceBackground(item, holder.price);

		// init item name
		holder.titleView.setText(item.name == null ? "" : item.name.shortName);

		if (item.price != null && item.price.actPrice != null) {
			holder.price.setText(item.price.actPrice);
		} else {
			holder.price.setText("");
		}
		if (item.price != null && item.price.origPrice != null) {
			if (item.price.origPrice.equals(item.price.actPrice)) {
				// setFlags replaces all paint flags, so the strike-through left by a reused cell
				// is cleared here. Example: act "9.9" and orig "9.9" show "限量" unstruck, while
				// orig "19.9" is shown struck through.
				holder.priceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
				holder.priceOld.setText("限量");
			} else {
				holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.priceOld.setText(item.price.origPrice);
			}

		} else {
			holder.priceOld.setText("0");
		}

		// Reset before the branches below, which only turn it back on for sold-out items.
		holder.soldOutPic.setVisibility(View.GONE);

		if (item.baseinfo != null) {
			if (adapter.hasFeature(1)) {
				holder.ju_good_item_buy_num.setText("");

				// The UserCollectionItem stays attached to the view and is overwritten on each
				// bind, so anything reading the tag later sees the item bound last.
				UserCollectionItem tagInfo = (UserCollectionItem) holder.ju_good_item_buy_num.getTag();
				if (tagInfo == null) {
					tagInfo = new UserCollectionItem();
					holder.ju_good_item_buy_num.setTag(tagInfo);
				}
				// A null id maps to 0, but a non-numeric string makes Long.parseLong throw
				// NumberFormatException.
				tagInfo.itemId = item.baseinfo.itemId == null ? 0 : Long.parseLong(item.baseinfo.itemId);
				tagInfo.id = item.baseinfo.juId == null ? 0 : Long.parseLong(item.baseinfo.juId);
				tagInfo.onlineStartTime = item.baseinfo.ostime != null ? Long.parseLong(item.baseinfo.ostime) : 0;
				tagInfo.shortName = item.name == null || StringUtils.isEmpty(item.name.shortName) ? "" : item.name.shortName;
				tagInfo.posInList = posInList;
			} else {
				if ("avil".equals(item.baseinfo.itemStatus)) {
					holder.soldOutPic.setVisibility(View.GONE);

					// For "avil", a soldCount of 0 shows the zero-sales text, and 5 shows the sold
					// title followed by 5.
					if (item.remind != null && item.remind.soldCount > 0) {
						holder.ju_good_item_buy_num.setText(context.getResources().getString(
								R.string.jhs_item_sold_title)
								+ item.remind.soldCount);
					} else {
						holder.ju_good_item_buy_num.setText(context.getResources().getString(
								R.string.jhs_item_sold_zero_desc));
					}

				} else {
					if (item.baseinfo != null && MixType.isSoldout(item.baseinfo.itemStatus)) {//已抢光
						holder.soldOutPic.setVisibility(View.VISIBLE);

						// Sold-out items show the count only from 1000 up, so 999 shows the
						// sold-out text and 1000 shows the title followed by 1000.
						if (item.remind != null && item.remind.soldCount >= 1000) {
							holder.ju_good_item_buy_num.setText(context.getResources().getString(
									R.string.jhs_item_sold_title)
									+ item.remind.soldCount);
						} else {
							holder.ju_good_item_buy_num.setText(context.getResources().getString(
									R.string.jhs_item_sold_out));
						}

					} else {//其他状态显示状态文字
						holder.soldOutPic.setVisibility(View.GONE);
						holder.ju_good_item_buy_num.setText(JuStatusHelper.getItemStateText(item.baseinfo.itemStatus));
					}

				}

				holder.ju_good_item_buy_num.setBackgroundResource(0);
			}
		}
	}

	public static void initCellView(View convertView, ViewHolder holder, ItemBaseAdapter adp) {

		// Worked example: width 1080 at density 3 gives padding 48, and (1080-48)/1.497 = 689.38,
		// cut to a height of 689.
		int width = DisplayUtils.getScreenWidth(convertView.getContext());
		holder.headContainer = convertView.findViewById(R.id.jhs_item_head_container);
		holder.soldOutPic = (ImageView) convertView.findViewById(R.id.jhs_item_sold_out_pic);
		holder.picView = (JuImageView) convertView.findViewById(R.id.jhs_good_item_pic);
		Context context = convertView.getContext();
		float density = DisplayUtils.getDensity(context);
		int padding = (int) (16 * density);
		int _splitUnit = (int) ((width - padding) / 1.497);//商品的图标的宽高比
		// The cast requires the picture's parent to be a RelativeLayout, otherwise it throws
		// ClassCastException.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.picView.getLayoutParams();
		layoutParams.height = _splitUnit;

		holder.picView.setLayoutParams(layoutParams);

		holder.titleView = (TextView) convertView.findViewById(R.id.jhs_tv_itemShortName);

		holder.ju_good_item_buy_num = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlSoldNum);
		holder.price = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlPrice);
		holder.priceOld = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlOriginalPrice);
		holder.icon = (JuImageView) convertView.findViewById(R.id.jhs_riv_icon);
		if (!adp.hasFeature(1)) {
			holder.ju_good_item_buy_num.setBackgroundResource(0);
		} else {
			// The listener is created once per adapter and shared by every cell's sold-count view.
			if (adp.mClickListener == null) {
				adp.setupCollectListener();
			}
			holder.ju_good_item_buy_num.setOnClickListener(adp.mClickListener);//视图监听
		}

		// The key is a string resource id, and a lookup must use the same id to get the holder
		// back.
		convertView.setTag(R.string.jhs_item_viewholder_tag, holder);

	}

	/**
	 * "blank" maps to the soon background and "avil" to the normal one. Any other status, a null
	 * item or a missing baseinfo maps to the over background.
	 */
	public static void processPriceBackground(JuItemSummary item, TextView view) {
		if (item == null || item.baseinfo == null) {
			view.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);

			return;
		}

		if ("blank".equals(item.baseinfo.itemStatus)) {
			view.setBackgroundResource(R.drawable.jhs_detail_tag_price_soon);
		} else if ("avil".equals(item.baseinfo.itemStatus)) {
			view.setBackgroundResource(R.drawable.jhs_detail_tag_price_normal);
		} else {
			view.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
		}
	}

	public static class ViewHolder {
		JuImageView picView;

		public TextView titleView;

		public TextView ju_good_item_buy_num;
		public TextView price;
		public TextView priceOld;
		
		public JuImageView icon;
		
		/**
		 * Although private, this field is reachable from ItemCellHelper because ViewHolder is
		 * nested in it.
		 */
		private ImageView soldOutPic;
		
		View headContainer;

	}

}
