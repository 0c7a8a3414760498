/*
 * Feeds a grid of goods cells to an AdapterView. The constructor runs processData once to keep or
 * trim the given list, and getView then binds each entry's picture, price, title and add-to-cart
 * icon from that stored list. In landscape full screen with more than two goods, only four cells
 * are kept. When setLoadMoreData(true) has been called, position 3 is drawn as a load-more cell
 * instead of a goods cell. Clicks on a cell, its cart icon or the load-more image go to the
 * IDWItemClickCallBack along with the current mFavorite flag, and a promotion icon, when present,
 * is fetched asynchronously and drawn in front of the title.
 */
package com.taobao.avplayer.playercontrol.goodslist;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.DWVideoScreenType;
import com.taobao.avplayer.IDWImageLoaderAdapter;
import com.taobao.avplayer.core.protocol.GoodsItem;
import com.taobao.avplayer.util.DWScreenUtils;
import com.taobao.media.resources.R;

import java.util.ArrayList;
import java.util.List;

public class DWGoodsListGridAdapter extends BaseAdapter {

	/**
	 * Holds one of three things: null for an empty input, the caller's own list, or a new
	 * four-entry list in landscape full screen. getCount treats null as zero cells.
	 */
	private List<GoodsItem> mList;
	private DWContext mContext;
	LayoutInflater mInflater;
	private IDWItemClickCallBack mItemClickCallBack;
	private final int TYPE_GOODS_ITME = 0;
	private final int TYPE_LOADMORE_ITEM = 1;
	/**
	 * When true, position 3 is bound as the load-more cell rather than as the fourth good.
	 */
	private boolean mNeedLoadMore;
	/**
	 * When true, the add-to-cart icon is hidden. The flag is also passed on to openDetail and
	 * addCart.
	 */
	private boolean mFavorite;

	public DWGoodsListGridAdapter(List<GoodsItem> list, DWContext context,
			IDWItemClickCallBack clickCallBack) {
		this.mItemClickCallBack = clickCallBack;
		this.mContext = context;
		// processData reads the screen type from mContext, so it must run after mContext is
		// assigned.
		this.processData(list);
	}

	public void setLoadMoreData(boolean needLoadMore) {

		this.mNeedLoadMore = needLoadMore;

	}

	private void processData(List<GoodsItem> list) {
		// A null list throws here, and an empty list leaves mList null.
		int leng = list.size();
		if (leng == 0) {
			// 空列表不处理
		} else {

			// Example: five goods in landscape full screen keep items 0 to 3, while three goods
			// keep items 0 to 2 plus an empty GoodsItem(null) in slot 3. One or two goods keep the
			// whole list.
			if (mContext.screenType() == DWVideoScreenType.LANDSCAPE_FULL_SCREEN
					&& leng > 2) {// 横屏展示商品列表只需要展示4个商品

				this.mList = new ArrayList<GoodsItem>(4);
				this.mList.add(list.get(0));
				this.mList.add(leng < 2 ? new GoodsItem(null) : list.get(1));
				this.mList.add(leng < 3 ? new GoodsItem(null) : list.get(2));
				// Because the branch requires at least three goods, this is the only slot that can
				// be padded.
				this.mList.add(leng < 4 ? new GoodsItem(null) : list.get(3));
			} else {

				// Keeps a reference to the caller's list rather than a copy, so later changes to
				// that list show up in getCount and getView.
				this.mList = list;
			}

		}

	}

	/**
	 * get list ItemCount
	 */
	@Override
	public int getCount() {
		return mList == null ? 0 : mList.size();
	}

	/**
	 * get list Item
	 */
	@Override
	public Object getItem(int position) {
		return mList == null ? 0 : mList.get(position);
	}

	/**
	 * get list item id
	 */
	@Override
	public long getItemId(int position) {
		return mList == null ? 0 : position;
	}

	public void setFavorite(boolean mFavorite) {
		this.mFavorite = mFavorite;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with mNeedLoadMore true, positions 0 to 2 are goods cells and position 3 is the
		// load-more cell, so the good stored at index 3 is not shown.
		return position == 3 && mNeedLoadMore ? TYPE_LOADMORE_ITEM
				: TYPE_GOODS_ITME;
	}

	@Override
	public int getViewTypeCount() {
		// Must cover both values that getItemViewType returns, so that recycled views are only
		// handed back for cells of the same type.
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		// Created from the host activity on the first bind and reused after that.
		mInflater = mInflater == null ? (LayoutInflater) mContext.getActivity()
				.getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)
				: mInflater;

		final GridItemHolder holder;
		// A fresh goods cell picks the landscape or portrait layout from the screen type at
		// inflate time, then stores its holder as the view tag for later reuse.
		if (convertView == null && getItemViewType(position) == TYPE_GOODS_ITME) {

			if (mContext.screenType() == DWVideoScreenType.LANDSCAPE_FULL_SCREEN) {

				convertView = mInflater.inflate(
						R.layout.dw_goodslist_item_landscape_layout, null);
			} else {

				convertView = mInflater.inflate(
						R.layout.dw_goodslist_item_portrait_layout, null);
			}

			holder = new GridItemHolder();

			holder.itemPic = (ImageView) convertView
					.findViewById(R.id.dw_goodslist_item_pic);
			holder.itemPrice = (TextView) convertView
					.findViewById(R.id.dw_goodslist_item_price);
			holder.itemAddCart = (ImageView) convertView
					.findViewById(R.id.dw_goodslist_item_addcart_icon);
			holder.itemTitle = (TextView) convertView
					.findViewById(R.id.dw_goodslist_item_title);

			convertView.setTag(holder);
		} else if (convertView == null
				&& TYPE_LOADMORE_ITEM == getItemViewType(position)) {

			// The load-more holder only gets loadMorePic and its other fields stay null, which
			// keeps the goods binding and title steps below from touching it.
			holder = new GridItemHolder();
			convertView = mInflater.inflate(
					R.layout.dw_goodslist_loadmore_layout, null);
			holder.loadMorePic = (ImageView) convertView
					.findViewById(R.id.dw_goodslist_loadmore_pic);
		} else {

			// A recycled view supplies the holder that was stored with setTag. The holder null
			// checks below skip binding when no holder is found.
			holder = (GridItemHolder) convertView.getTag();
		}

		if (getItemViewType(position) == TYPE_GOODS_ITME && holder != null) {

			// 商品图片填充
			if (mContext != null
					&& mContext.mDWImageAdapter != null
					&& holder != null && this.mList.get(position) != null
					&& !TextUtils.isEmpty(this.mList.get(position)
							.getItemPiclUrl())) {

				// Image loading is delegated to the context's image adapter. Without that adapter
				// or a URL, the picture is hidden but still keeps its space.
				mContext.mDWImageAdapter.setImage(
						this.mList.get(position).getItemPiclUrl(),
						holder.itemPic);
				holder.itemPic.setVisibility(View.VISIBLE);
			} else {
				holder.itemPic.setVisibility(View.INVISIBLE);
			}
			// 商品价格填充
			if (this.mList.get(position) != null
					&& !TextUtils
							.isEmpty(this.mList.get(position).getItemPrice())) {
				// 商品显示为人民币,配置信息要改为￥
				holder.itemPrice.setText("\uffe5"
						+ this.mList.get(position).getItemPrice());
				holder.itemPrice.setVisibility(View.VISIBLE);
			} else {
				holder.itemPrice.setVisibility(View.INVISIBLE);
			}
			// 商品简介填充
			if (this.mList.get(position) != null
					&& !TextUtils
							.isEmpty(this.mList.get(position).getItemTitle())) {
				holder.itemTitle
						.setText(this.mList.get(position).getItemTitle());
				holder.itemTitle.setVisibility(View.VISIBLE);
			} else {
				holder.itemTitle.setVisibility(View.INVISIBLE);
			}
			// 商品Item填充
			// 父元素点击事件，针对点击item跳转详情页
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Reads mList at click time, using the position captured when the cell was
					// bound. Cells without an item URL ignore the click.
					if (!TextUtils.isEmpty(DWGoodsListGridAdapter.this.mList
							.get(position).getItemUrl())
							&& DWGoodsListGridAdapter.this.mItemClickCallBack != null) {
						DWGoodsListGridAdapter.this.mItemClickCallBack
								.openDetail(
										DWGoodsListGridAdapter.this.mList.get(
												position).getItemUrl(),
										DWGoodsListGridAdapter.this.mList.get(
												position).getItemId(),
										DWGoodsListGridAdapter.this.mFavorite);
					}
				}
			});
			// 加购部分填充
			if (this.mList.get(position) != null
					&& !TextUtils
							.isEmpty(this.mList.get(position).getItemId())
					&& !DWGoodsListGridAdapter.this.mFavorite) {

				holder.itemAddCart.setVisibility(View.VISIBLE);
			} else {
				// GONE rather than INVISIBLE, so the icon's space is freed when the item has no id
				// or favorite mode is on.
				holder.itemAddCart.setVisibility(View.GONE);
			}

			// A new listener replaces the previous one on every bind, so a recycled cell always
			// acts on its current position.
			holder.itemAddCart.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (DWGoodsListGridAdapter.this.mItemClickCallBack != null
							&& DWGoodsListGridAdapter.this.mList.get(position) != null
							&& !TextUtils.isEmpty(DWGoodsListGridAdapter.this.mList
									.get(position).getItemId())) {
						DWGoodsListGridAdapter.this.mItemClickCallBack.addCart(
								DWGoodsListGridAdapter.this.mList.get(position)
										.getItemId(),
								DWGoodsListGridAdapter.this.mFavorite);
					}
				}
			});
		} else if (TYPE_LOADMORE_ITEM == getItemViewType(position)
				&& holder != null && holder.loadMorePic != null) {
			// Only wired when the inflated load-more layout actually contains the image.
			holder.loadMorePic.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (DWGoodsListGridAdapter.this.mItemClickCallBack != null) {
						DWGoodsListGridAdapter.this.mItemClickCallBack
								.loadMore();
					}
				}
			});
		}
		
		// This runs for any cell with a title view. It replaces the title with an icon-prefixed
		// version when the item has a promotion icon URL.
		if (holder != null && holder.itemTitle != null) {
            // Captured as a final variable so the asynchronous image callback can update this
            // cell's title later.
            final TextView titleView = holder.itemTitle;
            if (!android.text.TextUtils
                    .isEmpty(mList.get(position).getItemPromotionIconUrl())) {
                // Missing sizes default to 46 wide by 26 high. Halving these and converting from
                // dp gives a 23 by 13 dp size.
                int height = mList.get(position).getItemPromotionIconHeight();
                int width = mList.get(position).getItemPromotionIconWidth();
                if (height == 0) {
                    height = 26;
                }
                if (width == 0) {
                    width = 46;
                }

                // This view is never added to the layout. It only carries the target size as
                // layout params and is passed to fetchDrawable together with the URL.
                View imageSize = new View(mContext.getActivity());
                imageSize.setLayoutParams(new ViewGroup.LayoutParams(DWScreenUtils.dip2px(
                        mContext.getActivity(), width / 2), DWScreenUtils.dip2px(
                        mContext.getActivity(), height / 2)));

                mContext.mDWImageLoaderAdapter.fetchDrawable(
                        mList.get(position).getItemPromotionIconUrl(), imageSize,
                        new IDWImageLoaderAdapter.Callback() {

                            @Override
                            public boolean callback(IDWImageLoaderAdapter.FetchResult result) {
                                if (result != null && result.drawable != null) {
                                    // 标题首字符替换为促销图标
                                    SpannableString spannable = new SpannableString("  "
                                            + mList.get(position).getItemTitle());
                                    // Two spaces are prepended and the span covers index 0 to 1,
                                    // so the icon replaces the first space and the second space
                                    // separates it from the title text.
                                    Drawable drawable = result.drawable;
                                    // ImageSpan draws the drawable within its bounds, so the
                                    // bounds are first set to the drawable's intrinsic size.
                                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(),
                                            drawable.getIntrinsicHeight());
                                    ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
                                    spannable.setSpan(span, 0, 1,
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    // Overwrites the plain title that was set earlier in getView.
                                    titleView.setText(spannable);
                                }
                                return true;
                            }
                        }, null);
            }

        }

        return convertView;
    }

    /**
     * Caches the child views of one cell. Goods cells fill the first four fields, and load-more
     * cells fill only loadMorePic.
     */
    private class GridItemHolder {
        ImageView itemPic;
        TextView itemPrice;
        TextView itemTitle;
        ImageView itemAddCart;
        ImageView loadMorePic;

    }

}
