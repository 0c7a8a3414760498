/*
 * Builds and edits the sections of a category page's recycler list: box header and footer, a brand
 * list with a "more" row, the item list, a jutou footer and a loading-more footer. Each section is
 * stored in the shared RecyclerDataMap under one of the integer keys below. Every method that
 * changes the map then calls notifyDataSetChanged on the adapter passed in, so both must be the
 * ones the RecyclerView is bound to. Brand and item entries get click-tracking parameters built
 * from the category name, pager position and a 1-based position. The helper also listens for
 * clicks on the brand "more" row, expanding the brand list and dropping that row.
 */
package com.taobao.ju.android.category;

import android.os.Bundle;

import com.taobao.ju.android.category.model.BoxFooterItem;
import com.taobao.ju.android.category.model.BoxHeaderItem;
import com.taobao.ju.android.category.model.FooterJutouItem;
import com.taobao.ju.android.category.model.FooterLoadingMoreItem;
import com.taobao.ju.android.category.model.ItemList;
import com.taobao.ju.android.common.global.ParamType;
import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.MixType;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.usertrack.JUT;
import com.taobao.ju.android.common.usertrack.enumtype.UTCtrlParam;
import com.taobao.ju.android.common.widget.recycler.BaseRecyclerAdapter;
import com.taobao.ju.android.common.widget.recycler.RecyclerDataMap;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CategoryListDataHelper implements BrandMoreItem.OnMoreClick {
    private final BaseRecyclerAdapter mAdapter;
    private final RecyclerDataMap mData;
    /**
     * Pager position and category name are copied into every tracking map built below.
     */
    private String mPagerPos;
    private String mCategoryName;
    private String mPageType;


    /**
     * Keys under which each section's list is stored in mData; all reads and removals here use the
     * same constants.
     */
    public static final int KEY_DATA_BOX = 0;
    public static final int KEY_DATA_BRAND = 1;
    public static final int KEY_DATA_BRAND_MORE = 2;
    public static final int KEY_DATA_ITEMLIST = 3;
    public static final int KEY_DATA_NEXTBATCH = 4;
    public static final int KEY_DATA_FOOTER_JUTOU = 5;
    public static final int KEY_DATA_BOX_FOOTER = 6;
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 7;


    public CategoryListDataHelper(BaseRecyclerAdapter adapter, RecyclerDataMap recyclerDataMap, String pagerPos, String categoryName, String pageType) {
        mAdapter = adapter;
        mData = recyclerDataMap;
        mPagerPos = pagerPos;
        mCategoryName = categoryName;
        mPageType = pageType;
    }

    @Override
    public void onBrandMoreClick() {
        List brandList = mData.get(KEY_DATA_BRAND);
        if (brandList instanceof BrandList) {
            ((BrandList) brandList).showAll();
            mData.remove(KEY_DATA_BRAND_MORE);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Wraps a single BoxHeaderItem in a one-element list, since the map stores lists per key.
     */
    void addBox(int blockFlags, Bundle bundle) {
        List<BoxHeaderItem> newData = new ArrayList<BoxHeaderItem>();
        newData.add(new BoxHeaderItem(blockFlags, bundle));
        mData.addData(KEY_DATA_BOX, newData, true);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * BoxFooterItem copies the Bundle and may swap in its "location_bottom" value as "location".
     */
    void addFooterBox(int blockFlags, Bundle bundle) {
        List<BoxFooterItem> newData = new ArrayList<BoxFooterItem>();
        newData.add(new BoxFooterItem(blockFlags, bundle));
        mData.addData(KEY_DATA_BOX_FOOTER, newData, true);
        mAdapter.notifyDataSetChanged();
    }

    void removeFooterBox() {
        // The emptiness check skips a needless full refresh when there is no footer box to remove.
        if (mData != null && !mData.isEmpty(KEY_DATA_BOX_FOOTER)) {
            mData.remove(KEY_DATA_BOX_FOOTER);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The BrandList is built and stored even when brands is null or empty; only the tracking loop
     * and the "more" row are skipped.
     */
    void addBrandList(List<BrandModel> brands, int maxBrands, BrandModel searchBox) {
        if (brands != null && brands.size() > 0) {
            for (int i = 0; i < brands.size(); i++) {
                BrandModel brandModel = brands.get(i);
                if (brandModel != null) {
                    HashMap<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap.put(ParamType.PARAM_TITLE.name, mCategoryName);
                    dataMap.put(ParamType.PARAM_PAGER_POS.name, mPagerPos);
                    dataMap.put(ParamType.PARAM_URL.name, brandModel.acturl);
                    dataMap.put(ParamType.PARAM_BRAND_ID.name, brandModel.id);
                    dataMap.put(ParamType.PARAM_BRAND_NAME.name, brandModel.name);
                    // Positions are 1-based strings taken from the loop index, so null entries are
                    // skipped but still use up a position.
                    dataMap.put(ParamType.PARAM_POS.name, "" + (i + 1));
                    brandModel.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND, dataMap, true);
                }
            }
        }
        BrandList brandList = new BrandList(brands, maxBrands);
        mData.addData(KEY_DATA_BRAND, brandList, true);


        //more
        if (brands != null && brands.size() > maxBrands) {
            BrandMoreItem moreItem = new BrandMoreItem(searchBox);
            HashMap<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put(ParamType.PARAM_TITLE.name, mCategoryName);
            dataMap.put(ParamType.PARAM_PAGER_POS.name, mPagerPos);
            dataMap.put(ParamType.PARAM_POS.name, "BrandMore");
            moreItem.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND_MORE, dataMap, false);
            if (moreItem.getClickBuilder() != null) {
                // Adds the parameters returned by JUT.updateNextAndGetClickParams for the search
                // box model's trackParams, or for null when the item has no brandModel.
                moreItem.getClickBuilder().add(JUT.updateNextAndGetClickParams(moreItem.brandModel != null ? moreItem.brandModel.trackParams : null));
            }
            moreItem.moreCount = brands.size() - maxBrands;
            // Registers this helper so that clicking the row runs onBrandMoreClick;
            // unBindBrandMoreEvent clears it again.
            moreItem.mOnMoreClick = this;
            List<BrandMoreItem> nextPages = new ArrayList<BrandMoreItem>();
            nextPages.add(moreItem);
            mData.addData(KEY_DATA_BRAND_MORE, nextPages, true);
        }
        mAdapter.notifyDataSetChanged();
    }

    void addItemList(List<MixType> itemlists, boolean isOverride) {
        addItemList(itemlists, isOverride, false);
    }

    /**
     * @param needClear     是否需要清空之前的data
     */
    void addItemList(List<MixType> listItems, boolean needClear, boolean overrideLocal) {
        ItemList itemList = new ItemList();
        if (needClear) {
            itemList.append(listItems, mAdapter.getViewTypeSelector(), overrideLocal);
        } else {
            ItemList oldItems = mData.get(KEY_DATA_ITEMLIST);
            if (oldItems != null) {
                itemList.update(oldItems);
            }
            itemList.append(listItems, mAdapter.getViewTypeSelector(), overrideLocal);
        }

        if (itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                MixType item = itemList.get(i);
                // Only JuItemSummary entries get tracking parameters; other MixType entries are
                // left as they are.
                if (item != null && (Object) item instanceof JuItemSummary) {
                    JuItemSummary itemSummary = (JuItemSummary) (Object) item;
                    HashMap<String, Object> dataMap = new HashMap<String, Object>();
                    dataMap.put(ParamType.PARAM_TITLE.name, mCategoryName);
                    dataMap.put(ParamType.PARAM_PAGER_POS.name, mPagerPos);
                    // Missing sub-objects fall back to defaults: an empty string for the URL and
                    // ids, 1 for the item type, and null for the tag.
                    dataMap.put(ParamType.PARAM_URL.name, itemSummary.extend != null ? itemSummary.extend.juItemUrl : "");
                    dataMap.put(ParamType.PARAM_ITEM_TYPE.name, itemSummary.general != null ? itemSummary.general.mixType : 1);
                    dataMap.put(ParamType.PARAM_ITEM_ID.name, itemSummary.baseinfo != null ? itemSummary.baseinfo.itemId : "");
                    dataMap.put(ParamType.PARAM_JU_ID.name, itemSummary.baseinfo != null ? itemSummary.baseinfo.juId : "");
                    dataMap.put(ParamType.PARAM_POS.name, "" + (i + 1));
                    dataMap.put(ParamType.PARAM_TAG.name, itemSummary.extend != null ? itemSummary.extend.fwType : null);
                    itemSummary.configClickBuilder(UTCtrlParam.JFL_LIST, dataMap, true);
                }
            }
        }
        mData.addData(KEY_DATA_ITEMLIST, itemList, true);
        mAdapter.notifyDataSetChanged();
    }

    void addJuTou(String displayName, boolean isAllOption) {
        // The jutou footer is added only when the next-batch section is empty and isAllOption is
        // false; otherwise the call does nothing.
        if (mData != null && mData.isEmpty(KEY_DATA_NEXTBATCH) && !isAllOption) {
            List<FooterJutouItem> newData = new ArrayList<FooterJutouItem>();
            FooterJutouItem jutouItem = new FooterJutouItem(displayName, isAllOption);
            HashMap<String, Object> dataMap = new HashMap<String, Object>();
            dataMap.put(ParamType.PARAM_ACTION.name, "toJuTou");
            dataMap.put(ParamType.PARAM_TITLE.name, mCategoryName);
            dataMap.put(ParamType.PARAM_PAGER_POS.name, mPagerPos);
            dataMap.put(ParamType.PARAM_POS.name, "ToJuTou");
            jutouItem.configClickBuilder(UTCtrlParam.JFL_LIST_MORE, dataMap, false);
            newData.add(jutouItem);
            mData.addData(KEY_DATA_FOOTER_JUTOU, newData, true);
            mAdapter.notifyDataSetChanged();
        }
    }

    void removeJuTou() {
        if (mData != null && !mData.isEmpty(KEY_DATA_FOOTER_JUTOU)) {
            mData.remove(KEY_DATA_FOOTER_JUTOU);
            mAdapter.notifyDataSetChanged();
        }

    }

    public void removeLoadingMore() {
        if (mData != null && !mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            mData.remove(KEY_DATA_FOOTER_LOADING_MORE);
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The emptiness check keeps repeated calls from adding a second loading-more footer.
     * removeLoadingMore is its counterpart.
     */
    public void addLoadingMore() {
        if (mData != null && mData.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            List<FooterLoadingMoreItem> newData = new ArrayList<FooterLoadingMoreItem>();
            FooterLoadingMoreItem footerLoadingMore = new FooterLoadingMoreItem();
            newData.add(footerLoadingMore);
            mData.addData(KEY_DATA_FOOTER_LOADING_MORE, newData, true);
            mAdapter.notifyDataSetChanged();
        }
    }

    void bindBrandMoreEvent() {
        // Only the first element of the "more" section is checked, because addBrandList stores
        // exactly one BrandMoreItem there.
        List list = mData.get(KEY_DATA_BRAND_MORE);
        if (list != null && !list.isEmpty() && list.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) list.get(0)).mOnMoreClick = this;
        }
    }

    void unBindBrandMoreEvent() {
        List list = mData.get(KEY_DATA_BRAND_MORE);
        if (list != null && !list.isEmpty() && list.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) list.get(0)).mOnMoreClick = null;
        }
    }

    /**
     * A null map counts as empty for all three checks.
     */
    boolean isBoxEmpty() {
        return mData == null || mData.isEmpty(KEY_DATA_BOX);

    }

    boolean isItemListEmpty() {
        return mData == null || mData.isEmpty(KEY_DATA_ITEMLIST);

    }

    boolean isBrandListEmpty() {
        return mData == null || mData.isEmpty(KEY_DATA_BRAND);

    }

    /**
     * Merges the given map into the existing mData through RecyclerDataMap.update. The field
     * itself is final and keeps pointing at the same map.
     */
    void update(RecyclerDataMap recyclerDataMap) {
        mData.update(recyclerDataMap);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the same map instance this helper edits, so changes made by a caller show up here
     * too.
     */
    RecyclerDataMap getData() {
        return mData;
    }
}
