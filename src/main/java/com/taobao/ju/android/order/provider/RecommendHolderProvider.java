/*
 * Builds the rows of the order detail recommendation list. Each RecommendItem2 becomes either a
 * title row or a goods row that shows two items side by side through GoodsViewHolder. setData and
 * setOriginData must be called before views are requested: getRecommendView reads recommendList,
 * and findItemPos searches originDataList. Both lists only grow.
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
import com.taobao.ju.android.order.model.RecommendItem2;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.ArrayList;

@Implementation
public class RecommendHolderProvider implements IRecommendHolder {
    private ArrayList<RecommendItem2> recommendList = new ArrayList<RecommendItem2>();
    /**
     * A flat item list, used only to find each item's index for position reporting.
     */
    private ArrayList<JuItemSummary> originDataList = new ArrayList<JuItemSummary>();
    private Context context;
    /**
     * Overwritten on every goods row bind, so these hold only the holders of the last bound row.
     */
    private GoodsViewHolder leftGoodsHolder;
    private GoodsViewHolder rightGoodsHolder;

    @Override
    public void setData(JuItemSummary juItemSummary) {

    }

    @Override
    public void setData(ArrayList<RecommendItem2> data) {
        // Appends rather than replaces, so passing the same list twice duplicates every row.
        this.recommendList.addAll(data);
    }

    @Override
    public void setOriginData(ArrayList<JuItemSummary> data) {
        this.originDataList.addAll(data);
    }

    @Override
    public int getSize() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public View getRecommendView(int position, View convertView, ViewGroup parent) {
        if (context == null) {
            context = parent.getContext();
        }

        View contentView = convertView;
        // position must be within 0 to getSize()-1. A null item returns convertView unchanged, and
        // that may be null.
        RecommendItem2 item2 = recommendList.get(position);
        if (item2 != null) {
            // Type 0 is a title row and type 1 is a goods row. Any other type gets an empty View.
            if (item2.type == 0) {
                contentView = createTitleView(parent, convertView, item2);
            } else if (item2.type == 1) {
                contentView = createGoodsView(parent, convertView, item2);
            } else {
                contentView = new View(context);
            }
        }
        return contentView;
    }

    private View createTitleView(ViewGroup root, View view, RecommendItem2 item) {
        View contentView;
        if (view == null) {
            contentView = LayoutInflater.from(root.getContext()).inflate(R.layout.jhs_order_detail_recommend_title, root, false);
        } else {
            contentView = view;
        }
        TextView tvRecommendTitle = (TextView) contentView.findViewById(R.id.jhs_order_tv_detail_rec_title);
        // For a title row, data has to be the String title, or the cast fails.
        String name = (String) item.data;
        tvRecommendTitle.setText(name);
        return contentView;
    }

    @Override
    public void onDestroy() {

    }

    private View createGoodsView(ViewGroup root, View view, RecommendItem2 item) {
        View contentView;
        if (view == null) {
            // A fresh row gets one goods layout inflated into each frame. A recycled row is
            // expected to already hold them as child 0 of each frame.
            contentView = LayoutInflater.from(root.getContext()).inflate(R.layout.jhs_order_detail_recommend_goods, root, false);
            // create
            FrameLayout flLeft = (FrameLayout) contentView.findViewById(R.id.jhs_order_recommend_goods_left);
            FrameLayout flRight = (FrameLayout) contentView.findViewById(R.id.jhs_order_recommend_goods_right);
            //init goodsView
            View leftGoodsView = LayoutInflater.from(root.getContext()).inflate(R.layout.jhs_recycler_item_goods, root, false);
            View rightGoodsView = LayoutInflater.from(root.getContext()).inflate(R.layout.jhs_recycler_item_goods, root, false);
            flLeft.addView(leftGoodsView);
            flRight.addView(rightGoodsView);
        } else {
            contentView = view;
        }
        FrameLayout flLeft = (FrameLayout) contentView.findViewById(R.id.jhs_order_recommend_goods_left);
        FrameLayout flRight = (FrameLayout) contentView.findViewById(R.id.jhs_order_recommend_goods_right);
        ArrayList<JuItemSummary> dataList = (ArrayList<JuItemSummary>) item.data;
        // Only rows with at least two items are bound, and only the first two are shown. With
        // fewer items, a recycled view keeps its old content.
        if (dataList != null && dataList.size() > 1) {
            JuItemSummary leftItemSummary = dataList.get(0);
            RecyclerDataMap.ItemInfo itemInfoLeft = new RecyclerDataMap.ItemInfo();
            // The right item's position is the left's plus one, so a left item found at 6 gives 7.
            // If the left item is missing from originDataList, the left gets -1 and the right gets
            // 0.
            int findItemPos = findItemPos(leftItemSummary);
            itemInfoLeft.inListPosition = findItemPos;
            // This clears pics on the shared JuItemSummary object itself, so every other user of
            // that object loses the picture list too.
            if (leftItemSummary.extend != null)
                leftItemSummary.extend.pics = null;

            Bundle bundle = new Bundle();
            bundle.putString("pagetype", "orderdetail_recommend");
            bundle.putString("categoryName", "orderdetail_recommend");
            leftGoodsHolder = new GoodsViewHolder(root.getContext(), flLeft.getChildAt(0));
            leftGoodsHolder.bind(leftItemSummary, findItemPos, itemInfoLeft, bundle);
            JuItemSummary rightItemSummary = dataList.get(1);
            int rightPos=findItemPos+1;
            RecyclerDataMap.ItemInfo itemInfoRight = new RecyclerDataMap.ItemInfo();
            itemInfoRight.inListPosition = rightPos;
            if (rightItemSummary.extend != null)
                rightItemSummary.extend.pics = null;

            rightGoodsHolder = new GoodsViewHolder(root.getContext(), flRight.getChildAt(0));
            rightGoodsHolder.bind(rightItemSummary, rightPos, itemInfoRight, bundle);
        }
        return contentView;
    }

    /**
     * A linear search by equals that returns the first matching index, or -1 for a null or
     * unmatched item.
     */
    public int findItemPos(JuItemSummary itemSummary) {
        int index = -1;
        if (itemSummary == null) return index;
        for (int i = 0; i < originDataList.size(); i++) {
            if (itemSummary.equals(originDataList.get(i))) {
                index = i;
                return index;
            }
        }
        return index;
    }
}
