/*
 * Keeps the sectioned data behind a recycler adapter: mData holds one list per section key, and
 * each mutator edits a section, then calls notifyDataSetChanged on mAdapter. A brand list longer
 * than five gets a separate more row; its click, routed to this helper, expands the brands and
 * drops the row. Item pages are reordered so single-span items pair up around double-span ones.
 */
package com.taobao.ju.android.jutou;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.ViewTypeSelector;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.jutou.model.FooterLoadingMoreItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 聚投列表数据处理接口
 */
public class JuTouListDataHelper implements BrandMoreItem.OnMoreClick {

    private final BaseRecyclerAdapter mAdapter;
    private final RecyclerDataMap mData;

    public static final int KEY_DATA_BOX = 0;
    public static final int KEY_DATA_BRAND = 1;
    public static final int KEY_DATA_BRAND_MORE = 2;
    public static final int KEY_DATA_ITEMLIST = 3;

    public static final int KEY_DATA_FOOTER_LOADING_MORE = 4; // 上拉加载更多


    public JuTouListDataHelper(BaseRecyclerAdapter adapter, RecyclerDataMap data) {
        this.mAdapter = adapter;
        this.mData = data;
    }

    /**
     * Does nothing unless the brand section is a BrandList; after showAll the more row is removed
     * so it cannot be clicked again.
     */
    @Override
    public void onBrandMoreClick() {
        List list = mData.get(KEY_DATA_BRAND);
        if (list instanceof BrandList) {
            ((BrandList) list).showAll();
            mData.remove(KEY_DATA_BRAND_MORE);
            mAdapter.notifyDataSetChanged();
        }
    }

    void addBrandList(List<BrandModel> ret, BrandModel copy) {
        BrandList brandList = new BrandList(ret);
        mData.addData(KEY_DATA_BRAND, brandList, true);
        // Example: 8 brands give one more row with moreCount 3; with 5 or fewer, or a null list,
        // no more row is added.
        if (ret != null && ret.size() > 5) { //品牌超过5个，显示“查看所有”
            BrandMoreItem brandMoreItem = new BrandMoreItem(copy);
            brandMoreItem.moreCount = ret.size() - 5;
            brandMoreItem.mOnMoreClick = this;
            List<BrandMoreItem> moreList = new ArrayList<>();
            moreList.add(brandMoreItem);
            mData.addData(KEY_DATA_BRAND_MORE, moreList, true);
        }
        mAdapter.notifyDataSetChanged();
    }



    void addItemList(List<MixType> ret, boolean isFirst) {
        // A first page is reordered in place; ret must not be null when the adapter has a
        // ViewTypeSelector, as handleScuttle calls size() on it.
        if (isFirst) {
            handleScuttle(ret);
            mData.addData(KEY_DATA_ITEMLIST, ret, isFirst);
        }

        else {
            // Later pages are merged with the stored list, or an empty one, through
            // JuItemSummary.union, then reordered and stored again.
            List<MixType> list = this.mData.get(KEY_DATA_ITEMLIST);
            if (list == null) {
                list = new ArrayList<>();
            }
            list = JuItemSummary.union(list, ret);
            handleScuttle(list);
            this.mData.addData(KEY_DATA_ITEMLIST, list, true );
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Sets the more row's click target to this helper; unBindBrandMoreEvent clears it so the item
     * no longer references the helper.
     */
    void bindBrandMoreEvent() {
        List brandMores = mData.get(KEY_DATA_BRAND_MORE);
        if (brandMores != null && !brandMores.isEmpty() && brandMores.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) brandMores.get(0)).mOnMoreClick = this;
        }
    }

    void unBindBrandMoreEvent() {
        List brandMores = mData.get(KEY_DATA_BRAND_MORE);
        if (brandMores != null && !brandMores.isEmpty() && brandMores.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) brandMores.get(0)).mOnMoreClick = null;
        }
    }


    /**
     * 移除加载视图
     */
    public void removeLoadingMore() {
        if (null != mData && !mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            mData.remove(KEY_DATA_FOOTER_LOADING_MORE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加加载视图
     */
    public void addLoadingMore() {
        // Only adds a footer when the section is empty, so at most one loading item exists;
        // removeLoadingMore likewise acts only when one is present.
        if (null != mData && mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            List<FooterLoadingMoreItem> headerItems = new ArrayList<FooterLoadingMoreItem>();
            headerItems.add(new FooterLoadingMoreItem());
            mData.addData(KEY_DATA_FOOTER_LOADING_MORE, headerItems, true);
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * 是否已经没有数据了
     */
    boolean isItemListEmpty() {
        return mData != null ? mData.isEmpty(KEY_DATA_ITEMLIST) : true;
    }

    /**
     * 是否已经没有品牌数据了
     */
    boolean isBrandListEmpty() {
        return mData != null ? mData.isEmpty(KEY_DATA_BRAND) : true;
    }

    /**
     * 处理重新排序Item使得界面无空
     */
    private void handleScuttle(List<MixType> list) {
        ViewTypeSelector vts = mAdapter.getViewTypeSelector();
        if (null != vts) {
            // Walks in pairs: two single-span items stay together, a double-span item advances by
            // one, and a single before a double is swapped. Example spans [1,2,1]: i=0 swaps to
            // [2,1,1], then i=1 sees 1,1 and jumps to 3, ending the loop.
            for (int i = 0; i + 1 < list.size(); ) {
                MixType item = list.get(i);
                MixType nextItem = list.get(i + 1);
                int span1 = vts.getViewType(item).getSpane();
                int span2 = vts.getViewType(nextItem).getSpane();
                if (span1 == 1 && span2 == 1) {
                    i += 2;
                } else if (span1 == 2) {
                    i++;
                } else if (span1 == 1 && span2 == 2) {
                    swapItem(list, i, i + 1);
                    i++;
                } else {
                    // Other combinations, such as a single-span item before a span other than 1 or
                    // 2, skip both items.
                    i += 2;
                }
            }
        }
    }

    private void swapItem( List list, int index1, int index2) {
        Object item1 = list.get(index1);
        Object item2 = list.get(index2);
        list.set(index1, item2);
        list.set(index2, item1);
    }


    /**
     * 更新列表数据
     */
    void update(RecyclerDataMap data) {
        this.mData.update(data);
        this.mAdapter.notifyDataSetChanged();
    }

    RecyclerDataMap getData() {
        return this.mData;
    }

}
