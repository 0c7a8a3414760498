/*
 * Keeps the category page's recycler rows in one RecyclerDataMap, one slot per KEY_DATA_*
 * constant, and tells the shared adapter to redraw after each change. The add methods build the
 * models for the header box, its divider, the brands, the brand "more" row, the items, the JuTou
 * footer and the loading row, then store them under their key. Brands and items get click-tracking
 * maps with title, pager position and a 1-based position. The helper is also the brand "more"
 * click listener: addBrands and bindMoreClick set it on the BrandMoreItem, unbindMoreClick clears
 * it, and a click expands the brand list and drops the more row.
 */
package com.taobao.ju.android.category;

import android.os.Bundle;

import com.taobao.ju.android.category.model.BoxFooterItem;
import com.taobao.ju.android.category.model.BoxItem;
import com.taobao.ju.android.category.model.ItemList;
import com.taobao.ju.android.category.model.JuTouFooterItem;
import com.taobao.ju.android.category.model.LoadingMoreItem;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.UserTrack;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.track.builder.TrackBuilder2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 分类数据管理工具类
 *
 */
public class CategoryDataHelper implements BrandMoreItem.OnMoreClick {

    /**
     * 头部
     */
    public static final int KEY_DATA_BOX = 0;

    /**
     * 品牌列表
     */
    public static final int KEY_DATA_BRAND = 1;

    /**
     * 品牌更多
     */
    public static final int KEY_DATA_BRAND_MORE = 2;

    /**
     * 商品列表
     */
    public static final int KEY_DATA_ITEMLIST = 3;

    /**
     * 上团
     */
    public static final int KEY_DATA_NEXTBATCH = 4;

    /**
     * 底部
     */
    public static final int KEY_DATA_FOOTER_JUTOU = 5;

    /**
     * 头部分割线
     */
    public static final int KEY_DATA_BOX_FOOTER = 6;

    /**
     * 底部加载更多
     */
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 7;

    /**
     * Told to redraw after every change to dataMap; appendItems also takes its view-type selector
     * to build item rows.
     */
    private final BaseRecyclerAdapter adapter;
    /**
     * Slots are keyed by the KEY_DATA_* constants; the reference is final, so updateData merges
     * into this same map instead of swapping it.
     */
    private final RecyclerDataMap dataMap;
    /**
     * pagerPos and title are copied into every tracking map built here.
     */
    private String pagerPos;
    private String title;
    private String sourceTag;

    public CategoryDataHelper(BaseRecyclerAdapter adapter, RecyclerDataMap dataMap,
                                  String pagerPos, String title, String sourceTag) {
        this.adapter = adapter;
        this.dataMap = dataMap;
        this.pagerPos = pagerPos;
        this.title = title;
        this.sourceTag = sourceTag;
    }

    /**
     * 更多被点击
     */
    @Override
    public void onBrandMoreClick() {
        // Reads the brand slot; instanceof is false both for an empty slot (null) and for a list
        // not built by addBrands, so the click then changes nothing.
        List<BrandModel> brands = dataMap.get(KEY_DATA_BRAND);
        if (brands instanceof BrandList) {
            ((BrandList) brands).showAll();
            // The more row is removed after expanding, so it no longer shows once every brand is
            // visible.
            dataMap.remove(KEY_DATA_BRAND_MORE);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加头部
     *
     * @param boxId 头部Id
     * @param paramMap 对应参数
     */
    void addBox(int boxId, Bundle paramMap) {
        // The map stores each slot as a list, so even a single header goes in a one-element list.
        List<BoxItem> boxItems = new ArrayList<>();
        boxItems.add(new BoxItem(boxId, paramMap));
        dataMap.addData(KEY_DATA_BOX, boxItems, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加头部分割线
     *
     * @param boxId 头部Id
     * @param paramMap 对应参数
     */
    void addBoxFooter(int boxId, Bundle paramMap) {
        List<BoxFooterItem> boxItems = new ArrayList<>();
        boxItems.add(new BoxFooterItem(boxId, paramMap));
        dataMap.addData(KEY_DATA_BOX_FOOTER, boxItems, true);
        adapter.notifyDataSetChanged();
    }

    /**
     * 移除头部分割线
     */
    void removeBoxFooter() {
        // Returns without a redraw when there is no divider to remove.
        if (dataMap == null ||
                dataMap.isEmpty(KEY_DATA_BOX_FOOTER)) {
            return;
        }

        dataMap.remove(KEY_DATA_BOX_FOOTER);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加品牌
     *
     * @param brandModelList 品牌集合
     * @param showNum 显示品牌数目
     * @param dummyBrandModel “更多”数据model
     */
    void addBrands(List<BrandModel> brandModelList, int showNum, BrandModel dummyBrandModel) {
        // Tracking is set on the full list before it is wrapped, so hidden brands also get
        // positions. Null entries are skipped but still count: with a null at index 1, the brand
        // at index 2 gets pos "3".
        if (brandModelList != null && brandModelList.size() > 0) {
            for (int pos = 0; pos < brandModelList.size(); pos++) {
                BrandModel brandModel = brandModelList.get(pos);
                if (brandModel != null) {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put(ParamType.PARAM_TITLE.name, title);
                    map.put(ParamType.PARAM_PAGER_POS.name, pagerPos);
                    map.put(ParamType.PARAM_URL.name, brandModel.acturl);
                    map.put(ParamType.PARAM_BRAND_ID.name, brandModel.id);
                    map.put(ParamType.PARAM_BRAND_NAME.name, brandModel.name);
                    map.put(ParamType.PARAM_POS.name, "" + (pos + 1));
                    brandModel.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND, map, true);
                }
            }
        }

        // The BrandList gets showNum as the number to show; a null or empty list is still wrapped
        // and stored.
        BrandList brandList = new BrandList(brandModelList, showNum);
        dataMap.addData(KEY_DATA_BRAND, brandList, true);

        // The more row appears only when there are more brands than showNum; for example 10 brands
        // with showNum 6 give moreCount 4. A null list skips this branch.
        if (brandModelList != null && brandModelList.size() > showNum) {
            //有更多品牌
            BrandMoreItem brandMoreItem = new BrandMoreItem(dummyBrandModel);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ParamType.PARAM_TITLE.name, title);
            map.put(ParamType.PARAM_PAGER_POS.name, pagerPos);
            map.put(ParamType.PARAM_POS.name, "BrandMore");
            brandMoreItem.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND_MORE, map, false);
            TrackBuilder2 moreCtrlParams = brandMoreItem.getClickBuilder();
            if (null != moreCtrlParams) {
                // Passes the dummy model's trackParams (null if there is no model) to UserTrack
                // and appends the returned string to the click builder, added to the map set just
                // above.
                String nextParam = UserTrack.updateNextAndGetClickParams(brandMoreItem.brandModel != null ? brandMoreItem.brandModel.trackParams:null);
                moreCtrlParams.add(nextParam);
            }

            brandMoreItem.moreCount = brandModelList.size() - showNum;
            // Links the click back to onBrandMoreClick; unbindMoreClick later sets this field back
            // to null.
            brandMoreItem.mOnMoreClick = this;
            List<BrandMoreItem> moreItems = new ArrayList<>();
            moreItems.add(brandMoreItem);
            dataMap.addData(KEY_DATA_BRAND_MORE, moreItems, true);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加商品
     *
     * @param items 商品数据
     * @param isRefresh 是否是刷新
     */
    void addItems(List<MixType> items, boolean isRefresh) {
        // Plain item pages go through appendItems with isJuTou false.
        appendItems(items, isRefresh, false);
    }

    /**
     * On refresh the new ItemList holds only the given items. Otherwise the old list is copied in
     * first with update and the new items are appended after it, so the stored slot grows page by
     * page.
     */
    void appendItems(List<MixType> items, boolean isRefresh, boolean isJuTou) {

        ItemList itemList = new ItemList();
        if (isRefresh) {
            itemList.append(items, adapter.getViewTypeSelector(), isJuTou);
        } else {
            ItemList oldItems = dataMap.get(KEY_DATA_ITEMLIST);
            if (oldItems != null) {
                itemList.update(oldItems);
            }
            itemList.append(items, adapter.getViewTypeSelector(), isJuTou);
        }

        if (itemList.size() > 0) {
            //配置scm满足入参
            for (int pos = 0; pos < itemList.size(); pos++) {
                MixType mixType = itemList.get(pos);
                if (mixType != null && mixType instanceof JuItemSummary) {
                    JuItemSummary itemSummary = (JuItemSummary) mixType;
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put(ParamType.PARAM_TITLE.name, title);
                    map.put(ParamType.PARAM_PAGER_POS.name, pagerPos);
                    // If extend or baseinfo is missing, URL and ids become empty strings; a
                    // missing general gives item type 1, and a missing extend leaves the tag null.
                    map.put(ParamType.PARAM_URL.name, itemSummary.extend != null ? itemSummary.extend.juItemUrl : "");
                    map.put(ParamType.PARAM_ITEM_TYPE.name, itemSummary.general != null ? itemSummary.general.mixType : 1);
                    map.put(ParamType.PARAM_ITEM_ID.name, itemSummary.baseinfo != null ? itemSummary.baseinfo.itemId : "");
                    map.put(ParamType.PARAM_JU_ID.name, itemSummary.baseinfo != null ? itemSummary.baseinfo.juId : "");
                    map.put(ParamType.PARAM_POS.name, "" + (pos + 1));
                    map.put(ParamType.PARAM_TAG.name, itemSummary.extend != null ? itemSummary.extend.fwType : null);
                    itemSummary.configClickBuilder(UTCtrlParam.JFL_LIST, map, true);
                }
            }
        }

        dataMap.addData(KEY_DATA_ITEMLIST, itemList, true);
        adapter.notifyDataSetChanged();
    }


    /**
     * 添加“去聚投”
     *
     * @param logoUrl 聚投图标
     * @param isBackTop 是否是回到顶部
     */
    void addJuTouFooter(String logoUrl, boolean isBackTop) {
        // Adds nothing while the next-batch slot holds data.
        if (dataMap == null ||
                !dataMap.isEmpty(KEY_DATA_NEXTBATCH)) {
            return;
        }

        // A back-to-top request adds no footer.
        if (!isBackTop) {
            List<JuTouFooterItem> footerItems = new ArrayList<>();
            JuTouFooterItem juTouFooterItem = new JuTouFooterItem(logoUrl, isBackTop);
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(ParamType.PARAM_ACTION.name, "toJuTou");
            map.put(ParamType.PARAM_TITLE.name, title);
            map.put(ParamType.PARAM_PAGER_POS.name, pagerPos);
            map.put(ParamType.PARAM_POS.name, "ToJuTou");
            juTouFooterItem.configClickBuilder(UTCtrlParam.JFL_LIST_MORE, map, false);
            footerItems.add(juTouFooterItem);
            dataMap.addData(KEY_DATA_FOOTER_JUTOU, footerItems, true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 移除 “去聚投”
     */
    void removeJuTouFooter() {
        // Returns without a redraw when no JuTou footer is present.
        if (dataMap == null ||
                dataMap.isEmpty(KEY_DATA_FOOTER_JUTOU)) {
            return;
        }

        dataMap.remove(KEY_DATA_FOOTER_JUTOU);
        adapter.notifyDataSetChanged();
    }

    /**
     * 删除底部加载更多
     */
    public void removeLoadingMore() {
        if (dataMap == null ||
                dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            return;
        }

        dataMap.remove(KEY_DATA_FOOTER_LOADING_MORE);
        adapter.notifyDataSetChanged();
    }

    /**
     * 添加底部加载更多
     */
    public void addLoadingMore() {
        // Keeps at most one loading row: returns if the slot already has one.
        if (dataMap == null || !dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)){
            return;
        }

        List<LoadingMoreItem> footerItems = new ArrayList<>();
        footerItems.add( new LoadingMoreItem());
        dataMap.addData(KEY_DATA_FOOTER_LOADING_MORE, footerItems, true);
        adapter.notifyDataSetChanged();
    }

    /**
     *
     * 绑定更多品牌监听器点击监听
     */
    void bindMoreClick() {
        // Only the slot that addBrands fills is read here; an empty slot means there is no more
        // row to bind.
        List<BrandMoreItem> moreItems = dataMap.get(KEY_DATA_BRAND_MORE);
        if (moreItems == null
                || moreItems.isEmpty()) {
            return;
        }

        // addBrands stores a one-element list, so the first entry is the more row.
        BrandMoreItem brandMoreItem = moreItems.get(0);
        if (brandMoreItem instanceof BrandMoreItem) {
            ((BrandMoreItem)brandMoreItem).mOnMoreClick = this;
        }
    }

    /**
     *
     * unbind更多品牌监听器
     */
    void unbindMoreClick() {
        // Same lookup as bindMoreClick; nothing to clear if the slot is empty.
        List<BrandMoreItem> moreItems = dataMap.get(KEY_DATA_BRAND_MORE);
        if (moreItems == null
                || moreItems.isEmpty()) {
            return;
        }

        BrandMoreItem brandMoreItem = moreItems.get(0);
        if (brandMoreItem instanceof BrandMoreItem) {
            ((BrandMoreItem)brandMoreItem).mOnMoreClick = null;
        }
    }

    /**
     * 头部是否为空
     * @return 头部是否为空
     */
    boolean isBoxEmpty() {
        // A null map also counts as empty.
        return dataMap == null || dataMap.isEmpty(KEY_DATA_BOX);
    }

    /**
     * 商品列表是否为空
     * @return 商品列表是否为空
     */
    boolean isItemListEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_ITEMLIST);
    }

    /**
     * 品牌列表是否为空
     * @return 品牌列表是否为空
     */
    boolean isBrandEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_BRAND);
    }

    void updateData(RecyclerDataMap dataMap) {
        // Merges the given map into the held one with update, then redraws.
        this.dataMap.update(dataMap);
        adapter.notifyDataSetChanged();
    }

    RecyclerDataMap getDataMap() {
        return dataMap;
    }
}
