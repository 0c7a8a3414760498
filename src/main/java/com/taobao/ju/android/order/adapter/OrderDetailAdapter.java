/*
 * Feeds an Android list with order cells followed by bottom recommendation rows. Positions below
 * the cell count map to order cells, rendered through AbsHolder instances created by the shared
 * CellHolderIndexImp registry. Later positions index into mRecommendData and become either a title
 * row or a two-item goods row bound with GoodsViewHolder. setData or addData fill the cell list,
 * passing it through a SplitJoinRule when one is set. setRecommendData and setOriginData append
 * recommendation rows and the raw item list used to find each goods item's index, and clearData
 * empties all three lists and refreshes.
 */
package com.taobao.ju.android.order.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.taobao.android.order.kit.adapter.SplitJoinRule;
import com.taobao.android.order.kit.component.base.AbsHolder;
import com.taobao.android.order.kit.render.CellHolderIndexImp;
import com.taobao.android.order.kit.utils.ViewHolderHelper;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.viewholder.GoodsViewHolder;
import com.taobao.ju.android.order.R;
import com.taobao.ju.android.order.model.RecommendItem;
import com.taobao.order.cell.OrderCell;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseAdapter {

    protected List<OrderCell> mCellList;

    protected CellHolderIndexImp mViewHolderIndex = CellHolderIndexImp.INSTANCE;

    private ArrayList<RecommendItem> mRecommendData = new ArrayList<>();//用于列表中底部推荐
    private ArrayList<JuItemSummary> mOriginData = new ArrayList<>();//用于列表中底部推荐原始数据

    private String mNameSpace;
    private SplitJoinRule mSplitJoinRule;

    public OrderDetailAdapter() {
        // Registers the holder view factories so that mViewHolderIndex can create holders for cell
        // types.
        ViewHolderHelper.viewFactoryRegister();
    }

    /**
     * Returns this so the call can be chained; the namespace is pushed into every cell holder at
     * bind time in getView.
     */
    public OrderDetailAdapter setEventNameSpace(String nameSpace) {
        this.mNameSpace = nameSpace;
        return this;
    }

    public void setRecommendData(ArrayList<RecommendItem> recommendData) {
        // Appends rather than replaces, so calling this twice repeats the rows.
        this.mRecommendData.addAll(recommendData);
    }

    public void setOriginData(ArrayList<JuItemSummary> originData) {
        this.mOriginData.addAll(originData);
    }

    public void setSplitJoinRule(SplitJoinRule splitJoinRule) {
        this.mSplitJoinRule = splitJoinRule;
    }


    public List<OrderCell> getData() {
        return mCellList;
    }

    public void setData(List<OrderCell> orderCells) {
        // Null or empty input keeps the previous list, and unlike addData this method does not
        // call notifyDataSetChanged.
        if (orderCells != null && orderCells.size() != 0) {
            if (mSplitJoinRule != null) {
                // The split-join rule applies only if it was set before this call.
                mCellList = mSplitJoinRule.execute(orderCells);
            } else {
                mCellList = orderCells;
            }
        }
    }

    @Override
    public int getCount() {
        int recommendDataCellCount = 0;
        int cellCount = 0;
        // Recommendation rows count only when a cell list exists, so with mCellList null the count
        // is 0 even if recommendations are loaded; for example, 5 cells and 3 recommend items give
        // 8.
        if (mCellList != null) {
            cellCount = mCellList.size();
            if (mRecommendData != null) {
                recommendDataCellCount = mRecommendData.size();
            }
        }
        return cellCount + recommendDataCellCount;
    }

    @Override
    public OrderCell getItem(int position) {
        // Valid only for cell positions; a recommendation position (at or beyond mCellList.size())
        // throws IndexOutOfBoundsException.
        return mCellList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View item;
        AbsHolder holder = null;
        // With 5 cells, positions 0 to 4 are cells and position 7 becomes recommendation index 2.
        if (position < mCellList.size()) {//cell
            if (convertView == null) {
                holder = getViewHolder(position, parent.getContext());

                if (holder != null) {
                    convertView = holder.makeView(parent);
                    convertView.setTag(holder);
                }
            } else {
                // The recycled view's tag must be the AbsHolder set when it was created.
                holder = (AbsHolder) convertView.getTag();
            }

            if (holder != null) {
                holder.setEventNameSpace(mNameSpace);
                holder.bindData(mCellList.get(position));
                item = convertView;
            } else {
                // A cell type with no registered holder yields an empty placeholder view instead
                // of null.
                item = new View(parent.getContext());
            }
        } else {//推荐
            item = getRecommendView(parent, convertView, position - mCellList.size()); //mCellList列表的Size的Size个位置开始都是推荐列表
        }
        return item;

    }

    protected AbsHolder getViewHolder(int position, Context ctx) {
        return mViewHolderIndex.createView(mCellList.get(position).getCellType().getDesc(), ctx);
    }

    @Override
    public int getViewTypeCount() {
        // One slot beyond the number of types the registry holds.
        return mViewHolderIndex.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Recommendation positions return ITEM_VIEW_TYPE_IGNORE, which tells the ListView not to
        // recycle those views by type.
        if (mCellList != null && position <= mCellList.size() - 1) {
            return mViewHolderIndex.type(mCellList.get(position).getCellType().getDesc());
        } else {
            return AdapterView.ITEM_VIEW_TYPE_IGNORE;
        }
    }
    /**
     * Hold the controllers of the most recently bound goods row; each bind replaces both.
     */
    GoodsViewHolder mLeftController;
    GoodsViewHolder mRightController;
    private View getRecommendView(ViewGroup parent, View convertView, int position) {
        RecommendItem recommendMo = mRecommendData.get(position);
        View view;
        // A null entry returns convertView unchanged, which may itself be null.
        if(recommendMo != null) {
            if(recommendMo.type == RecommendItem.RECOMMEND_TITLE) {//list title
                view = makeRecommendGoodsTitle(parent, convertView, recommendMo);
            } else if(recommendMo.type == RecommendItem.RECOMMEND_GOODS) {//商品
                view = makeRecommendGoodsView(parent, convertView, recommendMo);
            } else {
                view = new View(parent.getContext());
            }
        } else {
            view = convertView;
        }
        return view;
    }

    private View makeRecommendGoodsTitle(ViewGroup parent, View convertView, RecommendItem recommendMo) {
        if(convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_order_detail_recommend_title, parent, false);
        }
        TextView title = (TextView) convertView.findViewById(R.id.jhs_order_tv_detail_rec_title);
        // The title row's data must be a String, or this cast throws ClassCastException.
        title.setText((String) recommendMo.data);
        return convertView;
    }

    private View makeRecommendGoodsView(ViewGroup parent, View convertView, RecommendItem recommendMo) {
        if(convertView == null) {
            // Each half gets one goods item layout as its only child, which is later read back
            // with getChildAt(0).
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_order_detail_recommend_goods, parent, false);
            FrameLayout left = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_left);
            FrameLayout right = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_right);

            left.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_recycler_item_goods, parent, false ));

            right.addView(LayoutInflater.from(parent.getContext()).inflate(R.layout.jhs_recycler_item_goods, parent, false ));
        }

        // Looked up again so that new and recycled rows take the same path.
        FrameLayout left = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_left);
        FrameLayout right = (FrameLayout) convertView.findViewById(R.id.jhs_order_recommend_goods_right);

        ArrayList<JuItemSummary> list = (ArrayList<JuItemSummary>) recommendMo.data;
        // Only lists of two or more items are bound, and only the first two are used; a one-item
        // list leaves the row's content as it was.
        if(list != null && list.size() > 1) {
            JuItemSummary leftGoods = list.get(0);{
                // Index of the item in mOriginData, or -1 when it is not found.
                int idx = findItemPos(leftGoods);
                RecyclerDataMap.ItemInfo itemInfo = new RecyclerDataMap.ItemInfo();
                itemInfo.inListPosition = idx;
                if(leftGoods.extend != null) {
                    // Clearing pics changes the item summary object itself, so every holder of
                    // that object loses its picture list.
                    leftGoods.extend.pics = null;
                }

                // The same Bundle is passed to both halves.
                Bundle b = new Bundle();
                b.putString("pagetype", "orderdetail_recommend");
                b.putString("categoryName", "orderdetail_recommend");
                mLeftController = new GoodsViewHolder(parent.getContext(), left.getChildAt(0));
                mLeftController.bind(leftGoods, idx, itemInfo, b);

                JuItemSummary rightGoods = list.get(1);
                // The right item takes the left index plus one rather than its own lookup, so a
                // left index of -1 gives the right item 0.
                idx = idx + 1;
                itemInfo = new RecyclerDataMap.ItemInfo();
                itemInfo.inListPosition = idx;
                if(rightGoods.extend != null) {
                    rightGoods.extend.pics = null;
                }
                // A new GoodsViewHolder is created on every bind, including for recycled rows.
                mRightController = new GoodsViewHolder(parent.getContext(), right.getChildAt(0));
                mRightController.bind(rightGoods, idx, itemInfo, b);
            }
        }
        return convertView;
    }

    public int findItemPos(JuItemSummary item) {
        if (item != null) {
            // Linear scan with equals; the first match wins.
            for(int i=0; i < mOriginData.size(); i++) {
                if(item.equals(mOriginData.get(i))) {
                    return i;
                }
            }
            return -1;
        } else {
            return -1;
        }
    }

    public void clearData () {
        if(mCellList != null) {
            // Clears the list object itself, which is the caller's own list when setData stored it
            // without a split-join rule.
            mCellList.clear();
        }
        if(mRecommendData != null) {
            mRecommendData.clear();
        }
        if(mOriginData != null) {
            mOriginData.clear();
        }

        notifyDataSetChanged();
    }


    public void addData(List<OrderCell> cells) {
        if (cells != null && cells.size() != 0) {
            if (mCellList == null) {
                mCellList = new ArrayList<>();
            }

            // The rule runs on this batch alone, so it never sees cells already in the list.
            List<OrderCell> followOrderCells = cells;
            if (mSplitJoinRule != null) {
                followOrderCells = mSplitJoinRule.execute(followOrderCells);
            }

            mCellList.addAll(followOrderCells);
            notifyDataSetChanged();
        }
    }
}
