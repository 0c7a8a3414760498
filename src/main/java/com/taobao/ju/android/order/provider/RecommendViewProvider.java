/*
 * Builds list-row views for recommended goods: a caller appends display rows with setData and the
 * flat goods list with setOriginData, then calls getSize and getRecommendView for each position. A
 * row is either a title or a pair of goods side by side. Each goods cell is bound through a new
 * GoodsViewHolder, along with the item's index in the flat list.
 */
package com.taobao.ju.android.order.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.ArrayList;

/**
 * 推荐商品view provider
 */
@Implementation
public class RecommendViewProvider implements IRecommendHolder {

	/**
	 * Display rows, indexed directly by position, so a position must lie between 0 and getSize
	 * minus one.
	 */
	private ArrayList<RecommendItem> mData = new ArrayList<RecommendItem>();
	private ArrayList<JuItemSummary> mOriginData = new ArrayList<JuItemSummary>();
	private Context context;
	private GoodsViewHolder mLeftController, mRightController;
	
	@Override
	public void setData(JuItemSummary data) {
	}

	@Override
	public void setData(ArrayList<RecommendItem> data) {
		// Appends rather than replaces, so calling this twice with the same rows shows them twice.
		mData.addAll(data);
	}
	@Override
	public void setOriginData(ArrayList<JuItemSummary> data) {
		mOriginData.addAll(data);
		
	}

	@Override
	public int getSize() {
		return mData ==null ? 0 : mData.size();
	}

	/**
	 * Picks the layout by row type; a null row returns convertView as given, and an unknown type
	 * gets an empty View.
	 */
	@Override
	public View getRecommendView(int position, View convertView, ViewGroup parent) {
		if(context==null){
			context = parent.getContext();
		}
		RecommendItem row = mData.get(position);
		if (row != null) {
			if(row.type==RecommendItem.RECOMMEND_TITLE){
				convertView = makeRecommendGoodsTitle(parent, convertView, row);
			}else if(row.type==RecommendItem.RECOMMEND_GOODS){
				convertView = makeRecommendGoodsView(parent, convertView, row);
			}else {
				convertView = new View(context);
			}
		}
		return convertView;
	}
	
	/**
	 * A recycled convertView must come from this same title layout, and the row's data must be a
	 * String.
	 */
	private View makeRecommendGoodsTitle(ViewGroup viewGroup, View convertView, RecommendItem row) {
		if (convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_order_detail_recommend_title, viewGroup, false);
		}
		TextView guessYouLike = (TextView) convertView.findViewById(R.id.jhs_order_tv_detail_rec_title);
		guessYouLike.setText((String)row.data);
		return convertView;
	}

	@Override
	public void onDestroy() {
		
	}

	/**
	 * Only rows with at least two goods are bound, using the first two; with fewer, a recycled
	 * view keeps showing the previous row's goods.
	 */
	@SuppressWarnings("unchecked")
	private View makeRecommendGoodsView(ViewGroup viewGroup, View convertView, RecommendItem row) {
		// Each frame gets its goods layout only on first inflation; the getChildAt(0) calls below
		// rely on a recycled view already holding that child.
		if (convertView == null) {
			convertView = LayoutInflater.from(viewGroup.getContext()).inflate(
					R.layout.jhs_order_detail_recommend_goods, viewGroup, false);
			FrameLayout leftRoot = (FrameLayout) convertView
					.findViewById(R.id.jhs_order_recommend_goods_left);
			FrameLayout rightRoot = (FrameLayout) convertView
					.findViewById(R.id.jhs_order_recommend_goods_right);
			leftRoot.addView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_recycler_item_goods, viewGroup, false));
			rightRoot.addView(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.jhs_recycler_item_goods, viewGroup, false));
		}
		FrameLayout leftRoot = (FrameLayout) convertView
				.findViewById(R.id.jhs_order_recommend_goods_left);
		FrameLayout rightRoot = (FrameLayout) convertView
				.findViewById(R.id.jhs_order_recommend_goods_right);
		ArrayList<JuItemSummary> rowDataItems = (ArrayList<JuItemSummary>) row.data;
		if (rowDataItems != null && rowDataItems.size()>1) {
			JuItemSummary item = rowDataItems.get(0);
			RecyclerDataMap.ItemInfo itemInfo = new RecyclerDataMap.ItemInfo();
			// The left cell gets the item's index in the flat list and the right cell that index
			// plus one; an item found at 4 binds 4 and 5, and one not found binds -1 and 0.
			int pos = findItemPos(item);
			itemInfo.inListPosition = pos;
			// Clearing pics changes the item object held in row.data itself, so the change
			// persists across binds.
			if(item.extend!=null){
				item.extend.pics = null;
			}
			Bundle exps = new Bundle();
			exps.putString("pagetype", "orderdetail_recommend");
			exps.putString("categoryName", "orderdetail_recommend");
			// A new holder is made on every bind, and these fields keep only the most recently
			// bound pair.
			mLeftController = new GoodsViewHolder(viewGroup.getContext(), leftRoot.getChildAt(0));
			mLeftController.bind(item,pos,itemInfo,exps);
			item = rowDataItems.get(1);
			pos++;
			itemInfo = new RecyclerDataMap.ItemInfo();
			itemInfo.inListPosition = pos;
			if(item.extend!=null){
				item.extend.pics = null;
			}
			mRightController = new GoodsViewHolder(viewGroup.getContext(), rightRoot.getChildAt(0));
			mRightController.bind(item,pos,itemInfo,exps);
		}
		return convertView;
	}
	
	/**
	 * Linear scan with equals: returns the first match's index, or -1 for null input or no match.
	 */
	public int findItemPos(JuItemSummary data) {
		if(data != null) {
			for (int i = 0; i < mOriginData.size(); i++) {
				if (data.equals(mOriginData.get(i))) {
					return i;
				}
			}
		}
		return -1;
	}
}
