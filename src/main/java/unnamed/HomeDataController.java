/*
 * Keeps the home list's data in numbered slots of a SparseListMap and tells the adapter to redraw
 * after each change. Each slot holds a list. Setters build a fresh list, often of one item, and
 * put it. Show and hide methods add or clear a slot only when its emptiness changes, and bind and
 * unbind methods attach or detach the click callback on the first item in slots 2 and 4. The
 * controller is itself the click handler of the brand more item, and onMoreClick removes that item
 * once the brands are expanded. Goods arrive through setGoodsList, which filters them by mixType
 * and then replaces or extends slot 3.
 */
package unnamed;

import android.os.Bundle;

import com.taobao.ju.android.common.model.JuItemSummary;
import com.taobao.ju.android.common.model.brand.BrandModel;
import com.taobao.ju.android.common.widget.recycler.model.BrandList;
import com.taobao.ju.android.common.widget.recycler.model.BrandMoreItem;
import com.taobao.ju.android.homepage.model.ItemList;

import java.util.ArrayList;
import java.util.List;

/**
 * 专为HomeAdapter定制的数据控制逻辑
 * <p/>
 * 数据位置: 0 头部, 1 品牌, 2 品牌更多, 3 商品, 4 底部“查看更多”, 5 品牌标题, 6 加载更多
 */
public class HomeDataController implements BrandMoreItem.OnMoreClickListener {
    /**
     * Adapter notified after each change; its selector is passed into ItemList when goods are
     * appended.
     */
    private final AnimaAdapter adapter;
    /**
     * Slot map received from the constructor's caller and keyed as the class comment lists;
     * replaceDataMap writes into this same instance.
     */
    private final SparseListMap dataMap;

    public HomeDataController(AnimaAdapter adapter, SparseListMap recyclerDataMap) {
        this.adapter = adapter;
        this.dataMap = recyclerDataMap;
    }

    /**
     * Acts only when slot 1 holds a BrandList: it shows every brand, removes the more item from
     * slot 2 because it has nothing left to expand, and redraws; otherwise nothing happens.
     */
    @Override
    public void onMoreClick() {
        List brandList = (List) dataMap.locate(1);
        if (brandList instanceof BrandList) {
            BrandList bl = (BrandList) brandList;
            bl.showAll();

            dataMap.clear(2); // clear more button
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置头部
     *
     * @param flag     一些标致位
     */
    public void setHeader(int flag, Bundle bundle) {
        // Slot 0 receives a new one-item list on each call, replacing any earlier header.
        List<HeaderParamItem> list = new ArrayList<HeaderParamItem>();
        list.add(new HeaderParamItem(flag, bundle));
        dataMap.put(0, list, true);

        adapter.notifyDataSetChanged();
    }

    /**
     * Slot 1 receives a BrandList built from ret and brandListFirstShowSize; a more item goes into
     * slot 2 only when ret has more brands than that size.
     */
    public void setBrandList(List<BrandModel> ret, int brandListFirstShowSize, BrandModel morebBrand) {
        BrandList bl = new BrandList(ret, brandListFirstShowSize);
        dataMap.put(1, bl, true);

        if (ret != null && ret.size() > brandListFirstShowSize) {
            BrandMoreItem bp = new BrandMoreItem(morebBrand);
            // Counts the brands left out of the first view, e.g. 10 brands with a first show size
            // of 6 give moreCount 4.
            bp.moreCount = ret.size() - brandListFirstShowSize;
            // Clicks on the more item call back into onMoreClick of this controller.
            bp.mOnMoreClick = this;
            List<BrandMoreItem> list = new ArrayList<BrandMoreItem>();
            list.add(bp);
            dataMap.put(2, list, true);
        }

        adapter.notifyDataSetChanged();
    }

    public void setGoodsList(List<JuItemSummary> ret, boolean resetData) {
        setGoodsList(ret, resetData, false);
    }

    public void setGoodsList(List<JuItemSummary> ret, boolean resetData, boolean hasFinalGoods) {
        // Filters ret in place, so the caller's list loses the dropped items; walking backwards
        // keeps remove(i) from shifting entries not yet visited. Only mixType 1 to 17 survives,
        // e.g. 0 or 18 is removed.
        for (int i = ret.size() - 1; i >= 0; i--) {
            JuItemSummary item = ret.get(i);
            if (item.mixType < 1 || item.mixType > 17) {
                //这一页不展示的类型，过滤掉
                ret.remove(i);
            }
        }
        // On reset, slot 3 gets a list built only from this page; otherwise a new ItemList is
        // filled with the old items first and this page is appended after them.
        if (resetData) {
            // reload
            ItemList list = new ItemList();
            list.append(ret, adapter.getSelector(), hasFinalGoods);
            dataMap.put(3, list, resetData);

        } else {
            ItemList allList = new ItemList();
            // The cast relies on slot 3 holding an ItemList, which both branches of this method
            // keep true.
            ItemList oldList = (ItemList) dataMap.locate(3);
            if (oldList != null) {
                allList.update(oldList);
            }

            allList.append(ret, adapter.getSelector(), hasFinalGoods);
            dataMap.put(3, allList, true);
        }

        adapter.notifyDataSetChanged();
    }

    public void showBrandTitle(String title) {
        // Adds the title only while slot 5 is empty, so repeated calls neither duplicate nor
        // replace it, and the adapter is notified only on a change.
        if(null != dataMap && dataMap.areAllEmpty(new int[]{5})) {
            List<HeaderTextItem> list = new ArrayList<HeaderTextItem>();
            list.add(new HeaderTextItem(title));
            dataMap.put(5, list, true);

            adapter.notifyDataSetChanged();
        }
    }

    public void hideBrandTitle() {
        // Clears slot 5 only when it has content, so no redundant redraw happens.
        if(null != dataMap && !dataMap.areAllEmpty(new int[]{5})) {
            dataMap.clear(5);

            adapter.notifyDataSetChanged();
        }
    }

    public void hideBrandMore() {
        if(null != dataMap && !dataMap.areAllEmpty(new int[]{6})) {
            dataMap.clear(6);

            adapter.notifyDataSetChanged();
        }
    }

    public void showBrandMore() {
        // Slot 6 holds one EmptyItem, which the adapter draws as the loading-more row; it is added
        // only while the slot is empty.
        if(null != dataMap && dataMap.areAllEmpty(new int[]{6})) {
            List<EmptyItem> list = new ArrayList<EmptyItem>();
            list.add(new EmptyItem());
            dataMap.put(6, list, true);

            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reattaches this controller as the click handler when the first entry of slot 2 is a
     * BrandMoreItem; unbindBrandMore clears that handler under the same checks.
     */
    public void rebindBrandMore() {
        List list = (List) dataMap.locate(2);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof BrandMoreItem) {
                BrandMoreItem p = (BrandMoreItem)item;
                p.mOnMoreClick = this;
            }
        }
    }

    public void unbindBrandMore() {
        List list = (List) dataMap.locate(2);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof BrandMoreItem) {
                BrandMoreItem p = (BrandMoreItem)item;
                p.mOnMoreClick = null;
            }
        }
    }

    public boolean hasHeader() {
        return null == dataMap || dataMap.areAllEmpty(new int[]{0});
    }

    public boolean hasGoods() {
        return null == dataMap || dataMap.areAllEmpty(new int[]{3});
    }

    /**
     * Returns 0 when the map is null or slot 3 is empty, the case hasGoods tests; otherwise
     * returns the size of the goods list.
     */
    public int getGoodsCount() {
        if(hasGoods()) {
            return 0;
        } else {
            List allList = (List) dataMap.locate(3);
            return allList.size();
        }
    }

    public boolean hasBrand() {
        return null == dataMap || dataMap.areAllEmpty(new int[]{1});
    }

    public boolean hasFooter() {
        return null == dataMap || dataMap.areAllEmpty(new int[]{4});
    }


    /**
     * 显示底部“查看更多”按钮
     */
    public void showFooterMore(FooterMoreItem.OnMoreClickListener listener, String text) {
        // Replaces slot 4 with a fresh footer item, so its loading flag starts again at false.
        FooterMoreItem fmi = new FooterMoreItem();
        List<FooterMoreItem> list = new ArrayList<FooterMoreItem>();
        fmi.listener = listener;
        fmi.text = text;
        list.add(fmi);
        dataMap.put(4, list, true);

        adapter.notifyDataSetChanged();
    }

    /**
     * 隐藏底部”查看更多“按钮
     */
    public void hideFooterMore() {
        if(null != dataMap) {
            dataMap.clear(4);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Swaps the callback on the existing footer item without redrawing; does nothing when slot 4
     * is empty or holds another type.
     */
    public void bindFooterMore(FooterMoreItem.OnMoreClickListener listener) {
        if(null == dataMap) return;
        List list = (List) dataMap.locate(4);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof FooterMoreItem) {
                FooterMoreItem p = (FooterMoreItem)item;
                p.listener = listener;
            }
        }
    }

    public void unbindFooterMore() {
        if(null == dataMap) return;
        List list = (List) dataMap.locate(4);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof FooterMoreItem) {
                FooterMoreItem p = (FooterMoreItem)item;
                p.listener = null;
            }
        }
    }

    public void setFooterMoreLoading() {
        if(null == dataMap) return;
        List list = (List) dataMap.locate(4);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof FooterMoreItem) {
                FooterMoreItem fmi = (FooterMoreItem)item;
                fmi.loading = false;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void setFooterMoreIdle() {
        if(null == dataMap) return;
        List list = (List) dataMap.locate(4);
        if(list != null && !list.isEmpty()) {
            Object item = list.get(0);
            if(item instanceof FooterMoreItem) {
                FooterMoreItem fmi = (FooterMoreItem)item;
                fmi.loading = true;
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Counts only the header, brand and brand-more slots 0, 1 and 2, e.g. one header, a brand list
     * of size 6 and one more item give 8; goods and footer slots are left out.
     */
    public int getItemCount() {
        int count = 0;
        if(null != dataMap) {
            List list0 = (List) dataMap.locate(0);
            if(list0 != null) count += list0.size();
            List list1 = (List) dataMap.locate(1);
            if(list1 != null) count += list1.size();
            List list = (List) dataMap.locate(2);
            if(list != null) count += list.size();
        }
        return count;
    }

    /**
     * Copies the given slots into the existing map instead of swapping the reference, so
     * getDataMap keeps returning the same instance.
     */
    public void replaceDataMap(SparseListMap dataMap) {
        this.dataMap.putAll(dataMap);
        adapter.notifyDataSetChanged();
    }

    public SparseListMap getDataMap() {
        return this.dataMap;
    }

}
