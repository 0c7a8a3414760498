/*
 * Shows a search result module rendered through an Oreo proxy inside a FrameLayout placeholder of
 * computed height. findView must run first, since it sets the proxy and placeholder. bindData
 * derives the height from the screen width, clears the placeholder, copies the item's fields into
 * one shared OreoDataModel and asks the proxy to create the view. The proxy calls back onSuccess,
 * which sizes the view and adds it, or onException, which only logs. Goods items also have their
 * module content written to OreoCacheManager before rendering.
 */
package com.tmall.wireless.module.search.xbase.adapter.itemadapter.searchitem;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taobao.ju.android.R;
import com.tmall.oreo.cache.OreoCacheManager;
import com.tmall.oreo.cache.OreoEntity;
import com.tmall.wireless.common.util.TMDeviceUtil;
import com.tmall.wireless.module.search.component.OreoProxy;
import com.tmall.wireless.module.search.component.XOreoCallback;
import com.tmall.wireless.module.search.component.model.OreoDataModel;
import com.tmall.wireless.module.search.component.model.OreoSrpModel;
import com.tmall.wireless.module.search.dataobject.GoodsSearchDataObject;
import com.tmall.wireless.module.search.xbase.adapter.itemadapter.BaseItemAdapter;
import com.tmall.wireless.module.search.xbase.resultbean.ModuleItem;
import com.tmall.wireless.module.search.xmodel.xbase.dictylist.item.ResultItem;

import java.util.Map;

public class TMSearchListDynamicComponentAdapter extends BaseItemAdapter<ResultItem> implements XOreoCallback {

    /**
     * Fetched in findView; while it is null, bindData creates no view.
     */
    private OreoProxy mOreoProxy;
    private FrameLayout placeHolder;
    /**
     * Read once in the constructor.
     */
    private int screenWidth;
    /**
     * Height from the latest bind, also read by onSuccess to size the rendered view.
     */
    private int holderHeight;
    /**
     * One model is reused for every bind; its fields are overwritten each time.
     */
    private OreoDataModel mDataModel;

    public TMSearchListDynamicComponentAdapter(Context context) {
        super(context);
        screenWidth = TMDeviceUtil.getScreenWidth();
        mDataModel = new OreoDataModel();
    }

    @Override
    public void findView(View root) {
        mOreoProxy = mManager.getTriger(OreoProxy.class);
        // Only a FrameLayout root is kept as the placeholder, and its background shows wherever no
        // rendered view covers it.
        if (root instanceof FrameLayout) {
            placeHolder = (FrameLayout) root;
            placeHolder.setBackgroundResource(R.drawable.tm_search_component_list_dynamic_placeholder);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.tm_search_dynamic_component_item_container_list;
    }

    @Override
    public void bindData(ResultItem object, int index) {
        if (object instanceof GoodsSearchDataObject) {
            OreoSrpModel oreoSrpModel = ((GoodsSearchDataObject) object).srpModule;
            // Ratio times width plus a height scaled from a 320-wide design; for example width
            // 1080, ratio 0.5, height 100 gives 540 + 337.5 = 877.5, truncated to 877.
            holderHeight = (int) (screenWidth * oreoSrpModel.ratioList + oreoSrpModel.heightList * screenWidth / 320.0f);
            // Views rendered for an earlier item are removed first.
            while (placeHolder.getChildCount() > 0) {
                placeHolder.removeViewAt(0);
            }
            if (holderHeight > 0) {
                mDataModel.data = oreoSrpModel.data;
                mDataModel.globalData = oreoSrpModel.globalData;
                mDataModel.height = oreoSrpModel.heightList;
                mDataModel.moduleName = oreoSrpModel.moduleNameList;
                if (mOreoProxy != null) {
                    updateOreoCache(oreoSrpModel);
                    mOreoProxy.syncCreateOreoView(mDataModel, this);
                }
            } else {
                // A negative height is clamped to 0 and nothing is rendered.
                holderHeight = 0;
            }
            ViewGroup.LayoutParams layoutParams = placeHolder.getLayoutParams();
            // Params of another type are replaced with MATCH_PARENT width (-1) and the computed
            // height.
            if (!RecyclerView.LayoutParams.class.isInstance(layoutParams)) {
                layoutParams = new RecyclerView.LayoutParams(-1, holderHeight);
                placeHolder.setLayoutParams(layoutParams);
            }
            // Existing params are changed in place; setLayoutParams is called only for new params.
            layoutParams.height = holderHeight;
        } else if (object instanceof ModuleItem){
            ModuleItem oreoSrpModel = (ModuleItem) object;
            oreoSrpModel.position = index;
            // Same formula using listHeight; this branch stores the position, skips the cache
            // update and leaves placeholder params and non-positive heights unchanged.
            holderHeight = (int) (screenWidth *
                    oreoSrpModel.ratioList
                    + oreoSrpModel.listHeight * screenWidth / 320.0f);
            while (placeHolder.getChildCount() > 0) {
                placeHolder.removeViewAt(0);
            }
            if (holderHeight > 0) {
                mDataModel.data = oreoSrpModel.data;
                mDataModel.globalData = oreoSrpModel.globalData;
                mDataModel.height = oreoSrpModel.listHeight;
                mDataModel.moduleName = oreoSrpModel.listModuleName;
                if (mOreoProxy != null) {
                    mOreoProxy.syncCreateOreoView(mDataModel, this);
                }
            }
        }
    }

    @Override
    public void onSuccess(View view, OreoDataModel dataModel, Map<String, Object> extendParams) {
        // The rendered view gets the placeholder's height; existing FrameLayout params are edited,
        // otherwise new MATCH_PARENT-wide params are set.
        if (FrameLayout.LayoutParams.class.isInstance(view.getLayoutParams())) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            if (params.height != holderHeight) {
                params.height = holderHeight;
            }
        } else {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, holderHeight);
            view.setLayoutParams(params);
        }
        placeHolder.addView(view);
    }

    @Override
    public void onException(String oreoName, Exception e, Map<String, Object> extendParams) {
        // Nothing is added, so the placeholder stays empty and shows its background.
        Log.e("SearchItemAdapter", "Render dynamic item exception: " + oreoName + "  e=" + (e == null ? null : e.getMessage()));
    }

    /**
     * Skipped when moduleContent is null or empty; otherwise the content is cached under
     * moduleNameWaterflow as a valid online entry with UI cache disabled.
     */
    private void updateOreoCache(OreoSrpModel oreoSrpModel) {
        if (!TextUtils.isEmpty(oreoSrpModel.moduleContent)) {
            OreoEntity oreoEntity = new OreoEntity();
            oreoEntity.disableUiCache = true;
            oreoEntity.env = "online";
            oreoEntity.isValid = true;
            oreoEntity.oreoName = oreoSrpModel.moduleNameWaterflow;
            oreoEntity.oreoData = oreoSrpModel.moduleContent;
            OreoCacheManager.getInstance().putCacheEntry(oreoEntity.oreoName, oreoEntity, false);
        }
    }

}
