/*
 * Drives the area chooser of the SKU panel: it decides whether the area row is shown, and it
 * fetches the selectable areas one level at a time. getSupportAreaList first looks in a cache
 * keyed by query code. On a miss it sends one of two mtop request clients, whose callback goes to
 * the single inner AreaRequestListener; that listener fills the cache and passes the list to the
 * view. The areas field is shared state: the lookup or the response sets it and showAreas then
 * reads it, so it must be assigned before showAreas runs.
 */
package com.taobao.tao.sku.presenter.area;

import android.text.TextUtils;

import com.taobao.tao.detail.model.area.AreaInfoNewModel;
import com.taobao.tao.detail.request.IdAreaRequestParams;
import com.taobao.tao.detail.request.MtopRequestListener;
import com.taobao.tao.detail.request.QueryCSupportedAreaListRequestClient;
import com.taobao.tao.detail.request.QuerySupportedAreaListRequestClient;
import com.taobao.tao.detail.util.AppContext;
import com.taobao.tao.newsku.util.NewSkuUtils;
import com.taobao.tao.sku.presenter.base.AbstractBasePresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.area.IAreaView;
import com.taobao.verify.Verifier;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class AreaPresenter extends AbstractBasePresenter implements IAreaPresenter {

    private IAreaView view;

    private AreaRequestListener requestListener;
    /**
     * Cache key for the top-level list, needed because the root request has an empty query.
     */
    private final String rootKey = "root";
    /**
     * Maps a parent's query code to its child list; getSupportAreaList creates it lazily, and it
     * always runs before any response handler can write to it.
     */
    private HashMap<String, List<AreaNewItemVO>> areaCache = null;
    /**
     * Holds the list most recently looked up or received; showAreas displays whatever is here.
     */
    private List<AreaNewItemVO> areas;

    public AreaPresenter(IAreaView view) {
        if (Boolean.FALSE) {
            String.valueOf(Verifier.class);
        }
        this.view = view;
    }

    @Override
    public void notifyDataSetChanged() {

        if (view != null) {
            // The checks run in order and any failing one hides the row; a null displayInfo does
            // not hide it, only one whose showArea is false does.
            if (this.displayInfo != null && !displayInfo.showArea) {
                view.hideView(true);

            } else if (this.skuModel == null) {
                view.hideView(true);

            } else if (!this.skuModel.isAreaSaleTaobao() && !this.skuModel.isAreaSaleTMall()) {//只有淘宝天猫的宝贝才显示地址
                view.hideView(true);

            } else {
                view.hideView(false);
                view.setSelectedArea(this.skuModel.getCurrentAreaName());
            }
        }

    }

    @Override
    public void onChoseAreaBtnClicked() {
        // A null parent and level 0 make getSupportAreaList start from the root list.
        getSupportAreaList(null, 0);

    }

    /**
     * Shows the children of parentItem at the given level, from the cache when possible, otherwise
     * through a request whose result arrives later in AreaRequestListener; without a SKU model it
     * does nothing.
     */
    public void getSupportAreaList(AreaNewItemVO parentItem, int level) {
        if (this.skuModel == null) {
            return;
        }
        // A null parent stands for the root: its empty query selects the root cache entry and is
        // sent as the query of the root request.
        if (parentItem == null) {
            parentItem = new AreaNewItemVO();
            parentItem.query = "";
            parentItem.text = "";
            parentItem.leaf = true;
        }
        if (areaCache == null) {
            areaCache = new HashMap<String, List<AreaNewItemVO>>();
        }
        if (TextUtils.isEmpty(parentItem.query)) {
            areas = areaCache.get(rootKey);
        } else if ("0".equals(parentItem.query)) {//查询码为"0"时，不同条目共用此码，不读缓存，使用条目自带的下级列表
            // Clearing areas makes the check below always true, so the item's own branches are
            // used; if it has none, the error is shown and areas stays null, which still leads to
            // a request below with query "0".
            areas = null;
            if (areas == null || areas.size() == 0) {

                if (parentItem.branches != null && parentItem.branches.size() != 0) {

                    areas = parentItem.branches;
                    areaCache.put(parentItem.query, areas);
                } else {
                    if (view != null) {
                        view.showGetAllAreaError("获取地址信息失败");
                    }
                }
            }
        } else {
            areas = areaCache.get(parentItem.query);
        }
        // Example: once the root list has been fetched, a second tap on the chooser finds it under
        // the root key and shows it without a request.
        if (areas != null && !areas.isEmpty()) {
            showAreas(level, parentItem);
        } else {
            // One listener serves every request, so level and parent hold the values of the latest
            // call, and a response to an earlier request is shown with them.
            if (requestListener == null) {
                requestListener = new AreaRequestListener();
            }
            requestListener.setLevel(level);
            requestListener.setParentItem(parentItem);
            // The request carries the item id and the parent's query code, which is empty for the
            // root.
            IdAreaRequestParams params = new IdAreaRequestParams(this.skuModel.getItemId(), parentItem.query);
            // The client is chosen by the Taobao area-sale flag alone; any item without that flag
            // goes to the other client.
            if (this.skuModel.isAreaSaleTaobao()) {
                QueryCSupportedAreaListRequestClient queryClient = new QueryCSupportedAreaListRequestClient(params, AppContext.getTTID(),
                    requestListener);
                queryClient.execute();
            } else {
                //查询支持地址列表
                QuerySupportedAreaListRequestClient queryClient = new QuerySupportedAreaListRequestClient(params, AppContext.getTTID(),
                    requestListener);
                queryClient.execute();
            }
        }
    }

    /**
     * Reads the shared areas field, so callers set it first; a null or empty list, or a missing
     * view, shows nothing.
     */
    private void showAreas(int level, AreaNewItemVO parentItem) {
        if (view != null && !NewSkuUtils.isEmpty(areas)) {
            this.view.showAreasChoice(areas, level, parentItem);
        }
    }

    @Override
    public boolean onBack() {
        // Returns true only when a view exists and reports that it took the back press.
        return this.view != null && this.view.back();
    }

    /**
     * Receives request results; level and parentItem are set before each request and tell
     * handleAreaInfo where to show and cache the list.
     */
    private class AreaRequestListener implements MtopRequestListener {

        private int level;
        private AreaNewItemVO parentItem;

        private AreaRequestListener() {
            if (Boolean.FALSE) {
                String.valueOf(Verifier.class);
            }
        }

        @Override
        public void onFailure(Object error) {
            // The failure object is cast to MtopResponse but its content is not inspected; every
            // failure shows the same message.
            handleError((MtopResponse) error);
        }

        @Override
        public void onSuccess(Object data) {
            handleAreaInfo((AreaInfoNewModel) data);
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setParentItem(AreaNewItemVO parentItem) {
            this.parentItem = parentItem;
        }

        /**
         * Stores the response's branches in the shared areas field, shows them, then caches them
         * under the parent's query, or under the root key for the root request.
         */
        public void handleAreaInfo(AreaInfoNewModel data) {
            if (data == null) {
                if (view != null) {
                    view.showGetAllAreaError("获取地址信息失败");
                }
            } else {
                // areas is overwritten even when the new list is empty, so a later showAreas call
                // shows nothing until it is set again.
                areas = data.branches;
                if (!NewSkuUtils.isEmpty(areas)) {
                    showAreas(level, parentItem);
                    // Example: a root request, whose parent has an empty query, is stored under
                    // the root key; a child request is stored under its parent's query, so the
                    // next tap on that parent hits the cache.
                    if (parentItem == null || TextUtils.isEmpty(parentItem.query)) {
                        areaCache.put(rootKey, areas);
                    } else {
                        areaCache.put(parentItem.query, areas);
                    }
                } else if (view != null) {
                    view.showGetAllAreaError("获取地址信息失败");
                }
            }
        }

        public void handleError(MtopResponse error) {
            if (view != null) {
                view.showGetAllAreaError("获取地址信息失败");
            }
        }

    }

}
