/*
 * Renders the order detail's recommendation rows. setData(ArrayList) appends RecommendItems; each
 * is a title row with a String payload or a goods row with a list of JuItemSummary.
 * getRecommendView builds or rebinds the view for one position. setOriginData supplies the full
 * item list, whose indexes become the positions given to GoodsViewHolder. Both lists only grow.
 * onDestroy sets recommendList to null, after which getSize returns 0, and getRecommendView or
 * setData would throw NullPointerException.
 */
package com.taobao.ju.android.order.protocol;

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
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.ju.android.order.R;
import com.taobao.order.common.IRecommendHolder;
import com.taobao.tao.purchase.inject.Implementation;

import java.util.ArrayList;

@Implementation
public class RecommendHolder implements IRecommendHolder {
    private ArrayList<RecommendItem> recommendList = new ArrayList<RecommendItem>();
    /**
     * Lookup list for findItemPos; its indexes are the in-list positions of the goods shown.
     */
    private ArrayList<JuItemSummary> originData = new ArrayList<JuItemSummary>();
    private Context context;
    private GoodsViewHolder firstGoodsHolder;
    private GoodsViewHolder secondGoodsHolder;

    @Override
    public void setData(JuItemSummary data) {
    }

    @Override
    public void setOriginData(ArrayList<JuItemSummary> data) {
        // Appends without clearing, so repeated calls keep duplicates; a null list throws.
        originData.addAll(data);
    }

    @Override
    public void setData(ArrayList<RecommendItem> data) {
        recommendList.addAll(data);
    }

    @Override
    public int getSize() {
        return recommendList == null ? 0 : recommendList.size();
    }

    @Override
    public View getRecommendView(int position, View convertView, ViewGroup parent) {
        // The context is taken from the first parent and used only to build the placeholder view
        // for unknown types.
        if (context == null) {
            context = parent.getContext();
        }
        // position must be within the list; a null item returns convertView unchanged, which may
        // itself be null.
        RecommendItem item = recommendList.get(position);
        if (item != null) {
            // type 0: 标题行, type 1: 商品行
            if (item.type == RecommendItem.RECOMMEND_TITLE) {
                convertView = bindTitleRow(parent, convertView, item);
            } else if (item.type == RecommendItem.RECOMMEND_GOODS) {
                convertView = bindGoodsRow(parent, convertView, item);
            } else {
                // Unknown types get an empty View and ignore convertView.
                convertView = new View(context);
            }
        }
        return convertView;
    }

    @Override
    public void onDestroy() {
        if (recommendList != null) {
            recommendList = null;
        }
    }

    /**
     * Inflates the title layout only when nothing is recycled; the payload must be a String or the
     * cast throws.
     */
    private View bindTitleRow(ViewGroup parent, View convertView, RecommendItem item) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.jhs_order_detail_recommend_title, parent, false);
        }

        TextView title = (TextView) convertView.findViewById(R.id.jhs_order_tv_detail_rec_title);
        title.setText((String) item.data);
        return convertView;
    }

    /**
     * On first inflate, each half gets its own goods layout. Rebinding relies on child 0 of each
     * half being that goods view.
     */
    private View bindGoodsRow(ViewGroup parent, View convertView, RecommendItem item) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.jhs_order_detail_recommend_goods, parent, false);
            FrameLayout rootLeft = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_left);
            FrameLayout rootRight = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_right);
            rootLeft.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_recycler_item_goods, parent, false));
            rootRight.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_recycler_item_goods, parent, false));
        }

        FrameLayout rootLeft = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_left);
        FrameLayout rootRight = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_right);
        ArrayList<JuItemSummary> itemSummaryList = (ArrayList<JuItemSummary>) item.data;

        // Needs at least two summaries and uses only the first two. With fewer, a recycled view
        // keeps the content it showed before.
        if (itemSummaryList != null && itemSummaryList.size() > 1) {

            JuItemSummary itemL = itemSummaryList.get(0);
            RecyclerDataMap.ItemInfo leftData = new RecyclerDataMap.ItemInfo();
            // The left position is the item's index in originData, and the right one is always
            // left plus 1, not looked up. If the left item is found at index 4 the pair is 4 and
            // 5; if it is not found it is -1 and 0.
            int leftPos = findItemPos(itemL);
            leftData.inListPosition = leftPos;
            if (itemL.extend != null) {
                // Clearing pics changes the shared summary object itself, so every holder of that
                // object sees pics as null.
                itemL.extend.pics = null;
            }
            Bundle param = new Bundle();
            param.putString("pagetype", "orderdetail_recommend");
            param.putString("categoryName", "orderdetail_recommend");


            // New holders replace the fields on every bind, so the fields point only at the last
            // goods row bound.
            firstGoodsHolder = new GoodsViewHolder(parent.getContext(), rootLeft.getChildAt(0));
            firstGoodsHolder.bind(itemL, leftPos, leftData, param);

            JuItemSummary itemR = itemSummaryList.get(1);
            leftPos++;
            RecyclerDataMap.ItemInfo rightData = new RecyclerDataMap.ItemInfo();
            rightData.inListPosition = leftPos;
            if (itemR.extend != null) {
                itemR.extend.pics = null;
            }
            secondGoodsHolder = new GoodsViewHolder(parent.getContext(), rootRight.getChildAt(0));
            secondGoodsHolder.bind(itemR, leftPos, rightData, param);
        }

        return convertView;
    }

    /**
     * Linear search with equals that returns the first match, or -1 for a null item or one that is
     * not found.
     */
    public int findItemPos(JuItemSummary juItemSummary) {
        if (juItemSummary == null) {
            return -1;
        }
        for (int i = 0; i < originData.size(); i++) {
            if (juItemSummary.equals(originData.get(i))) {
                return i;
            }
        }
        return -1;
    }
}
