/*
 * Holds the today list's brand, mixed-goods and deferred-goods data in the base adapter's keyed
 * store. addBrandData keeps the full server brand list. It shows either all of it, or the first
 * five plus a shared "more" row that carries the total count, and showAllBrand replays the stored
 * list in expanded mode. Goods parked with addPendingData stay out of the list until a scroll stop
 * merges them in. reset releases the more row, so setBrandMoreItem must be called again before
 * that row can reappear.
 */
package com.taobao.ju.android.ui.item.recycler.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.callback.UTLoadPointCallback;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerAdapter;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerView;
import com.taobao.ju.android.ui.item.recycler.base.BaseRecyclerViewHolder;
import com.taobao.ju.android.ui.item.recycler.model.BrandMoreItem;
import com.taobao.verify.Verifier;

import java.util.ArrayList;
import java.util.List;

/**
 * 今日RecyclerAdapter
 */
public class TodayRecyclerAdapter extends BaseRecyclerAdapter{
    /**
     * 未显示的数据
     */
    private static final String KEY_PENDING_DATA = "key_pending_data";
    /**
     * 品牌全部数据，展开后可显示全部
     */
    private List<BrandModel> mBrandModelFromSever;

    /**
     * 首页品牌默认显示条数
     */
    public static final int BRAND_DEFAULT_SHOW_NUM = 5;

    /**
     * Shared "more brands" row. addBrandData writes the brand total into its brandModel.itemCount,
     * and resetLoadMoreBrandView reads that count back.
     */
    private BrandMoreItem mBrandMoreItem;

    /**
     * 品牌是否已展开
     */
    private boolean isShowAllBrand;



    public TodayRecyclerAdapter(Context context,Bundle savedInstanceState, UTLoadPointCallback utLoadPointCallback) {
        super(context, savedInstanceState, utLoadPointCallback);
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
    }

    //*****************************品牌相关*******************************************************//

    /**
     * 获取当前显示的品牌数据
     */
    public List<BrandModel> getBrandData(){
        List<BrandModel> list = getData().getItemData().getList("key_data_body_brand");
        return list;
    }

    /**
     * 获取原始品牌数据的副本
     */
    public List<BrandModel> cloneBrandModelsFromServer(){
        // Returns null when no server list is stored. Otherwise it returns a new list holding the
        // same BrandModel references, so callers can trim it without changing the stored list.
        List<BrandModel> brandList = null;
        if(mBrandModelFromSever != null){
            brandList = new ArrayList<BrandModel>();
            brandList.addAll(mBrandModelFromSever);
        }
        return brandList;
    }

    /**
     * 首页当前品牌显示数量
     */
    public int getBrandDataSize(){
        List<BrandModel> brandList = getBrandData();
        return brandList == null ? 0 : brandList.size();
    }

    /**
     * 显示更多品牌的条数，0或1
     */
    public int getBrandMoreSize(){
        BrandModel brandModel = getBrandMoreData();
        return brandModel != null ? 1 : 0;
    }

    /**
     * Leaves the more row and the expanded flag untouched.
     */
    public void clearBrandData(){
        //清除品牌
        clearItemData("key_data_body_brand");
        mBrandModelFromSever = null;

    }

    public void addBrandData(List<BrandModel> datas,boolean isShowAllBrand){
        // Null or empty input is ignored, so the stored list, the flag and the shown rows stay as
        // they were.
        if(datas != null && datas.size() > 0){
            mBrandModelFromSever = datas;
            this.isShowAllBrand = isShowAllBrand;
            // Example: with 8 brands in the union and no expansion, the else branch shows the
            // first 5 and sets the more count to 8. With 4 brands, the first branch shows the
            // whole server list instead.
            List<BrandModel> brandList = BrandModel.union(getBrandData(),datas);
            if(isShowAllBrand || (brandList != null && brandList.size() <= BRAND_DEFAULT_SHOW_NUM)){
                addData("key_data_body_brand",mBrandModelFromSever);
                //全部显示，把显示更多改为清除
                clearBrandMoreData();
                if(mBrandMoreItem != null && mBrandMoreItem.brandModel != null){
                    mBrandMoreItem.brandModel.itemCount = mBrandModelFromSever.size();
                }
            } else {
                if(brandList != null){
                    // The sublist cannot go out of range, because this branch is reached only when
                    // the union is longer than BRAND_DEFAULT_SHOW_NUM.
                    addData("key_data_body_brand",brandList.subList(0, BRAND_DEFAULT_SHOW_NUM));
                    if(mBrandMoreItem != null && mBrandMoreItem.brandModel != null){
                        // Full brand count, as in the expanded branch; those past 5 are behind the
                        // "more" row.
                        mBrandMoreItem.brandModel.itemCount = brandList.size();
                        addData("key_data_body_brand_more",mBrandMoreItem);
                    }

                }
            }
        }
    }
    //显示所有品牌
    public void showAllBrand(){
        // With no stored server list, addBrandData returns at once, and the call below still
        // removes the more row.
        clearItemData("key_data_body_brand");
        addBrandData(mBrandModelFromSever, true);
        //全部显示，把显示更多改为清除
        clearItemData("key_data_body_brand_more");
    }
    public void clearBrandMoreData(){
        clearItemData("key_data_body_brand_more");
    }

    public BrandModel getBrandMoreData(){
        // Yields a model only while the more row is in the data, so getBrandMoreSize drops to 0
        // after the row is cleared.
        BrandMoreItem brandMoreItem = getData().getItemData().getAs("key_data_body_brand_more", BrandMoreItem.class);
        return brandMoreItem != null ? brandMoreItem.brandModel : null;
    }

    //*****************************品牌相关*******************************************************//
    //*****************************商品相关*******************************************************//
    public void addMixData(List<JuItemSummary> datas){
        addData("key_data_body_mix_item",datas);
    }

    /**
     * 添加本次加载中暂未显示的数据
     * @param datas
     */
    public void addPendingData(List<JuItemSummary> datas){
        List<JuItemSummary> data = JuItemSummary.intersection(getMixData(), datas);
        getExtraData().addData(KEY_PENDING_DATA,data);
    }

    /**
     * 获取上次滑动未显示的Item
     */
    public List<JuItemSummary> getPendingData(){
        List<JuItemSummary> dataList = getExtraData().getList(KEY_PENDING_DATA);
        return dataList;
    }

    public int getPendingDataSize(){
        return getExtraData().getDataSize(KEY_PENDING_DATA);
    }

    public void clearPendingData(){
        clearExtraData(KEY_PENDING_DATA);
    }

    /**
     * 批量添加后是否还有数据未显示在界面上
     */
    public boolean hasPendingDataNotShowing(){
        return getPendingDataSize() > 0;
    }

    @Override
    public void onScrollStateChanged(BaseRecyclerView view, int scrollState) {
        // 0 表示滑动已停止
        if(scrollState == 0 && getPendingDataSize() > 0){
            // The pending items are appended and the list refreshed before the key is cleared, so
            // they are read while still stored.
            addMixData(getPendingData());
            notifyDataSetChanged();
            clearPendingData();
        }
    }

    public void resetLoadMoreBrandView() {
        // Brings the row back only when its last count exceeds five. For example, a count of 8
        // re-adds it, and a count of 3 does not.
        if(mBrandMoreItem != null && mBrandMoreItem.brandModel != null && mBrandMoreItem.brandModel.itemCount > BRAND_DEFAULT_SHOW_NUM ){
            addData("key_data_body_brand_more", mBrandMoreItem);
        }

    }

    public void setBrandMoreItem(BrandMoreItem brandMoreItem) {
        this.mBrandMoreItem = brandMoreItem;
    }

    //*****************************商品相关*******************************************************//

    @Override
    public void reset() {
        super.reset();
        if (mBrandModelFromSever != null) {
            mBrandModelFromSever = null;
        }
        if (mBrandMoreItem != null) {
            // The listener is detached before the item is released, so the old row keeps no
            // reference to it.
            mBrandMoreItem.setOnBrandMoreClickListener(null);
            mBrandMoreItem = null;
        }
    }

    /**
     * 记录第一行的头部ViewHolder
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if(position == 0){
            // The holder is replaced each time position 0 is rebound.
            mHeaderViewHolder = holder;
        }
    }

    public void addUTListLoadPoint(View view, JuItemSummary itemSummary) {
        // Reports only with a callback, an item and non-empty params. The params are cleared only
        // when the callback returns true, so a rejected report is retried on the next call.
        if (mUTLoadPointCallback != null && itemSummary != null){
            if (itemSummary.transientTrackParams != null && !itemSummary.transientTrackParams.isEmpty()){
                if(mUTLoadPointCallback.addUTListLoadPoint(view, itemSummary.transientTrackParams)){
                    itemSummary.transientTrackParams.clear();
                }
            }
        }
    }

    public boolean isShowAllBrand() {
        return isShowAllBrand;
    }
}
