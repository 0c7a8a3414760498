/*
 * Keeps the category list's sections in a keyed RecyclerDataMap, one key per section from the
 * KEY_DATA_* constants, and tells the shared adapter to redraw after each change. Callers add or
 * remove sections (boxes, brands, the brand "more" row, items, footers and the loading-more
 * placeholder). Item and brand entries get tracking click builders that carry the page title, the
 * pager position and a 1-based position. The brand "more" row calls back into onBrandMoreClick,
 * which expands the brand list and drops that row; registerMoreClick and unregisterMoreClick
 * attach and detach this callback on a row already in the map.
 */
package com.taobao.ju.android.category;

import android.os.Bundle;

import com.taobao.ju.android.category.model.ArgsBundle;
import com.taobao.ju.android.category.model.BottomLocationArgs;
import com.taobao.ju.android.category.model.ItemList;
import com.taobao.ju.android.category.model.FilterOption;
import com.taobao.ju.android.category.model.PlaceholderModel;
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

/**
 * Delegate to categoryListAdaper to manage data.
 */
public class CategoryDataManager implements BrandMoreItem.OnMoreClick {

    /**
     * Section keys for dataMap; the add and remove methods below each work on one of these keys.
     */
    public static final int KEY_DATA_BOX = 0;
    public static final int KEY_DATA_BRAND = 1;
    public static final int KEY_DATA_BRAND_MORE = 2;
    public static final int KEY_DATA_ITEMLIST = 3;
    public static final int KEY_DATA_NEXTBATCH = 4;
    public static final int KEY_DATA_FOOTER_JUTOU = 5;
    public static final int KEY_DATA_BOX_FOOTER = 6;
    public static final int KEY_DATA_FOOTER_LOADING_MORE = 7;

    private final BaseRecyclerAdapter adapter;
    private final RecyclerDataMap dataMap;

    /**
     * These are fixed at construction; title and pagerPos are copied into the tracking maps built
     * below.
     */
    private String pagerPos;
    private String title;
    private String extraParam;

    public CategoryDataManager(BaseRecyclerAdapter adapter, RecyclerDataMap map, String pagerPos, String title, String extraParam) {
        this.adapter = adapter;
        this.dataMap = map;

        this.pagerPos = pagerPos;
        this.title = title;
        this.extraParam = extraParam;
    }

    @Override
    public void onBrandMoreClick() {
        // Acts only when the brand section holds a BrandList; otherwise the click does nothing.
        List brandList = dataMap.get(KEY_DATA_BRAND);
        if (brandList instanceof BrandList) {
            ((BrandList) brandList).showAll();
            // Once every brand is shown the "more" row has nothing left to reveal, so it is
            // removed before redrawing.
            dataMap.remove(KEY_DATA_BRAND_MORE);
            adapter.notifyDataSetChanged();
        }
    }

    void addBoxData(int keyOfArgsBundle, Bundle bundle) {
        // The box section holds a single ArgsBundle built from the key and bundle.
        List<ArgsBundle> list = new ArrayList<ArgsBundle>();
        list.add(new ArgsBundle(keyOfArgsBundle, bundle));
        dataMap.addData(KEY_DATA_BOX, list, true);
        adapter.notifyDataSetChanged();
    }

    void addBoxFooterData(int keyOfArgsBundle, Bundle bundle) {
        List<BottomLocationArgs> list = new ArrayList<BottomLocationArgs>();
        list.add(new BottomLocationArgs(keyOfArgsBundle, bundle));
        dataMap.addData(KEY_DATA_BOX_FOOTER, list, true);
        adapter.notifyDataSetChanged();
    }

    void removeBoxFooter() {
        // Checks first, so the adapter is notified only when a footer was actually present.
        if(dataMap != null && !dataMap.isEmpty(KEY_DATA_BOX_FOOTER)) {
            dataMap.remove(KEY_DATA_BOX_FOOTER);
            adapter.notifyDataSetChanged();
        }
    }

    void addBrandData(List<BrandModel> brandList, int brandListMaxNum, BrandModel brandFooter) {

        // Tracking positions are 1-based, so the third brand gets pos "3"; null entries are
        // skipped but still use up their index.
        if (brandList != null && brandList.size() > 0) {
            for (int i = 0; i < brandList.size(); i++) {
                BrandModel brand = brandList.get(i);
                if (brand != null) {
                    HashMap<String, Object> extra = new HashMap<String, Object>();
                    extra.put(ParamType.PARAM_TITLE.getName(), title);
                    extra.put(ParamType.PARAM_PAGER_POS.getName(), pagerPos);
                    extra.put(ParamType.PARAM_URL.getName(), brand.acturl);
                    extra.put(ParamType.PARAM_BRAND_ID.getName(), brand.id);
                    extra.put(ParamType.PARAM_BRAND_NAME.getName(), brand.name);
                    extra.put(ParamType.PARAM_POS.getName(), "" + (i + 1));
                    brand.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND, extra, true);
                }
            }
        }

        // The brand section is stored even for a null or empty brand list.
        BrandList list = new BrandList(brandList, brandListMaxNum);
        dataMap.addData(KEY_DATA_BRAND, list, true);

        // The "more" row appears only when there are more brands than the max; for example, 10
        // brands with a max of 6 give a moreCount of 4.
        if (brandList != null && brandList.size() > brandListMaxNum) {
            BrandMoreItem brandMore = new BrandMoreItem(brandFooter);
            HashMap<String, Object> extraParam = new HashMap<String, Object>();
            extraParam.put(ParamType.PARAM_TITLE.getName(), title);
            extraParam.put(ParamType.PARAM_PAGER_POS.getName(), pagerPos);
            extraParam.put(ParamType.PARAM_POS.getName(), "BrandMore");
            brandMore.configClickBuilder(UTCtrlParam.JFL_LIST_BRAND_MORE, extraParam, false);
            // The footer model's tracking parameters are merged in only when a click builder
            // exists; a null footer model contributes null.
            if(brandMore.getClickBuilder() != null) {
                brandMore.getClickBuilder().add(JUT.updateNextAndGetClickParams(
                        brandMore.brandModel != null ? brandMore.brandModel.trackParams : null
                ));
            }
            brandMore.moreCount = brandList.size() - brandListMaxNum;
            // The row calls back into this manager when tapped; see onBrandMoreClick.
            brandMore.mOnMoreClick = this;
            List<BrandMoreItem> brandMoreList = new ArrayList<BrandMoreItem>();
            brandMoreList.add(brandMore);
            dataMap.addData(KEY_DATA_BRAND_MORE, brandMoreList, true);
        }
        adapter.notifyDataSetChanged();
    }

    void addItemList(List<MixType> itemList, boolean replace) {
        addItemList(itemList, replace, false);
    }

    void addItemList(List<MixType> itemList, boolean replace, boolean skipProfiler) {
        ItemList list = new ItemList();

        // Replace starts from an empty ItemList, while append first copies the stored list so that
        // the new items follow the old ones.
        if (replace) {
            list.append(itemList, adapter.getViewTypeSelector(), skipProfiler);
        } else {
            ItemList originalList = (ItemList) dataMap.get(KEY_DATA_ITEMLIST);
            if (originalList != null) {
                list.update(originalList);
            }
            list.append(itemList, adapter.getViewTypeSelector(), skipProfiler);
        }

        // Click builders are rebuilt for every summary in the combined list, so positions stay
        // 1-based across pages: after 20 stored items, the first new one gets pos "21".
        if (list.size() > 0) {
            MixType type;
            JuItemSummary item;
            for (int i = 0; i < list.size(); i++) {
                type = list.get(i);
                if (type != null && type instanceof JuItemSummary) {
                    item = (JuItemSummary) type;
                    HashMap<String, Object> extraParam = new HashMap<String, Object>();
                    extraParam.put(ParamType.PARAM_TITLE.getName(), title);
                    extraParam.put(ParamType.PARAM_PAGER_POS.getName(), pagerPos);
                    // Missing sub-objects fall back to an empty string, or to item type 1 when
                    // general is null.
                    extraParam.put(ParamType.PARAM_URL.getName(), item.extend != null ? item.extend.juItemUrl : "");
                    extraParam.put(ParamType.PARAM_ITEM_TYPE.getName(), item.general != null ? item.general.mixType : 1);
                    extraParam.put(ParamType.PARAM_ITEM_ID.getName(), item.baseinfo != null ? item.baseinfo.itemId : "");
                    extraParam.put(ParamType.PARAM_JU_ID.getName(), item.baseinfo != null ? item.baseinfo.juId : "");
                    extraParam.put(ParamType.PARAM_POS.getName(), "" + (i + 1));
                    extraParam.put(ParamType.PARAM_TAG.getName(), item.extend != null ? item.extend.fwType : null);
                    item.configClickBuilder(UTCtrlParam.JFL_LIST, extraParam, true);
                }
            }
        }

        dataMap.addData(KEY_DATA_ITEMLIST, list, true);
        adapter.notifyDataSetChanged();
    }

    void addFooterJutou(String categoryName, boolean isAllOption) {

        // The footer is added only when no next batch is queued and isAllOption is false. Otherwise
        // the call returns without touching the map.
        if (dataMap == null || !dataMap.isEmpty(CategoryDataManager.KEY_DATA_NEXTBATCH) || isAllOption) {
            return;
        }
        // The footer model is a FilterOption built from the category name, and its click carries
        // the "toJuTou" action.
        List<FilterOption> jutouFooter = new ArrayList<FilterOption>();
        FilterOption footerItem = new FilterOption(categoryName, isAllOption);
        HashMap<String, Object> extraParam = new HashMap<String, Object>();
        extraParam.put(ParamType.PARAM_ACTION.getName(), "toJuTou");
        extraParam.put(ParamType.PARAM_TITLE.getName(), title);
        extraParam.put(ParamType.PARAM_PAGER_POS.getName(), pagerPos);
        extraParam.put(ParamType.PARAM_POS.getName(), "ToJuTou");
        footerItem.configClickBuilder(UTCtrlParam.JFL_LIST_MORE, extraParam, false);

        jutouFooter.add(footerItem);
        dataMap.addData(KEY_DATA_FOOTER_JUTOU, jutouFooter, true);
        adapter.notifyDataSetChanged();
    }

    void removeFooterJutou() {
        if (dataMap != null && !dataMap.isEmpty(KEY_DATA_FOOTER_JUTOU)) {
            dataMap.remove(KEY_DATA_FOOTER_JUTOU);
            adapter.notifyDataSetChanged();
        }
    }

    public void removeLoadingMore() {
        // This has the same guard as removeBoxFooter: the adapter is notified only when something
        // was removed.
        if (dataMap != null && !dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            dataMap.remove(KEY_DATA_FOOTER_LOADING_MORE);
            adapter.notifyDataSetChanged();
        }
    }

    public void addLoadingMore() {
        // The placeholder is added only if none is present, so repeated calls leave a single
        // loading row.
        if (dataMap != null && dataMap.isEmpty(KEY_DATA_FOOTER_LOADING_MORE)) {
            List list = new ArrayList();
            list.add(new PlaceholderModel());
            dataMap.addData(KEY_DATA_FOOTER_LOADING_MORE, list, true);
            adapter.notifyDataSetChanged();
        }
    }

    /*package*/ void registerMoreClick() {
        // Sets this manager as the callback on the first "more" entry if it is a BrandMoreItem;
        // does nothing when the section is missing or empty.
        List list = dataMap.get(KEY_DATA_BRAND_MORE);
        if (list != null && !list.isEmpty() && list.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) list.get(0)).mOnMoreClick = this;
        }
    }

    /*package*/ void unregisterMoreClick() {
        // Clears that callback so the row no longer calls into this manager.
        List list = dataMap.get(KEY_DATA_BRAND_MORE);
        if (list != null && !list.isEmpty() && list.get(0) instanceof BrandMoreItem) {
            ((BrandMoreItem) list.get(0)).mOnMoreClick = null;
        }
    }

    /**
     * A null map counts as empty.
     */
    boolean isBoxEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_BOX);
    }

    boolean isItemListEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_ITEMLIST);
    }

    boolean isBrandEmpty() {
        return dataMap == null || dataMap.isEmpty(KEY_DATA_BRAND);
    }

    /**
     * Delegates to dataMap.update; the field is final, so this manager and the adapter keep
     * sharing the same map object.
     */
    void updateData(RecyclerDataMap map) {
        dataMap.update(map);
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns the live map held by this manager, not a copy.
     */
    RecyclerDataMap getDataMap() {
        return dataMap;
    }
}
