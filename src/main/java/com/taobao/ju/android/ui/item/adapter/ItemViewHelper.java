/*
 * Binds item summaries into list cells. initCellView runs once per inflated cell: it looks up the
 * child views into an ItemViewHolder, sizes the picture, wires the shared collect listener when
 * feature 1 is on, and stores the holder on the cell. initView then fills that holder from a
 * JuItemSummary on each bind, so it needs initCellView to have run first. processPriceBackground
 * picks the price tag drawable from the item status and is also called by initView.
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
import com.taobao.ju.android.sdk.util.DisplayUtils;
import com.taobao.ju.android.sdk.util.StringUtil;
import com.taobao.ju.android.utils.JuStatusUtils;

public class ItemViewHelper  {
	 
	/**
	 * Caches the child views of one cell so binds avoid repeated findViewById. initCellView fills
	 * every field.
	 */
	public static class ItemViewHolder {
		 
		// views
		View headContainer;
		JuImageView picView;//商品pic

		private ImageView soldOutIcon; // 商品sold out
		public JuImageView icon;//商品小图标
		public TextView titleView;//title
		public TextView ju_good_item_buy_num;//售出数目
		public TextView price;// 现价
		public TextView priceOld;// 原价
	}

	/**
	 * 初始化view的内容
	 * 
	 * @param holder
	 * @param juItemCell
	 * @param position
	 */
	public static void initView(ItemBaseAdapter adapter,Context context,ItemViewHolder holder, JuItemSummary juItemCell,
			int position) {
		// A null holder or item leaves the cell exactly as the previous bind left it.
		if (holder == null || juItemCell == null) {
			return;
		}

		/* 开始设置view */
		String url = juItemCell.baseinfo != null ? juItemCell.baseinfo.picUrl
				: "";
		holder.picView.setImageUrl(url);
		
		// 清空图标
		holder.icon.setVisibility(View.INVISIBLE);
		// The icon is hidden and cleared on every bind so a recycled cell never shows the previous
		// item's icon. Nothing in this method sets it again.
		holder.icon.setImageUrl(null);
		
		
		// 设置价签背景
		processPriceBackground(juItemCell, holder.price);

		// 标题名称
		holder.titleView.setText((juItemCell.name == null ? ""
				: juItemCell.name.shortName));
		// 现价
		if (juItemCell.price != null && juItemCell.price.actPrice != null) {
			holder.price.setText(juItemCell.price.actPrice);
		} else {
			holder.price.setText("");
		}
		// 原价
		if (juItemCell.price != null && juItemCell.price.origPrice != null) {
			// When the original price equals the actual price, "限量" is shown instead of a
			// struck-through price. setFlags replaces all paint flags, so the strike-through from
			// an earlier bind is removed too.
			if (juItemCell.price.origPrice.equals(juItemCell.price.actPrice)) {
				holder.priceOld.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG);
				holder.priceOld.setText("限量");
			} else {
				holder.priceOld.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
				holder.priceOld.setText(juItemCell.price.origPrice);
			}
		}else {
			// A missing original price shows "0".
			holder.priceOld.setText("0");
		}
		// 设置售罄状态
		holder.soldOutIcon.setVisibility(View.GONE);
		// The sold-out icon was just hidden. With a null baseinfo, the sold-count text and its tag
		// keep whatever an earlier bind set.
		if (juItemCell.baseinfo != null) {
			// In feature 1 mode the sold-count view acts as the like button. Its text is cleared
			// and its tag carries the item for the click listener.
			if (adapter.hasFeature(1)) {// 我喜欢的
				holder.ju_good_item_buy_num.setText("");
				// The same UserCollectionItem stays on the view and is overwritten on each bind,
				// so a click always sees the currently bound item.
				UserCollectionItem collectionItem = (UserCollectionItem) holder.ju_good_item_buy_num
						.getTag();
				if (collectionItem == null) {
					collectionItem = new UserCollectionItem();
					holder.ju_good_item_buy_num.setTag(collectionItem);
				}
				// A null id string maps to 0. A non-numeric string makes Long.parseLong throw
				// NumberFormatException.
				collectionItem.itemId = juItemCell.baseinfo.itemId == null ? 0
						: Long.parseLong(juItemCell.baseinfo.itemId);
				collectionItem.id = juItemCell.baseinfo.juId == null ? 0
						: Long.parseLong(juItemCell.baseinfo.juId);
				collectionItem.onlineStartTime = juItemCell.baseinfo.ostime == null ? 0
						: Long.parseLong(juItemCell.baseinfo.ostime);
				collectionItem.shortName = juItemCell.name == null ? ""
						: juItemCell.name.shortName;
				if (StringUtil.isEmpty(collectionItem.shortName)) {
					collectionItem.shortName = "";
				}
				collectionItem.posInList = position;
			} else {
				// Status "avil" shows the sold count when it is above 0; for example, soldCount 25
				// shows the sold title followed by "25". Sold-out statuses show the count only
				// from 1000 upward, so 999 shows the sold-out text and 1000 shows the count.
				if ("avil".equals(juItemCell.baseinfo.itemStatus)) {
					holder.soldOutIcon.setVisibility(View.GONE);

					// 售出数大于0显示已售数目，否则显示零售出文案
					if (juItemCell.remind != null
							&& juItemCell.remind.soldCount > 0) {
						holder.ju_good_item_buy_num
								.setText(context.getResources().getString(
										R.string.jhs_item_sold_title)
										+ juItemCell.remind.soldCount);
					} else {
						holder.ju_good_item_buy_num
								.setText(context.getResources().getString(
										R.string.jhs_item_sold_zero_desc));
					}
				} else if (MixType.isSoldout(juItemCell.baseinfo.itemStatus)) {
					holder.soldOutIcon.setVisibility(View.VISIBLE);

					// 售出数不少于1000显示已售数目，否则显示售罄文案
					if (juItemCell.remind != null
							&& juItemCell.remind.soldCount >= 1000) {
						holder.ju_good_item_buy_num
								.setText(context.getResources().getString(
										R.string.jhs_item_sold_title)
										+ juItemCell.remind.soldCount);
					} else {
						holder.ju_good_item_buy_num.setText(context
								.getResources().getString(
										R.string.jhs_item_sold_out));
					}
				} else {
					// Any other status, including null, shows the text JuStatusUtils maps for it.
					holder.soldOutIcon.setVisibility(View.GONE);
					// 其他状态直接显示状态文案
					holder.ju_good_item_buy_num.setText(JuStatusUtils
							.getItemStateText(juItemCell.baseinfo.itemStatus));
				}

				// Only this branch clears the background; feature 1 mode leaves the background as
				// it is.
				holder.ju_good_item_buy_num.setBackgroundResource(0);
			}
		}
	}
	
	/**
	 * 将公用的初始化抽出来
	 * @param convertView
	 * @param holder
	 */
	public static void initCellView(View convertView,
			ItemViewHolder holder,ItemBaseAdapter adapter) {

		int w = DisplayUtils.getScreenWidth(convertView.getContext());

		holder.headContainer = convertView
				.findViewById(R.id.jhs_item_head_container);
		holder.soldOutIcon = (ImageView) convertView
				.findViewById(R.id.jhs_item_sold_out_pic);
		holder.picView = (JuImageView) convertView
				.findViewById(R.id.jhs_good_item_pic);

		// The picture spans the screen minus 16 dp and keeps a width-to-height ratio of about
		// 1.497. For example, width 1080 at density 3 gives pw = 1032 and ph = (int)(1032 / 1.497)
		// = 689.
		int pw = w - (int) (16
				* DisplayUtils.getDensity(convertView.getContext()));
		int ph = (int) (pw / 1.497);
		// Only the height is changed. The cast requires the picture's parent to be a
		// RelativeLayout.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.picView.getLayoutParams();
		layoutParams.height = ph;
		holder.picView.setLayoutParams(layoutParams);

		holder.titleView = (TextView) convertView
				.findViewById(R.id.jhs_tv_itemShortName);
		holder.ju_good_item_buy_num = (TextView) convertView
				.findViewById(R.id.jhs_tv_itemDtlSoldNum);
		holder.price = (TextView) convertView.findViewById(R.id.jhs_tv_itemDtlPrice);
		holder.priceOld = (TextView) convertView
				.findViewById(R.id.jhs_tv_itemDtlOriginalPrice);

		holder.icon = (JuImageView) convertView.findViewById(R.id.jhs_riv_icon);

		if (!adapter.hasFeature(1)) {
			holder.ju_good_item_buy_num.setBackgroundResource(0);
		} else {
			// A single listener is created lazily on the adapter and shared by every cell's
			// sold-count view.
			if (adapter.mClickListener == null) {
				adapter.setupCollectListener();
			}
			holder.ju_good_item_buy_num
					.setOnClickListener(adapter.mClickListener);
		}

		// The holder is stored under a resource-id key, as setTag(int, Object) requires, so other
		// tags on the view are kept.
		convertView.setTag(R.string.jhs_item_viewholder_tag,holder);
		
	}
	
	/**
	 * 根据itemstatus显示不同价签颜色
	 */
	public static void processPriceBackground(JuItemSummary juItemCell, TextView priceView) {
		// A null item or baseinfo gets the "over" tag. Status "blank" gets "soon", "avil" gets
		// "normal", and every other status, including null, gets "over".
		if (juItemCell == null || juItemCell.baseinfo == null) {
			priceView.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
			return;
		}

		if ("blank".equals(juItemCell.baseinfo.itemStatus)) {
			priceView.setBackgroundResource(R.drawable.jhs_detail_tag_price_soon);
		} else if ("avil".equals(juItemCell.baseinfo.itemStatus)) {
			priceView.setBackgroundResource(R.drawable.jhs_detail_tag_price_normal);
		} else {
			priceView.setBackgroundResource(R.drawable.jhs_detail_tag_price_over);
		}
	}

}
