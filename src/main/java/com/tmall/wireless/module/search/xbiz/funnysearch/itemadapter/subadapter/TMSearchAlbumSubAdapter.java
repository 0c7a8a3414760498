/*
 * Binds the product entries of one FunnySearchItem card into a RecyclerView, loading each entry's
 * picture and optional title and reporting taps as click-tracking events with code 3100 through
 * the card's ITMUIEventListener. The last position always uses a second layout and view type, and
 * its taps go to the listener supplied by the parent card instead. onBindViewHolder stores each
 * holder on its own item view as a tag, and the shared click listener uses that tag to find the
 * tapped entry and its position.
 */
package com.tmall.wireless.module.search.xbiz.funnysearch.itemadapter.subadapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tmall.wireless.common.ui.ITMUIEventListener;
import com.tmall.wireless.search.R;
import com.tmall.wireless.module.search.xbiz.funnysearch.FunnySearchItem;
import com.tmall.wireless.module.search.xbiz.funnysearch.beans.FunnySearchItemInfoBean;
import com.tmall.wireless.module.search.xbiz.funnysearch.track.ClickTrackInfo;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.CSImageView;
import com.tmall.wireless.module.search.xbiz.funnysearch.uikit.ImageLoader2;
import com.tmall.wireless.module.search.xutils.ScreenUtil;

public class TMSearchAlbumSubAdapter extends RecyclerView.Adapter<TMSearchAlbumSubAdapter.SubViewHolder> {

	FunnySearchItem mData;
	private FunnySearchItemInfoBean[] mBeans;

	private int leftMargin, rightMargin;

	private Context mContext;
	ITMUIEventListener mTriger;
	private View.OnClickListener mParentListener;
	private View.OnClickListener mListener;
	private boolean mHasTitle;

	/**
	 * data and data.funnyBean must be non-null because the product array is read from them here; a
	 * null productInfoDOs array is allowed and gives zero items.
	 */
	public TMSearchAlbumSubAdapter(Context context, FunnySearchItem data, ITMUIEventListener triger , View.OnClickListener parentListener ,  boolean hasTitle) {
		this.mHasTitle = hasTitle ;
		mData = data ;
		mBeans  = data.funnyBean.productInfoDOs ;
		mTriger = triger ;
		mContext = context ;

		// Side margins of 10dp converted to pixels; onBindViewHolder applies leftMargin to the
		// first item.
		leftMargin = ScreenUtil.dip2px(10) ;
		rightMargin = leftMargin ;

		mParentListener  = parentListener ;


		// One listener is shared by every regular item. It relies on the holder tag set in
		// onBindViewHolder, so it ignores a view that was never bound.
		mListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SubViewHolder subViewHolder = (SubViewHolder)v.getTag() ;
				if (subViewHolder == null) {
					return ;
				}

				ClickTrackInfo clickTrackInfo = new ClickTrackInfo();
				clickTrackInfo.tag = subViewHolder.funnySearchItemInfoBean;
				// Card-level fields come from the adapter's own item and item-level ones from the
				// tapped holder, e.g. the third product of card index 2 reports cardPos "2" and
				// itemPos "2".
				clickTrackInfo.cardId = String.valueOf(mData.funnyBean.actId);
				clickTrackInfo.cardPos = String.valueOf(mData.index);
				clickTrackInfo.cardType = String.valueOf(mData.funnyBean.moduleType);
				clickTrackInfo.actTag = mData.funnyBean.actTag;
				clickTrackInfo.itemPos = String.valueOf(subViewHolder.index);
				mTriger.onTrigger(3100, clickTrackInfo);
			}
		} ;
	}

	@Override
	public SubViewHolder onCreateViewHolder(ViewGroup parent, int type) {

		SubViewHolder vh = null;
		// View type 0 is a regular product cell. Any other type uses the closing layout, and
		// getItemViewType produces that type only for the last position.
		if (type == 0 )  {
			View view = LayoutInflater.from(mContext).inflate(R.layout.tm_search_funny_album_sub_item_list, null);
			vh = new SubViewHolder(view);
		} else {

			View view = LayoutInflater.from(mContext).inflate(R.layout.tm_search_funny_album_sub_item_list_last, null);
			vh = new SubViewHolder(view);
		}

		return vh;
	}

	private void  marginProcess(View view ,  int left , int right) {
		ViewGroup.LayoutParams lp = view.getLayoutParams() ;
		// Margins can only be changed when the parent gave the view margin-capable layout params;
		// other param types are left untouched.
		if( lp instanceof ViewGroup.MarginLayoutParams) {
			((ViewGroup.MarginLayoutParams) lp).leftMargin = left ;
			((ViewGroup.MarginLayoutParams) lp).rightMargin = right ;
		}
	}

	@Override
	public void onBindViewHolder(SubViewHolder holder, int position) {
		int type = getItemViewType(position);
		if (type == 0) {
			// Only position 0 gets a left margin. Every other regular cell is set to zero so a
			// recycled holder does not keep the margin from its earlier position.
			marginProcess(holder.pic , position == 0 ? leftMargin:0 , position == mBeans.length - 1 ? rightMargin:0);
			marginProcess(holder.title , position == 0 ? leftMargin:0 , position == mBeans.length - 1 ? rightMargin:0);

			// Requests the image at 300 by 300 through ImageLoader2, which receives the holder's
			// CSImageView as its target.
			ImageLoader2.loadImage(mContext, holder.pic, mBeans[position].img, 300, 300);
			if (mHasTitle) {
				holder.title.setText(mBeans[position].title);
				holder.title.setVisibility(View.VISIBLE);
			} else {
				holder.title.setVisibility(View.GONE);
			}
			holder.funnySearchItemInfoBean = mBeans[position];
			holder.index = position ;
			holder.itemView.setTag(holder);
			holder.itemView.setOnClickListener(mListener);
		} else {
			holder.index = position ;
			holder.itemView.setOnClickListener(mParentListener) ;
		}
	}

	@Override
	public int getItemCount() {
		return mBeans == null ? 0: mBeans.length ;
	}

	@Override
	public int getItemViewType(int position) {
		// With 5 beans, positions 0 to 3 are type 0 and position 4 is type 1; with a single bean,
		// that one item is type 1.
		return (getItemCount() - 1) == position ? 1 : 0 ;
	}

	@Override
	public long getItemId(int position) {
		// The id is the position itself, so ids follow positions rather than particular beans when
		// the array changes.
		return position;
	}


	/**
	 * Holds the picture and title views of a cell plus the bean and position last bound to it,
	 * which the click listener reads back.
	 */
	public static class SubViewHolder extends RecyclerView.ViewHolder {
		public CSImageView pic ;
		public TextView title ;
		public FunnySearchItemInfoBean  funnySearchItemInfoBean ;
		public int index ;

		public SubViewHolder(View itemView) {
			super(itemView);

			pic = (CSImageView)itemView.findViewById(R.id.tm_search_funy_album_sub_pic) ;
			title = (TextView) itemView.findViewById(R.id.tm_search_funy_album_sub_title);
		}
	}


}
