/*
 * Drives the delivery-area picker of the SKU panel. notifyDataSetChanged shows or hides the area
 * row from the display settings and the sku model. getSupportAreaList fills the choice list from
 * an in-memory cache keyed by each node's query, or, on a miss, sends a network request whose
 * AreaListCallback writes the result back into the shared fields. The fields currentList,
 * subAreaList, showingTitle and hasSubAreas are shared by the presenter and the callback, and they
 * decide what showAreas hands to the view and whether the title shows. The first load, started
 * with an empty query, chooses between a flat list cached under "root" and a two-level tree whose
 * first item's children are cached under "0".
 */
package com.taobao.tao.sku.presenter.area;

import android.text.TextUtils;

import com.taobao.android.detail.protocol.utils.CommonUtils;
import com.taobao.android.detail.sdk.request.area.BasicQuerySupportedAreaListResult;
import com.taobao.android.detail.sdk.request.area.QueryCSupportedAreaListRequestClient;
import com.taobao.android.detail.sdk.request.area.QueryCSupportedAreaListRequestParams;
import com.taobao.android.detail.sdk.request.area.QuerySupportedAreaListRequestClient;
import com.taobao.android.detail.sdk.request.area.QuerySupportedAreaListRequestParams;
import com.taobao.android.detail.sdk.utils.common.CollectionUtils;
import com.taobao.android.trade.boost.request.mtop.MtopRequestListener;
import com.taobao.tao.sku.presenter.base.AbstractPresenter;
import com.taobao.tao.sku.uimodel.AreaNewItemVO;
import com.taobao.tao.sku.view.area.IAreaView;

import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class AreaPresenter extends AbstractPresenter implements IAreaPresenter {

    /**
     * May be null; every view call below checks it first.
     */
    private IAreaView areaView;
    /**
     * List currently offered to the user, set either from the cache in getSupportAreaList or from
     * the response in the callback.
     */
    private List<AreaNewItemVO> currentList;
    /**
     * Children of the first returned item when the first load turns out to be a tree; cached under
     * defaultKey.
     */
    private List<AreaNewItemVO> subAreaList;
    /**
     * Cache key and query value of the flat top-level list; also the query of the added "choose
     * other" entry.
     */
    private final String rootKey = "root";
    private final String defaultKey = "0";
    /**
     * Created on the first getSupportAreaList call, before any callback can use it; maps a node's
     * query to its loaded children.
     */
    private HashMap<String, List<AreaNewItemVO>> areaCache = null;
    /**
     * Snapshot of the model's current area id taken at each list request and exposed through
     * getNormalAreaId; empty before the first request.
     */
    private String normalAreaId = "";
    /**
     * Reset to true on every request; only the tree branch turns it off, and showAreas uses it to
     * show or dismiss the title.
     */
    private boolean showingTitle = false;
    /**
     * Set once a tree-shaped first load has been seen and never reset in this class; onBack
     * combines it with showingTitle.
     */
    private boolean hasSubAreas = false;

    public AreaPresenter(IAreaView areaView) {
        this.areaView = areaView;
    }

    public void notifyDataSetChanged() {
        if (areaView != null) {
            // The row is hidden when the display settings turn areas off, when no model is bound,
            // or when neither area-sale mode applies.
            if (displayDTO != null && !displayDTO.showArea) {
                areaView.hideView(true);
                return;
            }

            if (skuModel == null) {
                areaView.hideView(true);
                return;
            }
            if (skuModel.isAreaSaleTaobao() || skuModel.isAreaSaleTMall()) {
                areaView.hideView(false);
            } else {
                areaView.hideView(true);
                return;
            }
            if (skuModel.isAreaSaleTMall() && skuModel.getDevivery() != null && skuModel.getDevivery().nextDayArriveInfo != null) { // 天猫显示极速送达
                String deliverTipInfo = skuModel.getDevivery().nextDayArriveInfo.text;
                areaView.setDeliverTipInfo(deliverTipInfo);
            }
            areaView.setSelectedArea(skuModel.getCurrentAreaFullName());
        }
    }

    /**
     * A null parent makes getSupportAreaList build an empty-query parent, which means the top
     * level.
     */
    public void onChoseAreaBtnClicked() {
        getSupportAreaList(null, 0);

    }

    /**
     * Resolves the list for parent from the cache by its query, falling back to parent.branches
     * for "root"; only when that leaves nothing does it send a request whose callback finishes the
     * work.
     */
    public void getSupportAreaList(AreaNewItemVO parent, int position) {
        if (skuModel == null) {
            return;
        }
        normalAreaId = skuModel.getCurrentAreaId();
        if (parent == null) {
            // The synthesized parent has an empty query; the callback later rewrites it to "0" or
            // "root".
            parent = new AreaNewItemVO();
            parent.query = "";
            parent.text = "";
            parent.leaf = true;
        }
        if (areaCache == null) {
            areaCache = new HashMap<String, List<AreaNewItemVO>>();
        }
        showingTitle = true;
        if (TextUtils.isEmpty(parent.query)) { // 从 "" 的展开
            subAreaList = areaCache.get(defaultKey);
            if (subAreaList == null || subAreaList.size() == 0) {
                currentList = areaCache.get(rootKey);
            } else {
                currentList = subAreaList;
                showingTitle = false;
                hasSubAreas = true;
            }
        } else if (rootKey.equals(parent.query)) { // 从 root 的展开
            currentList = areaCache.get(parent.query);
            if (currentList == null || currentList.size() == 0) {//说明是第一次展开
                // When neither the cache nor the root entry has children, the error is shown but
                // currentList stays empty, so a request with query "root" is still sent below.
                if (parent.branches == null || parent.branches.size() == 0) {
                    if (areaView != null) {
                        areaView.showGetAllAreaError("获取地址信息失败");
                    }
                } else {
                    currentList = parent.branches;
                    areaCache.put(parent.query, currentList);
                }
            }
        } else { // 从子节点展开, 不需要处理其他
            currentList = areaCache.get(parent.query);
        }

        if (currentList == null || currentList.isEmpty()) {
            // Both request types take the item id and parent query, and both add the yxg
            // parameters when the panel was started that way; only the client differs.
            if (skuModel.isAreaSaleTaobao()) {
                QueryCSupportedAreaListRequestParams requestParams = new QueryCSupportedAreaListRequestParams(skuModel.getItemId(), parent.query);
                if (displayDTO != null && displayDTO.startedByYxg) {
                    requestParams.extParam = skuModel.getYxgDataNode().yxgParams;
                }
                AreaListCallback<BasicQuerySupportedAreaListResult> callback = new AreaListCallback<BasicQuerySupportedAreaListResult>();
                // The callback keeps the position and the parent so onResult can show the list at
                // that position and cache it under the parent's query.
                callback.setPosition(position);
                callback.setRequestArea(parent);
                new QueryCSupportedAreaListRequestClient().execute(requestParams, callback, CommonUtils.getTTID());
            } else {
                QuerySupportedAreaListRequestParams requestParams = new QuerySupportedAreaListRequestParams(skuModel.getItemId(), parent.query);
                if (displayDTO != null && displayDTO.startedByYxg) {
                    requestParams.extParam = skuModel.getYxgDataNode().yxgParams;
                }
                AreaListCallback<BasicQuerySupportedAreaListResult> callback = new AreaListCallback<BasicQuerySupportedAreaListResult>();
                callback.setPosition(position);
                callback.setRequestArea(parent);
                new QuerySupportedAreaListRequestClient().execute(requestParams, callback, CommonUtils.getTTID());
            }
        } else {
            showAreas(position, parent);
        }
    }

    /**
     * Returns true when it handled back. When the title is showing after a tree was seen, for
     * example on the root list reached through "choose other", it reloads the cached first-level
     * list; otherwise the view decides, and false is returned when it does not consume the event
     * or is absent.
     */
    public boolean onBack() {
        boolean backResult = true;
        if (showingTitle && hasSubAreas) { // 地址树, 第一级
            getSupportAreaList(null, 0);
        } else if (areaView == null || !areaView.back()) { // area view 不消费, 则返回false
            backResult = false;
        }
        return backResult;
    }

    /**
     * Failure and system failure both end in the same error message; success casts the response to
     * E without a check.
     */
    private class AreaListCallback<E extends BasicQuerySupportedAreaListResult> implements MtopRequestListener {

        @Override
        public void onFailure(Object args) {
            onError((MtopResponse) args);
        }

        @Override
        public void onSuccess(Object args) {
            onResult((E) args);
        }

        private int position;
        private AreaNewItemVO requestArea;

        public void setPosition(int position) {
            this.position = position;
        }

        public void setRequestArea(AreaNewItemVO requestArea) {
            this.requestArea = requestArea;
        }

        /**
         * For an empty-query first load, a response [A{a1,a2}, B] marks A as "0", caches [B] under
         * "root", and shows [a1, a2, other] with the title hidden. A response [B, C] whose first
         * item has no branches is cached under "root" as a flat list.
         */
        public void onResult(E result) {
            if (result == null) {
                if (areaView != null) {
                    areaView.showGetAllAreaError("获取地址信息失败");
                }
                return;
            } else {
                currentList = result.branches;
                if (requestArea != null && TextUtils.isEmpty(requestArea.query)) {
                    // Marks the parent as already loaded before the shape of the response is
                    // known.
                    requestArea.query = "0";
                    AreaNewItemVO newItemVO = null;
                    if (currentList != null && !currentList.isEmpty()) {
                        newItemVO = currentList.get(0); // 这部分做严格处理, 没有数据就是不显示
                    }
                    if (newItemVO == null) {
                        if (areaView != null) {
                            areaView.showGetAllAreaError("获取地址信息失败");
                        }
                        return;
                    }
                    subAreaList = newItemVO.branches;
                    if (subAreaList == null || subAreaList.size() == 0) { // 扁平化陈列, 只取第一级
                        requestArea.query = rootKey; // 不展示树
                        areaCache.put(rootKey, currentList);
                    } else { // 树形陈列, 取第二级
                        // From here the first item stands in for the parent, so showAreas and the
                        // cache write below use key "0", the same key as defaultKey.
                        requestArea = newItemVO;
                        requestArea.query = "0";
                        // The item removed is the one read at index 0, so the root list keeps only
                        // the remaining top-level entries.
                        currentList.remove(requestArea);
                        areaCache.put(rootKey, currentList);
                        AreaNewItemVO other = new AreaNewItemVO();
                        other.leaf = false;
                        other.query = rootKey;
                        other.text = "选择其他地址";
                        // The response's own branch list is changed in place; the added entry's
                        // "root" query sends a tap through the root branch of getSupportAreaList,
                        // which finds the list cached above.
                        subAreaList.add(other);
                        areaCache.put(defaultKey, subAreaList);
                        currentList = subAreaList;

                        showingTitle = false;
                        hasSubAreas = true;
                    }
                }

                if (CollectionUtils.isEmpty(currentList)) {// 地址不存在
                    if (areaView != null) {
                        areaView.showGetAllAreaError("获取地址信息失败");
                    }
                } else {
                    showAreas(position, requestArea);
                    if (requestArea != null && !TextUtils.isEmpty(requestArea.query)) {
                        // Caching under the parent's possibly rewritten query lets a later
                        // expansion of the same node skip the network.
                        areaCache.put(requestArea.query, currentList);
                    }
                }
            }
        }

        public void onError(MtopResponse response) {
            if (areaView != null) {
                areaView.showGetAllAreaError("获取地址信息失败");
            }
        }

        @Override
        public void onSystemFailure(MtopResponse response) {
            onError(response);
        }
    }

    @Override
    public void onInvisible() {
        // Closes any open level in the view before the base class handles the hide.
        if (areaView != null) {
            areaView.back();
        }
        super.onInvisible();
    }

    /**
     * Returns early without a view or a parent. The title state is applied even when the list is
     * empty.
     */
    private void showAreas(int position, AreaNewItemVO areaNewItemVO) {
        if (areaView == null || areaNewItemVO == null) {
            return;
        }

        // The flat list is always positioned at its top, whatever position the caller passed.
        if (rootKey.equals(areaNewItemVO.query)) { // query=root的情况, index改为0
            position = 0;
        }
        if (!CollectionUtils.isEmpty(currentList)) {
            areaView.showAreasChoice(currentList, position, areaNewItemVO);
        }
        if (showingTitle) {
            showTitle();
        } else {
            hideTitle();
        }
    }

    public String getNormalAreaId() {
        return normalAreaId;
    }

    private void hideTitle() {
        if (areaView != null) {
            areaView.dismissTitle();
        }
    }

    private void showTitle() {
        if (areaView != null) {
            areaView.showTitle();
        }
    }
}
