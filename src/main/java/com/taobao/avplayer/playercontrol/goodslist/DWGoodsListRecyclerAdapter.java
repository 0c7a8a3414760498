/*
 * Binds each GoodsItem of the given list to a RecyclerView cell built from the landscape item
 * layout. onCreateViewHolder inflates a cell and GoodsListViewHolder looks up its child views
 * once; onBindViewHolder then fills in picture, price and title and installs click listeners that
 * forward to IDWItemClickCallBack. The list is used exactly as given, with one view type and no
 * load-more cell. mFavorite is never assigned in this class, so it stays false: the cart icon
 * shows whenever an item has an id, and false is passed to openDetail and addCart.
 */
package com.taobao.avplayer.playercontrol.goodslist;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.avplayer.DWContext;
import com.taobao.avplayer.core.protocol.GoodsItem;
import com.taobao.media.resources.R;

import java.util.List;

public class DWGoodsListRecyclerAdapter extends RecyclerView.Adapter<DWGoodsListRecyclerAdapter.GoodsListViewHolder> {

    /**
     * Held by reference to the caller's list. A null list gives zero items.
     */
    private List<GoodsItem> mList;
    private DWContext mContext;
    LayoutInflater mInflater;
    private IDWItemClickCallBack mItemClickCallBack;
    private boolean mFavorite;

    public DWGoodsListRecyclerAdapter(List<GoodsItem> list, DWContext context,
                                      IDWItemClickCallBack clickCallBack) {
        this.mItemClickCallBack = clickCallBack;
        this.mContext = context;
        this.mList = list;
        // Fetched from the host activity at construction, while onCreateViewHolder inflates
        // through LayoutInflater.from instead.
        mInflater = mInflater == null ? (LayoutInflater) mContext.getActivity()
                .getSystemService(android.content.Context.LAYOUT_INFLATER_SERVICE)
                : mInflater;
    }

    @Override
    public GoodsListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the parent's layout params apply, while
        // leaving attachment of the cell to the RecyclerView.
        View view = LayoutInflater.from(mContext.getActivity()).inflate(R.layout.dw_goodslist_item_landscape_layout,parent,false);
        return new GoodsListViewHolder(view ,viewType);
    }

    @Override
    public void onBindViewHolder(final GoodsListViewHolder holder, final int position) {

        // A null entry returns before any binding, so the holder's views keep whatever their
        // previous bind set.
        if (mList.get(position) == null || holder == null){
            return;
        }

        // 商品图片填充
        if (mContext != null
                && mContext.mDWImageAdapter != null
                && holder != null && mList.get(position) != null
                && !TextUtils.isEmpty(mList.get(
                position).getItemPiclUrl())) {

            // The picture is hidden but keeps its space when there is no image adapter or no URL.
            mContext.mDWImageAdapter.setImage(
                    mList.get(position).getItemPiclUrl(),
                    holder.itemPic);
            holder.itemPic.setVisibility(View.VISIBLE);
        } else {
            holder.itemPic.setVisibility(View.INVISIBLE);
        }
        // 商品价格填充
        if (mList.get(position) != null
                && !TextUtils
                .isEmpty(mList.get(position).getItemPrice())) {
            // 商品显示为人民币,配置信息要改为￥
            holder.itemPrice.setText("\uffe5"
                    + mList.get(position).getItemPrice());
            holder.itemPrice.setVisibility(View.VISIBLE);
        } else {
            holder.itemPrice.setVisibility(View.INVISIBLE);
        }
        // 商品简介填充
        if (mList.get(position) != null
                && !TextUtils
                .isEmpty(mList.get(position).getItemTitle())) {
            holder.itemTitle
                    .setText(mList.get(position).getItemTitle());
            holder.itemTitle.setVisibility(View.VISIBLE);
        } else {
            holder.itemTitle.setVisibility(View.INVISIBLE);
        }

        // 商品Item填充
        // 父元素点击事件，针对点击item跳转详情页
        holder.parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time. Because the listener is replaced on
                // every bind, a recycled holder always acts on its latest item.
                if (!TextUtils.isEmpty(mList
                        .get(position).getItemUrl())
                        && mItemClickCallBack != null) {
                    mItemClickCallBack
                            .openDetail(
                                    mList.get(
                                            position).getItemUrl(),
                                    mList.get(
                                            position).getItemId(),
                                    mFavorite);
                }
            }
        });
        // 加购部分填充
        if (mList.get(position) != null
                && !TextUtils
                .isEmpty(mList.get(position).getItemId())
                && !mFavorite) {

            holder.itemAddCart.setVisibility(View.VISIBLE);
        } else {
            // GONE frees the icon's space when the item has no id or mFavorite is set.
            holder.itemAddCart.setVisibility(View.GONE);
        }

        holder.itemAddCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickCallBack != null
                        && mList.get(position) != null
                        && !TextUtils.isEmpty(mList
                        .get(position).getItemId())) {
                    mItemClickCallBack.addCart(
                            mList.get(position)
                                    .getItemId(), mFavorite);
                }
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // With a single view type, any holder can be reused for any position.
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Looks up the child views once per inflated cell, so binding does not repeat the findViewById
     * calls.
     */
    class GoodsListViewHolder extends RecyclerView.ViewHolder{
        View parent;
        ImageView itemPic;
        TextView itemPrice;
        TextView itemTitle;
        ImageView itemAddCart;

        GoodsListViewHolder(View itemView, int viewType) {
            super(itemView);
            // Keeps the whole cell view so the bind step can attach the open-detail click listener
            // to it.
            parent = itemView;
            itemPic = (ImageView) itemView
                    .findViewById(R.id.dw_goodslist_item_pic);
            itemPrice = (TextView) itemView
                    .findViewById(R.id.dw_goodslist_item_price);
            itemAddCart = (ImageView) itemView
                    .findViewById(R.id.dw_goodslist_item_addcart_icon);
            itemTitle = (TextView) itemView
                    .findViewById(R.id.dw_goodslist_item_title);
        }
    }

}
